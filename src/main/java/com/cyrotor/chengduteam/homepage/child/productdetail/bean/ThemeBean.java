package com.cyrotor.chengduteam.homepage.child.productdetail.bean;

/**
 * The theme part of product/info.html. banner, details and foodPleasure are JSON arrays of URLs
 * held in a string; characteristic and detailsCharges are HTML.
 */
public class ThemeBean {
    private String banner;
    private String details;
    private String foodPleasure;
    private String mark;
    private String characteristic;
    private String detailsCharges;

    public String getBanner() {
        return banner;
    }

    public String getDetails() {
        return details;
    }

    public String getFoodPleasure() {
        return foodPleasure;
    }

    public String getMark() {
        return mark;
    }

    public String getCharacteristic() {
        return characteristic;
    }

    public String getDetailsCharges() {
        return detailsCharges;
    }
}
