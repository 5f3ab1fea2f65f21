/*
 * Describes the online order list request: it names OrderList as the result type, builds the
 * Retrofit GET call from the parameter map, and adds a status filter before letting the parent
 * fill in the rest of the parameters.
 */
package com.cyrotor.chengduteam.order.allorder.model;

import android.text.TextUtils;

import com.cyrotor.chengduteam.base.http.dao.ListNetMode;
import com.cyrotor.chengduteam.order.allorder.bean.OrderList;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public class OrderListMode extends ListNetMode<OrderList> {

    /**
     * Empty by default, meaning no status filter.
     */
    private String status = "";

    public OrderListMode(boolean isShowDialog) {
        super(isShowDialog);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public Class<?> getResultJsonObjectClass() {
        return OrderList.class;
    }

    @Override
    public Observable<ResponseBody> getRequestInterface(Retrofit retrofitFactory) {
        return retrofitFactory.create(GetOrderList.class).toGetOrderList(getMap());
    }

    private interface GetOrderList{
        @GET("order/getOnlineOrder.html")
        Observable<ResponseBody> toGetOrderList(@QueryMap Map<String, String> map);
    }

    @Override
    protected void setRequestParamMap(Map<String, String> map) {
        // A null or empty status adds no status key, so the request is sent without a filter.
        if(!TextUtils.isEmpty(status)){
            map.put("status", status);
        }
        super.setRequestParamMap(map);
    }
}
