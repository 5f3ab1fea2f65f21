/*
 * Pairs one room with its services; both stay null when the reply leaves them out.
 */
package com.cyrotor.chengduteam.homepage.child.hotel.bean;

import java.util.List;

/**
 * One room with its services (room/getRoom.html).
 */
public class RoomDetailBean {
    private RoomBean room;
    private List<ServicesBean> services;

    public RoomBean getRoom() {
        return room;
    }

    public List<ServicesBean> getServices() {
        return services;
    }
}
