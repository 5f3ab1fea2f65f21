/*
 * Order detail screen for an order awaiting check-in, built from the bottom, money and big-title
 * views that the detail base class asks for. Building the bottom view stores the order and starts
 * an asynchronous check that decides whether the room-control button works. Tapping cancel asks
 * the presenter whether the order can be cancelled and shows a loading dialog. The result callback
 * closes that dialog and then either shows a confirmation tip or goes straight to the cancel
 * screen, using the stored order in both cases.
 */
package com.cyrotor.chengduteam.order.waitcheckin;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.http.iml.HttpResultImp;
import com.cyrotor.chengduteam.homepage.child.webview.WebViewActivity;
import com.cyrotor.chengduteam.order.checking.mode.CheckRoomContralMode;
import com.cyrotor.chengduteam.order.ordercancel.OrderCalcelActivity;
import com.cyrotor.chengduteam.order.ordercancel.dialog.CancelOrderDialogTip;
import com.cyrotor.chengduteam.order.orderdetail.OrderDetailActivity;
import com.cyrotor.chengduteam.order.orderdetail.bean.OrderDetail;
import com.cyrotor.chengduteam.order.orderpaydetail.OrderPayDetailActivity;
import com.cyrotor.chengduteam.order.waitpay.contract.CheckCancelOrderContract;
import com.cyrotor.chengduteam.order.waitpay.presenter.CheckCancelOrderPresenter;
import com.cyrotor.chengduteam.utils.JsonUtils;
import com.cyrotor.chengduteam.utils.MoneyUtils;
import com.cyrotor.chengduteam.utils.ToastUtils;

/**
 *
 * 待入住订单
 *
 */
public class WaitCheckingActivity extends OrderDetailActivity implements CheckCancelOrderContract.View{

    private CheckCancelOrderPresenter presenter;
    private CancelOrderDialogTip dialogTip;
    private OrderDetail bean;
    /**
     * Stays false until the room-control check succeeds and reports true. Taps made before the
     * reply, or after an empty or failed reply, only show a toast.
     */
    private boolean isNeedContraon;

    @Override
    protected View getBottomOrderView(final OrderDetail bean) {
        this.bean = bean;
        View view = LayoutInflater.from(this).inflate(R.layout.wait_checking_bottom_view,null,false);
        view.findViewById(R.id.orderCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter is created on the first tap and reused, so later cancel checks go
                // through the same instance.
                if(presenter == null)
                    presenter = new CheckCancelOrderPresenter(WaitCheckingActivity.this);
                presenter.toCheckOrder(bean.getId());
                showLoadingDialog();
            }
        });
        View zhinengFangkong = view.findViewById(R.id.ctvZhinengFangkong);
        zhinengFangkong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isNeedContraon){
                    ToastUtils.show("智能房控暂不可用");
                }else {
                    WebViewActivity.roomContral(WaitCheckingActivity.this, "智能房控", v, bean.getId(), true);
                }
            }
        });
        showOrHiddenContral(zhinengFangkong,bean);
        return  view;
    }

    private void showOrHiddenContral(final View zhinengFangkong,OrderDetail detail){
        // Each call sends one request for this order. Only onSuccess changes state, and it greys
        // the button when the reply's "data" field is not true.
        CheckRoomContralMode mode = new CheckRoomContralMode(false);
        mode.setOrderId(detail.getId());
        mode.setResultImp(new HttpResultImp<String>() {
            @Override
            public void onSuccess(int id, String data) {
                isNeedContraon = JsonUtils.getBooleanData(data,"data");
                if(!isNeedContraon)
                    zhinengFangkong.setBackgroundColor(getResources().getColor(R.color.bg_4d4d4d));
            }

            @Override
            public void onUpdateEmpty(String empty) {

            }

            @Override
            public void onError() {

            }
        });
        mode.loadData();
    }

    @Override
    protected View getBottomMoneyView(final OrderDetail bean) {
        View view = LayoutInflater.from(this).inflate(R.layout.checking_bottom_view,null,false);
        TextView tvMoney = view.findViewById(R.id.tvMoney);
        TextView tvRightInfo = view.findViewById(R.id.tvReightInfo);
        // The booking money is turned into a string before formatting, and the currency sign from
        // resources is prefixed with no space.
        tvMoney.setText(getString(R.string.rmb) + MoneyUtils.formatMoney(""+bean.getBookingMoney()));
        tvRightInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderPayDetailActivity.startActivity(WaitCheckingActivity.this,bean);
            }
        });
        return view;
    }

    @Override
    protected View getBigTextView(OrderDetail detail) {
        return LayoutInflater.from(this).inflate(R.layout.activity_wait_checking, null, false);
    }

    @Override
    public void onCheckOrderResult(String jsonData) {
        closeLoadingDialog();
        // Only the exact text "true" shows the tip. Any other reply, such as "false", opens the
        // cancel screen with isContinue false.
        if(jsonData.equals("true")) {
            if (dialogTip == null)
                dialogTip = new CancelOrderDialogTip(this);
            // The listener is set again on every result, so the reused dialog always continues
            // with isContinue true.
            dialogTip.setClickListener(new CancelOrderDialogTip.onCancelOrderClick() {
                @Override
                public void onContinueCancelOrderClick() {
                    moeveToCancelOrderActivity(true);
                }
            });
            dialogTip.showDialog();
        } else
            moeveToCancelOrderActivity(false);
    }

    private void moeveToCancelOrderActivity(boolean isContinue){
        // Relies on bean having been stored by getBottomOrderView. The flag is passed as the
        // string "true" or "false".
        OrderCalcelActivity.startActivity(this,bean.getId(),""+isContinue);
    }

    @Override
    public void onCheckOrderFailed() {
        closeLoadingDialog();
    }
}
