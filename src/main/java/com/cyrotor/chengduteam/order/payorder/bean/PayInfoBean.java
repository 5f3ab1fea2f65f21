package com.cyrotor.chengduteam.order.payorder.bean;

/**
 * A pay request: the order to pay (payId), the pay type ("1" WeChat, anything else Alipay) and
 * the client IP.
 */
public class PayInfoBean {

    private String payId;
    private String type;
    private String spbill_create_ip;

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSpbill_create_ip(String spbill_create_ip) {
        this.spbill_create_ip = spbill_create_ip;
    }
}
