/*
 * Reads single fields from JSON object text and reparses the whole string on each call. When the
 * text is malformed, the key is missing or the value cannot be converted, it logs and returns "",
 * 0 or false. parseServerjsoon splits a bracketed list with string operations rather than a JSON
 * parser.
 */
package com.cyrotor.chengduteam.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    /**
     * 得到请求参数的单字段的内容
     */
    public static String getSingleData(String jsonstring, String sgindata) {
        String seachData = "";
        try {
            JSONObject temObject = new JSONObject(
                    jsonstring);
            seachData = temObject.getString(sgindata);
        } catch (JSONException e) {
            e.printStackTrace();

        }
        return seachData;

    }
    public static int getIntegerData(String jsonstring, String sgindata) {
        int seachData = 0;
        try {
            JSONObject temObject = new JSONObject(
                    jsonstring);
            seachData = temObject.getInt(sgindata);
        } catch (JSONException e) {
            e.printStackTrace();

        }
        return seachData;

    }

    public static boolean getBooleanData(String jsonstring, String sgindata) {
        boolean seachData = false;
        try {
            JSONObject temObject = new JSONObject(
                    jsonstring);
            seachData = temObject.getBoolean(sgindata);
        } catch (JSONException e) {
            e.printStackTrace();

        }
        return seachData;

    }
    public static String[] parseServerjsoon(String data) {
        // For ["a","b"] the text between the first [ and the last character is "a","b"; quotes are
        // stripped and the split gives a and b. Without any [ the index is -1, so the cut starts
        // at 0.
        int index = data.indexOf("[");
        String temp = data.substring(index + 1, data.length() - 1).trim();
        temp = temp.replaceAll("\"]\"", "");
        temp = temp.replace("\"", "");
        return temp.split(",");
    }
}
