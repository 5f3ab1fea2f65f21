package com.cyrotor.chengduteam.order.payorder.bean;

/**
 * One room on one night of an order (order/getRoomInfoList.html, "data" array): the room id, its
 * number, the date and the amount due for that night.
 */
public class EveryDayRoomBean {

    private String roomId;
    private String number;
    private String date;
    private String amountReceivable;

    public String getRoomId() {
        return roomId;
    }

    public String getNumber() {
        return number;
    }

    public String getDate() {
        return date;
    }

    public String getAmountReceivable() {
        return amountReceivable;
    }
}
