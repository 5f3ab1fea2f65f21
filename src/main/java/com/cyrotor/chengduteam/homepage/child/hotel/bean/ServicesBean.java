package com.cyrotor.chengduteam.homepage.child.hotel.bean;

/**
 * One service icon of a hotel or a room.
 */
public class ServicesBean {
    private String icon;
    private String name;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
