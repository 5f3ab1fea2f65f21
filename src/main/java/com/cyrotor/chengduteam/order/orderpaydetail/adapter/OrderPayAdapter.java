/*
 * Renders each OrderPayDetail as one row of the orderpay_detal layout, showing its number, a
 * category label, its day and its receivable amount as given. The category label comes from
 * getType, which maps the type codes "1" through "7" to fixed labels and every other code to a
 * catch-all label.
 */
package com.cyrotor.chengduteam.order.orderpaydetail.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.order.orderpaydetail.bean.OrderPayDetail;

import java.util.List;

public class OrderPayAdapter extends BaseQuickAdapter<OrderPayDetail, BaseViewHolder> {
    public OrderPayAdapter(List<OrderPayDetail> data) {
        super(R.layout.orderpay_detal, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderPayDetail item) {
        helper.setText(R.id.tvNumber, item.getNumber())
                .setText(R.id.tvType, getType(item))
                .setText(R.id.tvTime, item.getDay())
                .setText(R.id.money, item.getAmountReceivable());
    }

    /**
     * A switch on a String first calls hashCode, so a null type throws NullPointerException. Any
     * other code without a case, such as "0" or "8", returns the default label.
     */
    private String getType(OrderPayDetail item) {
        String type = item.getType();
        switch (type) {
            case "1":
                return "房费";
            case "2":
                return "服务费";
            case "3":
                return "零食饮品";
            case "4":
                return "物品损坏";
            case "5":
                return "加床费";
            case "6":
                return "加餐费";
            case "7":
                return "商务费";
            default:
                return "其它";
        }
    }
}
