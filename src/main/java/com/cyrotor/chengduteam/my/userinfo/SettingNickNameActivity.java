/*
 * Lets the user edit their nickname. The field is prefilled from the stored user data; the finish
 * button saves, the frame clears the text and cancel closes the screen. Saving checks the trimmed
 * text, stores it in UserUtils and sends the update through one lazily created UpDateUserInfoMode.
 * Its listener shows the result and then either closes the screen or restores the previous name.
 */
package com.cyrotor.chengduteam.my.userinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.http.iml.HttpResultImp;
import com.cyrotor.chengduteam.base.ui.BaseActivity;
import com.cyrotor.chengduteam.my.presoncenter.UserUtils;
import com.cyrotor.chengduteam.utils.ToastUtils;

public class SettingNickNameActivity extends BaseActivity {


    TextView ctvFinish;
    EditText etInputNickName;
    FrameLayout cflInputNickName;

    private UpDateUserInfoMode upMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_nick_name);
        ButterKnife.bind(this);
        showSuccessView();
        hideTitle();

        String nickName = UserUtils.getInstance().getNickName();
        // An empty or missing stored name leaves the field untouched.
        if(!TextUtils.isEmpty(nickName)){
            etInputNickName.setText(nickName);
        }
    }

    //修改用户昵称
    private void saveUserInfo() {
        if (upMode == null) {
            upMode = new UpDateUserInfoMode(false);
        }

        // Trimming makes input of only spaces count as empty, so "   " is rejected by the check
        // below.
        final String userName = etInputNickName.getText().toString().trim();

        if (TextUtils.isEmpty(userName) ) {
            ToastUtils.show(getString(R.string.please_input_nickname));
            return;
        }
        // The request body is built from UserUtils, so the new nickname is stored before the
        // request and the old one put back when it fails. Each save replaces the result listener.
        final String oldName = UserUtils.getInstance().getNickName();
        UserUtils.getInstance().setNickName(userName);
        upMode.setResultImp(new HttpResultImp<String>() {
            @Override
            public void onSuccess(int type, String itemBean) {
                ToastUtils.show(getString(R.string.nickName_upadate_success));
                UserUtils.getInstance().setNickName(userName);

                finish();
            }

            @Override
            public void onUpdateEmpty(String objectmap) {

            }

            @Override
            public void onError() {
                ToastUtils.show(getString(R.string.nickName_upadate_error));
                UserUtils.getInstance().setNickName(oldName);
            }
        });
        upMode.loadData();
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ctvFinish:
                saveUserInfo();
                break;
            case R.id.cflInputNickName:
                // Clears only the input; the stored name changes only in saveUserInfo.
                etInputNickName.setText("");
                break;
            case R.id.tvCalcel:
                finish();
                break;
        }
    }
}
