/*
 * Request object that posts an order id as a form field to order/cancelOrderLine.html. Call
 * setOrderId before the request is built, since setRequestParamMap copies the field's current
 * value.
 */
package com.cyrotor.chengduteam.order.createorder.model;

import com.cyrotor.chengduteam.base.http.dao.NormlNetMode;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 取消订单
 */
public class CancelOrderLineMode extends NormlNetMode<String> {
    public CancelOrderLineMode(boolean showLoading) {
        super(showLoading);
    }
    private String orderId;
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
    @Override
    public Observable<ResponseBody> getRequestInterface(Retrofit retrofit) {
        CancelOrderLineMode.CancelOrderMode orderMode = retrofit.create(CancelOrderLineMode.CancelOrderMode.class);
        return orderMode.toCancelOrderMode(getMap());
    }

    @Override
    protected void setRequestParamMap(Map<String, String> params) {
        // An unset id is put as null under the orderId key.
        params.put("orderId",orderId);
    }
    /**
     * Retrofit builds this interface; FieldMap sends each map entry as a form-encoded field.
     */
    private interface CancelOrderMode {
        @FormUrlEncoded
        @POST("order/cancelOrderLine.html")
        public Observable<ResponseBody> toCancelOrderMode(@FieldMap Map<String, String> params);
    }
}
