/*
 * Holds one order from the server and is also passed between order screens as a Serializable
 * extra, which works because the nested OrderPayVo is Serializable too. Most fields are read-only.
 * The setters on id, pName, pCover, bookingPeriod, bookingRoom and consumptionMoney let a screen
 * patch or build an instance. Apart from the boolean commentFlag and the double consumptionMoney,
 * every value is text, so codes and amounts have to be compared as strings or parsed before use.
 */
package com.cyrotor.chengduteam.order.orderdetail.bean;

import java.io.Serializable;

/**
 * An order as order/getOrderInfo.html returns it under "data". The order screens also pass it
 * between each other in an Intent. stauts: "0" waiting for payment, "1" waiting for check-in,
 * "2" checked in, "3" cancelled, "4" finished. paymentDeadline is the number of seconds left to
 * pay. bookingRoom is "nights/rooms", bookingPeriod "start 至 end".
 */
public class OrderDetail implements Serializable {

    private String id;
    private String hName;
    private String pId;
    private String pName;
    private String pCover;
    /**
     * Status codes are strings, so compare them with equals against "0" to "4", not numerically. A
     * fresh instance holds null here.
     */
    private String stauts;
    /**
     * This refund status is separate from the one inside orderPayVo; the two are independent
     * fields, and nothing here keeps them in step.
     */
    private String refundStatus;
    /**
     * A primitive, so an unset value reads as false.
     */
    private boolean commentFlag;
    private String channel;
    private String addTime;
    /**
     * Seconds left, as text; for example, "900" is fifteen minutes. Parse it before counting down.
     */
    private String paymentDeadline;
    private String checkInTime;
    private String departureTime;
    private String bookingPeriod;
    /**
     * For example, "2/3" reads as two nights and three rooms.
     */
    private String bookingRoom;
    private String bookingMoney;
    private String deposit;
    /**
     * The only numeric amount in the class; bookingMoney and deposit stay as text, so a sum needs
     * those parsed first.
     */
    private double consumptionMoney;
    private String integral;
    private String customerName;
    private String customerPhone;
    /**
     * Null on a fresh instance, so check it before reading the pay time or refund.
     */
    private OrderPayVo orderPayVo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String gethName() {
        return hName;
    }

    public String getpId() {
        return pId;
    }

    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    public String getpCover() {
        return pCover;
    }

    public void setpCover(String pCover) {
        this.pCover = pCover;
    }

    public String getStauts() {
        return stauts;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public boolean isCommentFlag() {
        return commentFlag;
    }

    public String getChannel() {
        return channel;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getPaymentDeadline() {
        return paymentDeadline;
    }

    public String getCheckInTime() {
        return checkInTime;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getBookingPeriod() {
        return bookingPeriod;
    }

    public void setBookingPeriod(String bookingPeriod) {
        this.bookingPeriod = bookingPeriod;
    }

    public String getBookingRoom() {
        return bookingRoom;
    }

    public void setBookingRoom(String bookingRoom) {
        this.bookingRoom = bookingRoom;
    }

    public String getBookingMoney() {
        return bookingMoney;
    }

    public String getDeposit() {
        return deposit;
    }

    public double getConsumptionMoney() {
        return consumptionMoney;
    }

    public void setConsumptionMoney(double consumptionMoney) {
        this.consumptionMoney = consumptionMoney;
    }

    public String getIntegral() {
        return integral;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public OrderPayVo getOrderPayVo() {
        return orderPayVo;
    }
}
