package com.cyrotor.chengduteam.order.orderdetail.bean;

/**
 * One room on one night of an order with its price.
 */
public class DetailsBean {

    private String roomId;
    private String money;
    private String date;

    public String getRoomId() {
        return roomId;
    }

    public String getMoney() {
        return money;
    }

    public String getDate() {
        return date;
    }
}
