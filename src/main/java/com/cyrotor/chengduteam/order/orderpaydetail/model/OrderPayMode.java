/*
 * Request object for an order's consumption records: a NormlNetMode subclass that supplies the
 * Retrofit call and its query parameters. The caller sets orderId first. setRequestParamMap puts
 * it under the orderId key, and getRequestInterface sends getMap() as the query of the GET
 * request.
 */
package com.cyrotor.chengduteam.order.orderpaydetail.model;

import com.cyrotor.chengduteam.base.http.dao.NormlNetMode;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public class OrderPayMode extends NormlNetMode{
    private String orderId;
    public OrderPayMode(boolean isShowDialog) {
        super(isShowDialog);
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public Observable<ResponseBody> getRequestInterface(Retrofit retrofit) {
        // Retrofit implements the private interface, so each entry of getMap() becomes a query
        // parameter of order/selectConsumptionByOrderId.html.
        return retrofit.create(OrderPayDetail.class).toOrderPay(getMap());
    }

    @Override
    protected void setRequestParamMap(Map<String, String> map) {
      map.put("orderId",orderId);
    }

    private interface OrderPayDetail{
        @GET("order/selectConsumptionByOrderId.html")
        Observable<ResponseBody> toOrderPay(@QueryMap Map<String,String> map);
    }
}
