/*
 * Runs one Retrofit/RxJava request per call and hands the raw JSON text to subclass hooks.
 * loadData decides whether to replay a cached reply first. loadDataFromNet then builds a fresh
 * OkHttp client with header and logging interceptors, takes the Observable from the subclass
 * through getRequestInterface, reads the body on an io thread and dispatches on the JSON "code"
 * field on the main thread. Subclasses supply request fields through setRequestParamMap, which
 * getMap calls on every use, and receive results through onSuccess and onError. The isLoadCash
 * flag, shared by loadData and the subscriber, keeps a network failure after a cache replay from
 * also raising onError.
 */
package com.cyrotor.chengduteam.base.http;

import android.content.Intent;
import android.text.TextUtils;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.Config;
import com.cyrotor.chengduteam.location.LocationInfo;
import com.cyrotor.chengduteam.my.presoncenter.UserUtils;
import com.cyrotor.chengduteam.utils.ACache;
import com.cyrotor.chengduteam.utils.JsonUtils;
import com.cyrotor.chengduteam.utils.LogUtils;
import com.cyrotor.chengduteam.utils.MoblieInfoUtils;
import com.cyrotor.chengduteam.utils.NetUtils;
import com.cyrotor.chengduteam.utils.ToastUtils;
import com.cyrotor.chengduteam.utils.UIUtils;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 网络请求的基类
 */

public abstract class BaseNetMode {
    /**
     * Created lazily as a TreeMap, so parameters come out sorted by key; onFinish drops it and the
     * next getMap builds a new one.
     */
    private Map<String, String> mMap;
    //是否添加参数校验请求头
    protected boolean isUserPaameraCheck;
    /**
     * Set while a cached reply has already been delivered, so that a following network failure is
     * swallowed instead of reported.
     */
    private boolean isLoadCash = false;
    /**
     * Subclasses set this to opt in; caching also needs Config.USE_CACHE to be the string "true".
     */
    protected boolean needUseCache = false;
    /**
     * When true the auth header is sent even if the user is not logged in.
     */
    private boolean isUseHeaderRequest;

    public BaseNetMode(boolean isUseHeaderRequest) {
        this.isUseHeaderRequest = isUseHeaderRequest;
    }

    public void loadData() {
        // The cache is read only when caching is on and there is no network; with a network the
        // cache is skipped and only the server reply is delivered.
        if (isNeedUserCache() && !NetUtils.isNetworkAvailable()) {
            String achCashData = getDataFromCrash();
            if (!TextUtils.isEmpty(achCashData)) {
                LogUtils.e("请getAchCashData key=", getAcacheString() + "****" + getDataFromCrash());
                isLoadCash = true;
                // The cached text reaches onSuccess before the request is sent, so a subclass can
                // get onSuccess twice, once from cache and once from the server.
                onSuccess(achCashData);
                loadDataFromNet();
            } else {
                isLoadCash = false;
                loadDataFromNet();
            }
        } else {
            isLoadCash = false;
            loadDataFromNet();
        }
    }

    private boolean isNeedUserCache() {
        return needUseCache && Config.USE_CACHE.equals("true");
    }

    private String getDataFromCrash() {
        // The key comes from getAcacheString, so it differs per subclass and per current
        // parameters; a miss returns the empty string, which loadData treats as no cache.
        String result = ACache.get(UIUtils.getContext()).getAsString(getAcacheString());
        if (result != null) {
            return result;
        }
        return "";
    }

    private void saveCrash(String json) {
        // Integer.valueOf throws NumberFormatException if CACHE_KEEP_TIME does not hold a number,
        // so this value must stay numeric.
        ACache.get(UIUtils.getContext()).put(getAcacheString(), json, Integer.valueOf(Config.CACHE_KEEP_TIME));
    }

