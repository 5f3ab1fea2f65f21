/*
 * Center dialog with cancel and order-now buttons. getView inflates goback_order_tip and binds its
 * buttons so their clicks reach onClick, which tells the listener which button was hit and then
 * closes the dialog.
 */
package com.cyrotor.chengduteam.order.createorder.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.ui.BaseCenterDialog;

public class CreateOrderTips extends BaseCenterDialog  {

    private onGobackInterface   listener;

    public CreateOrderTips(Context ctx) {
        super(ctx);
    }


    @Override
    public View getView() {
        // Inflated with no parent; ButterKnife.bind must run before returning so the buttons are
        // wired.
        View view = LayoutInflater.from(context).inflate(R.layout.goback_order_tip, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void setListener(CreateOrderTips.onGobackInterface listener) {
        this.listener = listener;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancle_order:
                if (listener != null)
                    listener.onCancelClick();
                break;
            case R.id.tvOrderNow:
                if (listener != null)
                    listener.onOrderNowClick();
                break;
        }
        // Runs for every click, so the dialog closes even when no listener is set.
        close();
    }

    public interface onGobackInterface {
        void onOrderNowClick();

        void onCancelClick();
    }
}
