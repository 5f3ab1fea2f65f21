/*
 * Builds the form-encoded POST that submits an order complaint. The request fields are read from a
 * bean that must be set before the request runs. Retrofit creates the endpoint from the private
 * interface, and the base class supplies the filled field map.
 */
package com.cyrotor.chengduteam.order.complain.model;

import android.text.TextUtils;

import com.cyrotor.chengduteam.base.http.dao.NormlNetMode;
import com.cyrotor.chengduteam.order.complain.bean.CompleanBean;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public class OrderComplainMode extends NormlNetMode {

    private CompleanBean bean;

    /**
     * Must be called before the request's parameters are built, since setRequestParamMap reads the
     * bean with no null check.
     */
    public void setBean(CompleanBean bean) {
        this.bean = bean;
    }

    public OrderComplainMode(boolean isShowLoadDialog) {
        super(isShowLoadDialog);
    }

    @Override
    public Observable<ResponseBody> getRequestInterface(Retrofit retrofit) {
        return  retrofit.create(ToComplainOrder.class).toComplainOrder(getMap());
    }

    @Override
    protected void setRequestParamMap(Map<String, String> map) {
        // The images field is sent only when the bean has a non-empty value, so a complaint
        // without photos omits it entirely.
        if(!TextUtils.isEmpty(bean.getImgs())){
            map.put("imgs",bean.getImgs());
        }
        map.put("orderId",bean.getOrderId());
        map.put("suggestion",bean.getSuggestion());
    }

    private interface ToComplainOrder{
        @FormUrlEncoded
        @POST("order/saveOrderSuggest.html")
        Observable<ResponseBody> toComplainOrder(@FieldMap Map<String,String> map);
    }

}
