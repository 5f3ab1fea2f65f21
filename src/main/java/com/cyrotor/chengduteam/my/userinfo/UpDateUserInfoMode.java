/*
 * Sends the current user's profile to customer/updateCustomerInfo.html as a JSON POST body through
 * Retrofit and returns the raw response as an RxJava Observable. The body is the JSON that
 * UserUtils holds when getRequestInterface is called, so the profile there must be updated before
 * the request is built. setRequestParamMap adds nothing, because all the data travels in the body.
 */
package com.cyrotor.chengduteam.my.userinfo;

import com.cyrotor.chengduteam.base.http.dao.NormlNetMode;
import com.cyrotor.chengduteam.my.presoncenter.UserUtils;
import com.cyrotor.chengduteam.utils.LogUtils;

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
 * 更新用户对应的信息
 *
 */

public class UpDateUserInfoMode extends NormlNetMode<String> {
    public UpDateUserInfoMode(boolean isProgress) {
        super(isProgress);
    }

    @Override
    protected void setRequestParamMap(Map<String, String> map) {
    }

    /**
     * Retrofit service definition. The fixed header declares the body as UTF-8 JSON.
     */
    private interface upDateUserInfomation {
        @Headers("Content-Type:application/json;charset=UTF-8")
        @POST("customer/updateCustomerInfo.html")
        Observable<ResponseBody> toUpdateUserInfo(@Body RequestBody mGroup);
    }

    @Override
    public Observable<ResponseBody> getRequestInterface(Retrofit retrofit) {
        upDateUserInfomation upDateUserInfomation = retrofit.create(upDateUserInfomation.class);
        MediaType mediaType = MediaType.parse("Content-Type:application/json;charset=UTF-8");
        // The JSON is read from the UserUtils singleton at this moment, and later changes to the
        // profile do not affect this request.
        RequestBody body = RequestBody.create(mediaType, UserUtils.getInstance().getUserInfoJson());
        LogUtils.e("请data****", UserUtils.getInstance().getUserInfoJson());
        return upDateUserInfomation.toUpdateUserInfo(body);
    }
}
