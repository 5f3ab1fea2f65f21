/*
 * Centered dialog that compares the rooms available with the rooms needed and offers two buttons.
 * getView inflates the layout and binds its views, and show fills the message from a format
 * string. A click on tvPointOut tells the optional listener, and every handled click then closes
 * the dialog.
 */
package com.cyrotor.chengduteam.homepage.child.hotel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.ui.BaseCenterDialog;

public class CompareRoomNumberDialog extends BaseCenterDialog {
    TextView tvRoomNumberInfo;
    private onimmidateOrderRoomClick orderRoomClick;

    public void setOrderRoomClick(onimmidateOrderRoomClick orderRoomClick) {
        this.orderRoomClick = orderRoomClick;
    }

    public CompareRoomNumberDialog(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        View view = LayoutInflater.from(context).inflate(R.layout.compare_room_number_dailog, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The text comes from the point_out_room_number format with allRoomNumber as the first
     * argument and needRoomNumber as the second, so show(3, 5) passes 3 and then 5.
     */
    public void show(int allRoomNumber,int needRoomNumber){
        showDialog();
        String s = String.format(context.getResources().getString(R.string.point_out_room_number), allRoomNumber, needRoomNumber);
        tvRoomNumberInfo.setText(s);
    }

    /**
     * Only tvPointOut reaches the listener. tvContimueChosieRoom falls through to close, which
     * runs after either button.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvPointOut:
                if (orderRoomClick != null) {
                    orderRoomClick.onimmidateOrderRoomClick();
                }
                break;
            case R.id.tvContimueChosieRoom:
                break;
        }
        close();
    }

    /**
     * Callback for the tvPointOut button; if none has been set, that click only closes the dialog.
     */
    public interface onimmidateOrderRoomClick {
        void onimmidateOrderRoomClick();
    }
}
