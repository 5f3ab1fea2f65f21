package com.cyrotor.chengduteam.my.collection.bean;

/**
 * One collected product of product/collectionList.html. status false means the product is off the
 * shelf. An empty instance is also posted on the EventBus when a product is removed from the
 * collection on its detail screen.
 */
public class CollectionBean {

    private String id;
    private String name;
    private String price;
    private String cover;
    private boolean status;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getCover() {
        return cover;
    }

    public boolean isStatus() {
        return status;
    }
}
