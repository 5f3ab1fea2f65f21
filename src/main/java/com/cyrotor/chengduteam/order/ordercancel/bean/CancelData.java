package com.cyrotor.chengduteam.order.ordercancel.bean;

/**
 * One reason tag (cancel or complaint reason) and whether the user has ticked it.
 */
public class CancelData {

    private String title;
    private boolean select;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
