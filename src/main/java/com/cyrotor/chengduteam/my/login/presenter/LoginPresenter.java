/*
 * Sits between the login activity and LoginControlModel. sendSmsCode and toLogin start the model's
 * requests with this presenter as the callback, and the four result callbacks are forwarded to the
 * activity.
 */
package com.cyrotor.chengduteam.my.login.presenter;

import android.content.Context;

import com.cyrotor.chengduteam.my.login.LoginActivity;
import com.cyrotor.chengduteam.my.login.contract.LoginContract;
import com.cyrotor.chengduteam.my.login.model.LoginControlModel;

public class LoginPresenter implements LoginContract.Presenter {

    private LoginActivity activity;
    private LoginControlModel model;

    public LoginPresenter(LoginContract.View loginView) {
        this.model = new LoginControlModel();
        // The view is cast to LoginActivity, so passing any other LoginContract.View fails here
        // with a ClassCastException.
        this.activity = (LoginActivity) loginView;
    }

    public void sendSmsCode(Context context, boolean isFinish, String phone) {
        model.sendSmsCode(context, isFinish, phone, this);
    }

    public void toLogin(String phone, String smsCode) {
        // The activity also serves as the Context that starts and stops the countdown service.
        model.login(activity, phone, smsCode, this);
    }

    @Override
    public void onLoginSuccess() {
        activity.onLoginSuccess();
    }

    @Override
    public void onLoginFailed() {
        activity.onLoginFailed();
    }

    @Override
    public void onSendSmsCodeSuccess() {
        activity.onSendSmsCodeSuccess();
    }

    @Override
    public void onSendSmsCodeFailed() {
        activity.onSendSmsCodeFailed();
    }
}
