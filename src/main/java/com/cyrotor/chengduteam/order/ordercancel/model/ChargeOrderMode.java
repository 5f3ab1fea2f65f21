/*
 * Asks the dutyFlag endpoint about one order with a GET request; the order id set through
 * setOrderId is the only parameter added in setRequestParamMap.
 */
package com.cyrotor.chengduteam.order.ordercancel.model;

import com.cyrotor.chengduteam.base.http.dao.NormlNetMode;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public class ChargeOrderMode extends NormlNetMode {
    public ChargeOrderMode(boolean isTag) {
        super(isTag);
    }

    private String orderId;

    @Override
    public Observable<ResponseBody> getRequestInterface(Retrofit retrofit) {
        return retrofit.create(ToChargeOrder.class).toChageOrder(getMap());
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    protected void setRequestParamMap(Map<String, String> map) {
        map.put("orderId",orderId);
    }

    private interface ToChargeOrder{
         /**
          * QueryMap appends each map entry to the URL as a query parameter, so no request body is
          * sent.
          */
         @GET("order/dutyFlag.html")
        Observable<ResponseBody> toChageOrder(@QueryMap Map<String ,String> tockenMap);
    }
}
