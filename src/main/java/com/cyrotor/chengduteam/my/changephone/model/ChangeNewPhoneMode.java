/*
 * Submits the new phone number together with its verification code. It posts the two as
 * url-encoded form fields to customer/changePhone.html, builds the Retrofit call from the map
 * returned by getMap, and leaves the raw response to the base class.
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

public class ChangeNewPhoneMode extends NormlNetMode<String> {

    public ChangeNewPhoneMode(boolean isDialog) {
        super(isDialog);
    }


    @Override
    public Observable<ResponseBody> getRequestInterface(Retrofit retrofit) {
        return retrofit.create(ChangePhone.class).toChangePhone(getMap());
    }

    private String phone;
    private String code;
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public void setCode(String code) {
        this.code = code;
    }


    @Override
    protected void setRequestParamMap(Map<String, String> mapParam) {
        // Both values are the ones last given to setPhone and setCode. ChangePhoneModel reuses one
        // instance, so old values stay until they are overwritten.
        mapParam.put("phone",phone);
        mapParam.put("code",code);

    }

    private interface ChangePhone{

        @FormUrlEncoded
        @POST("customer/changePhone.html")
        Observable<ResponseBody> toChangePhone(@FieldMap Map<String,String> params);
    }

}
