/*
 * Order list adapter for finished orders; it fills the row hooks that OrderListAdapter provides.
 * The bottom-left button always reads "删除". The right button reads "查看评价" or "去评价" based on
 * commentFlag, which matches the screen HasFinishFragment opens on click. The top line of each row
 * is handed to a single shared TopViewHolder.
 */
package com.cyrotor.chengduteam.order.hasfinish.adapter;

import android.widget.TextView;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.order.allorder.adapter.OrderListAdapter;
import com.cyrotor.chengduteam.order.allorder.adapter.TopViewHolder;
import com.cyrotor.chengduteam.order.allorder.bean.OrderList;

import java.util.List;

/**
 * desc   : 已完成的 adapter
 */

public class HasFinsihAdapter extends OrderListAdapter {

    private TopViewHolder topViewHolder;

    public HasFinsihAdapter(List<OrderList> data) {
        super(data);
    }


    /**
     * 底部两个tv的设置
     */
    @Override
    protected void setBottomClickText(TextView btnLeftTextView, TextView btnReightTextView, OrderList bean) {
        //底部的标题
        btnLeftTextView.setText("删除");
        btnLeftTextView.setBackgroundResource(R.drawable.rect_e7eef0_white_13);
        //查看评价 或者 去评价
        if(bean.isCommentFlag()){
            btnReightTextView.setText("查看评价");
        } else {
            btnReightTextView.setText("去评价");
        }
        //背景
        btnReightTextView.setBackgroundResource(R.drawable.rect_22222_white_13);
    }

    @Override
    protected void setTopTitleText(TextView tvLeftText, TextView tvTopReightInfo, OrderList bean) {
        // One TopViewHolder is created on first use and reused for every row; only the views
        // passed in differ from row to row.
        if(topViewHolder == null){
            topViewHolder = new TopViewHolder();
        }
        topViewHolder.getSimpleTopView(bean,tvLeftText,tvTopReightInfo);
    }
}
