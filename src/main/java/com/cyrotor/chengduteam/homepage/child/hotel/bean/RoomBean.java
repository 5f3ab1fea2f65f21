/*
 * Read-only room record parsed from the server reply. Every field is a string, including price,
 * deposit and area, so callers must convert them themselves. roomIntroduce must still be parsed as
 * a JSON array before its pictures can be used.
 */
package com.cyrotor.chengduteam.homepage.child.hotel.bean;

/**
 * A room (room/getRoom.html). roomIntroduce is a JSON array of picture URLs held in a string.
 */
public class RoomBean {
    private String id;
    private String number;
    private String price;
    private String deposit;
    private String area;
    private String style;
    private String mark;
    private String roomIntroduce;

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getPrice() {
        return price;
    }

    public String getDeposit() {
        return deposit;
    }

    public String getArea() {
        return area;
    }

    public String getStyle() {
        return style;
    }

    public String getMark() {
        return mark;
    }

    public String getRoomIntroduce() {
        return roomIntroduce;
    }
}
