/*
 * Reports a finished payment to the server by POST, choosing the WeChat or Alipay success endpoint
 * from a flag; the order id set by the caller is the only request parameter.
 */
package com.cyrotor.chengduteam.order.payorder.model;

import com.cyrotor.chengduteam.base.http.dao.NormlNetMode;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 支付成功后给服务器偿个信吧
 *
 */

public class PayLastMode extends NormlNetMode {

    /**
     * False by default, so the WeChat endpoint is used unless setAiPay(true) is called first.
     */
    private boolean isAiPay;
    private String orderId;

    public PayLastMode(boolean isLoading) {
        super(isLoading);
    }


    public void setAiPay(boolean isAiPay) {
        this.isAiPay = isAiPay;
    }

    @Override
    public Observable<ResponseBody> getRequestInterface(Retrofit retrofit) {
        // The flag is read when the request is built, so setAiPay must come before loading.
        if (isAiPay){
            return retrofit.create(onPayLast.class).toPayAi(getMap());
        }else{
            return retrofit.create(onPayLast.class).toPayLast(getMap());
        }
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    protected void setRequestParamMap(Map<String, String> map) {
        map.put("orderId",orderId);
    }

    private interface onPayLast{
        @POST ("orderPay/paySuccessByWechat.html")
        Observable<ResponseBody> toPayLast(@QueryMap Map<String ,String> map);

        @POST("orderPay/paySuccessByAliPay.html")
        Observable<ResponseBody> toPayAi(@QueryMap Map<String ,String> map);
    }
}
