/*
 * Hides an order on the server through a form-encoded POST to the hideOrder endpoint, sending the
 * order id set by setOrderId as its single field.
 */
package com.cyrotor.chengduteam.order.ordercancel.model;

import com.cyrotor.chengduteam.base.http.dao.NormlNetMode;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public class DeleteOrderMode extends NormlNetMode {


    private String orderId;

    public DeleteOrderMode(boolean isTag) {
        super(isTag);
    }

    public void setOrderId(String orderId){
        this.orderId = orderId;
    }

    @Override
    public Observable<ResponseBody> getRequestInterface(Retrofit retrofit) {
        return retrofit.create(DoDeleteOrder.class).toDeleteOrder(getMap());
    }

    @Override
    protected void setRequestParamMap(Map<String, String> map) {
        map.put("orderId",orderId);
    }

    private interface  DoDeleteOrder{
        /**
         * FieldMap only works on a FormUrlEncoded method, where each map entry is sent as a form
         * field in the body.
         */
        @FormUrlEncoded
        @POST("order/hideOrder.html")
        Observable<ResponseBody> toDeleteOrder(@FieldMap Map<String,String> tokenMap);
    }
}
