/*
 * Describes the single-room request, a GET to room/getRoom.html with the room id under key roomId.
 * HotelDetailModel uses it for both first loads and refreshes.
 */
package com.cyrotor.chengduteam.homepage.child.hotel.model;

import com.cyrotor.chengduteam.base.http.dao.NormlNetMode;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public class RoomDetailModel extends NormlNetMode<String> {
    private String roomId;
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public RoomDetailModel(boolean isShow) {
        super(isShow);
    }

    @Override
    public Observable<ResponseBody> getRequestInterface(Retrofit retrofit) {
        GetRoomDetial service=retrofit.create(GetRoomDetial.class);
        return service.getRoomDetail(getMap());
    }

    @Override
    protected void setRequestParamMap(Map<String, String> map) {
        // Reads the field when the map is filled, so the id sent is the one set most recently
        // before that.
        map.put("roomId",roomId);
    }

    private interface GetRoomDetial{
        @GET("room/getRoom.html")
        Observable<ResponseBody> getRoomDetail(@QueryMap Map<String,String> map);
    }
}
