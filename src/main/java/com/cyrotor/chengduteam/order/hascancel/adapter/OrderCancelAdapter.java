/*
 * Row adapter for cancelled orders. It reuses OrderListAdapter's row binding but gives the two
 * bottom buttons fixed labels and backgrounds, and fills the top row through one shared
 * TopViewHolder. The buttons' clicks are handled by view id in OrderCancelFragment.
 */
package com.cyrotor.chengduteam.order.hascancel.adapter;

import android.widget.TextView;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.order.allorder.adapter.OrderListAdapter;
import com.cyrotor.chengduteam.order.allorder.adapter.TopViewHolder;
import com.cyrotor.chengduteam.order.allorder.bean.OrderList;

import java.util.List;

public class OrderCancelAdapter extends OrderListAdapter {
    public OrderCancelAdapter(List<OrderList> data) {
        super(data);
    }

    /**
     * Created lazily on the first bind and reused for every row after that.
     */
    private TopViewHolder topViewHolder;

    @Override
    protected void setBottomClickText(TextView tvBottomLeft, TextView tvBottomReight, OrderList bean) {
        // Every row gets the same labels and backgrounds, and bean is not read.
        tvBottomLeft.setText("删除");
        tvBottomLeft.setBackgroundResource(R.drawable.rect_e7eef0_white_13);

        tvBottomReight.setText("重新预订");
        tvBottomReight.setBackgroundResource(R.drawable.rect_22222_white_13);
    }

    @Override
    protected void setTopTitleText(TextView tvImg, TextView tvTitle, OrderList bean) {
        if (topViewHolder == null) {
            topViewHolder = new TopViewHolder();
        }
        topViewHolder.getSimpleTopView(bean, tvImg, tvTitle);
    }
}
