/*
 * Fetches a hotel's room types, writes a one-line summary into the given TextView, and records
 * each type's code and name in a map the caller supplies. The request object is made on first use
 * and reused, with its hotel id and callback replaced on each call.
 */
package com.cyrotor.chengduteam.homepage.child.hotel.model;

import android.widget.TextView;

import com.cyrotor.chengduteam.base.http.iml.HttpResultImp;
import com.cyrotor.chengduteam.homepage.child.hotel.bean.RoomTypeBean;
import com.cyrotor.chengduteam.utils.JsonUtils;
import com.cyrotor.chengduteam.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * 加载房型信息
 */
public class QueryRoomTypeMode {

    private TextView tvInfo;
    private SelectRoomTypeMode mode;
    /**
     * A map owned by the caller and written on each success. setMap must run before a response
     * arrives, since every item is put into it.
     */
    private Map<String, String> map;

    public QueryRoomTypeMode(TextView tvInfo) {
        this.tvInfo = tvInfo;
    }

    public void queryRoomType(String id) {
        if (mode == null) {
            mode = new SelectRoomTypeMode(false);
        }
        mode.setHotelId(id);
        mode.setResultImp(new HttpResultImp<String>() {
            @Override
            public void onSuccess(int code, String msg) {
                String str = JsonUtils.getSingleData(msg, "data");
                String info = "";
                Gson gson = new Gson();
                List<RoomTypeBean> list = gson.fromJson(str, new TypeToken<List<RoomTypeBean>>() {
                }.getType());
                // For codes A and B named King and Twin, the text is A King, then a U+3000
                // ideographic space, then B Twin; the separator appears only between items. An
                // empty list gives empty text. A repeated code keeps the later name in the map.
                for (int i = 0; i < list.size(); i++) {
                    info += list.get(i).getCode() + " " + list.get(i).getName();
                    if (i != list.size() - 1) {
                        info += "\u3000";
                    }
                    map.put(list.get(i).getCode(),list.get(i).getName());
                    LogUtils.e("map****info"+list.get(i).getId()+"*****"+list.get(i).getName());
                }
                tvInfo.setText(info);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onUpdateEmpty(String message) {

            }
        });
        mode.loadData();
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }
}
