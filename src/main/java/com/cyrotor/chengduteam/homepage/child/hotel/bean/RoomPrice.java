/*
 * Holds base prices per room type and per-day price entries, and derives lookup maps and stay
 * totals from them.
 */
package com.cyrotor.chengduteam.homepage.child.hotel.bean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoomPrice {
    /**
     * Static maps shared by all instances; each getOtherPrice call rebuilds both, so they reflect
     * only the last instance that called it.
     */
    public static Map<String,String> otherPrice;
    public static Map<String,String> breakfirst;
    private Map<String,Double>roomPrice;
    private List<RoomDayPriceBean> roomDayPrice;

    public Map<String, Double> getRoomPrice() {
        return roomPrice;
    }

    public void setRoomPrice(Map<String, Double> roomPrice) {
        this.roomPrice = roomPrice;
    }

    public List<RoomDayPriceBean> getRoomDayPrice() {
        return roomDayPrice;
    }

    public void setRoomDayPrice(List<RoomDayPriceBean> roomDayPrice) {
        this.roomDayPrice = roomDayPrice;
    }

    /**
     * Keys are roomId_date, so one room on one date maps to that day's price in otherPrice and its
     * breakfast count in breakfirst. Both maps are cleared first, so a null or empty roomDayPrice
     * leaves them empty.
     */
    public Map<String, String> getOtherPrice() {
        if (otherPrice==null){
            otherPrice=new HashMap<>();
            breakfirst=new HashMap<>();
        }
        otherPrice.clear();
        breakfirst.clear();
        if (roomDayPrice!=null&&roomDayPrice.size()>0){
            for(int i=0;i<roomDayPrice.size();i++){
                RoomDayPriceBean roomDayPriceBean = roomDayPrice.get(i);
                String key=roomDayPriceBean.getRoomId()+"_"+roomDayPriceBean.getDate();
                String price = roomDayPriceBean.getPrice();
                otherPrice.put(key,price);
                breakfirst.put(key,roomDayPriceBean.getNumOfBreakfast()+"");
            }
        }
        return otherPrice;
    }

    /**
     * Starts from the sum of all base prices times size. Then, for each day entry whose date is
     * not key, it swaps that room's base price for the day price. For example, bases 100 and 80
     * with size 2 give 360, and an entry for the first room priced 120 on another date raises this
     * to 380. Both collections must be non-null, and every entry's roomId must be in roomPrice.
     */
    public double getMoney(int size, String key) {
        double value=0;
        for (String s : roomPrice.keySet()) {
            Double aDouble = roomPrice.get(s);
            value +=aDouble;
        }
        double price=value*size;//典型价格
        for (int i=0;i<roomDayPrice.size();i++){
            RoomDayPriceBean roomDayPriceBean = roomDayPrice.get(i);
            if (roomDayPriceBean.getDate().equals(key)){
                continue;
            }
            String roomId = roomDayPriceBean.getRoomId();//获取typeId
            Double aDouble = roomPrice.get(roomId);
            price=price-aDouble+Double.valueOf(roomDayPriceBean.getPrice());
        }
        return price;
    }
}
