/*
 * Sends an order cancellation as a form-encoded POST: the caller sets a CancelReasonBean,
 * setRequestParamMap copies its order id, reason and duty flag into the parameter map, and
 * getRequestInterface hands the map from getMap to a Retrofit proxy of the private endpoint
 * interface.
 */
package com.cyrotor.chengduteam.order.ordercancel.model;

import com.cyrotor.chengduteam.base.http.dao.NormlNetMode;
import com.cyrotor.chengduteam.order.ordercancel.bean.CancelReasonBean;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public class CancelOrderMode extends NormlNetMode {

    private CancelReasonBean bean;

    public CancelOrderMode(boolean isTag) {
        super(isTag);
    }

    public void setBean(CancelReasonBean bean) {
        this.bean = bean;
    }

    @Override
    public Observable<ResponseBody> getRequestInterface(Retrofit retrofit) {
        return retrofit.create(toCancelOrder.class).toCancelOrder(getMap());
    }

    /**
     * setBean must have been called before this runs, because each of the three getters is called
     * on the stored bean.
     */
    @Override
    protected void setRequestParamMap(Map<String, String> map) {
        map.put("orderId",bean.getOrderId());
        map.put("cancelReason",bean.getCancelReason());
        map.put("dutyFlag",bean.getDutyFlag());

    }

    private interface toCancelOrder{


        @POST("order/cancelOrder.html")
        @FormUrlEncoded
        Observable<ResponseBody> toCancelOrder(@FieldMap Map<String,String> map);

    }
}
