/*
 * Requests one page of the user's favourites with a GET whose query map comes from the base class.
 * It declares CollectionBean as the type the results are read as, and leaves paging and delivery
 * to ListNetMode.
 */
package com.cyrotor.chengduteam.my.collection.model;

import com.cyrotor.chengduteam.base.http.dao.ListNetMode;
import com.cyrotor.chengduteam.my.collection.bean.CollectionBean;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public class CollectionListMode extends ListNetMode<String> {

    public CollectionListMode(boolean showProgressDialog) {
        super(showProgressDialog);
    }

    @Override
    public Observable<ResponseBody> getRequestInterface(Retrofit retrofit) {
        // A new proxy is created from the given Retrofit on each request.
        return retrofit.create(CollectionInterface.class).toGetCollectionList(getMap());
    }

    //网络请求借口
    private interface CollectionInterface {
        //用户收藏列表-----仓库：我的收藏
        @GET("product/collectionList.html")
        Observable<ResponseBody> toGetCollectionList(@QueryMap Map<String, String> map);
    }

    @Override
    public Class<?> getResultJsonObjectClass() {
        return CollectionBean.class;
    }

}
