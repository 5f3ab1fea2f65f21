/*
 * Runs the wait before an SMS code can be resent as a started service. Once a second it broadcasts
 * the remaining whole seconds, and it broadcasts 0 at the end. Callers pass a "time" extra in
 * seconds and an "isFinish" flag. The first command after creation starts the countdown, and later
 * commands restart it only when isFinish is set. The timer is kept in a field, so it persists
 * across commands and is cancelled when the service is destroyed.
 */
package com.cyrotor.chengduteam.my.login;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.utils.LogUtils;

public class SendSmsCodeService extends Service {

    private CountDownTimer timer;

    /**
     * Set true in onCreate and cleared after the first start, so only the first command of a
     * service instance starts the timer without isFinish.
     */
    private boolean isFirst = false;

    @Override
    public void onCreate() {
        super.onCreate();
        isFirst = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            int time = intent.getIntExtra("time", 0);
            boolean isFinish = intent.getBooleanExtra("isFinish", false);
            if (isFinish && timer != null) {
                timer.cancel();
                timer = null;
            }
            if (this.timer == null) {
                this.timer = new CountDownTimer(time * 1000, 1000) {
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
            if (isFinish || isFirst) {
                this.timer.start();
                if (isFirst)
                    isFirst = false;
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void sendBroadCase(long millisUntilFinished) {
        Intent intent = new Intent();
        // Integer division truncates, e.g. 59800 ms left is broadcast as 59.
        int time = (int) (millisUntilFinished / 1000);
        intent.putExtra("time", time);
        intent.setAction(getString(R.string.login_register_broadcast));
        sendBroadcast(intent);
        LogUtils.e("LoginActivity send" + time);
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

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
