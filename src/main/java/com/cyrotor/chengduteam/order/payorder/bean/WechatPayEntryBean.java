/*
 * Read-only: the six fields have getters but no setters or constructor, so they can only be filled
 * reflectively, as a JSON mapper does.
 */
package com.cyrotor.chengduteam.order.payorder.bean;

/**
 * WeChat prepay data from orderPay/unifiedorderWeChat.html ("data"), copied into the SDK's PayReq.
 */
public class WechatPayEntryBean {

    private String appid;
    private String mch_id;
    private String prepay_id;
    private String nonce_str;
    private String timestamp;
    /**
     * The signature for PayReq; it is passed through as received and never recomputed here.
     */
    private String newSign;

    public String getAppid() {
        return appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getNewSign() {
        return newSign;
    }
}
