/*
 * Logs the user out by sending a POST to logOut.html through Retrofit with no form fields. The
 * loading flag is only handed on to the NormlNetMode base.
 */
package com.cyrotor.chengduteam.my.settting;

import com.cyrotor.chengduteam.base.http.dao.NormlNetMode;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述：退出登录
 */
public class LogOutMode extends NormlNetMode<String> {

    public LogOutMode(boolean loading) {
        super(loading);
    }

    @Override
    public Observable<ResponseBody> getRequestInterface(Retrofit retrofit) {
        return retrofit.create(LogOut.class).toLogOut();
    }

    private interface LogOut {
        @POST("logOut.html")
        Observable<ResponseBody> toLogOut();
    }

    /**
     * Left empty because the logout call sends no body, so there is nothing to add to the map.
     */
    @Override
    protected void setRequestParamMap(Map<String, String> cardMap) {

    }
}
