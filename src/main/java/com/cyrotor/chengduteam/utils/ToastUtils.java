package com.cyrotor.chengduteam.utils;

import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils {
    /**
     * Shows a short toast on the application Context; a null or empty message shows nothing.
     */
    public static void show(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(UIUtils.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
