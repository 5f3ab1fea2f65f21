/*
 * One date cell under a price group. getItemType returns 1 for every instance, so the multi-type
 * adapter lays it out as a date cell. Its values come only through the setters, from the code that
 * builds the groups.
 */
package com.cyrotor.chengduteam.homepage.child.hotel.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One night under a ChoiseSelectItemBean group: its date and price.
 */
public class ChoiseSelectDateBean implements MultiItemEntity, Serializable {
    private String roomId;
    private String date;
    private String price;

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

    @Override
    public int getItemType() {
        return 1;
    }
}
