/*
 * Process-wide singleton holding the room-booking selection: chosen contracts, room details keyed
 * by string, the chosen rooms, and people grouped per room type. Each collection is created by its
 * getter on first access, so the getters never return null. clear empties and drops all of them,
 * so later getters start fresh. canCrateOrder compares two of these collections.
 */
package com.cyrotor.chengduteam.my.lievein.model;

import com.cyrotor.chengduteam.homepage.child.hotel.bean.RoomDetailBean;
import com.cyrotor.chengduteam.my.lievein.bean.LieveInContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//选中的房间类型
public class ChoiseRoomType {

    private static ChoiseRoomType instance;

    private ChoiseRoomType() {
    }


    /**
     * The name is both key and value, so adding the same name twice keeps one entry.
     */
    public void putContract(String name) {
        if (contractMap == null) {
            contractMap = new HashMap<>();
        }
        contractMap.put(name, name);
    }

    public Map<String, String> getContractMap() {
        if (contractMap == null) {
            contractMap = new HashMap<>();
        }
        return contractMap;
    }


    private Map<String, RoomDetailBean> contractRoomMap;
    private Map<String, String> contractMap;
    //存储类型与人的方式
    private Map<String, List<LieveInContract>> roomLieveMap;
    private List<RoomDetailBean> selectRoomMap;

    public static ChoiseRoomType getInstance() {
        if (instance == null) {
            synchronized (ChoiseRoomType.class) {
                if (instance == null) {
                    instance = new ChoiseRoomType();
                }
            }
        }

        return instance;
    }

    public Map<String, RoomDetailBean> getContractRoomMap() {
        if (contractRoomMap == null) {
            contractRoomMap = new HashMap<>();
        }
        return contractRoomMap;
    }

    public List<RoomDetailBean> getSelectRoomMap() {
        if (selectRoomMap == null) {
            selectRoomMap = new ArrayList<>();
        }
        return selectRoomMap;
    }

    private List<LieveInContract> contractList;

    public List<LieveInContract> getContractList() {
        if (contractList == null) {
            contractList = new ArrayList<>();
        }
        return contractList;
    }

    /**
     * The instance itself stays; only its collections are reset.
     */
    public void clear() {
        if (contractList != null) {
            contractList.clear();
            contractList = null;
        }
        if (contractMap != null) {
            contractMap.clear();
            contractMap = null;
        }

        if (contractRoomMap != null) {
            contractRoomMap.clear();
            contractRoomMap = null;
        }
        if (selectRoomMap != null) {
            selectRoomMap.clear();
            selectRoomMap = null;
        }
        if (roomLieveMap != null) {
            roomLieveMap.clear();
            roomLieveMap = null;
        }
    }

    public Map<String, List<LieveInContract>> getRoomLieveMap() {
        if (roomLieveMap == null) {
            roomLieveMap = new HashMap<>();
        }
        return roomLieveMap;
    }

    /**
     * True when contractRoomMap has as many entries as contractList has items, for example 3 and
     * 3; with both empty it is also true, since 0 equals 0. Calling it creates both collections if
     * they were null.
     */
    public boolean canCrateOrder() {
        return getContractRoomMap().size() == getContractList().size();
    }
}
