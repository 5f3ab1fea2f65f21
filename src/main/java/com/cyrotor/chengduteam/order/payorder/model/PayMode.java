/*
 * Asks the server to create a payment for an order. The request goes to the WeChat endpoint when
 * the bean's type is "1" and to the Alipay endpoint otherwise.
 */
package com.cyrotor.chengduteam.order.payorder.model;

import com.cyrotor.chengduteam.base.http.dao.NormlNetMode;
import com.cyrotor.chengduteam.order.payorder.bean.PayInfoBean;
import com.cyrotor.chengduteam.utils.MoblieInfoUtils;
import com.google.gson.Gson;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public class PayMode extends NormlNetMode<String> {

    private  PayInfoBean bean;
    private String uuid;

    public PayMode(boolean isLoading) {
        super(isLoading);
        // Clears the base class flag isUserPaameraCheck for this request.
        isUserPaameraCheck =false;
    }

    public void setBean(PayInfoBean bean) {
        this.bean = bean;
    }

    @Override
    public Observable<ResponseBody> getRequestInterface(Retrofit retrofit) {
        // Needs setBean first with a non-null type; any type other than "1" falls through to
        // Alipay.
        if (bean.getType().equals("1")){
            return retrofit.create(TOPay.class).toPayOrderByWechat(getMap());
        }else{
            return retrofit.create(TOPay.class).toPayOrderByAlipay(getMap());
        }
    }

    private String getContentJson(){
        Gson gson = new Gson();
        return gson.toJson(bean);
    }

    @Override
    protected String getUUID() {
        return uuid;
    }

    @Override
    protected void setRequestParamMap(Map<String, String> map) {
        // Only the WeChat request carries the client IP; both requests carry the order id taken
        // from the bean's payId.
        if (bean.getType().equals("1")) {
            map.put("spbillCreateIp", MoblieInfoUtils.clientIP());
        }
        map.put("orderId",bean.getPayId());
    }

    /**
     * Both calls send their parameters as query strings even though they are POST requests.
     */
    private interface  TOPay{
        @POST("orderPay/unifiedorderWeChat.html")
        Observable<ResponseBody> toPayOrderByWechat(@QueryMap  Map<String ,String> map);
        @POST("orderPay/unifiedorderAliPay.html ")
        Observable<ResponseBody> toPayOrderByAlipay(@QueryMap  Map<String ,String> map);
    }



}
