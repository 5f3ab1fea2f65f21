/*
 * Wraps a request body so that each chunk written to the network reports the bytes sent so far,
 * the total and a done flag to a ProgressListener. Content type and length come from the wrapped
 * body. writeTo places a counting ForwardingSink between that body and OkHttp's sink.
 */
package com.cyrotor.chengduteam.my.userinfo.upfilemode;

import com.cyrotor.chengduteam.utils.LogUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class UpLoadFileRequestBody extends RequestBody {
    private RequestBody mRequestBody;
    private ProgressListener mProgressListener;
    private BufferedSink bufferedSink;

    public UpLoadFileRequestBody(File file,ProgressListener progressListener){
        // The file constructor tags the body as application/x-www-form-urlencoded, and its length
        // is the file's length.
        mRequestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), file);
        this.mProgressListener = progressListener;
    }

    public UpLoadFileRequestBody(RequestBody requestBody,ProgressListener progressListener){
        this.mRequestBody = requestBody;
        this.mProgressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        LogUtils.e("contentType"+mRequestBody.contentType().toString());
        return mRequestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return mRequestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A new counting wrapper is built for each call, around the sink given. A retried request
        // writes the body again, to a new sink, and its counts start again from zero.
        bufferedSink = Okio.buffer(sink(sink));
        mRequestBody.writeTo(bufferedSink);
        bufferedSink.flush();
    }

    private Sink sink(Sink sink){

        return new ForwardingSink(sink) {
            //当前写入字节数
            long bytesWritten = 0;
            //总字节长度，避免多次调用contentLength()方法
            long contentLength = 0;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // Zero means the total has not been fetched yet. contentLength() here is the outer
                // method, which delegates to the wrapped body.
                if (contentLength == 0) {
                    //获得contentLength的值，后续不再调用
                    contentLength = contentLength();
                }
                //增加当前写入的字节数
                bytesWritten += byteCount;
                //回调
                mProgressListener.onProgress(bytesWritten, contentLength, bytesWritten == contentLength);
            }

        };
    }

    public interface ProgressListener{
        void onProgress(long progress, long total, boolean done);
    }
}
