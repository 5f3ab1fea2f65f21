/*
 * Price of one room on one date, with its breakfast count, all kept as strings. Setters as well as
 * getters let the same object be built in code when an order is sent, not only filled from a
 * reply.
 */
package com.cyrotor.chengduteam.homepage.child.hotel.bean;

/**
 * A room's price on one date (room/getPrice.html roomDayPrice); also sent back in a new order.
 */
public class RoomDayPriceBean {
    private String roomId;
    private String date;
    private String price;
    /**
     * Kept as the server's string and not converted to a number here.
     */
    private String numOfBreakfast;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNumOfBreakfast() {
        return numOfBreakfast;
    }

    public void setNumOfBreakfast(String numOfBreakfast) {
        this.numOfBreakfast = numOfBreakfast;
    }
}
