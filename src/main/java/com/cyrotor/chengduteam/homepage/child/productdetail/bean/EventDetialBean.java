/*
 * Holds an int postion and a boolean isNavaction flag that starts as true until setNavaction
 * changes it.
 */
package com.cyrotor.chengduteam.homepage.child.productdetail.bean;

public class EventDetialBean {
    private int postion;
    private boolean isNavaction = true;

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public boolean isNavaction() {
        return isNavaction;
    }

    public void setNavaction(boolean navaction) {
        isNavaction = navaction;
    }
}
