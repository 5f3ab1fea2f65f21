/*
 * Holds one row of the order list, either an order or a date header, through plain getters and
 * setters. getItemType tells BaseMultiItemQuickAdapter which layout to use. Most fields are
 * strings that the adapters parse or compare by value, so their formats act as the rules noted on
 * each field.
 */
package com.cyrotor.chengduteam.order.allorder.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class OrderList implements MultiItemEntity {

    private String addTime;//addTime<string>		添加时间
    private String bookingMoney;//bookingMoney<string>		总价
    /**
     * Must contain 至, with at least five characters on each side after trimming, because
     * OrderListAdapter cuts the first five characters from each half.
     */
    private String bookingPeriod;//bookingPeriod<string>		日期
    private String bookingRoom;//bookingRoom<string>		房间数量
    private String channel;//channel<string>		渠道
    private String cover;//cover<string>		封面图片
    private String hname;//hname<string>		房间名
    private String id;//id<string>		订单id
    /**
     * Parsed with Integer.valueOf as the number of seconds left to pay; zero or below shows the
     * expired placeholder.
     */
    private String paymentDeadline;//paymentDeadline<string>		支付截止时间（距离支付时间）
    private String pname;//pname<string>		小区名
    /**
     * The adapters' switches compare this against the strings "0" to "4"; null throws
     * NullPointerException there, and other values match no case.
     */
    private String stauts;//stauts<string>		状态
    /**
     * Read only for status "3": empty, "null" or "0" mean no refund, while "1", "2" and "3" select
     * the other labels.
     */
    private String refundStatus;//refundStatus<string>		退款状态
    /**
     * Defaults to 1, so a newly built order renders with item_orderlist; set it to 0 for a date
     * header, which reads only date.
     */
    private int itemType =1;//日期和订单的区分 0 日期 1 订单
    private String date;//	日期
    private String pid;
    private boolean hasInsert;//是否已经添加上面的时间筛选
    /**
     * Switches the right button of a completed order between 查看评价 and 去评价.
     */
    private boolean commentFlag;//是否评价
    /**
     * When false, the room-control button is hidden for statuses "1" and "2".
     */
    private boolean roomControlFlag;//是否房控

    public boolean isRoomControlFlag() {
        return roomControlFlag;
    }

    public void setRoomControlFlag(boolean roomControlFlag) {
        this.roomControlFlag = roomControlFlag;
    }

    public boolean isCommentFlag() {
        return commentFlag;
    }

    public void setCommentFlag(boolean commentFlag) {
        this.commentFlag = commentFlag;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    private double gatheringMoney;//	已收金额
    private double consumptionMoney;//	已消耗

    public boolean isHasInsert() {
        return hasInsert;
    }

    public void setHasInsert(boolean hasInsert) {
        this.hasInsert = hasInsert;
    }

    public double getGatheringMoney() {
        return gatheringMoney;
    }

    public void setGatheringMoney(double gatheringMoney) {
        this.gatheringMoney = gatheringMoney;
    }

    public double getConsumptionMoney() {
        return consumptionMoney;
    }

    public void setConsumptionMoney(double consumptionMoney) {
        this.consumptionMoney = consumptionMoney;
    }

    /**
     * Returned unchanged to the multi-type adapter; OrderListAdapter registers layouts only for 0
     * and 1.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getBookingMoney() {
        return bookingMoney;
    }

    public void setBookingMoney(String bookingMoney) {
        this.bookingMoney = bookingMoney;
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

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getHname() {
        return hname;
    }

    public void setHname(String hname) {
        this.hname = hname;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPaymentDeadline() {
        return paymentDeadline;
    }

    public void setPaymentDeadline(String paymentDeadline) {
        this.paymentDeadline = paymentDeadline;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getStauts() {
        return stauts;
    }

    public void setStauts(String stauts) {
        this.stauts = stauts;
    }

    /**
     * Includes only paymentDeadline, pname and date; all other fields are left out.
     */
    @Override
    public String toString() {
        return "OrderList{" +
                "paymentDeadline='" + paymentDeadline + '\'' +
                ", pname='" + pname + '\'' +
                ", date='" + date + '\'' +
                '}';
    }


}
