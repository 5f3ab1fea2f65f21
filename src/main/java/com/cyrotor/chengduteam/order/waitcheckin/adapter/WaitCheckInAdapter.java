/*
 * Row adapter for the awaiting-check-in list that labels each row's bottom buttons and fills each
 * row's header through one shared helper.
 */
package com.cyrotor.chengduteam.order.waitcheckin.adapter;

import android.view.View;
import android.widget.TextView;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.order.allorder.adapter.OrderListAdapter;
import com.cyrotor.chengduteam.order.allorder.adapter.TopViewHolder;
import com.cyrotor.chengduteam.order.allorder.bean.OrderList;

import java.util.List;

public class WaitCheckInAdapter extends OrderListAdapter {

    private TopViewHolder topViewHolder;

    public WaitCheckInAdapter(List<OrderList> data) {
        super(data);
    }

    @Override
    protected void setBottomClickText(TextView leftView, TextView rightView,OrderList bean) {
        leftView.setText("到这去");
        leftView.setBackgroundResource(R.drawable.rect_22222_white_13);
        rightView.setText("智能房控");
        rightView.setBackgroundResource(R.drawable.rect_22222_white_13);
        // Only the right, room-control button depends on the row's flag. The left navigation
        // button is shown on every row.
        if(!bean.isRoomControlFlag())
            rightView.setVisibility(View.GONE);

    }

    @Override
    protected void setTopTitleText(TextView titleView, TextView infoView, OrderList bean) {
        // One TopViewHolder is created on first use and shared by every row.
        if(topViewHolder == null)
            topViewHolder = new TopViewHolder();
        topViewHolder.getSimpleTopView(bean,titleView,infoView);
    }
}
