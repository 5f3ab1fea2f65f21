/*
 * Describes the login request: a form-encoded POST to login.html whose fields come from the phone
 * and SMS code set beforehand.
 */
package com.cyrotor.chengduteam.my.login.model;

import com.cyrotor.chengduteam.base.http.dao.NormlNetMode;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public class LoginMode extends NormlNetMode<String> {

    private String phone;
    private String smsCode;

    public LoginMode(boolean showLoading) {
        super(showLoading);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    @Override
    public Observable<ResponseBody> getRequestInterface(Retrofit retrofit) {
        LoginInterface loginInterface = retrofit.create(LoginInterface.class);
        return loginInterface.toLogin(getMap());
    }

    /**
     * Supplies the "phone" and "code" form fields from the current setter values, so setPhone and
     * setSmsCode must run before the request is sent; a reused instance sends whatever was set
     * last.
     */
    @Override
    protected void setRequestParamMap(Map<String, String> map) {
        map.put("phone", phone);
        map.put("code", smsCode);
    }

    public interface LoginInterface {
        @FormUrlEncoded
        @POST("login.html")
        Observable<ResponseBody> toLogin(@FieldMap Map<String, String> params);
    }
}
