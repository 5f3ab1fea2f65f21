package com.cyrotor.chengduteam.order.orderpaydetail.bean;

/**
 * One consumption entry of an order (order/selectConsumptionByOrderId.html, "data" array): room
 * number, kind of charge (type "1" to "7"), day and amount due.
 */
public class OrderPayDetail {

    private String number;
    private String type;
    private String day;
    private String amountReceivable;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getType() {
        return type;
    }

    public String getDay() {
        return day;
    }

    public String getAmountReceivable() {
        return amountReceivable;
    }
}
