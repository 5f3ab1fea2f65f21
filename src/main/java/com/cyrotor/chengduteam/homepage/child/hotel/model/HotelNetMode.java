/*
 * Describes the hotel info request: a GET to hotel/hotelInfo.html whose query holds the hotel id
 * set beforehand.
 */
package com.cyrotor.chengduteam.homepage.child.hotel.model;

import com.cyrotor.chengduteam.base.http.dao.NormlNetMode;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public class HotelNetMode extends NormlNetMode {
    private String hotelId;
    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }
    public HotelNetMode(boolean isShow) {
        super(isShow);
    }

    @Override
    public Observable<ResponseBody> getRequestInterface(Retrofit retrofit) {
        // Retrofit builds a proxy for the service interface here. The returned Observable does not
        // run the request until something subscribes to it.
        GetHotelDetail service=retrofit.create(GetHotelDetail.class);
        return service.getHotelDetail(getMap());
    }

    @Override
    protected void setRequestParamMap(Map<String, String> map) {
        // Uses whatever setHotelId last stored, so the id must be set before loading.
        map.put("hotelId",hotelId);
    }

    public interface GetHotelDetail{
        @GET("hotel/hotelInfo.html")
        Observable<ResponseBody> getHotelDetail(@QueryMap Map<String,String> map);
    }
}
