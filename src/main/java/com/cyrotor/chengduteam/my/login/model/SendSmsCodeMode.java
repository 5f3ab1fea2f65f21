/*
 * Describes the request that asks the server to send an SMS code: a form-encoded POST to
 * sendSmsCode.html carrying one field, the phone number set beforehand.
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

public class SendSmsCodeMode extends NormlNetMode<String> {

    private String phone;

    public SendSmsCodeMode(boolean showLoading) {
        super(showLoading);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public Observable<ResponseBody> getRequestInterface(Retrofit retrofit) {
        SendSmsCodeInterface smsCodeInterface = retrofit.create(SendSmsCodeInterface.class);
        return smsCodeInterface.toSendSmsCode(getMap());
    }

    /**
     * Reads the phone at the moment the field map is filled, so setPhone must come first; a reused
     * instance keeps the last phone until it is set again.
     */
    @Override
    protected void setRequestParamMap(Map<String, String> map) {
        map.put("phone", phone);
    }

    private interface SendSmsCodeInterface {
        @FormUrlEncoded
        @POST("sendSmsCode.html")
        Observable<ResponseBody> toSendSmsCode(@FieldMap Map<String, String> params);
    }
}
