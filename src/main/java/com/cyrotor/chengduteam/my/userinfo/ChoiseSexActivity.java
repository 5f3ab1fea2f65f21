/*
 * Lets the user pick male or female. onCreate marks the stored choice from UserUtils and keeps it
 * in sex. Row taps write the new choice to UserUtils at once and toggle the check images, and
 * ctvFinish saves through UpDateUserInfoMode. Cancel, Back and a failed save put the kept value
 * back.
 */
package com.cyrotor.chengduteam.my.userinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.http.iml.HttpResultImp;
import com.cyrotor.chengduteam.base.ui.BaseActivity;
import com.cyrotor.chengduteam.my.presoncenter.UserUtils;
import com.cyrotor.chengduteam.utils.ToastUtils;

/**
 * 描述：进行性别的选择
 */
public class ChoiseSexActivity extends BaseActivity {
    ImageView ivSexChoiseMan;
    ImageView ivSexChoiseWoman;

    private UpDateUserInfoMode upMode;
    /**
     * Value read from UserUtils on entry. It is set only in onCreate, even after ctvFinish, and is
     * restored whenever the screen is left without a successful save.
     */
    private String sex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choise_sex);
        ButterKnife.bind(this);
        showSuccessView();
        hideTitle();

        // "1" marks male and any other non-empty value marks female; an empty or null value shows
        // neither check. Example: "2" shows the female check, and so does "0".
        if(!TextUtils.isEmpty(UserUtils.getInstance().getSex())){
            if(UserUtils.getInstance().getSex().equals("1")){
                ivSexChoiseMan.setVisibility(View.VISIBLE);
                ivSexChoiseWoman.setVisibility(View.GONE);
            }else{
                ivSexChoiseWoman.setVisibility(View.VISIBLE);
                ivSexChoiseMan.setVisibility(View.GONE);
            }
        }else{
            ivSexChoiseWoman.setVisibility(View.GONE);
            ivSexChoiseMan.setVisibility(View.GONE);
        }
        sex = UserUtils.getInstance().getSex();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCalcel:
               UserUtils.getInstance().setSex(sex);
               finish();
                break;
            case R.id.ctvFinish:
                saveUserInfo();
                break;
            case R.id.rlMan:
                // The pick is written to UserUtils at once, not only on save. Leaving through
                // tvCalcel or Back restores the value kept at entry before finishing.
                UserUtils.getInstance().setSex("1");
                ivSexChoiseMan.setVisibility(View.VISIBLE);
                ivSexChoiseWoman.setVisibility(View.GONE);
                break;
            case R.id.rlWoman:
                UserUtils.getInstance().setSex("2");
                ivSexChoiseWoman.setVisibility(View.VISIBLE);
                ivSexChoiseMan.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back leaves without saving, like tvCalcel.
        UserUtils.getInstance().setSex(sex);
        super.onBackPressed();
    }

    private void saveUserInfo(){
        // The mode is reused across saves, and each save replaces its result callback before
        // loadData.
        if(upMode==null){
            upMode =new UpDateUserInfoMode(false);
        }
        upMode.setResultImp(new HttpResultImp<String>() {
            @Override
            public void onSuccess(int code, String result) {
                // On success the new choice is already in UserUtils, so nothing more is written
                // before finishing.
                ToastUtils.show(getString(R.string.sex_upadate_success));
               finish();
            }

            @Override
            public void onError() {
                ToastUtils.show(getString(R.string.person_signature_upadate_error));
                // 保存失败时恢复原来的性别
                UserUtils.getInstance().setSex(sex);
                // Same mapping as onCreate: with sex "1" only the male check shows, and with null
                // or empty neither shows.
                ivSexChoiseMan.setVisibility("1".equals(sex) ? View.VISIBLE : View.GONE);
                ivSexChoiseWoman.setVisibility(!TextUtils.isEmpty(sex) && !"1".equals(sex) ? View.VISIBLE : View.GONE);
            }

            // An empty response gives no toast and keeps the screen open, with UserUtils still
            // holding the new pick.
            @Override
            public void onUpdateEmpty(String msg) {

            }
        });
        upMode.loadData();
    }
}
