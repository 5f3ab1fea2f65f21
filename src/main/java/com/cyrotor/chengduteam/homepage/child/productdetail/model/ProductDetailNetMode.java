/*
 * Sends the GET request for one product's detail, with the product id as the "id" query parameter.
 * It is the only request mode here that sets needUseCache to true.
 */
package com.cyrotor.chengduteam.homepage.child.productdetail.model;

import com.cyrotor.chengduteam.base.http.dao.NormlNetMode;
import com.cyrotor.chengduteam.homepage.child.productdetail.bean.ProductDetailNetBean;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public class ProductDetailNetMode extends NormlNetMode<ProductDetailNetBean> {


    private String id;


    public ProductDetailNetMode(boolean isLoading) {
        super(isLoading);
        // needUseCache is a base class field; the check and collection modes leave it as the base
        // class sets it.
        needUseCache = true;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public Observable<ResponseBody> getRequestInterface(Retrofit retrofit) {
        return retrofit.create(onProductDetailLoad.class).toGetProductDetail(getMap());
    }

    @Override
    protected void setRequestParamMap(Map<String, String> map) {
        // The server expects the key "id" here, while the collection requests use "productId".
        map.put("id", id);
    }

    /*
   请求商品详情
    */
    private interface onProductDetailLoad {
        @GET("product/info.html")
        Observable<ResponseBody> toGetProductDetail(@QueryMap Map<String, String> params);
    }
}
