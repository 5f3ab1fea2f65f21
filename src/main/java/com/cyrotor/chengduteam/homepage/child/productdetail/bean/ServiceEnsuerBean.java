/*
 * One row of a two-level list built in code. itemType picks the layout through getItemType: title
 * rows use bitTitle and smallTitle, text rows use content. itemType starts at 0, which matches
 * neither kind, so it must be set before the adapter sees the row.
 */
package com.cyrotor.chengduteam.homepage.child.productdetail.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the service guarantee list: itemType 1 is a title (bitTitle, smallTitle), 2 its text.
 */
public class ServiceEnsuerBean implements MultiItemEntity {
    private int itemType;
    private String bitTitle;
    private String smallTitle;
    private String content;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getBitTitle() {
        return bitTitle;
    }

    public void setBitTitle(String bitTitle) {
        this.bitTitle = bitTitle;
    }

    public String getSmallTitle() {
        return smallTitle;
    }

    public void setSmallTitle(String smallTitle) {
        this.smallTitle = smallTitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
