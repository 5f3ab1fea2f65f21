/*
 * Asks the server whether room control is available for one order, via a GET with the order id as
 * query parameter; the caller reads the reply through its result listener.
 */
package com.cyrotor.chengduteam.order.checking.mode;

import com.cyrotor.chengduteam.base.http.dao.NormlNetMode;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public class CheckRoomContralMode extends NormlNetMode {

    private String orderId;

    public CheckRoomContralMode(boolean isShowDialog) {
        super(isShowDialog);
    }

    @Override
    public Observable<ResponseBody> getRequestInterface(Retrofit retrofitFactory) {
        return retrofitFactory.create(CheckRoomContraomInterface.class).toCheckRoomContral(getMap());
    }

    @Override
    protected void setRequestParamMap(Map<String, String> map) {
        // The parent's version is not called here, so setOrderId must run before loading for the
        // id to be sent.
        map.put("orderId", orderId);
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    private interface CheckRoomContraomInterface{

        @GET("order/userContro.html")
        Observable<ResponseBody> toCheckRoomContral(@QueryMap Map<String, String> stringStringMap);
    }
}
