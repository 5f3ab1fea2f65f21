package com.cyrotor.chengduteam.homepage.model;

import com.cyrotor.chengduteam.base.http.dao.NormlNetMode;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Asks whether the logged-in user has a room they can control now. The reply's "data" is a
 * boolean.
 */
public class CheckRoomMode extends NormlNetMode<String> {

    public CheckRoomMode(boolean isUseHeaderRequest) {
        super(isUseHeaderRequest);
    }

    @Override
    public Observable<ResponseBody> getRequestInterface(Retrofit retrofit) {
        return retrofit.create(CheckRoomInterface.class).toCheckRoom(getMap());
    }

    /**
     * No order id: the check covers all of the user's orders.
     */
    @Override
    protected void setRequestParamMap(Map<String, String> map) {
    }

    private interface CheckRoomInterface {
        @GET("order/userContro.html")
        Observable<ResponseBody> toCheckRoom(@QueryMap Map<String, String> map);
    }
}
