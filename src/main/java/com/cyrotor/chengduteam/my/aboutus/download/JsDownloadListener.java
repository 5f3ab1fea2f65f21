/*
 * Callbacks for download start with total length, for progress and for failure messages.
 */
package com.cyrotor.chengduteam.my.aboutus.download;

public interface JsDownloadListener {
    void onPregress(int progress);
    void onFail(String info);
    void onStartDownload(long length);
}
