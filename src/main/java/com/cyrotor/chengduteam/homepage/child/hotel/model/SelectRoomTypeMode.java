/*
 * Describes the room-type request, a GET to room/getHotelRoomTypes.html keyed by hotelId.
 * QueryRoomTypeMode sends it and parses the data field as a list of RoomTypeBean.
 */
package com.cyrotor.chengduteam.homepage.child.hotel.model;

import com.cyrotor.chengduteam.base.http.dao.NormlNetMode;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 查询房间类型
 */
public class SelectRoomTypeMode extends NormlNetMode<String> {

    private String hotelId;

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    public SelectRoomTypeMode(boolean isShow) {
        super(isShow);
    }

    @Override
    public Observable<ResponseBody> getRequestInterface(Retrofit retrofit) {
        QueryRoomType service = retrofit.create(QueryRoomType.class);
        return service.toQueryRoomType(getMap());
    }

    @Override
    protected void setRequestParamMap(Map<String, String> map) {
        // Sends the id last passed to setHotelId, which QueryRoomTypeMode sets on each
        // queryRoomType call before loading.
        map.put("hotelId", hotelId);
    }


    private interface QueryRoomType {
        @GET("room/getHotelRoomTypes.html")
        Observable<ResponseBody> toQueryRoomType(@QueryMap Map<String, String> map);
    }
}
