/*
 * Builds the POST request that saves a stay record. The bean stored through setData is turned into
 * JSON with Gson and sent as the request body, with a JSON content-type header fixed on the
 * Retrofit interface. No query parameters are added.
 */
package com.cyrotor.chengduteam.my.addlieveininfo.model;

import com.cyrotor.chengduteam.base.http.dao.NormlNetMode;
import com.cyrotor.chengduteam.my.addlieveininfo.bean.AddLieveinBean;
import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 新增入住信息
 */

public class AddLieveinPersonMode extends NormlNetMode {

    /**
     * Holds the bean to send; it is read only when getRequestInterface builds the body, so it
     * reflects the latest setData call.
     */
    private AddLieveinBean data;

    public AddLieveinPersonMode(boolean isToken) {
        super(isToken);
    }

    @Override
    protected void setRequestParamMap(Map map) {

    }

    public void setData(AddLieveinBean mAddLieveinBean) {
        data = mAddLieveinBean;
    }

    private interface AddLieveinPersonInterface {
        @Headers("Content-Type:application/json;charset=UTF-8")
        @POST("customer/saveReservations.html")
        Observable<ResponseBody> toAddLieveinPerson(@Body RequestBody address);
    }

    @Override
    public Observable<ResponseBody> getRequestInterface(Retrofit retrofit) {
        Gson gson = new Gson();
        RequestBody requestBody;
        // Gson writes a null bean as the JSON literal null.
        String addData = gson.toJson(data);
        try {
            // If creating the body throws, the stack trace is printed and the call still goes
            // ahead with a null body.
            requestBody = RequestBody.create(MediaType.parse("Content-Type:application/json;charset=UTF-8"), addData);
        } catch (Exception e) {
            e.printStackTrace();
            requestBody = null;
        }
        return retrofit.create(AddLieveinPersonInterface.class).toAddLieveinPerson(requestBody);
    }
}
