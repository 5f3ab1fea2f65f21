package com.cyrotor.chengduteam.homepage.child.hotel.bean;

import java.io.Serializable;

/**
 * A room's usual price, name and deposit, keyed by room id in the maps passed between the booking
 * screens.
 */
public class RoomInfoSimpleBean implements Serializable {
    private String roomId;
    private String roomName;
    private String roomMoney;
    private String deposit;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomMoney() {
        return roomMoney;
    }

    public void setRoomMoney(String roomMoney) {
        this.roomMoney = roomMoney;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }
}
