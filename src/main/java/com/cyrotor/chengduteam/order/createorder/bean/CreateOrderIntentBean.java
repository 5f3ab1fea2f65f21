/*
 * Carries the booking choice from the hotel screen to the write-order screen as a Serializable
 * Intent extra, so every field has to stay Serializable or putting it into the Intent fails. Rooms
 * are described three ways: roomId as comma-separated ids, roomNumber and roomNumberSize as
 * display text, and selectRoomSize as a count. Nights appear both as totalEvaning text and as
 * totalEveningNumber. Nothing here derives one form from another or keeps them in step, so a
 * caller changing one must set the others too.
 */
package com.cyrotor.chengduteam.order.createorder.bean;

import java.io.Serializable;

/**
 * What the hotel screen hands to the write-order screen (Intent extra "data"): the hotel and
 * product, the stay dates, the chosen rooms (ids comma-separated, numbers and counts as display
 * text), the shown price and the deposit.
 */
public class CreateOrderIntentBean implements Serializable {

    private String hotelId;
    private String productId;
    private String beginTime;
    private String endTime;
    private String title;
    private String hotelName;
    /**
     * Comma-separated ids; for example, two chosen rooms with ids 11 and 12 give "11,12".
     */
    private String roomId;
    private String roomNumber;
    private String roomNumberSize;
    /**
     * The room count as an int beside the text forms. With roomId "11,12" the caller sets it to 2;
     * the class does not count the ids itself.
     */
    private int selectRoomSize;
    /**
     * totalRoom is only ever written: there is no getter for it.
     */
    private String totalRoom;
    /**
     * Nights are held twice, as display text here and as an int below; set both together.
     */
    private String totalEvaning;
    private int totalEveningNumber;
    /**
     * Price and deposit are both strings, so any arithmetic on them requires the reader to parse
     * them first.
     */
    private String money;
    private String deposti;

    public String getHotelId() {
        return hotelId;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public String getRoomNumberSize() {
        return roomNumberSize;
    }

    public void setRoomNumberSize(String roomNumberSize) {
        this.roomNumberSize = roomNumberSize;
    }

    public int getSelectRoomSize() {
        return selectRoomSize;
    }

    public void setSelectRoomSize(int selectRoomSize) {
        this.selectRoomSize = selectRoomSize;
    }

    public void setTotalRoom(String totalRoom) {
        this.totalRoom = totalRoom;
    }

    public String getTotalEvaning() {
        return totalEvaning;
    }

    public void setTotalEvaning(String totalEvaning) {
        this.totalEvaning = totalEvaning;
    }

    public int getTotalEveningNumber() {
        return totalEveningNumber;
    }

    public void setTotalEveningNumber(int totalEveningNumber) {
        this.totalEveningNumber = totalEveningNumber;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getDeposti() {
        return deposti;
    }

    public void setDeposti(String deposti) {
        this.deposti = deposti;
    }
}
