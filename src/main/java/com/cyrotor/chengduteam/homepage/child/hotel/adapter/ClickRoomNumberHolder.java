/*
 * Runs a row of four room-count buttons that show a single selection. The view is inflated and
 * bound on the first getContextView call, and that must happen before any other method runs,
 * because the frame fields are null until then. A click resets all four backgrounds, highlights
 * the tapped frame's first child and reports the count, 1 to 4, to the WebViewHolder. onRoomChoise
 * shows a selection without reporting it, and setRoomClickDefaultSelect highlights room 1 once.
 */
package com.cyrotor.chengduteam.homepage.child.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrotor.chengduteam.R;

public class ClickRoomNumberHolder {
    FrameLayout flRoom01;
    FrameLayout flRoom02;
    FrameLayout flRoom03;
    FrameLayout flRoom04;
    private View view;
    private WebViewHolder webViewHolder;
    private boolean isFirst = true;
    private Context context;

    /**
     * Nothing is inflated here; getContextView does that on demand and reuses the view after the
     * first call.
     */
    public ClickRoomNumberHolder(Context context, WebViewHolder webViewHolder) {
        this.context = context;
        this.webViewHolder = webViewHolder;
    }

    public View getContextView() {
        if (view == null) {
            // The view is inflated with no parent, so the root's layout_ attributes from the XML
            // are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.room_group, null, false);
            ButterKnife.bind(this, view);
        }
        return view;
    }

    /**
     * Maps each frame id to its room count; flRoom03, for example, gives 3. Any other id is
     * ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.flRoom01: {
                int i = 1;
                onRoomNumberClick(v, i);
                break;
            }
            case R.id.flRoom02: {
                int i = 2;
                onRoomNumberClick(v, i);
                break;
            }
            case R.id.flRoom03: {
                int i = 3;
                onRoomNumberClick(v, i);
                break;
            }
            case R.id.flRoom04: {
                int i = 4;
                onRoomNumberClick(v, i);
                break;
            }
        }
    }

    // 点击房间号
    private void onRoomNumberClick(View view, int roomNumber) {
        // Clearing all four first keeps at most one button highlighted; the frame's first child
        // must be a TextView or the cast fails.
        onHiddenRoomNumberSelect();
        TextView textView = (TextView) ((FrameLayout) view).getChildAt(0);
        textView.setBackgroundResource(R.drawable.rect_22222_white_3);
        // Only user clicks report the count to the web view holder; onRoomChoise changes the
        // highlight without telling it.
        webViewHolder.onSelectRoomNumberClick(roomNumber);
    }

    public void setRoomClickDefaultSelect() {
        // isFirst makes this a one-time default. Later calls leave the current selection alone,
        // and this call does not clear the other frames.
        if (isFirst) {
            isFirst = false;
            TextView tvRoom01 = (TextView) flRoom01.getChildAt(0);
            tvRoom01.setBackgroundResource(R.drawable.rect_22222_white_3);
        }
    }

    // 隐藏选择居住数量
    public void onHiddenRoomNumberSelect() {
        // Resets every button to the unselected background, and only the first child of each frame
        // is changed.
        flRoom01.getChildAt(0).setBackgroundResource(R.drawable.rect_e7eef0_white_3);
        flRoom02.getChildAt(0).setBackgroundResource(R.drawable.rect_e7eef0_white_3);
        flRoom03.getChildAt(0).setBackgroundResource(R.drawable.rect_e7eef0_white_3);
        flRoom04.getChildAt(0).setBackgroundResource(R.drawable.rect_e7eef0_white_3);
    }

    /**
     * 显示选择居住房间数
     */
    public void onRoomChoise(int roomNumber) {
        onHiddenRoomNumberSelect();
        // A number outside 1 to 4 leaves all four cleared, so 0 or 5 shows no selection.
        switch (roomNumber) {
            case 1:
                flRoom01.getChildAt(0).setBackgroundResource(R.drawable.rect_22222_white_3);
                break;
            case 2:
                flRoom02.getChildAt(0).setBackgroundResource(R.drawable.rect_22222_white_3);
                break;
            case 3:
                flRoom03.getChildAt(0).setBackgroundResource(R.drawable.rect_22222_white_3);
                break;
            case 4:
                flRoom04.getChildAt(0).setBackgroundResource(R.drawable.rect_22222_white_3);
                break;
        }
    }

}
