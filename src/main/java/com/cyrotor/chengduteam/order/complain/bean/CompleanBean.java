package com.cyrotor.chengduteam.order.complain.bean;

/**
 * A complaint about an order, sent as the form of order/saveOrderSuggest.html. imgs holds the
 * uploaded picture paths, comma-separated, or nothing when there are no pictures.
 */
public class CompleanBean {

    private String orderId;
    private String suggestion;
    private String imgs;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }
}
