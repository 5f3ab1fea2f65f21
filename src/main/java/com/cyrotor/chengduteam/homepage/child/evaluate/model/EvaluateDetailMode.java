/*
 * Fetches one comment's details from product/commentInfo.html as a String result.
 * getRequestInterface builds the Retrofit GET from the map returned by getMap, and
 * setRequestParamMap adds the id given to setpId into the map it receives, so setpId has to run
 * before the request is built.
 */
package com.cyrotor.chengduteam.homepage.child.evaluate.model;

import com.cyrotor.chengduteam.base.http.dao.NormlNetMode;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public class EvaluateDetailMode extends NormlNetMode<String> {
    private String pId;

    public void setpId(String pId) {
        this.pId = pId;
    }

    private interface GetEvaluateDetail {
        @GET("product/commentInfo.html")
        Observable<ResponseBody> togetEvaluate(@QueryMap Map<String, String> map);
    }

    public EvaluateDetailMode(boolean isShowLoadingDialog) {
        super(isShowLoadingDialog);
    }

    @Override
    public Observable<ResponseBody> getRequestInterface(Retrofit retrofit) {
        return retrofit.create(GetEvaluateDetail.class).togetEvaluate(getMap());
    }

    @Override
    protected void setRequestParamMap(Map<String, String> requestParamMap) {
        // The value stored by setpId is sent under the query key commentId, and a null id is put
        // into the map as it is.
        requestParamMap.put("commentId", pId);
    }
}
