/*
 * Declares a service with no work of its own that refuses binding by returning null from onBind.
 */
package com.cyrotor.chengduteam.service.heartservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HeartService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
