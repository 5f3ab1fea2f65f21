/*
 * Form-encoded POST to customer/deleteReservation.html that carries one field, the id given
 * through setId.
 */
package com.cyrotor.chengduteam.my.updatelieveininfo.model;

import com.cyrotor.chengduteam.base.http.dao.NormlNetMode;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述：删除入住人信息
 */
public class DeleteReservation extends NormlNetMode {
    private String id;

    /**
     * Must be called before the request is built, since setRequestParamMap reads the id when it
     * fills the map.
     */
    public void setId(String id) {
        this.id = id;
    }

    public DeleteReservation(boolean loading) {
        super(loading);
    }

    @Override
    public Observable<ResponseBody> getRequestInterface(Retrofit retrofit) {
        return retrofit.create(toDeleteReservation.class).toDeleteReservation(getMap());
    }

    private interface toDeleteReservation {
        @FormUrlEncoded
        @POST("customer/deleteReservation.html")
        Observable<ResponseBody> toDeleteReservation(@FieldMap Map<String, String> map);
    }

    @Override
    protected void setRequestParamMap(Map cardMap) {
        // If setId was never called the value is null, and Retrofit's @FieldMap rejects null
        // values with an exception.
        cardMap.put("id",id);
    }
}
