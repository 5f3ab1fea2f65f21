/*
 * Read-only product record from the product detail reply. Rating, price, review count and
 * coordinates are all strings, so a caller that compares or computes with them must parse them
 * first and allow for null. The status and the four flags are primitive booleans and read false
 * when the reply omits them.
 */
package com.cyrotor.chengduteam.homepage.child.productdetail.bean;

/**
 * The product part of product/info.html; kept in ProductDetail.productBean.
 */
public class ProductBean {
    private String id;
    private String hid;
    private String name;
    private String province;
    private String city;
    private String scenicSpotGrade;
    private String price;
    private String avgStar;
    private String evaluateNum;
    private String stayStar;
    private String serviceStar;
    private String sceneryStar;
    private String peripheryStar;
    private String address;
    /**
     * Latitude and longitude arrive as strings; code that needs coordinates must parse both and
     * handle a missing value.
     */
    private String latitude;
    private String longitude;
    private String adCode;
    private String receptionPhone;
    /**
     * Primitive fields: a value missing from the reply cannot be told apart from false.
     */
    private boolean status;
    private boolean checkIn;
    private boolean immediate;
    private boolean indeed;
    private boolean courtesy;

    public String getId() {
        return id;
    }

    public String getHid() {
        return hid;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getScenicSpotGrade() {
        return scenicSpotGrade;
    }

    public String getPrice() {
        return price;
    }

    public String getAvgStar() {
        return avgStar;
    }

    public String getEvaluateNum() {
        return evaluateNum;
    }

    public String getStayStar() {
        return stayStar;
    }

    public String getServiceStar() {
        return serviceStar;
    }

    public String getSceneryStar() {
        return sceneryStar;
    }

    public String getPeripheryStar() {
        return peripheryStar;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getReceptionPhone() {
        return receptionPhone;
    }

    public boolean isStatus() {
        return status;
    }

    public boolean isCheckIn() {
        return checkIn;
    }

    public boolean isImmediate() {
        return immediate;
    }

    public boolean isIndeed() {
        return indeed;
    }

    public boolean isCourtesy() {
        return courtesy;
    }
}
