/*
 * Relays between the view and ChangePhoneModel. Request methods forward to the model with this
 * presenter as the callback target, and each result callback is forwarded unchanged to the view.
 */
package com.cyrotor.chengduteam.my.changephone.presenter;

import com.cyrotor.chengduteam.my.changephone.ChangePhone;
import com.cyrotor.chengduteam.my.changephone.contract.ChangePhoneContract;
import com.cyrotor.chengduteam.my.changephone.model.ChangePhoneModel;

public class ChangePhonePresenter implements ChangePhoneContract.Presenter {

    private ChangePhoneContract.Model mode;
    private ChangePhoneContract.View view;
    public ChangePhonePresenter(ChangePhoneContract.View view){
        this.view = view;

        // The view must be a ChangePhone, which also serves as the Context the model needs. Any
        // other view makes this cast throw ClassCastException.
        mode = new ChangePhoneModel((ChangePhone) view);
    }

    @Override
    public void sendSmsCode(String phone, boolean isFinish) {
        mode.sendSmsCode(phone, isFinish, this);
    }

    @Override
    public void onSendSmsCodeSuccess() {
        view.onSendSmsCodeSuccess();
    }

    @Override
    public void onSendSmsCodeFailed() {
        view.onSendSmsCodeFailed();
    }

    @Override
    public void changePhone(String phone, String code) {
        mode.changePhone(phone,code,this);
    }

    @Override
    public void onChagnePhoneSuccess() {
        view.onChagnePhoneSuccess();
    }

    @Override
    public void onChangePhoneFaild() {
        view.onChangePhoneFaild();
    }
}
