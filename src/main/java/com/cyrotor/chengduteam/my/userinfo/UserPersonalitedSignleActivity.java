/*
 * Edits the user's personal signature with a live count of characters left out of 50. onCreate
 * attaches the text watcher and then fills the box from UserUtils. Tapping finish checks the
 * trimmed text, writes it to UserUtils and sends the update, while cancel just closes the screen.
 * On success a toast appears and the screen closes; on failure a toast appears, the previous
 * signature is put back and the screen stays open for another try.
 */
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
 * Edits the personal signature from UserUtils. The local copy keeps the new signature only when the
 * save request succeeds.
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
        // The watcher is attached before the prefill below, so setText already fires it; the next
        // branch then sets the counter again from the untrimmed length.
        addlistener();
        if (!TextUtils.isEmpty(UserUtils.getInstance().getPersonSign())) {
            String sign = UserUtils.getInstance().getPersonSign();
            etInputNickName.setText(sign);
            // The remaining count is 50 minus the length: a 12-character signature shows 38, and
            // text longer than 50 gives a negative number.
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
                // Uses the trimmed length, so spaces at the edges do not count: "  hi  " leaves
                // 48.
                int length = etInputNickName.getText().toString().trim().length();
                tvNumber.setText("" + (50 - length));
            }
        });
    }

    /**
     * Cancel closes the screen without touching UserUtils; finish runs the save path below.
     */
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

        // Created once and kept in the field, so repeated taps reuse one request object; the
        // result listener is replaced on each call.
        if (updMode == null) {
            updMode = new UpDateUserInfoMode(false);
        }
        final String nickName = etInputNickName.getText().toString().trim();
        // Whitespace-only input trims to empty, so only the toast shows and nothing is stored or
        // sent.
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.show(getString(R.string.please_input_personalitsingle));
            return;
        }
        // The request body is built from UserUtils, so the new signature is stored before the
        // request and the old one put back when it fails.
        final String oldSign = UserUtils.getInstance().getPersonSign();
        UserUtils.getInstance().setPersonSign(nickName);
        updMode.setResultImp(new HttpResultImp<String>() {
            @Override
            public void onUpdateEmpty(String tag) {

            }

            @Override
            public void onSuccess(int tag, String response) {
                // Writes the same value again, since the store already holds nickName from before
                // the request.
                UserUtils.getInstance().setPersonSign(nickName);
                ToastUtils.show(getString(R.string.person_signature_upadate_success));
                finish();
            }

            @Override
            public void onError() {
                ToastUtils.show(getString(R.string.person_signature_upadate_error));
                // oldSign may be null or empty if no signature existed, and that value is put back
                // as it is.
                UserUtils.getInstance().setPersonSign(oldSign);
            }
        });
        updMode.loadData();
    }

    /**
     * Stays null until the first finish tap and then lives as long as the activity.
     */
    private UpDateUserInfoMode updMode;
}
