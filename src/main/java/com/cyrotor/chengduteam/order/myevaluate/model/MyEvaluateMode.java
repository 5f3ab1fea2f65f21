/*
 * Builds the GET request that loads the comment left on one order. The caller stores an order id
 * with setOrderId, setRequestParamMap writes it into the query map under the key orderId, and
 * getRequestInterface creates the Retrofit endpoint and sends the map returned by getMap as query
 * parameters.
 */
package com.cyrotor.chengduteam.order.myevaluate.model;

import com.cyrotor.chengduteam.base.http.dao.NormlNetMode;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public class MyEvaluateMode extends NormlNetMode {
    private String orderId;
    public MyEvaluateMode(boolean isModel) {
        super(isModel);
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
    @Override
    public Observable<ResponseBody> getRequestInterface(Retrofit retrofit) {
        return retrofit.create(getEvaluate.class).toGetEvaluate(getMap());
    }

    @Override
    protected void setRequestParamMap(Map<String, String> map) {
        map.put("orderId",orderId);
    }

    /**
     * Retrofit builds its implementation at runtime, so the path and the QueryMap annotation
     * together define the whole request.
     */
    private interface getEvaluate {
        @GET("order/selectOrderComment.html")
        Observable<ResponseBody> toGetEvaluate(@QueryMap Map<String, String> map);
    }
}
