/*
 * Runs a countdown in a started service and broadcasts the seconds left. Each start intent carries
 * a "time" in seconds and an "isFinish" flag. The first start after creation, and any start with
 * isFinish set, starts the timer; other starts leave a running timer alone. Every tick and the
 * finish send a broadcast whose action comes from a string resource, and onDestroy cancels the
 * timer.
 */
package com.cyrotor.chengduteam.my.changephone;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.utils.LogUtils;

public class ChangePhoneServices extends Service {
    private CountDownTimer timer;
    /**
     * True only between onCreate and the first start that launches the timer.
     */
    private boolean isFirst = false;

    @Override
    public void onCreate() {
        super.onCreate();
        isFirst = true;
    }

    /**
     * 开始计时
     *
     * @param intent
     * @param flags
     * @param startId
     * @return
     */
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        if (intent != null) {
            // Defaults to 0, which gives a zero-length timer that goes straight to its finish.
            int time = intent.getIntExtra("time", 0);
            boolean isFinish = intent.getBooleanExtra("isFinish", false);
            // isFinish cancels the old timer, so a fresh one is built below with the new time.
            if (isFinish && timer != null) {
                timer.cancel();
                timer = null;
            }
            // A timer that survives keeps its original length, so the time in a later intent
            // without isFinish is ignored.
            if (timer == null) {
                // Example: a time of 60 ticks about once a second and broadcasts a falling count
                // of whole seconds, then 0 from onFinish.
                timer = new CountDownTimer(time * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        sendBroadCase(millisUntilFinished);
                    }

                    @Override
                    public void onFinish() {
                        sendBroadCase(0);
                    }
                };
            }
            // Without either flag, a repeated start does not restart the current countdown.
            if (isFinish || isFirst) {
                timer.start();
                if (isFirst) isFirst = false;
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void sendBroadCase(long millisUntilFinished) {
        Intent intent = new Intent();
        // Integer division truncates, so 4999 ms is reported as 4 seconds.
        int time = (int) (millisUntilFinished / 1000);
        intent.putExtra("time", time);
        intent.setAction(getString(R.string.change_phone_services));
        sendBroadcast(intent);
        LogUtils.e("LoginActivity send" + time);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and works only when started.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.e("LoginActivity destory");
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

}
