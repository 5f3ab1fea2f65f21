/*
 * A centered dialog that warns about cancelling an order. getView inflates the layout, binds its
 * views and fills the tip with HTML-formatted text. The cancel button just closes the dialog; the
 * confirm button notifies the registered listener and then closes it.
 */
package com.cyrotor.chengduteam.order.ordercancel.dialog;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.ui.BaseCenterDialog;

public class CancelOrderDialogTip extends BaseCenterDialog {

    TextView tvTipInfo;
    private onCancelOrderClick clickListener;

    public CancelOrderDialogTip(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_tip, null, false);
        ButterKnife.bind(this, view);

        // Html.fromHtml turns the two font spans into separately colored text, and the break tag
        // splits the line.
        tvTipInfo.setText(Html.fromHtml("<font color ='#222222'>现在取消订单，将不退换房费，只退<br>换押金费用</font><font color='#1D76FA'>《查看取消规则》</font>"));
        return view;
    }

    public void setClickListener(onCancelOrderClick clickListener) {
        this.clickListener = clickListener;
    }

    public interface onCancelOrderClick{
        void onContinueCancelOrderClick();
    }
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancle_order:
                close();
                break;
            case R.id.confirmeCancelOrder:
                // A listener is optional; without one, confirming only closes the dialog.
                if (clickListener!=null){
                    clickListener.onContinueCancelOrderClick();
                }
                close();
                break;
        }
    }

}
