/*
 * A list entry that carries only a view type; the product and theme data live in static fields
 * shared by every instance.
 */
package com.cyrotor.chengduteam.homepage.child.productdetail.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ProductDetail implements MultiItemEntity {
    /**
     * The model assigns these statics after each detail load, and the presenter reads themeBean
     * from them, so only the latest response is ever held.
     */
    public static ProductBean productBean;
    public static ThemeBean themeBean;
    private int itemType;

    public ProductDetail(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
