/*
 * Stores and reads values in one private SharedPreferences file named earth_house_byhc, fetched
 * through UIUtils.getContext() on each call. Writes use commit, which writes to disk before
 * returning; its success flag is ignored.
 */
package com.cyrotor.chengduteam.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefUtils {
    public static String getValue(String key) {
        SharedPreferences sharedPreferences = UIUtils.getContext().getSharedPreferences("earth_house_byhc", Context.MODE_PRIVATE);
        // An absent key reads as "" here, and as 0 in getIntValue.
        return sharedPreferences.getString(key, "");
    }

    public static void putString(String key, String value) {
        UIUtils.getContext().getSharedPreferences("earth_house_byhc", Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
    public static void putBoolean(String key,Boolean value ){
        UIUtils.getContext().getSharedPreferences("earth_house_byhc", Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();

    }
    public static void putInt(String key,int value){
        UIUtils.getContext().getSharedPreferences("earth_house_byhc", Context.MODE_PRIVATE).edit().putInt(key, value).commit();

    }

    public static int getIntValue(String key) {
        SharedPreferences sharedPreferences = UIUtils.getContext().getSharedPreferences("earth_house_byhc", Context.MODE_PRIVATE);
        return sharedPreferences.getInt(key, 0);
    }
}
