/*
 * Holds app-wide settings read by other code: server addresses, cache switches, a storage path and
 * timing values, several of them non-final static fields that can be changed at runtime.
 */
package com.cyrotor.chengduteam.base;

import android.os.Environment;

public class Config {

    // The system property "app.base_url" points the app at another server (the backend stand-in).
    public static String BASE_URL = System.getProperty("app.base_url", "https://api.company.example/app/");


    public static final String WECHAT_ID = "YOUR_WECHAT_APP_ID";
    /*网络缓存5秒钟*/
    public static String CACHE_KEEP_TIME = "5000";

    public static String IMEI = "";


    /*是否使用缓存*/
    public static String USE_CACHE = "true";


public static final String HOTEL_URL = "https://www.company.example/mobile/dt/";

    public static final String ROOM_CONTROL = "https://www.company.example/mobile/fk/";//房间控制

    public static final int DEBUGLEVEL = 9;


    /**
     * Computed once when the class loads, from the external storage directory with /AppFiles
     * appended.
     */
    public static String FILE_ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/AppFiles";

    //超时为60秒
    public static final long CREATE_ORDER_UNIT_TIME = 500;
    /**
     * 60 * 1000 gives 60000 ms, which is 120 steps of the 500 ms CREATE_ORDER_UNIT_TIME.
     */
    public static final long CREATE_ORDER_TOTLA_TIME = 60 * 1000;

}
