/*
 * Shows an order in the checked-in state by filling the inherited detail screen's bottom bar,
 * amount bar and body with checking layouts. The bottom bar opens the room-control web page, but
 * only after a background check started from getBottomOrderView sets isNeedContraon; until then,
 * or after a false answer that also greys the bar, a tap just shows a toast.
 */
package com.cyrotor.chengduteam.order.checking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.http.iml.HttpResultImp;
import com.cyrotor.chengduteam.homepage.child.webview.WebViewActivity;
import com.cyrotor.chengduteam.order.checking.mode.CheckRoomContralMode;
import com.cyrotor.chengduteam.order.orderdetail.OrderDetailActivity;
import com.cyrotor.chengduteam.order.orderdetail.bean.OrderDetail;
import com.cyrotor.chengduteam.order.orderpaydetail.OrderPayDetailActivity;
import com.cyrotor.chengduteam.utils.JsonUtils;
import com.cyrotor.chengduteam.utils.MoneyUtils;
import com.cyrotor.chengduteam.utils.ToastUtils;

public class CheckingActivity extends OrderDetailActivity {


    /**
     * Starts false and only the check's success callback changes it.
     */
    private boolean isNeedContraon;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected View getBottomOrderView(OrderDetail bean) {
        View vBootm = LayoutInflater.from(this).inflate(R.layout.checking_bottom_orderview,null,false);
        vBootm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The else applies to the roomContral call after the comment, so the web page
                // opens with the order id only when control is allowed.
                if (!isNeedContraon){
                    ToastUtils.show("智能房控暂不可用");
                }else
                //点击跳转到H5
                WebViewActivity.roomContral(CheckingActivity.this, "智能房控", view, bean.getId(),true);

            }
        });
        showOrHiddenContral(vBootm,bean);
        return vBootm;
    }

    @Override
    protected View getBottomMoneyView(OrderDetail bean) {
        View vMonry = LayoutInflater.from(this).inflate(R.layout.checking_bottom_view,null,false);
        TextView tvMoney =vMonry.findViewById(R.id.tvMoney);
        TextView tvReightInfo =vMonry.findViewById(R.id.tvReightInfo);

        // Booking money is turned into a string, formatted, and prefixed with the currency symbol
        // resource.
        String orderMonry = getString(R.string.rmb)+ MoneyUtils.formatMoney(bean.getBookingMoney()+"");


        tvMoney.setText(orderMonry);

        tvReightInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                OrderPayDetailActivity.startActivity(CheckingActivity.this,bean);

            }
        });
        return vMonry;
    }



    /**
     * 是否显示智能房控
     */
    private void showOrHiddenContral(final View view, OrderDetail bean) {
        // No loading dialog; the flag and the view's colour change only when the reply arrives,
        // and an error or empty reply leaves both untouched.
        CheckRoomContralMode checkRoomContralMode = new CheckRoomContralMode(false);
        checkRoomContralMode.setOrderId(bean.getId());
        checkRoomContralMode.setResultImp(new HttpResultImp<String>() {
            @Override
            public void onUpdateEmpty(String emptyMessage) {

            }

            @Override
            public void onSuccess(int method, String result) {
                // Reads the boolean data field of the JSON reply.
                isNeedContraon = JsonUtils.getBooleanData(result, "data");
                if(!isNeedContraon){
                    view.setBackgroundColor(getResources().getColor(R.color.bg_4d4d4d));
                }
            }

            @Override
            public void onError() {

            }
        });
        checkRoomContralMode.loadData();

    }

    /**
     * Only the checking layout; the order is not used here.
     */
    @Override
    protected View getBigTextView(OrderDetail bean) {
        return LayoutInflater.from(this).inflate(R.layout.activity_checking ,null,false);
    }

}
