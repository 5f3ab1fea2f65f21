/*
 * One request class covers both adding and removing a product from the user's collection. Both are
 * form-encoded POSTs with productId as the only field, and the flag picks the endpoint.
 */
package com.cyrotor.chengduteam.homepage.child.productdetail.model;

import com.cyrotor.chengduteam.base.http.dao.NormlNetMode;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public class CollectionMode extends NormlNetMode<String>{

    private String productId;
    /**
     * The flag stays on the instance between calls, so a caller that reuses one object must set it
     * before every load; otherwise it repeats the previous action.
     */
    private boolean isAddCollection=true;//标记为添加收藏还是取消收藏
    public CollectionMode(boolean isLoading) {
        super(isLoading);
    }

    public void setAddCollection(boolean addCollection) {
        isAddCollection = addCollection;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    @Override
    public Observable<ResponseBody> getRequestInterface(Retrofit retrofit) {
        // true posts to collection.html to add the product, and false posts to delCollection.html
        // to remove it.
        if (isAddCollection){
            return retrofit.create(CollectionProduct.class).toCollection(getMap());
        }else {
            return retrofit.create(CollectionProduct.class).toCancelCollection(getMap());
        }
    }

    @Override
    protected void setRequestParamMap(Map<String, String> map) {
        map.put("productId",productId);
    }


    private interface CollectionProduct {
        //添加收藏
        @FormUrlEncoded
        @POST("product/collection.html")
        Observable<ResponseBody> toCollection(@FieldMap Map<String, String> params);
        //取消收藏
        @FormUrlEncoded
        @POST("product/delCollection.html")
        Observable<ResponseBody> toCancelCollection(@FieldMap Map<String, String> params);
    }
}
