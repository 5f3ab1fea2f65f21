/*
 * Describes the user-profile request, a GET to customer/customerDetail.html with no query
 * parameters of its own. On success it stores the profile before handing the reply to the base
 * class.
 */
package com.cyrotor.chengduteam.my.presoncenter;

import com.cyrotor.chengduteam.base.http.dao.NormlNetMode;
import com.cyrotor.chengduteam.my.presoncenter.bean.User;
import com.cyrotor.chengduteam.utils.JsonUtils;
import com.google.gson.Gson;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public class UserInfoMode extends NormlNetMode<String> {

    public UserInfoMode(boolean showLoading) {
        super(showLoading);
    }

    @Override
    public Observable<ResponseBody> getRequestInterface(Retrofit retrofit) {
        GetUserinfomation getUserinfomation = retrofit.create(GetUserinfomation.class);
        return getUserinfomation.getUserInfo(getMap());
    }

    @Override
    protected void setRequestParamMap(Map<String, String> map) {
    }

    /**
     * Parses the reply's "data" field into a User with Gson and writes it through UserUtils. This
     * runs before super.onSuccess, so whatever the base class triggers next finds the profile
     * already stored.
     */
    @Override
    public void onSuccess(String data) {
        String userJson = JsonUtils.getSingleData(data, "data");
        Gson gson = new Gson();
        User user = gson.fromJson(userJson, User.class);
        UserUtils.getInstance().saveUser(user);
        super.onSuccess(data);
    }

    private interface GetUserinfomation {
        @GET("customer/customerDetail.html")
        Observable<ResponseBody> getUserInfo(@QueryMap Map<String, String> params);
    }
}
