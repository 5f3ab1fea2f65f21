package com.cyrotor.chengduteam.my.addlieveininfo.bean;

/**
 * JSON body of customer/saveReservations.html. Without an id a new guest is added; with the id of
 * an existing guest that guest is updated.
 */
public class AddLieveinBean {

    private String customerName;
    private String idCard;
    private String customerPhone;
    private String id;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
