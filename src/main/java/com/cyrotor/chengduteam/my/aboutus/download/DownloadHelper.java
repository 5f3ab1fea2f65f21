/*
 * Streams a file over HTTP into local storage with RxJava. The constructor builds an OkHttp client
 * carrying a download interceptor fed by the listener, plus a Retrofit instance on the given base
 * URL. download fetches the URL on the IO scheduler and writes the body to the target file on the
 * computation scheduler. It then delivers the result to the subscriber on the main thread. Write
 * errors go to the listener and are rethrown, so the subscriber receives onError.
 */
package com.cyrotor.chengduteam.my.aboutus.download;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DownloadHelper {
    private JsDownloadListener listener;
    private Retrofit retrofit;
    private final String TAG = "DownloadHelper";
    private final int DEFAULT_TIMEOUT = 15;//超时时间(秒)

    public DownloadHelper(@NonNull String baseUrl,@NonNull JsDownloadListener listener) {
        this.listener = listener;
        JsDownloadInterceptor interceptor = new JsDownloadInterceptor(listener);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .retryOnConnectionFailure(true)
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl + "/")
                .client(okHttpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public void download(String url, final File file, Subscriber subscriber) {
        DownloadService service = retrofit.create(DownloadService.class);
        service.download(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new Func1<ResponseBody, InputStream>() {
                    @Override
                    public InputStream call(ResponseBody responseBody) {

                        return responseBody.byteStream();
                    }
                })
                .observeOn(Schedulers.computation())
                .doOnNext(new Action1<InputStream>() {
                    @Override
                    public void call(InputStream inputStream) {
                        writeFile(inputStream, file);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    private void writeFile(InputStream inputStream, File file) {
        // Any earlier download at this path is deleted before writing.
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            byte[] buf = new byte[1024];
            int ch;
            // Copies in 1 KB chunks; read returns -1 at the end of the stream, and only the ch
            // bytes actually read are written.
            while ((ch = inputStream.read(buf)) != -1) {
                fos.write(buf, 0, ch);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            listener.onFail("DownloadHelper fileNotFoundExcepton");
            throw new RuntimeException(e);
        } catch (IOException e) {
            e.printStackTrace();
            listener.onFail("DownloadHelper fileIOFoundExcepton");
            throw new RuntimeException(e);
        } finally {
            try {
                inputStream.close();
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
