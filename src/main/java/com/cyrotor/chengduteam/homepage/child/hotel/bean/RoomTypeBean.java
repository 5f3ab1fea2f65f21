package com.cyrotor.chengduteam.homepage.child.hotel.bean;

/**
 * One room type of a hotel (room/getHotelRoomTypes.html): code is the first letter of a room number.
 */
public class RoomTypeBean {
    private String id;
    private String code;
    private String name;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
