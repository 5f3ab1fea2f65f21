/*
 * A plain View subclass whose constructors and onDraw only pass through to View, so it draws
 * nothing beyond what View itself draws, such as its background.
 */
package com.cyrotor.chengduteam.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class CroppLineView extends View {

    public CroppLineView(Context context) {
        super(context);
    }

    public CroppLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CroppLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

}
