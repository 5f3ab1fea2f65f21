/*
 * Holds a hotel's name, banner list and service list; WebViewHolder shows the name through
 * HotelDetailBean.globalData, and getBanner and setBanner access the banners field.
 */
package com.cyrotor.chengduteam.homepage.child.hotel.bean;

import java.util.List;

public class HotelServerBean {

    private String name;
    private List<BannerBean> banners;
    private List<ServicesBean> services;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<BannerBean> getBanner() {
        return banners;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banners = banner;
    }

    public List<ServicesBean> getServices() {
        return services;
    }

    public void setServices(List<ServicesBean> services) {
        this.services = services;
    }

}
