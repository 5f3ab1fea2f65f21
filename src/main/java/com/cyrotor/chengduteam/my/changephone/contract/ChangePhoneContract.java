/*
 * Groups the three roles of the phone-change screen: the View receives outcome callbacks, the
 * Presenter takes the View's requests and relays results, and the Model performs each request and
 * reports back through the Presenter passed to it.
 */
package com.cyrotor.chengduteam.my.changephone.contract;

public interface ChangePhoneContract  {

    interface View{
        void onSendSmsCodeSuccess();
        void onSendSmsCodeFailed();
        void onChagnePhoneSuccess();
        void onChangePhoneFaild();
    }

    interface Presenter{
        void sendSmsCode(String phone,boolean  isFinish);
        void onSendSmsCodeSuccess();
        void onSendSmsCodeFailed();
        void changePhone(String phone,String code);
        void onChagnePhoneSuccess();
        void onChangePhoneFaild();
    }

    interface Model{
        void sendSmsCode(String phone,boolean  isFinish,Presenter presenter);
        void changePhone(String phone,String code,Presenter presenter);
    }
}
