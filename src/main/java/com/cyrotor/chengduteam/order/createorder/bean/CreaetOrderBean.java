/*
 * The create-order body is filled through setters and then sent as the request body. hId and pId
 * have setters but no getters. roomCheckInDtos holds one entry per room.
 */
package com.cyrotor.chengduteam.order.createorder.bean;

import java.util.List;

/**
 * JSON body of order/createOrder.html: who books, when, the deposit, the hotel (hId) and product
 * (pId), and per room its guests and per-day prices.
 */
public class CreaetOrderBean {

    private String customerId;
    private String customerName;
    private String customerPhone;
    private String channel;
    /**
     * Both stay dates are plain text; this class neither parses nor compares them.
     */
    private String checkInTime;
    private String departureTime;
    /**
     * The deposit is text too, so how the amount is formatted is up to the caller.
     */
    private String deposit;
    private String hId;
    private String pId;
    /**
     * One entry per room, each with its guests and per-day prices.
     */
    private List<RoomCheckInDtos> roomCheckInDtos;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getCheckInTime() {
        return checkInTime;
    }

    public void setCheckInTime(String checkInTime) {
        this.checkInTime = checkInTime;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public void sethId(String hId) {
        this.hId = hId;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public List<RoomCheckInDtos> getRoomCheckInDtos() {
        return roomCheckInDtos;
    }

    /**
     * Stores the reference as passed, not a copy, so later changes to that list are still present
     * when the body is built.
     */
    public void setRoomCheckInDtos(List<RoomCheckInDtos> roomCheckInDtos) {
        this.roomCheckInDtos = roomCheckInDtos;
    }
}
