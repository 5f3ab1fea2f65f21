/*
 * Sends one multipart POST that combines fixed text fields with one or more files. The constructor
 * builds Retrofit on an OkHttp client with full-body logging, an added Content-Type header and
 * three-minute timeouts. uploadTextAndFile fills the shared part map through addPramers and
 * enqueues the request, then logs the response body or the failure.
 */
package com.cyrotor.chengduteam.test;

import com.cyrotor.chengduteam.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public class FileAndTextUpload {
    /**
     * Maps each part name to its body and is sent whole as the part map. Entries stay between
     * calls, and a repeated key overwrites the earlier part.
     */
    private Map<String, RequestBody> params = new HashMap<>();
    private Retrofit retrofit;

    public FileAndTextUpload() {
        crateRetrofit();
    }

    private void crateRetrofit() {
        retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:9200/api-bus/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(getOkHttpClient())
                .build();
    }

    private OkHttpClient getOkHttpClient() {
        // BODY level logs headers and full request and response bodies, file contents included.
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(
                new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        LogUtils.d("multileFile", "OkHttp====Message:" + message);
                    }
                }).setLevel(level);
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();
                builder.addHeader("Content-Type", "multipart/form-data");
                return chain.proceed(builder.build());
            }
        });
        // Each phase (connect, write, read) may take up to three minutes before OkHttp fails the
        // call, which leaves room for large uploads.
        return client
                .readTimeout(3, TimeUnit.MINUTES)
                .connectTimeout(3, TimeUnit.MINUTES)
                .writeTimeout(3, TimeUnit.MINUTES)
                .build();
    }

    public void uploadTextAndFile(List<File> files) {
        // A null or empty list sends nothing and leaves the part map untouched.
        if (files != null && !files.isEmpty()) {
            addPramers("address", "电脑发条");
            addPramers("context", "会议内容");
            addPramers("sess", "6");
            addPramers("smalltype", "651966bba65d4c858957e933078892ab");
            addPramers("starttime", "2019-09-12 15:17:00");
            addPramers("times", "01");
            addPramers("title", "试度");
            addPramers("type", "6255c144f59740bf88ab8625fd6c9726");
            addPramers("access_token","YOUR_ACCESS_TOKEN");
            // Each file gets its own map key built from its name, so differently named files all
            // become parts. Two files with the same name share a key, and only the last one is
            // kept.
            for (File file : files) {
                addPramers("file", file);
            }
            retrofit.create(MtlipartFileUp.class)
                    .toUp(params)
                    .enqueue(new Callback<ResponseBody>() {

                        @Override
                        public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                            try {
                                ResponseBody body = response.body();
                                // Retrofit leaves body() null for a non-2xx response, so only the
                                // status code is logged then.
                                if (body == null) {
                                    LogUtils.e("multileFile****", "code " + response.code());
                                    return;
                                }
                                // string() reads the whole body into memory and closes it, and it
                                // can throw IOException while reading.
                                String s = body.string();
                                LogUtils.e("multileFile**** Success", s);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // Reached for network or conversion failures, not for HTTP error
                            // codes, which arrive in onResponse.
                            LogUtils.e("multileFile****", "onerror");
                            t.printStackTrace();
                        }
                    });
        }
    }

    /**
     * Wraps a String or File as a request body and stores it under its part name. Any other type
     * stores nothing.
     */
    private void addPramers(String key, Object params) {
        RequestBody requestBody = null;
        if (params instanceof String) {
            requestBody =
                    RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), (String) params);
            this.params.put(key, requestBody);
        } else if (params instanceof File) {
            File file = (File) params;
            // For a file named a.jpg the key becomes file"; filename="a.jpg, which Retrofit wraps
            // in quotes to give name="file"; filename="a.jpg".
            requestBody =
                    RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), file);
            // the part name carries the file name into the Content-Disposition header
            this.params.put("file\"; filename=\"" + file.getName(), requestBody);
        }
    }

    private interface MtlipartFileUp {
        @Multipart
        @POST("pdActivityApi/createResuinfo.json")
        Call<ResponseBody> toUp(@PartMap Map<String, RequestBody> map);
    }
}
