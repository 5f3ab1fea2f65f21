/*
 * Binds a list that mixes date rows (type 0, date text only) with order rows (type 1: names, stay
 * dates, room count, price, cover). For order rows it cancels any countdown left on the recycled
 * header view and registers clicks for the row and both bottom buttons. It then hands the header
 * and the buttons to the subclass hooks.
 */
package com.cyrotor.chengduteam.order.allorder.adapter;

import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.order.allorder.bean.OrderList;
import com.cyrotor.chengduteam.utils.GlideImgManager;

import java.util.List;

public abstract class OrderListAdapter extends BaseMultiItemQuickAdapter<OrderList, BaseViewHolder> {


    public OrderListAdapter(List<OrderList> data) {
        super(data);
        addItemType(0, R.layout.order_item_time);
        addItemType(1, R.layout.item_orderlist);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderList item) {
        if (item.getItemType() == 1) {
            helper.setText(R.id.productTitle, item.getPname())
                    .setText(R.id.productSmallTitle, item.getHname())
                    .setText(R.id.orderTime, getRoomOrderInfo(item))//日期
                    .setText(R.id.price, item.getBookingMoney());//价格
            ImageView ivProductDetail = helper.getView(R.id.productDetail);

            GlideImgManager.glideLoader(item.getCover(), ivProductDetail);
            TextView tvReight = helper.getView(R.id.tvReightInfo);
            // TopViewHolder stores its timer on this view; cancelling it before setTopTitleText
            // starts a new one stops the previous order's ticks from overwriting this row.
            CountDownTimer tag = (CountDownTimer) tvReight.getTag(R.id.timer);
            if (tag != null) {
                tag.cancel();
            }
            helper.addOnClickListener(R.id.rlOrderItem, R.id.tvBottomLeft, R.id.tvBottomReight);//添加点击事件
            TextView tvLeft = helper.getView(R.id.tvPlayState);
            setTopTitleText(tvLeft, tvReight, item);
            TextView tvBottmLeft = helper.getView(R.id.tvBottomLeft);
            TextView tvBottomReight = helper.getView(R.id.tvBottomReight);
            setBottomClickText(tvBottmLeft, tvBottomReight, item);
        } else {
            helper.setText(R.id.tvDate, item.getDate());
        }


    }

    /**
     * Splits on 至 and drops the first five characters of each trimmed half, so yyyy.MM.dd 至
     * yyyy.MM.dd with 1 room becomes MM.dd 至 MM.dd 1. A null period, a missing 至 or a half shorter
     * than five characters throws.
     */
    private String getRoomOrderInfo(OrderList item) {
        StringBuilder bReturn = new StringBuilder();
        String bookingPeriod = item.getBookingPeriod();
        String[] split = bookingPeriod.split("至");
        String startData = split[0].trim();
        startData = startData.substring(5, startData.length());//06.06
        String endData = split[1].trim();
        endData = endData.substring(5, endData.length());
        //06.07 至 06.08 111
        bReturn.append(startData);
        bReturn.append(" 至 ");
        bReturn.append(endData);
        bReturn.append(" ");
        bReturn.append(item.getBookingRoom());
        return bReturn.toString();
    }

    protected abstract void setBottomClickText(TextView tvLeft, TextView tvReight, OrderList item);

    protected abstract void setTopTitleText(TextView tvLeft, TextView tvReight, OrderList item);


}
