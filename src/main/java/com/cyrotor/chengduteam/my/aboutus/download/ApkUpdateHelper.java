/*
 * Downloads the update APK to a fixed file and starts its installation. downloadApk saves
 * cyrotor.apk in an appVersion folder on external storage through DownloadHelper, reporting to the
 * Subscriber given at construction. upadateApk builds a view intent for that same file and
 * launches it. When installs from unknown sources are not allowed, it stores the intent and opens
 * settings instead; toUpDateApp later launches the stored intent.
 */
package com.cyrotor.chengduteam.my.aboutus.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import java.io.File;

import rx.Subscriber;

public class ApkUpdateHelper {

    private Subscriber subscriber;
    private Intent intent;

    public ApkUpdateHelper(Subscriber subscriber){
        this.subscriber = subscriber;
    }

    public void downloadApk(Context context,JsDownloadListener listener,String url) {
        File file = new File(getApkPath(context),"cyrotor.apk");
        new DownloadHelper(url,listener).download(url,file,subscriber);
    }

    @NonNull
    private String getApkPath(Context context) {
        // Each call ensures the appVersion folder exists, so the download and the install intent
        // both point at the same path.
        String filePath = Environment.getExternalStorageDirectory()+"/appVersion";
        File downloadPath = new File(filePath);
        Log.e("filePath",filePath);
        if(!downloadPath.exists()){
            downloadPath.mkdir();
        }
        return filePath;
    }

    public void upadateApk(Context context) {
        Intent updateApkIntent = new Intent(Intent.ACTION_VIEW);
        // From Android N, file URIs cannot leave the app, so the file is shared through the
        // FileProvider authority, with read access granted to the installer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            updateApkIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            updateApkIntent.setDataAndType(
                    FileProvider.getUriForFile(context, "com.cyrotor.chengduteam.fileProvider",new File(getApkPath(context),"cyrotor.apk")),
                    "application/vnd.android.package-archive");

        } else {
            updateApkIntent.setDataAndType(Uri.fromFile(new File(getApkPath(context),"cyrotor.apk")), "application/vnd.android.package-archive");
            updateApkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            boolean isGranted = context.getPackageManager().canRequestPackageInstalls();
            if(isGranted){
                context.startActivity(updateApkIntent);
            }else{
                // Kept for toUpDateApp, which must only be called after this branch has stored the
                // intent.
                intent = updateApkIntent;
                toInstallPermissionSettingIntent(context);
            }
        }else {
            context.startActivity(updateApkIntent);
        }
    }
    // Opens the settings page that allows installing apps from unknown sources
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void toInstallPermissionSettingIntent(Context context) {
        Uri packageURI = Uri.parse("package:" + context.getPackageName());
        // The result arrives with request code 6, since the literal 06 is octal; context must be
        // an Activity.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        ((Activity) context).startActivityForResult(intent, 06);
    }


    public void toUpDateApp(Context context) {
        context.startActivity(intent);
    }
}
