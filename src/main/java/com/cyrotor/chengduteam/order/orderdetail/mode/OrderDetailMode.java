/*
 * Requests one order's details with GET order/getOrderInfo.html, sending only orderId as a query
 * parameter. setOrderId needs to run before getRequestInterface builds the call from getMap(),
 * which is the order OrderDetailModel uses.
 */
package com.cyrotor.chengduteam.order.orderdetail.mode;

import com.cyrotor.chengduteam.base.http.dao.NormlNetMode;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public class OrderDetailMode extends NormlNetMode<String> {

    private String orderId;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public OrderDetailMode(boolean showHint) {
        super(showHint);
    }

    private interface GetOrderDetail{
        @GET("order/getOrderInfo.html")
        Observable<ResponseBody> getOrderDetail(@QueryMap Map<String,String> map);
    }

    @Override
    public Observable<ResponseBody> getRequestInterface(Retrofit retrofit) {
        return retrofit.create(GetOrderDetail.class).getOrderDetail(getMap());
    }

    /**
     * The orderId key is put even when its value is null.
     */
    @Override
    protected void setRequestParamMap(Map<String, String> map) {
        map.put("orderId",orderId);
    }
}
