/*
 * Describes the request that fetches the latest app version. It extends the shared network mode
 * with a String result and adds no request parameters of its own, and it builds a GET call whose
 * query map comes from getMap().
 */
package com.cyrotor.chengduteam.my.aboutus.mode;

import com.cyrotor.chengduteam.base.http.dao.NormlNetMode;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 检测更新
 */

public class CheckVersionMode extends NormlNetMode<String> {
    public CheckVersionMode(boolean isToken) {
        super(isToken);
    }

    @Override
    protected void setRequestParamMap(Map<String, String> map) {

    }
    /**
     * 检测版本更新 返回 Observable<ResponseBody>
     *
     * @param retrofit
     * @return
     */
    @Override
    public Observable<ResponseBody> getRequestInterface(Retrofit retrofit) {
        // Retrofit generates the CheckVersion implementation here, and the returned Observable
        // does nothing until something subscribes to it.
        return retrofit.create(CheckVersion.class).toCheckAppVerson(getMap());
    }

    public interface CheckVersion {
        @GET("appVersionManagement/getAppVersion.html")
        Observable<ResponseBody> toCheckAppVerson(@QueryMap Map<String, String> map);
    }

}
