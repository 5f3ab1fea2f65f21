package com.cyrotor.chengduteam.homepage.child.hotel.bean;

/**
 * One hotel banner picture (hotel/hotelInfo.html banners).
 */
public class BannerBean {
    private String cover;
    private String title;

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }
}
