/*
 * Carries out the two phone-change requests for the presenter, creating each request object on
 * first use and reusing it for later calls. Sending a code posts the phone; on success it starts
 * ChangePhoneServices with the returned time and the caller's isFinish flag, then tells the
 * presenter. Changing the phone posts phone and code and reports the outcome. In both cases errors
 * go to the presenter, and the empty-update callback does nothing.
 */
package com.cyrotor.chengduteam.my.changephone.model;

import android.content.Context;
import android.content.Intent;

import com.cyrotor.chengduteam.base.http.iml.HttpResultImp;
import com.cyrotor.chengduteam.my.changephone.ChangePhoneServices;
import com.cyrotor.chengduteam.my.changephone.contract.ChangePhoneContract;
import com.cyrotor.chengduteam.utils.JsonUtils;

public class ChangePhoneModel implements ChangePhoneContract.Model {
    private Context context;
    private ChagePhoneMode smsCodeMode;
    private ChangeNewPhoneMode changeNewPhoneMode;
    public ChangePhoneModel(Context context) {
        this.context = context;
    }

    @Override
    public void sendSmsCode(String phone, final boolean isFinish, final ChangePhoneContract.Presenter presenter) {
        if(smsCodeMode == null){
            smsCodeMode = new ChagePhoneMode(false);
        }
        smsCodeMode.setPhone(phone);
        smsCodeMode.loadData();
        smsCodeMode.setResultImp(new HttpResultImp<String>() {
            @Override
            public void onSuccess(int code, String data) {
                // time is the integer read from the response text under the key data, and it is
                // passed on to the service.
                int time = JsonUtils.getIntegerData(data,"data");
                onSendSmsCodeSuccess(time,isFinish);
                presenter.onSendSmsCodeSuccess();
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
     * The service receives the countdown value under the extra time and the flag under isFinish.
     * Both are read back by those exact keys.
     */
    private void onSendSmsCodeSuccess(int time, boolean  isFinish){
        Intent intent = new Intent(context, ChangePhoneServices.class);
        intent.putExtra("time",time);
        intent.putExtra("isFinish",isFinish);
        context.startService(intent);
    }

    @Override
    public void changePhone(String phone,String code, final ChangePhoneContract.Presenter presenter) {
        if(changeNewPhoneMode == null){
            changeNewPhoneMode = new ChangeNewPhoneMode(false);
        }
        changeNewPhoneMode.setCode(code);
        changeNewPhoneMode.setPhone(phone);
        changeNewPhoneMode.setResultImp(new HttpResultImp<String>() {
            @Override
            public void onSuccess(int code, String data) {
                presenter.onChagnePhoneSuccess();
            }

            @Override
            public void onError() {
                presenter.onChangePhoneFaild();
            }

            @Override
            public void onUpdateEmpty(String msg) {

            }
        });
        changeNewPhoneMode.loadData();
    }
}
