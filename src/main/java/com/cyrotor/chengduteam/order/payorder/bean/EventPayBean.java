/*
 * Serializable value holder for a payment. It has two flags, needCloseActivity and isAiPay, plus
 * the order code, amount and pay way, all kept as strings. It has only getters and setters, and no
 * value is checked.
 */
package com.cyrotor.chengduteam.order.payorder.bean;

import java.io.Serializable;

public class EventPayBean  implements Serializable {
    private boolean needCloseActivity;
    private boolean isAiPay;

    public boolean isAiPay() {
        return isAiPay;
    }

    /**
     * Bean naming: the boolean field isAiPay is read by isAiPay() and written by setAiPay.
     */
    public void setAiPay(boolean aiPay) {
        isAiPay = aiPay;
    }

    public boolean isNeedCloseActivity() {
        return needCloseActivity;
    }

    public void setNeedCloseActivity(boolean needCloseActivity) {
        this.needCloseActivity = needCloseActivity;
    }

    private String orderCode;
    /**
     * The amount is a String, so no number format is enforced here.
     */
    private String payMoney;
    private String payWay;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }
}
