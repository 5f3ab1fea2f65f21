package com.cyrotor.chengduteam.order.orderdetail.bean;

/**
 * One recommended product under an order (product/recommendProduct.html, "data" array). pageViews
 * is shown as text.
 */
public class GuessBean {

    private String id;
    private String name;
    private String province;
    private String pageViews;
    private String cover;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getPageViews() {
        return pageViews;
    }

    public String getCover() {
        return cover;
    }
}
