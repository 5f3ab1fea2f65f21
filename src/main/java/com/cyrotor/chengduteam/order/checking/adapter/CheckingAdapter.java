/*
 * Adapts the order list for checked-in orders: the right bottom button is hidden, the left one
 * becomes the room-control button and is hidden when the item's room-control flag is off, and top
 * titles use the simple TopViewHolder layout.
 */
package com.cyrotor.chengduteam.order.checking.adapter;

import android.view.View;
import android.widget.TextView;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.order.allorder.adapter.OrderListAdapter;
import com.cyrotor.chengduteam.order.allorder.adapter.TopViewHolder;
import com.cyrotor.chengduteam.order.allorder.bean.OrderList;

import java.util.List;

/**
 * 入住中
 */

public class CheckingAdapter extends OrderListAdapter {

    /**
     * Created on first use, then shared by all items.
     */
    private TopViewHolder topViewHolder;

    public CheckingAdapter(List<OrderList> data) {
        super(data);
    }

    @Override
    protected void setBottomClickText(TextView tvBottomReight, TextView tvBottomLeft, OrderList item) {
        tvBottomReight.setVisibility(View.GONE);
        tvBottomReight.setBackgroundResource(R.drawable.rect_22222_white_13);
        tvBottomLeft.setText("智能房控");
        tvBottomLeft.setBackgroundResource(R.drawable.rect_22222_white_13);

        if (!item.isRoomControlFlag())
            tvBottomLeft.setVisibility(View.GONE);
    }

    @Override
    protected void setTopTitleText(TextView tvTopTitle, TextView tvTopTime, OrderList item) {
        //设置简单的
        if(topViewHolder == null){
            topViewHolder = new TopViewHolder();
        }
        // Fills title and time from the item through the shared holder.
        topViewHolder.getSimpleTopView(item,tvTopTitle,tvTopTime);
    }
}
