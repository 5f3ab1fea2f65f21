/*
 * Carries out the SMS-code and login requests for the login screen and reports results to a
 * LoginContract.Presenter. A sent code starts SendSmsCodeService with the wait in seconds taken
 * from the reply. A successful login stores the reply's token under "AUTHO", fetches the user
 * profile, stops that service and drops the request objects. The request objects are created
 * lazily and reused until onFinish clears them, after which the next call builds fresh ones.
 */
package com.cyrotor.chengduteam.my.login.model;

import android.content.Context;
import android.content.Intent;

import com.cyrotor.chengduteam.base.http.iml.HttpResultImp;
import com.cyrotor.chengduteam.my.login.SendSmsCodeService;
import com.cyrotor.chengduteam.my.login.contract.LoginContract;
import com.cyrotor.chengduteam.my.presoncenter.UserInfoMode;
import com.cyrotor.chengduteam.utils.JsonUtils;
import com.cyrotor.chengduteam.utils.LogUtils;
import com.cyrotor.chengduteam.utils.PrefUtils;
import com.cyrotor.chengduteam.utils.ToastUtils;

public class LoginControlModel implements LoginContract.Model {

    private SendSmsCodeMode smsCodeMode;
    private UserInfoMode userInfoMode;
    private LoginMode loginMode;

    @Override
    public void sendSmsCode(final Context context, final boolean isFinish, String phone, final LoginContract.Presenter presenter) {
        // Created without a loading indicator and kept between calls, so each resend reuses the
        // same request object with the new phone.
        if (smsCodeMode == null)
            smsCodeMode = new SendSmsCodeMode(false);
        smsCodeMode.setPhone(phone);
        smsCodeMode.loadData();
        smsCodeMode.setResultImp(new HttpResultImp<String>() {

            @Override
            public void onSuccess(int tag, String data) {
                presenter.onSendSmsCodeSuccess();
                // The reply's "data" field is read as the countdown length in seconds, e.g. 60
                // gives a 60-second countdown in the service.
                int time = JsonUtils.getIntegerData(data, "data");
                LoginControlModel.this.onSendSmsCodeSuccess(context, time, isFinish);
                ToastUtils.show(JsonUtils.getSingleData(data, "msg"));
            }

            @Override
            public void onError() {
                presenter.onSendSmsCodeFailed();
            }

            @Override
            public void onUpdateEmpty(String msg) {

            }
        });
    }

    /**
     * Passes the wait and the isFinish flag to SendSmsCodeService; with isFinish true, a running
     * countdown is cancelled and restarted from the new value.
     */
    private void onSendSmsCodeSuccess(Context context, int time, boolean isFinish) {
        Intent intent = new Intent(context, SendSmsCodeService.class);
        intent.putExtra("time", time);
        intent.putExtra("isFinish", isFinish);
        context.startService(intent);
    }

    public void login(final Context context, String phone, String smsCode, final LoginContract.Presenter presenter) {
        if (loginMode == null)
            loginMode = new LoginMode(false);
        loginMode.setPhone(phone);
        loginMode.setSmsCode(smsCode);
        loginMode.setResultImp(new HttpResultImp<String>() {
            @Override
            public void onSuccess(int tag, String data) {
                String auth = JsonUtils.getSingleData(data, "data");
                PrefUtils.putString("AUTHO", auth);
                LogUtils.e("AUTHO", "token saved");
                // The presenter hears of login success only once the user-info request succeeds. A
                // failed info request reports login failure.
                getUserInfomation(presenter);
                // Stopping the service destroys it, and onDestroy cancels its countdown.
                Intent intent = new Intent(context, SendSmsCodeService.class);
                context.stopService(intent);
                // Clears both request objects so the next send or login starts from new instances;
                // userInfoMode is left in place.
                LoginControlModel.this.onFinish();
            }

            @Override
            public void onError() {
                presenter.onLoginFailed();
            }

            @Override
            public void onUpdateEmpty(String msg) {

            }
        });
        loginMode.loadData();
    }

    /**
     * Fetches the profile with a loading indicator; success reports login success and failure
     * reports login failure, so a login that got a token ends in one of these two calls.
     */
    public void getUserInfomation(final LoginContract.Presenter presenter) {
        if (userInfoMode == null)
            userInfoMode = new UserInfoMode(true);
        userInfoMode.setResultImp(new HttpResultImp() {
            @Override
            public void onSuccess(int tag, Object data) {
                presenter.onLoginSuccess();
            }

            @Override
            public void onError() {
                presenter.onLoginFailed();
            }

            @Override
            public void onUpdateEmpty(String msg) {

            }
        });
        userInfoMode.loadData();
    }


    private void onFinish() {
        if (smsCodeMode != null) {
            smsCodeMode.onFinish();
            smsCodeMode = null;
        }
        if (loginMode != null) {
            loginMode.onFinish();
            loginMode = null;
        }
    }
}
