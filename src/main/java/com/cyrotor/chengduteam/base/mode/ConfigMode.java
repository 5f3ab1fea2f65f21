/*
 * Builds a Retrofit GET request that reads one app config entry by key and returns the raw body as
 * an RxJava Observable. setRequestParamMap puts the value set through setValue under the "key"
 * query parameter.
 */
package com.cyrotor.chengduteam.base.mode;

import com.cyrotor.chengduteam.base.http.dao.NormlNetMode;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public class ConfigMode extends NormlNetMode<String> {

    private interface GetGlobalConfig {
        @GET("appConfigManagement/getAppConfigByKey.html")
        Observable<ResponseBody> getGlobalConfig(@QueryMap Map<String, String> map);
    }

    /**
     * Sent as the "key" parameter; it stays null until setValue runs.
     */
    private String value;

    public ConfigMode(boolean isShow) {
        super(isShow);
    }

    @Override
    public Observable<ResponseBody> getRequestInterface(Retrofit retrofit) {
        // Retrofit creates the interface implementation, and getMap from the base class supplies
        // the query map.
        return retrofit.create(GetGlobalConfig.class).getGlobalConfig(getMap());
    }

    @Override
    protected void setRequestParamMap(Map<String, String> map) {
        map.put("key", value);
    }

    public void setValue(String value) {
        this.value = value;
    }
}
