/*
 * Network request for the reservations list, built on NormlNetMode: getRequestInterface creates a
 * Retrofit GET to customer/reservationsList.html with the query map from getMap().
 */
package com.cyrotor.chengduteam.my.lievein.model;

import com.cyrotor.chengduteam.base.http.dao.NormlNetMode;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public class LieveListMode extends NormlNetMode {

    public LieveListMode(boolean showDialog) {
        super(showDialog);
    }

    @Override
    public Observable<ResponseBody> getRequestInterface(Retrofit retrofit) {
        return retrofit.create(LieveListInterface.class).toLoadLieveList(getMap());
    }


    /**
     * Adds no parameters, so the query holds only what getMap() supplies.
     */
    @Override
    protected void setRequestParamMap(Map<String, String> paramMap) {
    }


    private interface LieveListInterface {
        @GET("customer/reservationsList.html")
        Observable<ResponseBody> toLoadLieveList(@QueryMap Map<String, String> map);
    }

}
