package com.cyrotor.chengduteam.order.hasfinish.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A guest's review of a finished order, sent as the form of order/saveOrderComment.html. The stars
 * are whole numbers as text. imgs starts empty; the uploaded picture URLs are added to it.
 */
public class EvaluateBean {

    private String orderId;
    private String content;
    private String sceneryStar;
    private String serviceStar;
    private String peripheryStar;
    private String stayStar;
    private List<String> imgs = new ArrayList<>();

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSceneryStar() {
        return sceneryStar;
    }

    public void setSceneryStar(String sceneryStar) {
        this.sceneryStar = sceneryStar;
    }

    public String getServiceStar() {
        return serviceStar;
    }

    public void setServiceStar(String serviceStar) {
        this.serviceStar = serviceStar;
    }

    public String getPeripheryStar() {
        return peripheryStar;
    }

    public void setPeripheryStar(String peripheryStar) {
        this.peripheryStar = peripheryStar;
    }

    public String getStayStar() {
        return stayStar;
    }

    public void setStayStar(String stayStar) {
        this.stayStar = stayStar;
    }

    public List<String> getImgs() {
        return imgs;
    }
}
