/*
 * Adapts the shared order list for orders awaiting payment. Each row's footer shows only a
 * right-hand pay button. Each row's header gets a fixed pending-payment title, and its right-hand
 * view is passed, with the order, to a TopViewHolder's timer method.
 */
package com.cyrotor.chengduteam.order.waitpay.adapter;

import android.view.View;
import android.widget.TextView;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.order.allorder.adapter.OrderListAdapter;
import com.cyrotor.chengduteam.order.allorder.adapter.TopViewHolder;
import com.cyrotor.chengduteam.order.allorder.bean.OrderList;

import java.util.List;

public class WaitPayAdapter extends OrderListAdapter {
    /**
     * Created on the first header bind and reused for every later row, so one holder serves all
     * rows of this adapter.
     */
    private TopViewHolder topViewHolder;

    public WaitPayAdapter(List<OrderList> mData) {
        super(mData);
    }

    @Override
    protected void setBottomClickText(TextView tv_bottom_left, TextView tv_bottom_right, OrderList data) {
        tv_bottom_right.setText("立即支付");
        tv_bottom_right.setBackgroundResource(R.drawable.rect_22222_white_13);
        // Hiding the left button leaves pay as the only footer action for these orders.
        tv_bottom_left.setVisibility(View.GONE);
    }

    @Override
    protected void setTopTitleText(TextView tv_top_title, TextView tv_top_right, OrderList data) {
        if (topViewHolder == null) {
            topViewHolder = new TopViewHolder();
        }
        tv_top_title.setText("待支付");
        topViewHolder.getTopTimerCountView(data, tv_top_right);
    }
}
