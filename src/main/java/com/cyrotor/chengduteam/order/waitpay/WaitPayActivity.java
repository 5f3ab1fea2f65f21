/*
 * Order detail screen for an unpaid order, showing a countdown to the payment deadline and buttons
 * to cancel or pay. The detail base class asks for the bottom, money and big-title views. The
 * bottom view stores the order for later cancel handling, and the big-title view starts the
 * countdown timer. From onCreate until onDestroy the screen listens on the default EventBus and
 * closes itself when a payment event arrives, and onDestroy also stops the timer.
 */
package com.cyrotor.chengduteam.order.waitpay;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.order.ordercancel.OrderCalcelActivity;
import com.cyrotor.chengduteam.order.ordercancel.dialog.CancelOrderDialogTip;
import com.cyrotor.chengduteam.order.orderdetail.OrderDetailActivity;
import com.cyrotor.chengduteam.order.orderdetail.bean.OrderDetail;
import com.cyrotor.chengduteam.order.orderpaydetail.OrderPayDetailActivity;
import com.cyrotor.chengduteam.order.payorder.PayOrderActivity;
import com.cyrotor.chengduteam.order.payorder.bean.EventPayBean;
import com.cyrotor.chengduteam.order.waitpay.contract.CheckCancelOrderContract;
import com.cyrotor.chengduteam.order.waitpay.presenter.CheckCancelOrderPresenter;
import com.cyrotor.chengduteam.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 *
 * 待支付订单
 *
 */
public class WaitPayActivity extends OrderDetailActivity implements CheckCancelOrderContract.View{

    private CountDownTimer timer;
    private CheckCancelOrderPresenter presenter;
    private CancelOrderDialogTip dialogTip;
    private OrderDetail bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected View getBottomOrderView(final OrderDetail bean) {
        this.bean = bean;
        View view = LayoutInflater.from(this).inflate(R.layout.activity_wait_pay,null,false);
        view.findViewById(R.id.cLlCancelOrder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling from here opens the cancel screen directly with the continue flag
                // "false", without checking the order first.
                OrderCalcelActivity.startActivity(WaitPayActivity.this,bean.getId(),"false");
            }
        });
        view.findViewById(R.id.ctvpayNow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayOrderActivity.startActivity(WaitPayActivity.this,bean.getId());
            }
        });
        return  view;
    }

    @Override
    protected View getBottomMoneyView(final OrderDetail bean) {
        View view = LayoutInflater.from(this).inflate(R.layout.has_calcel_bottom_view,null,false);
        TextView tvTitle =view.findViewById(R.id.tvTitle);
        TextView tvMoney = view.findViewById(R.id.tvMoney);
        TextView tvRightInfo = view.findViewById(R.id.tvReightInfo);
        tvTitle.setText("待付金额");
        // Unlike the check-in screen, the amount appears unformatted after the currency sign and a
        // space.
        tvMoney.setText(getString(R.string.rmb) + " " + bean.getBookingMoney());
        tvRightInfo.setText("明细");
        tvRightInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderPayDetailActivity.startActivity(WaitPayActivity.this,bean);
            }
        });
        // Building the money view also hides the pay-success time row of the base detail screen.
        hiddenPaySuccessTime();
        return view;
    }

    /**
     * Any EventPayBean posted while this screen is registered finishes it, whatever the event
     * holds.
     */
    @Subscribe
    public void onEventMainThread(EventPayBean bean){
        finish();
    }

    @Override
    protected View getBigTextView(OrderDetail detail) {
        View view = LayoutInflater.from(this).inflate(R.layout.wait_pay_big_title,null,false);
        final TextView  tvInfo = view.findViewById(R.id.tvReightInfo);
        // The deadline is read as whole seconds and converted to milliseconds, so "90" gives 90000
        // ms.
        final long time = Integer.valueOf(detail.getPaymentDeadline())*1000;
        LogUtils.e("ORDER*DATEIL",""+time);
        // Cancelling the earlier timer stops the old countdown from ticking on after the big-title
        // view is rebuilt.
        if (timer != null)
            timer.cancel();
        // A deadline of zero or less shows the same dashes as a finished countdown and starts no
        // timer.
        if(time > 0) {
            final SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
            // Formatting in GMT makes HH:mm:ss show the remaining duration rather than a local
            // clock time, so 90000 ms shows 00:01:30.
            format.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
            // A new timer is built for each view, counting down from the current deadline.
            timer = new CountDownTimer(time, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        String str = "剩余时间 : " + format.format(millisUntilFinished);
                        tvInfo.setText(str);
                    }

                    @Override
                    public void onFinish() {
                        tvInfo.setText("剩余时间 : - - : - - :- -");
                    }
                };
            timer.start();
        }else
            tvInfo.setText("剩余时间 : - - : - - :- -");
        return view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the timer here keeps onTick from updating a view after the screen is gone.
        // Unregistering matches the register call in onCreate.
        if(timer != null)
            timer.cancel();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data intent is ignored. When data is present, request code 1 closes
        // this screen and other codes do nothing.
        if(data == null)
            return;
        switch (requestCode){
            case 1:
                finish();
                break;
        }
    }

    @Override
    public void onCheckOrderResult(String jsonData) {
        closeLoadingDialog();
        // Only the exact reply "true" shows the confirmation tip. Any other reply opens the cancel
        // screen with isContinue false.
        if(jsonData.equals("true")) {
            if (dialogTip == null)
                dialogTip = new CancelOrderDialogTip(this);
            dialogTip.setClickListener(new CancelOrderDialogTip.onCancelOrderClick() {
                @Override
                public void onContinueCancelOrderClick() {
                    moeveToCancelOrderActivity(true);
                }
            });
            dialogTip.showDialog();
        }else
            moeveToCancelOrderActivity(false);
    }

    private void moeveToCancelOrderActivity(boolean isContinue){
        // Uses the order stored by getBottomOrderView, so that view must have been built first.
        OrderCalcelActivity.startActivity(this,bean.getId(),""+isContinue);
    }

    @Override
    public void onCheckOrderFailed() {
        closeLoadingDialog();
    }
}
