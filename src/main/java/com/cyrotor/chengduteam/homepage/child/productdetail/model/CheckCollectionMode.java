/*
 * Builds the GET request that asks whether the current user has collected a product, sending
 * productId as a query parameter.
 */
package com.cyrotor.chengduteam.homepage.child.productdetail.model;

import com.cyrotor.chengduteam.base.http.dao.NormlNetMode;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public class CheckCollectionMode extends NormlNetMode<String> {
    private String productId;
    public CheckCollectionMode(boolean isLoading) {
        super(isLoading);
    }

    /**
     * setRequestParamMap writes this value into the request map, so set it before loading; if it
     * is not set, the map gets a null productId.
     */
    public void setProductId(String productId) {
        this.productId = productId;
    }

    @Override
    public Observable<ResponseBody> getRequestInterface(Retrofit retrofit) {
        // Retrofit builds a proxy for the private interface on each call, and getMap supplies the
        // query parameters.
        return retrofit.create(checkCollectionInterface.class).checkCollection(getMap());
    }

    @Override
    protected void setRequestParamMap(Map<String, String> map) {
        map.put("productId", productId);
    }

    private interface checkCollectionInterface {
        @GET("product/getCollection.html")
        Observable<ResponseBody> checkCollection(@QueryMap Map<String, String> params);
    }
}
