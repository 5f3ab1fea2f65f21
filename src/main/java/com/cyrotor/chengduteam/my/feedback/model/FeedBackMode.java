/*
 * Sends the user's feedback text as a form-encoded POST. The text is stored by setContent and
 * added as the content field when the base class builds the request map, so it must be set before
 * loading.
 */
package com.cyrotor.chengduteam.my.feedback.model;

import com.cyrotor.chengduteam.base.http.dao.NormlNetMode;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 反馈意见
 */

public class FeedBackMode extends NormlNetMode<String> {
    private String content;

    public void setContent(String content) {
        this.content = content;
    }

    public FeedBackMode(boolean showProgressDialog) {
        super(showProgressDialog);
    }

    @Override
    public Observable<ResponseBody> getRequestInterface(Retrofit retrofit) {
        return retrofit.create(DoFeedBack.class).toFeedBack(getMap());
    }

    public interface DoFeedBack {
        //    意见反馈---我的：意见反馈
        @FormUrlEncoded
        @POST("appSuggestions/submitSuggestions.html")
        Observable<ResponseBody> toFeedBack(@FieldMap Map<String, String> map);
    }

    @Override
    protected void setRequestParamMap(Map<String, String> map) {
        // The field is read when the map is built, so the last value set before loadData is what
        // gets sent.
        map.put("content", content);
    }
}
