/*
 * Request object for an order's gathering records, built the same way as OrderPayMode. The caller
 * sets orderId. setRequestParamMap stores it under the orderId key, and getRequestInterface sends
 * getMap() as the query of the GET request.
 */
package com.cyrotor.chengduteam.order.orderpaydetail.model;

import com.cyrotor.chengduteam.base.http.dao.NormlNetMode;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public class OrderPayWayMode extends NormlNetMode {
    private String orderId;
    public OrderPayWayMode(boolean isShowDialog) {
        super(isShowDialog);
    }

    @Override
    public Observable<ResponseBody> getRequestInterface(Retrofit retrofit) {
        // Retrofit implements the private OrderPayWay interface, so every map entry becomes a
        // query parameter of order/selectGatheringByOrderId.html.
        return retrofit.create(OrderPayWay.class).toGetOrderPay(getMap());
    }
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    protected void setRequestParamMap(Map<String, String> map) {
        map.put("orderId",orderId);
    }

    private interface OrderPayWay{
        @GET("order/selectGatheringByOrderId.html")
        Observable<ResponseBody> toGetOrderPay(@QueryMap Map<String,String> maps);
    }
}
