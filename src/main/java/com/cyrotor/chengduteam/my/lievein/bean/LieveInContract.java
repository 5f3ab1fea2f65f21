package com.cyrotor.chengduteam.my.lievein.bean;

import java.io.Serializable;

/**
 * One saved guest of the signed-in customer (customer/reservationsList.html, "data" array). It is
 * passed between screens in an Intent ("data", "updateInfo"). select is screen state only: whether
 * the guest is ticked in the guest list.
 */
public class LieveInContract implements Serializable {

    private String id;
    private String customerId;
    private String customerName;
    private String customerPhone;
    private String idCard;
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
