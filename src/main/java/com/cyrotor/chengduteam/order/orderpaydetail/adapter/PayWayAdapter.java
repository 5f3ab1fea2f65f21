/*
 * Renders each OrderPayWay as one row of the payorder_item layout. The row shows a channel label
 * derived from the payment method code by getChannel, the add time formatted as a date by
 * TimeUtils, and the actual and refund amounts formatted by MoneyUtils. The view ids tvNumber,
 * tvType, tvTime and money hold the channel, the date, the paid amount and the refund in that
 * order.
 */
package com.cyrotor.chengduteam.order.orderpaydetail.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.order.orderpaydetail.bean.OrderPayWay;
import com.cyrotor.chengduteam.utils.MoneyUtils;
import com.cyrotor.chengduteam.utils.TimeUtils;

import java.util.List;

public class PayWayAdapter extends BaseQuickAdapter<OrderPayWay, BaseViewHolder> {
    public PayWayAdapter(List<OrderPayWay> data) {
        super(R.layout.payorder_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderPayWay item) {
        String channel = getChannel(item.getPaymentMethod());
        // Both amounts become strings by concatenation before formatting, so 12.5 is passed as
        // "12.5".
        helper.setText(R.id.tvNumber, channel)
                .setText(R.id.tvType, TimeUtils.getInstance().parseStringYYYYMMDD(item.getAddTime()))
                .setText(R.id.tvTime, MoneyUtils.formatMoney(""+item.getActualAmount()))
                .setText(R.id.money, MoneyUtils.formatMoney(""+item.getRefundMoney()));
    }

    /**
     * The result depends only on the code: "1" returns the first label in the upper branch, and
     * "2" through "10" each return one label from the else branch. Any other value returns an
     * empty string, and a null code throws NullPointerException at the first equals.
     */
    private String getChannel(String payChannel1) {
        String payChannel = payChannel1;
        if (payChannel.equals("1")) {
            if (payChannel.equals("1")) {
                return "美团";
            } else if (payChannel.equals("2")) {
                return "携程";
            } else if (payChannel.equals("3")) {
                return "去哪儿";
            } else if (payChannel.equals("4")) {
                return "飞猪";
            } else if (payChannel.equals("5")) {
                return "驴妈妈";
            } else if (payChannel.equals("6")) {
                return "途牛";
            } else if (payChannel.equals("7")) {
                return "同程旅游";
            } else if (payChannel.equals("8")) {
                return "京东酒店";
            } else if (payChannel.equals("9")) {
                return "艺龙";
            } else if (payChannel.equals("10")) {
                return "青芒果";
            } else if (payChannel.equals("10")) {
                return "要出发";
            }
        } else {
            if (payChannel.equals("2")) {
                return "现金";
            } else if (payChannel.equals("3")) {
                return "app-微信";
            } else if (payChannel.equals("4")) {
                return "app-支付宝";
            } else if (payChannel.equals("5")) {
                return "手机-微信";
            } else if (payChannel.equals("6")) {
                return "手机-支付宝";
            } else if (payChannel.equals("7")) {
                return "银行卡";
            } else if (payChannel.equals("8")) {
                return "信用卡";
            } else if (payChannel.equals("9")) {
                return "POS-微信";
            } else if (payChannel.equals("10")) {
                return "POS-支付宝";
            }
        }
        // Fallback for codes with no match, for example "0" or "11", so the row shows a blank
        // channel instead of failing.
        return "";
    }

}
