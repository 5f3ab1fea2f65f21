/*
 * Item model for a multi-type hotel detail list. The constant passed to the constructor fixes the
 * row kind, and getItemType reports it to the adapter. One class carries the fields of every row
 * kind (image, titles, service flag, room details and chosen stay dates), so a given row uses only
 * some of them. The static globalData and roomDetailBean are shared by all instances, and
 * WebViewHolder reads the hotel name from globalData.
 */
package com.cyrotor.chengduteam.homepage.child.hotel.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cyrotor.chengduteam.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class HotelDetailBean implements MultiItemEntity{
    /**
     * Row kind ids from 1 to 10; they must stay distinct, because the adapter tells rows apart by
     * this value.
     */
    public static final int BANNER_TYPE=1;
    public static final int SELECT_HOTEL_WEB_VIEW_TYPE=2;// 点击设置日历之后的WebView界面
    public static final int NAVACTION=3;
    public static final int HODETAIL_TEXT_AND_IMAGE=4;
    public static final int ROOM_PIC_DETAIL_TYPE=5;

    public static final int NAVACTION_TITLE_TYPE=6;
    public static final int NAVACTION_Glide=7;
    public static final int NAVACTION_Glide_BOTTOM=8;
    public static final int INTUDURCE_ROOM_IMAGE=9;
    public static final int ORDER_NEED_KNOW=10;
    private int itemType;
    public HotelDetailBean(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Shared by every item; it must be assigned before WebViewHolder.setData reads the hotel name
     * from it.
     */
    public static HotelServerBean globalData;

    private String imageUrl;
    private String iamgePositon;
    private String smallTitle;
    private String bigTilte;
    private boolean isHotelService;
    public static RoomDetailBean roomDetailBean;


    private List<RoomDetailBean> list;//房间详情数据
    /**
     * An empty string, not null, means no date has been chosen; WebViewHolder.setShowTIme checks
     * this with TextUtils.isEmpty and then fills both fields.
     */
    private String selectBeginTime="";//选择时间开始
    private String selectEndTime="";//选择时间结束

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getIamgePositon() {
        return iamgePositon;
    }

    public void setIamgePositon(String iamgePositon) {
        this.iamgePositon = iamgePositon;
    }

    public String getSmallTitle() {
        return smallTitle;
    }

    public void setSmallTitle(String smallTitle) {
        this.smallTitle = smallTitle;
    }

    public String getBigTilte() {
        return bigTilte;
    }

    public void setBigTilte(String bigTilte) {
        this.bigTilte = bigTilte;
    }

    public boolean isHotelService() {
        return isHotelService;
    }

    public void setHotelService(boolean hotelService) {
        isHotelService = hotelService;
    }

    /**
     * Creates the list on the first add and logs the whole list on each call.
     */
    public void addRoomDetail(RoomDetailBean roomDetailBean) {
        if (list==null){
            list=new ArrayList<>();
        }
        list.add(roomDetailBean);
        LogUtils.e("***roomSize toString"+list.toString());
    }

    /**
     * Never returns null: if there is no list, an empty one is created and kept.
     */
    public  List<RoomDetailBean> getList() {
        if (list==null){
            list=new ArrayList<>();
        }
        return list;
    }

    public String getSelectBeginTime() {
        return selectBeginTime;
    }

    public void setSelectBeginTime(String selectBeginTime) {
        this.selectBeginTime = selectBeginTime;
    }

    public String getSelectEndTime() {
        return selectEndTime;
    }

    public void setSelectEndTime(String selectEndTime) {
        this.selectEndTime = selectEndTime;
    }
}
