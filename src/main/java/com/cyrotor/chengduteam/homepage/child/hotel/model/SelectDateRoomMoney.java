/*
 * Describes the price query for one room over a date range, a GET to room/getPrice.html.
 * HotelDetailModel sets all three values before each send and reuses one instance.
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
 * 选择时间段和房间，查询选择时间房间的价格
 */
public class SelectDateRoomMoney extends NormlNetMode<String> {
    /**
     * All three values are plain strings passed through as given. Nothing here parses the dates or
     * checks that the start comes before the end.
     */
    private String roomId;
    private String dateStart;
    private String dateEnd;


    public SelectDateRoomMoney(boolean isShow) {
        super(isShow);
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setDateStart(String dateStart) {
        this.dateStart = dateStart;
    }

    public void setDateEnd(String dateEnd) {
        this.dateEnd = dateEnd;
    }

    @Override
    public Observable<ResponseBody> getRequestInterface(Retrofit retrofit) {
        SelectChoiseTimeRoomMoney service = retrofit.create(SelectChoiseTimeRoomMoney.class);
        return service.toQueryDateMoney(getMap());
    }

    @Override
    protected void setRequestParamMap(Map<String, String> map) {
        // The single id from setRoomId goes out under the plural key roomIds.
        map.put("roomIds", roomId);
        map.put("dateStart", dateStart);
        map.put("dateEnd", dateEnd);
    }


    private interface SelectChoiseTimeRoomMoney {
        @GET("room/getPrice.html")
        Observable<ResponseBody> toQueryDateMoney(@QueryMap Map<String, String> map);
    }
}
