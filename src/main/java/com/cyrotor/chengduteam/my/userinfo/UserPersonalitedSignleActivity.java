package com.cyrotor.chengduteam.my.userinfo;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.http.iml.HttpResultImp;
import com.cyrotor.chengduteam.base.ui.BaseActivity;
import com.cyrotor.chengduteam.my.presoncenter.UserUtils;
import com.cyrotor.chengduteam.utils.ToastUtils;

/**
 * Edits the personal signature from UserUtils. The local copy changes only after the save request
 * succeeds.
 */
public class UserPersonalitedSignleActivity extends BaseActivity {

    @BindView(R.id.etInputNickName)
    EditText etInputNickName;
    @BindView(R.id.tvNumber)
    TextView tvNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_personalited_signle);
        ButterKnife.bind(this);
        showSuccessView();
        hideTitle();
        addlistener();
        if (!TextUtils.isEmpty(UserUtils.getInstance().getPersonSign())) {
            String sign = UserUtils.getInstance().getPersonSign();
            etInputNickName.setText(sign);
            // The counter shows characters left out of 50. For example, a 12-character signature
            // shows 38.
            tvNumber.setText("" + (50 - sign.length()));
        } else {
            tvNumber.setText("50");
        }
    }

    private void addlistener() {
        etInputNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the trimmed text, so surrounding spaces are free. For example, "  ab "
                // shows 48.
                int length = etInputNickName.getText().toString().trim().length();
                tvNumber.setText("" + (50 - length));
            }
        });
    }

    @OnClick({R.id.tvCalcel, R.id.ctvFinish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCalcel:
                finish();
                break;
            case R.id.ctvFinish:
                saveUserInfo();
                break;
        }
    }

    private void saveUserInfo() {

        // Created once and reused on repeated taps. Each save replaces its result callback.
        if (updMode == null) {
            updMode = new UpDateUserInfoMode(false);
        }
        final String nickName = etInputNickName.getText().toString().trim();
        // Empty or whitespace-only input is refused with a toast, and no request is made.
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.show(getString(R.string.please_input_personalitsingle));
            return;
        }

        updMode.setResultImp(new HttpResultImp<String>() {
            @Override
            public void onUpdateEmpty(String tag) {

            }

            @Override
            public void onSuccess(int tag, String response) {
                // Stored only on success, so a failed request leaves the saved signature unchanged
                // and the screen open.
                UserUtils.getInstance().setPersonSign(nickName);
                ToastUtils.show(getString(R.string.person_signature_upadate_success));
                finish();
            }

            @Override
            public void onError() {
                ToastUtils.show(getString(R.string.person_signature_upadate_error));
            }
        });
        updMode.loadData();
    }

    private UpDateUserInfoMode updMode;
}
