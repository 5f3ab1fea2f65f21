/*
 * OkHttp interceptor that replaces each response body with a wrapper that reports download
 * progress. The wrapper calls onStartDownload once, when it is built, with the declared body
 * length, which is -1 when unknown. Its source is built lazily and counts bytes as the caller
 * reads them, calling onPregress after each read that returns data. No progress is reported unless
 * the body is actually read.
 */
package com.cyrotor.chengduteam.my.aboutus.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Wraps each response body so the listener learns the download length (onStartDownload) and, as
 * the body is read, the running count of bytes read so far (onPregress).
 */
public class JsDownloadInterceptor implements Interceptor {

    private JsDownloadListener downloadListener;

    public JsDownloadInterceptor(JsDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // Only the body is replaced; status and headers pass through as they are.
        return response.newBuilder()
                .body(new JsResponseBody(response.body(), downloadListener))
                .build();
    }

    private static class JsResponseBody extends ResponseBody {

        private ResponseBody responseBody;
        private JsDownloadListener downloadListener;
        private BufferedSource bufferedSource;

        JsResponseBody(ResponseBody responseBody, JsDownloadListener downloadListener) {
            this.responseBody = responseBody;
            this.downloadListener = downloadListener;
            downloadListener.onStartDownload(responseBody.contentLength());
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public long contentLength() {
            return responseBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (bufferedSource == null) {
                // Wrapped once and cached, so every call to source() shares one stream and one
                // running total; wrapping again would restart the count at zero.
                bufferedSource = Okio.buffer(source(responseBody.source()));
            }
            return bufferedSource;
        }

        private Source source(Source source) {
            return new ForwardingSource(source) {
                long totalBytesRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // read() returns -1 at the end of the body: nothing more was read then.
                    if (bytesRead != -1) {
                        totalBytesRead += bytesRead;
                        // Reports the running total, not the chunk size: reads of 8192 and then
                        // 4096 bytes report 8192 and then 12288.
                        downloadListener.onPregress((int) totalBytesRead);
                    }
                    return bytesRead;
                }
            };
        }
    }
}
