/*
 * Request object that reads an order's creation status with a GET to
 * order/getCreateOrderStatus.html and sends its parameters as a query string.
 */
package com.cyrotor.chengduteam.order.createorder.model;

import com.cyrotor.chengduteam.base.http.dao.NormlNetMode;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 查询订单创建状态
 */
public class CheckOrderCreateInfomation extends NormlNetMode<String> {
    public CheckOrderCreateInfomation(boolean showLoading) {
        super(showLoading);
    }
    private String orderId;
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
    private String id;
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public Observable<ResponseBody> getRequestInterface(Retrofit retrofit) {
        CheckOrderCreateInfomation.getDataCreateInfomation orderMode = retrofit.create(CheckOrderCreateInfomation.getDataCreateInfomation.class);
        return orderMode.toGetCrateInfomation(getMap());
    }

    @Override
    protected void setRequestParamMap(Map<String, String> params) {
        // Only the value from setId is sent, under the id key; set it before the request is built.
        params.put("id",id);
    }
    private interface getDataCreateInfomation {
        /**
         * QueryMap turns each entry into a query parameter, so a status check for id 7 appends
         * ?id=7 to this path.
         */
        @GET("order/getCreateOrderStatus.html")
        public Observable<ResponseBody> toGetCrateInfomation(@QueryMap Map<String, String> params);
    }
}
