/*
 * Uploads one file as a multipart form POST to Config.BASE_URL plus a relative path and reports
 * the result to a registered listener, along with a position the caller chooses. Callers set the
 * file, the position and the listener, then call doUpload. That queues the request on a new OkHttp
 * client whose two interceptors add auth, device and location headers. Upload progress comes from
 * the UpLoadFileRequestBody wrapped around the file. The server's JSON reply is read for data,
 * code and msg to decide between success and failure.
 */
package com.cyrotor.chengduteam.my.userinfo.upfilemode;

import android.text.TextUtils;

import com.cyrotor.chengduteam.base.Config;
import com.cyrotor.chengduteam.location.LocationInfo;
import com.cyrotor.chengduteam.my.presoncenter.UserUtils;
import com.cyrotor.chengduteam.utils.JsonUtils;
import com.cyrotor.chengduteam.utils.LogUtils;
import com.cyrotor.chengduteam.utils.MoblieInfoUtils;
import com.cyrotor.chengduteam.utils.ToastUtils;
import com.cyrotor.chengduteam.utils.UIUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class UpHeadImageMode {
    public void setPositon(int positon) {
        this.positon = positon;
    }

    /**
     * Passed back unchanged in every callback; it stays -1 if setPositon is never called.
     */
    private int positon=-1;

    public void setmFile(File mFile) {
        this.mFile = mFile;
    }

    /**
     * Must be non-null before doUpload, because generateRequest reads its name and its contents.
     */
    private File mFile;

    private UpHeadImageInterface headImageInterface;

    public void setHeadImageInterface(UpHeadImageInterface headImageInterface){
        this.headImageInterface=headImageInterface;
    }

    public interface UpHeadImageInterface{
        void onUpHeadImageSuccess(String path,int positon);
        /**
         * isHttpRequst is false on a network failure or when the reply has no data value, and true
         * when data is present but code is not 200.
         */
        void onUpHeadImageFaild(int positon,boolean isHttpRequst);
    }


    private Request generateRequest(String url, UpLoadFileRequestBody.ProgressListener progressListener) {
        UpLoadFileRequestBody requestBody = new UpLoadFileRequestBody(mFile, progressListener);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // The part is sent under the form field name file, with the file's own name as its
        // filename.
        builder.addFormDataPart("file", mFile.getName(), requestBody);
        LogUtils.e("requestUrl***" + Config.BASE_URL + url);
        return new Request.Builder().url(Config.BASE_URL + url).post(builder.build()).build();
    }

    public void doUpload(String requestUrl, UpLoadFileRequestBody.ProgressListener listener) {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder builderNew = request.newBuilder();
                // This first interceptor sets the auth header whether or not the user is logged
                // in.
                builderNew.header("earth.house.app.auth", UserUtils.getInstance().getAuth());
                request = builderNew.build();
                return chain.proceed(request);
            }
        });

        // Interceptors run in the order they are added, so this one sees a request that already
        // has the first one's auth header. When the user is logged in, its header() call below
        // replaces that value instead of adding a second one.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();

                Request.Builder builder = request.newBuilder();
                builder.addHeader("channel", "ANDROID") // 来源
                        .addHeader("appversion", MoblieInfoUtils.versionName(UIUtils.getContext())) // app版本
                        .addHeader("systemversion", MoblieInfoUtils.getclientOS()); // 系统版本
                // Location headers are added only when both coordinates are non-empty, so a
                // position with only one coordinate sends neither.
                if (!TextUtils.isEmpty(LocationInfo.LONGITUDE) && !TextUtils.isEmpty(LocationInfo.LATITUDE)) {
                    builder.addHeader("longitude", LocationInfo.LONGITUDE)
                            .addHeader("latitude", LocationInfo.LATITUDE);
                }
                if (!TextUtils.isEmpty(Config.IMEI))
                    builder.addHeader("imei", Config.IMEI);
                if (UserUtils.getInstance().isLogin()) {
                    LogUtils.e("请******addheader");
                    builder.header("earth.house.app.auth", UserUtils.getInstance().getAuth());
                }

                request = builder.build();
                return chain.proceed(request);
            }
        });


        // Each upload builds a new client, so these one-minute limits apply only to this call.
        builder.readTimeout(1, TimeUnit.MINUTES);//设置读取超时时间
        builder.connectTimeout(1, TimeUnit.MINUTES);//设置连接超时时间
        builder.writeTimeout(1, TimeUnit.MINUTES);//设置写的超时时间
        //创建call，执行enqueue
        OkHttpClient client = builder.build();
        Request request = generateRequest(requestUrl, listener);
        Call call = client.newCall(request);
        // enqueue returns at once, and both callbacks run on an OkHttp worker thread, not the UI
        // thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network-level failures such as timeouts come here and report false, with no
                // toast, when a listener is set.
                e.printStackTrace();
                if (headImageInterface!=null)
                headImageInterface.onUpHeadImageFaild(positon,false);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read as a string, and the data field is what gets passed on as
                // the path.
                String serverResult=response.body().string();
                String path=JsonUtils.getSingleData(serverResult,"data");
                LogUtils.e("请TAGPath*****",serverResult);
                if (headImageInterface!=null){
                    // Worked cases: non-empty data with code 200 gives success; non-empty data
                    // with code 500 gives onUploadError with true; empty or missing data gives
                    // false whatever the code. With no listener set, the reply is only logged.
                    if (!TextUtils.isEmpty(path)){
                        if (JsonUtils.getIntegerData(serverResult,"code")==200)
                            headImageInterface.onUpHeadImageSuccess(path,positon);
                        else onUploadError(serverResult,true);
                    }else{
                        onUploadError(serverResult,false);
                    }
                }
            }
        });
    }

    /**
     * Called only from inside the listener null check in onResponse. The msg toast is posted to
     * the main thread, but the failure callback runs at once on the worker thread, so the listener
     * can be called before the toast shows.
     */
    private void onUploadError(final String serverResult, boolean ishttpSuccess){
        Observable.just("")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        String msg=JsonUtils.getSingleData(serverResult,"msg");
                        ToastUtils.show(msg);
                    }
                });
        headImageInterface.onUpHeadImageFaild(positon,ishttpSuccess);
    }
}
