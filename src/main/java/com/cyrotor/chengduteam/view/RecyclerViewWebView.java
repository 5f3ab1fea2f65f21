/*
 * A WebView that stops its grandparent from intercepting touches, so drags stay in the page. It
 * hands the gesture back once a move is mostly vertical.
 */
package com.cyrotor.chengduteam.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class RecyclerViewWebView extends WebView {
    private float oldX;
    private float oldY;
    private float newX;
    private float newY;

    public RecyclerViewWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Runs on every event before the switch; the view must have both a parent and a
        // grandparent.
        getParent().getParent().requestDisallowInterceptTouchEvent(true);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                newX = event.getX();
                newY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                oldX = newX;
                oldY = newY;
                newX = event.getX();
                newY = event.getY();
                // Interception is allowed again only when the vertical move since the last event
                // exceeds 15.73 times the horizontal move; for example, dx 1 needs dy above 15.73.
                if (Math.abs(oldX - newX) * 15.73 < Math.abs(oldY - newY)) {
                    getParent().getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return super.onTouchEvent(event);
      }
}
