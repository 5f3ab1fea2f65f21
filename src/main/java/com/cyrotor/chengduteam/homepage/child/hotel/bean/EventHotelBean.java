/*
 * Message posted on the default EventBus between the parts of the hotel screen. clickTag selects
 * the meaning: WebViewHolder posts 0 for a date row tap and -1 after a room removal. When
 * setChoiseRoomData receives -1, it keeps its previous room ids. The room id and name lists start
 * as null and are created by the first add call.
 */
package com.cyrotor.chengduteam.homepage.child.hotel.bean;

import java.util.ArrayList;
import java.util.List;

public class EventHotelBean {
    private int roomNumber;
    private List<String> roomId;
    private List<String> roomName;
    private boolean isRoomClick;
    private String clickId;
    private int clickTag;//0:点击设置时间
    private boolean canEnter;

    public int getClickTag() {
        return clickTag;
    }

    public void setClickTag(int clickTag) {
        this.clickTag = clickTag;
    }

    public void setCanEnter(boolean canEnter) {
        this.canEnter = canEnter;
    }

    public boolean isCanEnter() {
        return canEnter;
    }

    public boolean isRoomClick() {
        return isRoomClick;
    }

    public void setRoomClick(boolean roomClick) {
        isRoomClick = roomClick;
    }

    public String getClickId() {
        return clickId;
    }

    public void setClickId(String clickId) {
        this.clickId = clickId;
    }

    public int getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(int roomNumber) {
        this.roomNumber = roomNumber;
    }

    /**
     * Creates the list on first use, so getRoomId returns null if nothing was ever added or set.
     */
    public void addRoomId(String roomIDItem) {
        if (roomId == null) {
            roomId = new ArrayList<>();
        }
        roomId.add(roomIDItem);
    }

    public void addRoomData(String roomNameItem) {
        if (roomName == null) {
            roomName = new ArrayList<>();
        }
        roomName.add(roomNameItem);
    }

    public List<String> getRoomId() {

        return roomId;
    }

    public void setRoomId(List<String> roomId) {
        this.roomId = roomId;
    }

    public List<String> getRoomName() {
        return roomName;
    }

    public void setRoomName(List<String> roomName) {
        this.roomName = roomName;
    }


}
