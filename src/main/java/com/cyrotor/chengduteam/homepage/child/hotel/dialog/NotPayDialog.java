/*
 * Reports the user's choice in the pending-payment dialog, cancel or pay, to a listener. The
 * dialog itself neither closes nor acts on either choice.
 */
package com.cyrotor.chengduteam.homepage.child.hotel.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.ui.BaseCenterDialog;

/**
 * 初始化显示待支付信息对话框
 */
public class NotPayDialog extends BaseCenterDialog {
    public NotPayDialog(Context context) {
        super(context);
    }


    /**
     * Inflates a new view and binds it again on every call; nothing is cached.
     */
    @Override
    public View getView() {
        View view = LayoutInflater.from(context).inflate(R.layout.compare_room_number_dailog1, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    private onNotPayDialogChoise listener;

    public void setListener(onNotPayDialogChoise listener) {
        this.listener = listener;
    }

    /**
     * Ids other than the two bound buttons fall through the switch and do nothing. Without a
     * listener, taps on either button are silent.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancle_order:
                if (listener != null) {
                    listener.onCancelOrderClick();
                }
                break;
            case R.id.tvOrderNow:
                if (listener != null) {
                    listener.onPayClcik();
                }
                break;
        }
    }

    /**
     * Applied after super.showDialog(), on the base class's dialog field, so a tap outside the
     * dialog no longer dismisses it.
     */
    @Override
    public void showDialog() {
        super.showDialog();
        dialog.setCanceledOnTouchOutside(false);
    }

    public interface onNotPayDialogChoise {
        void onCancelOrderClick();

        void onPayClcik();
    }
}
