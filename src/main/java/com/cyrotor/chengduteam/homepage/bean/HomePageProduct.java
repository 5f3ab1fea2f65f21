/*
 * Read-only record of one home-list product, filled from the server reply and exposed only through
 * getters. Rating and grade stay as the server's strings, and any field the reply leaves out stays
 * null.
 */
package com.cyrotor.chengduteam.homepage.bean;

/**
 * One product of the home list (product/productList.html).
 */
public class HomePageProduct {
    private String id;
    private String name;
    private String cover;
    private String province;
    private String city;
    private String scenicSpotGrade;
    private String avgStar;
    private boolean status;
    private String label;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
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

    public String getAvgStar() {
        return avgStar;
    }

    public boolean isStatus() {
        return status;
    }

    public String getLabel() {
        return label;
    }
}
