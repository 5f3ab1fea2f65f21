/*
 * Centered dialog shown from the pay_time_finish layout. Its two buttons are bound through
 * ButterKnife in getView, and either click is reported to an optional listener before the dialog
 * closes.
 */
package com.cyrotor.chengduteam.order.payorder.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.ui.BaseCenterDialog;
import com.cyrotor.chengduteam.order.createorder.dialog.CreateOrderTips;

public class TimeFinishDialog extends BaseCenterDialog {
    public TimeFinishDialog(Context context) {
        super(context);
    }

    @Override
    public View getView() {
      View  view= LayoutInflater.from(context).inflate(R.layout.pay_time_finish,null,false);
        // This bind runs TimeFinishDialog$$ViewBinder, which routes both button clicks to onClick.
        ButterKnife.bind(this,view);
        return view;
    }
    /**
     * The listener type is CreateOrderTips.onGobackInterface, not the nested interface declared
     * below.
     */
    private CreateOrderTips.onGobackInterface listener;
    public void setListener(CreateOrderTips.onGobackInterface listener) {
        this.listener = listener;
    }

   public void onClick (View view){
        switch (view.getId()){
            case R.id.cancle_order:
                if(listener!=null)listener.onCancelClick();
                break;
            case R.id.tvOrderNow:
                if(listener!=null)listener.onOrderNowClick();
                break;
        }
        // close runs for every id, even one not in the switch, and also when no listener is set.
        close();
    }
    public interface onGobackInterface{
        void onCancelClick();
        void onOrderNowClick();
    }

}
