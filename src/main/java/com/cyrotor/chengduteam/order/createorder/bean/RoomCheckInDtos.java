/*
 * Groups what an order needs for one room: its id, the guest entries placed in it and the per-date
 * price entries.
 */
package com.cyrotor.chengduteam.order.createorder.bean;

import com.cyrotor.chengduteam.homepage.child.hotel.bean.RoomDayPriceBean;

import java.util.List;

public class RoomCheckInDtos {

    //房型id
    private String roomId;

    //房型入住人
    private List<CreateOrderCustomerDtos> createOrderCustomerDtos;

    //房型时间节点价格
    private List<RoomDayPriceBean> createOrderRoomPriceDtos;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * The lists are not initialized, so each getter returns null until its setter is called.
     */
    public List<CreateOrderCustomerDtos> getCreateOrderCustomerDtos() {
        return createOrderCustomerDtos;
    }

    public void setCreateOrderCustomerDtos(List<CreateOrderCustomerDtos> createOrderCustomerDtos) {
        this.createOrderCustomerDtos = createOrderCustomerDtos;
    }

    /**
     * The items are RoomDayPriceBean, the hotel module's date-price type, used here inside the
     * order data.
     */
    public List<RoomDayPriceBean> getCreateOrderRoomPriceDtos() {
        return createOrderRoomPriceDtos;
    }

    public void setCreateOrderRoomPriceDtos(List<RoomDayPriceBean> createOrderRoomPriceDtos) {
        this.createOrderRoomPriceDtos = createOrderRoomPriceDtos;
    }
}
