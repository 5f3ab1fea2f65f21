/*
 * Holds seven text fields, each with a plain getter and setter; nothing is computed or checked, so
 * the pay screen shows exactly the strings set here. Because it travels as a Serializable extra,
 * any field added later has to be Serializable too.
 */
package com.cyrotor.chengduteam.order.payorder.bean;

import java.io.Serializable;

/**
 * Order summary the write-order screen hands to the pay screen (Intent extra "orderInfomaton"),
 * shown there until the server's order detail arrives. All values are display text.
 */
public class IntentPayOrderBean implements Serializable {

    private String name;
    /**
     * Room numbers as one display string, not a list.
     */
    private String roomNumbers;
    private String orderManName;
    private String ordrrManPhone;
    /**
     * Check-in and check-out times are shown as given; nothing parses them.
     */
    private String checkInTime;
    private String checkOutTime;
    /**
     * The night count is text, not a number.
     */
    private String totlaEvening;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRoomNumbers() {
        return roomNumbers;
    }

    public void setRoomNumbers(String roomNumbers) {
        this.roomNumbers = roomNumbers;
    }

    public String getOrderManName() {
        return orderManName;
    }

    public void setOrderManName(String orderManName) {
        this.orderManName = orderManName;
    }

    public String getOrdrrManPhone() {
        return ordrrManPhone;
    }

    public void setOrdrrManPhone(String ordrrManPhone) {
        this.ordrrManPhone = ordrrManPhone;
    }

    public String getCheckInTime() {
        return checkInTime;
    }

    public void setCheckInTime(String checkInTime) {
        this.checkInTime = checkInTime;
    }

    public String getCheckOutTime() {
        return checkOutTime;
    }

    public void setCheckOutTime(String checkOutTime) {
        this.checkOutTime = checkOutTime;
    }

    public String getTotlaEvening() {
        return totlaEvening;
    }

    public void setTotlaEvening(String totlaEvening) {
        this.totlaEvening = totlaEvening;
    }
}
