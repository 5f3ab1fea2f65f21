package com.cyrotor.chengduteam.homepage.child.hotel.bean;

/**
 * EventBus event carrying the stay price shown on the hotel screen.
 */
public class EventHodetailMoneyBean {
    private String money;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
