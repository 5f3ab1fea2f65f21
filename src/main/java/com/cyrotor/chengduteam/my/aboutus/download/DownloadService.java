/*
 * Retrofit endpoint that GETs any full URL and returns the raw response body as an Observable.
 */
package com.cyrotor.chengduteam.my.aboutus.download;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface DownloadService {
    @Streaming//大文件需要添加，避免OOM
    @GET
    Observable<ResponseBody> download(@Url String url);
}
