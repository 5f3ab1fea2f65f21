package com.cyrotor.chengduteam.order.payorder.bean;

/**
 * Alipay order data from orderPay/unifiedorderAliPay.html ("data"): body is the signed order
 * string handed to the Alipay SDK.
 */
public class AlPayBean {

    private String body;

    public String getBody() {
        return body;
    }
}
