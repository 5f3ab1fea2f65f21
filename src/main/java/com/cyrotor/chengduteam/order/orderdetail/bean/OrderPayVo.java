package com.cyrotor.chengduteam.order.orderdetail.bean;

import java.io.Serializable;

/**
 * Payment state of an order inside OrderDetail: when it was paid and, for cancelled orders, the
 * refund status ("0" none, "1" refunding, "2" refunded) and amount.
 */
public class OrderPayVo implements Serializable {

    private String paySuccessTime;
    private String refundStatus;
    private String refundMoney;

    public String getPaySuccessTime() {
        return paySuccessTime;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public String getRefundMoney() {
        return refundMoney;
    }
}
