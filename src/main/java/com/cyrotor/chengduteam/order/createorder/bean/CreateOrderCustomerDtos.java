/*
 * Holds one room guest, filled through three setters; it has no getters, and any field left unset
 * stays null.
 */
package com.cyrotor.chengduteam.order.createorder.bean;

/**
 * One guest of a room in the order/createOrder.html body.
 */
public class CreateOrderCustomerDtos {

    private String customerIdCard;
    private String customerName;
    private String customerPhone;

    public void setCustomerIdCard(String customerIdCard) {
        this.customerIdCard = customerIdCard;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }
}
