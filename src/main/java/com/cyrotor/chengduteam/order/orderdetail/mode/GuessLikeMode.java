/*
 * Requests recommended products for an order with GET product/recommendProduct.html, sending
 * orderId and recommendNum as query parameters. Both setters should be called before
 * getRequestInterface builds the call from getMap().
 */
package com.cyrotor.chengduteam.order.orderdetail.mode;

import com.cyrotor.chengduteam.base.http.dao.NormlNetMode;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public class GuessLikeMode extends NormlNetMode<String> {

    private interface GetGussLike{
        @GET("product/recommendProduct.html")
        Observable<ResponseBody> getGussLike(@QueryMap Map<String,String> map);
    }

    private String orderId;
    /**
     * Defaults to "2" when setRecommendNum is never called. OrderDetailModel overwrites it on
     * every load with the caller's num, even a null one.
     */
    private String recommendNum="2";

    public GuessLikeMode(boolean showHint) {
        super(showHint);
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRecommendNum(String recommendNum) {
        this.recommendNum = recommendNum;
    }

    @Override
    public Observable<ResponseBody> getRequestInterface(Retrofit retrofit) {
        return retrofit.create(GetGussLike.class).getGussLike(getMap());
    }

    /**
     * Both keys are put even when a value is null, so the map always holds these two entries.
     */
    @Override
    protected void setRequestParamMap(Map<String, String> map) {
        map.put("orderId",orderId);
        map.put("recommendNum",recommendNum);
    }
}
