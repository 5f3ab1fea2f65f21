/*
 * Declares the login screen's contract: the model sends the SMS code and reports back through
 * Presenter callbacks, whose four outcomes mirror the View's four so a presenter can forward each.
 */
package com.cyrotor.chengduteam.my.login.contract;

import android.content.Context;

public interface LoginContract {
    interface View {
        void onLoginSuccess();
        void onLoginFailed();
        void onSendSmsCodeSuccess();
        void onSendSmsCodeFailed();
    }

    interface Presenter {
        void onLoginSuccess();
        void onLoginFailed();
        void onSendSmsCodeSuccess();
        void onSendSmsCodeFailed();
    }

    interface Model{
        void sendSmsCode(Context context,boolean isFinish,String phone,Presenter presenter);
    }
}
