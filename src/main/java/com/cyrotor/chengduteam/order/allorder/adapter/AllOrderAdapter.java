/*
 * Fills the status-dependent parts of order rows for a list holding orders of every status: the
 * header line through a shared TopViewHolder, and the two bottom buttons. OrderListAdapter calls
 * setTopTitleText and then setBottomClickText with the views of one recycled row, so each method
 * must reset every property that another status may have changed.
 */
package com.cyrotor.chengduteam.order.allorder.adapter;

import android.view.View;
import android.widget.TextView;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.order.allorder.bean.OrderList;
import com.cyrotor.chengduteam.utils.LogUtils;

import java.util.List;

public class AllOrderAdapter extends OrderListAdapter {
    /**
     * Created on the first header bind and reused for all rows after that, so its fields refer to
     * the last bound row.
     */
    private TopViewHolder topViewHolder;

    public AllOrderAdapter(List<OrderList> data) {
        super(data);
    }



    @Override
    protected void setBottomClickText(TextView tvLeft, TextView tvReight, OrderList item) {
        // Both buttons are shown first because a recycled row may still hold GONE from another
        // order; each case then hides what it does not use.
        tvLeft.setVisibility(View.VISIBLE);
        tvReight.setVisibility(View.VISIBLE);
        switch (item.getStauts()) {
            case "0"://待支付
                tvReight.setText("立即支付");
                tvReight.setBackgroundResource(R.drawable.rect_22222_white_13);//黑框白字
                tvLeft.setVisibility(View.GONE);
                break;
            case "1"://待入住
                tvLeft.setText("到这去");
                tvLeft.setBackgroundResource(R.drawable.rect_22222_white_13);
                tvReight.setText("智能房控");
                tvReight.setBackgroundResource(R.drawable.rect_22222_white_13);//黑框白字
                if(!item.isRoomControlFlag()){//无房控时隐藏
                    tvReight.setVisibility(View.GONE);
                }
                break;
            case "2"://入住中
                tvReight.setText("智能房控");
                tvReight.setBackgroundResource(R.drawable.rect_22222_white_13);
                tvLeft.setVisibility(View.GONE);
                // The left button is already hidden here, so a row without room control shows no
                // bottom button.
                if(!item.isRoomControlFlag()){//无房控时隐藏
                    tvReight.setVisibility(View.GONE);
                }

                break;
            case "3"://已取消
                tvLeft.setText("删除");
                tvLeft.setBackgroundResource(R.drawable.rect_e7eef0_white_13);//灰框白字
                tvReight.setText("重新预订");
                tvReight.setBackgroundResource(R.drawable.rect_22222_white_13);//黑框白字
                break;
            case "4"://已完成
                tvLeft.setText("删除");
                tvLeft.setBackgroundResource(R.drawable.rect_e7eef0_white_13);
                if(item.isCommentFlag()){
                     tvReight.setText("查看评价");
                }else{
                    tvReight.setText("去评价");
                }
                tvReight.setBackgroundResource(R.drawable.rect_22222_white_13);
                break;
        }
    }


    @Override
    protected void setTopTitleText(TextView tvLeft, TextView tvReight, OrderList item) {
        if(topViewHolder==null){
            topViewHolder  =new TopViewHolder();
        }


        LogUtils.e("orderId*****"+item.getId()+"*******"+item.getStauts());

        // Status "0" shows a payment countdown in the right view that updates every second; every
        // other value, unknown ones included, goes to getSimpleTopView.
        switch (item.getStauts()) {
            case "0"://待支付
                tvLeft.setText("待支付");
                topViewHolder.getTopTimerCountView(item,tvReight);
                break;
            default:
                topViewHolder.getSimpleTopView(item,tvLeft,tvReight);
                break;

        }



    }


}
