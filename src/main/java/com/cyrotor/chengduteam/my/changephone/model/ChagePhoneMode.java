/*
 * Sends the request for a phone-change verification code. It posts a single phone form field to
 * customer/changePhoneSendCode.html through Retrofit and leaves the raw response body for the base
 * class to handle.
 */
package com.cyrotor.chengduteam.my.changephone.model;

import com.cyrotor.chengduteam.base.http.dao.NormlNetMode;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public class ChagePhoneMode extends NormlNetMode<String> {

    public ChagePhoneMode(boolean isDialog) {
        super(isDialog);
    }


    @Override
    public Observable<ResponseBody> getRequestInterface(Retrofit retrofit) {
        return retrofit.create(SendSmsCodeInterface.class).toSendSmsCode(getMap());
    }


    private String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }



    @Override
    protected void setRequestParamMap(Map<String, String> mapParam) {
        // The value is whatever setPhone last stored, or null if it was never called, and
        // Retrofit's FieldMap sends each map entry as a url-encoded form field.
        mapParam.put("phone",phone);

    }

    private interface SendSmsCodeInterface{

        @FormUrlEncoded
        @POST("customer/changePhoneSendCode.html")
        Observable<ResponseBody> toSendSmsCode(@FieldMap Map<String,String> params);
    }

}
