/*
 * Requests a page of product comments from product/commentPage.html, with each result item read as
 * an EvaluateBean for the ListNetMode base. setRequestParamMap keeps whatever the base class puts
 * into the map and adds the product id under pId, so setId must be called before loadData, as
 * EvaluateModel does.
 */
package com.cyrotor.chengduteam.homepage.child.evaluate.model;

import com.cyrotor.chengduteam.base.http.dao.ListNetMode;
import com.cyrotor.chengduteam.homepage.child.evaluate.bean.EvaluateBean;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public class EvaluateListMode extends ListNetMode<EvaluateBean> {
    private String id;

    private interface getEvaluateListInterface {
        @GET("product/commentPage.html")
        Observable<ResponseBody> toGetEvaluateList(@QueryMap Map<String, String> map);
    }

    /**
     * Tells the list base which bean class each item of the JSON result is parsed into.
     */
    @Override
    public Class<?> getResultJsonObjectClass() {
        return EvaluateBean.class;
    }

    public EvaluateListMode(boolean isShowLoadingDialog) {
        super(isShowLoadingDialog);
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public Observable<ResponseBody> getRequestInterface(Retrofit retrofit) {
        return retrofit.create(getEvaluateListInterface.class).toGetEvaluateList(getMap());
    }

    @Override
    protected void setRequestParamMap(Map<String, String> requestParamMap) {
        // The base parameters go in first so they stay in the map next to pId.
        super.setRequestParamMap(requestParamMap);
        requestParamMap.put("pId", id);
    }
}
