/*
 * Describes the pending-order lookup, a GET to order/toBePaidOrder.html. HotelDetailModel reads
 * its data field to decide whether an unpaid order exists.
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
 * 查询待支付的订单
 */
public class QueryNotPayMode extends NormlNetMode<String> {

    public QueryNotPayMode(boolean isShow) {
        super(isShow);
    }

    @Override
    public Observable<ResponseBody> getRequestInterface(Retrofit retrofit) {
        QueryNotPayInfo service = retrofit.create(QueryNotPayInfo.class);
        return service.queryNotPayInfo(getMap());
    }

    /**
     * Adds no entries: the lookup names no hotel, room or date, unlike the other requests here.
     */
    @Override
    protected void setRequestParamMap(Map<String, String> map) {

    }


    private interface QueryNotPayInfo {
        @GET("order/toBePaidOrder.html")
        Observable<ResponseBody> queryNotPayInfo(@QueryMap Map<String, String> map);
    }
}
