package com.cyrotor.chengduteam.order.orderpaydetail.bean;

/**
 * One payment on an order (order/selectGatheringByOrderId.html, "data" array): how it was paid,
 * when, the amount paid and the amount refunded.
 */
public class OrderPayWay {

    private String paymentMethod;
    private String addTime;
    private double actualAmount;
    private double refundMoney;

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getAddTime() {
        return addTime;
    }

    public double getActualAmount() {
        return actualAmount;
    }

    public double getRefundMoney() {
        return refundMoney;
    }
}
