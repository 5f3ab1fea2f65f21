package com.cyrotor.chengduteam.base;

import android.app.Application;

import com.cyrotor.chengduteam.utils.UIUtils;

/**
 * Gives UIUtils the application Context before any screen or request needs it.
 */
public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        UIUtils.init(this);
    }
}
