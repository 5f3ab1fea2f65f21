package com.cyrotor.chengduteam.order.ordercancel.bean;

/**
 * The form of order/cancelOrder.html: the order, the reason text and the dutyFlag ("true" or
 * "false") that the cancel screen was opened with.
 */
public class CancelReasonBean {

    private String orderId;
    private String cancelReason;
    private String dutyFlag;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getDutyFlag() {
        return dutyFlag;
    }

    public void setDutyFlag(String dutyFlag) {
        this.dutyFlag = dutyFlag;
    }
}
