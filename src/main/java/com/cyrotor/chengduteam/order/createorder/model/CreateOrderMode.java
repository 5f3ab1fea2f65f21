/*
 * Sends a new order as a JSON body to order/createOrder.html, so setBean must be called first.
 * Each time the request is built, a fresh uuid is drawn, the user id joined with it is passed to
 * PassMd5.md5UserId, and the bean is serialized with Gson. That uuid is then what getUUID returns.
 */
package com.cyrotor.chengduteam.order.createorder.model;

import com.cyrotor.chengduteam.base.http.dao.NormlNetMode;
import com.cyrotor.chengduteam.my.presoncenter.UserUtils;
import com.cyrotor.chengduteam.order.createorder.bean.CreaetOrderBean;
import com.cyrotor.chengduteam.utils.LogUtils;
import com.cyrotor.chengduteam.utils.PassMd5;
import com.google.gson.Gson;

import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public class CreateOrderMode extends NormlNetMode<String> {

    /**
     * Clears the base class flags isUserPaameraCheck, convertResult and showErrorMessage for this
     * request.
     */
    public CreateOrderMode(boolean showLoading) {
        super(showLoading);
        isUserPaameraCheck = false;
        convertResult = false;
        showErrorMessage = false;
    }

    @Override
    public Observable<ResponseBody> getRequestInterface(Retrofit retrofit) {
        //每次请求更换一个uuid
        uuid = UUID.randomUUID().toString().replaceAll("-", "");
        String stringBuilder = UserUtils.getInstance().getId() + "_" + uuid;
        PassMd5.md5UserId(stringBuilder);
        CreateOrder   orderMode = retrofit.create(CreateOrder.class);
        String json = getContentJson();
        LogUtils.e("roomId*********",json);
        RequestBody body = null;
        try {
            body = RequestBody.create(MediaType.parse("Content-Type:application/json;charset=UTF-8"), json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orderMode.REquestBody(body);
    }

    /**
     * Null until the first request is built; after that it matches the uuid of the latest request.
     */
    @Override
    protected String getUUID() {
        return uuid;
    }

    private interface CreateOrder {
        @Headers({"Content-Type:application/json;charset=UTF-8"})
        @POST("order/createOrder.html")
        public Observable<ResponseBody> REquestBody(@Body RequestBody body);
    }
    /**
     * Adds nothing, as all order data goes in the JSON body.
     */
    @Override
    protected void setRequestParamMap(Map<String, String> params) {

    }

    private String uuid;
    private CreaetOrderBean bean;

    public void setBean(CreaetOrderBean bean) {
        this.bean = bean;
    }

    private String getContentJson() {
        return new Gson().toJson(bean);
    }
}
