/*
 * Builds a GET request for an order's per-day room charges. The caller sets the order id, the base
 * class collects parameters through setRequestParamMap, and getRequestInterface binds them to the
 * endpoint.
 */
package com.cyrotor.chengduteam.order.payorder.model;

import com.cyrotor.chengduteam.base.http.dao.NormlNetMode;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public class EveryDayOrderMoney extends NormlNetMode<String> {


    private String orderId;

    public EveryDayOrderMoney(boolean isLoading) {
        super(isLoading);
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public Observable<ResponseBody> getRequestInterface(Retrofit retrofit) {
        return retrofit.create(GetMoney.class).toGetOrderDayMoney(getMap());
    }

    @Override
    protected void setRequestParamMap(Map<String, String> map) {
        // orderId holds whatever setOrderId last stored, or null if it was never called.
        map.put("orderId",orderId);
    }

    private interface GetMoney{
        @GET("order/getRoomInfoList.html")
        Observable<ResponseBody> toGetOrderDayMoney(@QueryMap  Map<String ,String> map);
    }

}
