/*
 * Describes one room row in an expandable list whose children are ChoiseSelectDateBean entries
 * that carry prices. Once the children are added, onAddFinishSetMoney sums their prices into
 * totalMoney and sets times to the child count. It also adds that sum to the static allMoney
 * shared by every instance. Rows sort by positon.
 */
package com.cyrotor.chengduteam.homepage.child.hotel.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cyrotor.chengduteam.utils.MoneyUtils;

import java.io.Serializable;

public class ChoiseSelectItemBean extends AbstractExpandableItem<ChoiseSelectDateBean>
        implements MultiItemEntity, Comparable<ChoiseSelectItemBean> ,Serializable {
    private String roomName;
    private String price;
    private String times;
    private String totalMoney;
    private int positon;

    public void setPositon(int positon) {
        this.positon = positon;
    }

    public int getPositon() {
        return positon;
    }

    private boolean needShowTitle;//设置时候需要显示标题

    public boolean isNeedShowTitle() {
        return needShowTitle;
    }

    public void setNeedShowTitle(boolean needShowTitle) {
        this.needShowTitle = needShowTitle;
    }

    /**
     * A running total shared by every row; nothing in this class resets it, so repeated batches
     * keep adding to it.
     */
    public static double allMoney = 0;

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    /**
     * Every row reports item type 0 and level 0 to the list adapter.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    /**
     * Requires mSubItems to be non-null and each price to be parseable by Double.valueOf. For
     * example, prices 100 and 120.5 give 220.5, formatted by MoneyUtils, times becomes 2, and
     * allMoney grows by 220.5. Calling it twice on one row adds the sum twice.
     */
    public void onAddFinishSetMoney() {
        // This local Double hides the static field; this.allMoney on the last line still refers to
        // the static one.
        Double allMoney = 0.0;
        for (int i = 0; i < this.mSubItems.size(); i++) {
            allMoney += Double.valueOf(this.mSubItems.get(i).getPrice());
        }
        setTotalMoney(MoneyUtils.formatMoney("" + allMoney));
        setTimes(mSubItems.size() + "");
        this.allMoney += allMoney;
    }

    @Override
    public String toString() {
        return "ChoiseSelectItemBean{" +
                "roomName='" + roomName + '\'' +
                ", price='" + price + '\'' +
                ", times='" + times + '\'' +
                ", totalMoney='" + totalMoney + '\'' +
                '}';
    }

    @Override
    public int compareTo(ChoiseSelectItemBean choiseSelectItemBean) {
        // Integer.compare orders by positon without the overflow that subtracting two positions
        // could hit.
        return Integer.compare(this.getPositon(), choiseSelectItemBean.getPositon());
    }
}