    private void loadDataFromNet() {
        // Each call builds new Retrofit and OkHttp client objects; nothing is reused between
        // requests.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Config.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(getOkHttpClient())
                .build();
        // string() does blocking I/O, so the body is read on the io thread and only the dispatch
        // below runs on the main thread.
        getRequestInterface(retrofit).subscribeOn(Schedulers.io())
                .map(new Func1<ResponseBody, String>() {
                    @Override
                    public String call(ResponseBody responseBody) {
                        try {
                            return responseBody.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                            // A read failure becomes an empty string and is passed on to onNext
                            // rather than to onError.
                            return "";
                        }

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("请求网络失败出现异常*******");
                        // A failure after a cache replay only clears the flag, so the cached data
                        // stays shown and no error callback fires.
                        if (!isLoadCash) {
                            BaseNetMode.this.onError();
                        } else {
                            isLoadCash = false;
                        }
                        e.printStackTrace();


                    }

                    @Override
                    public void onNext(String responseBody) {
                        LogUtils.e("请求网络成功******" + responseBody);
                        try {
                            // Dispatch is on the integer code field; for example a body with
                            // "code":10001 takes the logout branch and neither onSuccess nor
                            // onError is called.
                            int code = JsonUtils.getIntegerData(responseBody, "code");
                            switch (code) {
                                // 9999 (an unpaid order stops a new one) goes to onSuccess too:
                                // CreateOrderMode takes the raw reply and its model reads the code.
                                case 9999:
                                case 200:
                                    // Only a body with code 200 is cached.
                                    if (code == 200 && isNeedUserCache()) {
                                        saveCrash(responseBody);
                                    }
                                    onSuccess(responseBody);
                                    break;
                                // These codes broadcast an intent whose action is the logout_info
                                // string resource; the receiver of that broadcast performs the
                                // logout.
                                case 10003:
                                case 10001:
                                case 10002:
                                case 10004:
                                case 20000:
                                    LogUtils.e("请logOut");
                                    Intent intent = new Intent();
                                    intent.setAction(UIUtils.getString(R.string.logout_info));
                                    UIUtils.getContext().sendBroadcast(intent);
                                    break;
                                default:
                                    // Any other code shows the server msg as a toast and reports
                                    // an error, even when cached data was already delivered.
                                    ToastUtils.show(JsonUtils.getSingleData(responseBody, "msg"));
                                    BaseNetMode.this.onError();
                                    break;
                            }
                        } catch (Exception e) {
                            // Exceptions thrown by a subclass onSuccess are caught here too, since
                            // it runs inside this try.
                            if (!isLoadCash) {
                                BaseNetMode.this.onError();
                            } else {
                                isLoadCash = false;
                            }
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Subclasses put their request fields here; it runs on every getMap call, so it must only put
     * values and stay safe to repeat.
     */
    protected abstract void setRequestParamMap(Map<String, String> mMap);

    public Map<String, String> getMap() {
        if (mMap == null) {
            mMap = new TreeMap<>();
        }
        // Refilled on every call, so the map reflects current field values such as a changed page.
        setRequestParamMap(mMap);
        LogUtils.e("请***map" + mMap.toString());
        return mMap;
    }


    /**
     * The returned Observable must emit the raw ResponseBody; loadDataFromNet subscribes to it
     * once per request.
     */
    public abstract Observable<ResponseBody> getRequestInterface(Retrofit retrofit);

    /**
     * 获取OkHttpClient对象
     */
    private OkHttpClient getOkHttpClient() {
        //日志显示级别
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        //新建log拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                LogUtils.d("请求网络的url", "OkHttp====Message:" + message);
            }
        });
        loggingInterceptor.setLevel(level);
        // Added before the logging interceptor, so the logged request already carries these
        // headers.
        Interceptor headerIntercept = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder builder = request.newBuilder();
                builder.addHeader("channel", "ANDROID")
                        .addHeader("appversion", MoblieInfoUtils.versionName(UIUtils.getContext()))
                        .addHeader("systemversion", MoblieInfoUtils.getclientOS())
                        .addHeader("model", MoblieInfoUtils.clientModel());
                // Location headers are sent only when both coordinates are present.
                if (!TextUtils.isEmpty(LocationInfo.LONGITUDE) && !TextUtils.isEmpty(LocationInfo.LATITUDE)) {
                    builder.addHeader("longitude", LocationInfo.LONGITUDE)
                            .addHeader("latitude", LocationInfo.LATITUDE);
                }
                if (!TextUtils.isEmpty(Config.IMEI)) {
                    builder.addHeader("imei", Config.IMEI);
                }
                // The auth value is taken at request time, so a login that happens after the
                // client is built is still picked up.
                if (isUseHeaderRequest || UserUtils.getInstance().isLogin()) {
                    builder.addHeader("earth.house.app.auth", UserUtils.getInstance().getAuth());
                }
                //设置参数校验请求头
                if (isUserPaameraCheck) {
                    builder.addHeader("earth.house.params.check", getUUID());
                }
                Request finalRequest = builder.build();
                return chain.proceed(finalRequest);
            }
        };

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(headerIntercept);
        httpClient.addInterceptor(loggingInterceptor);
        //设置超时 连接/读写，根据应用需求，在此更改；
        httpClient.readTimeout(15, TimeUnit.SECONDS);
        httpClient.connectTimeout(15, TimeUnit.SECONDS);
        httpClient.writeTimeout(15, TimeUnit.SECONDS);

        return httpClient.build();
    }

    /**
     * 生成参数校验值
     *
     * @return
     */
    protected String getUUID() {
        // Subclasses that turn on isUserPaameraCheck can override this; the base value is a
        // constant.
        return "1";
    }


    /**
     * Calling this between requests is harmless because getMap recreates and refills the map.
     */
    public void onFinish() {
        if (mMap != null) {
            mMap.clear();
            mMap = null;
        }
    }

    /**
     * 网络请求失败
     */
    protected void onError() {

    }

    /**
     * 网络连接不可用
     */
    protected void onNetConnectError() {

    }

    /**
     * 网络请求成功
     *
     * @param response 请求结果字符串
     */
    protected void onSuccess(String response) {

    }

    /**
     * 获取本地存储唯一标示key;
     *
     * @return
     */
    protected String getAcacheString() {
        // getMap is called twice and refills the map each time; for a list request with page 1 and
        // limit 10 the key is the class name followed by {limit=10, page=1}_{limit=10, page=1},
        // with TreeMap putting limit before page.
        return getClass().getName() + getMap() + "_" + getMap().toString();
    }


}
