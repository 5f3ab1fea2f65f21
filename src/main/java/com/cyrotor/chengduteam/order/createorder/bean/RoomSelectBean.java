/*
 * Tracks the contacts picked as guests for one room. A map from id to name sets the cap, and an id
 * list is kept alongside it; additions are refused once the cap is passed.
 */
package com.cyrotor.chengduteam.order.createorder.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoomSelectBean {

    private String roomName;

    private String roomId;

    private List<String> idList = new ArrayList<>();

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    private Map<String, String> map = new HashMap<>();

    public Map<String, String> getMap() {
        return map;
    }

    /**
     * @param keyValue 该联系人的名字
     * @param KeyId    联系人的id
     */
    public boolean addContractPerson(String keyValue, String KeyId) {
        if (isCanChoise()) {
            // The map is keyed by contact id, so each contact keeps its own entry while idList keeps
            // every id.
            map.put(KeyId, keyValue);
            idList.add(KeyId);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 当该房型的联系人不超过2个时就可添加联系人
     */
    public boolean isCanChoise() {
        // A size up to 2 still allows one more, so a room holds at most three: with two contacts
        // this returns true, a third is added, and a size of 3 then returns false.
        return map.size() <= 2;
    }

    /**
     * 移除联系人
     */
    public void removeContractPerson(String key, String id) {
        if (map.containsKey(key)) {
            map.remove(key);
        }
        // Only the first matching position is removed, so an id added twice leaves one copy in the
        // list.
        if (idList.contains(id)) {
            int index = -1;
            for (int i = 0; i < idList.size(); i++) {
                if (idList.get(i).equals(id)) {
                    index = i;
                    break;
                }
            }
            idList.remove(index);
        }
    }
}
