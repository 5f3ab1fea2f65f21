/*
 * Builds the home product list request. Retrofit creates the interface and sends a GET with the
 * query map from getMap. getResultJsonObjectClass tells the list base class which type to parse
 * each entry as. The caller sets the page and the presenter before loadData.
 */
package com.cyrotor.chengduteam.homepage.model;

import com.cyrotor.chengduteam.base.http.dao.ListNetMode;
import com.cyrotor.chengduteam.homepage.bean.HomePageProduct;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Paged request for the home product list, read as HomePageProduct entries.
 */
public class HomePageListMode extends ListNetMode<HomePageProduct> {

    public HomePageListMode(boolean isUseHeaderRequest) {
        super(isUseHeaderRequest);
    }

    private interface ProductListInterface {
        @GET("product/productList.html")
        Observable<ResponseBody> toGetProductList(@QueryMap Map<String, String> map);
    }

    @Override
    public Class<?> getResultJsonObjectClass() {
        return HomePageProduct.class;
    }

    @Override
    public Observable<ResponseBody> getRequestInterface(Retrofit retrofit) {
        return retrofit.create(ProductListInterface.class).toGetProductList(getMap());
    }
}
