/*
 * Sends a GET to the start log endpoint and returns the raw response body as an Observable; it
 * adds no query parameters of its own.
 */
package com.cyrotor.chengduteam.base.start;

import com.cyrotor.chengduteam.base.http.dao.NormlNetMode;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public class AppLogMode extends NormlNetMode<String> {

    public AppLogMode(boolean isShow) {
        super(isShow);
        // Set after super(isShow), so it is false whatever the base constructor assigned.
        this.showErrorMessage = false;
    }

    private interface SendAppLogo {
        @GET("start/log.html")
        Observable<ResponseBody> toSendAppLogo(@QueryMap Map<String, String> map);
    }

    @Override
    public Observable<ResponseBody> getRequestInterface(Retrofit retrofit) {
        return retrofit.create(SendAppLogo.class).toSendAppLogo(getMap());
    }

    /**
     * Empty, so this request puts no entries of its own into the map.
     */
    @Override
    protected void setRequestParamMap(Map<String, String> map) {

    }
}
