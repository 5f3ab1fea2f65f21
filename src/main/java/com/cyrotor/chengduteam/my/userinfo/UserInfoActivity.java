/*
 * Shows and edits the signed-in user's profile held by the UserUtils singleton. initUserView runs
 * on every onResume, so values changed by the editor screens started from onClick appear when the
 * user comes back. Birthday is edited here through a lazily built date picker, which writes the
 * chosen date to UserUtils and to the label at once. The logout button confirms through
 * LoginOffDialog before clearing login state. onDestroy sends an update request through
 * UpDateUserInfoMode and ignores every result.
 */
package com.cyrotor.chengduteam.my.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.http.iml.HttpResultImp;
import com.cyrotor.chengduteam.base.ui.BaseActivity;
import com.cyrotor.chengduteam.base.ui.LoginOffDialog;
import com.cyrotor.chengduteam.my.presoncenter.UserUtils;
import com.cyrotor.chengduteam.utils.GlideImgManager;
import com.cyrotor.chengduteam.utils.LogUtils;
import com.cyrotor.chengduteam.utils.TimeUtils;

import java.util.Calendar;
import java.util.Date;

public class UserInfoActivity extends BaseActivity {

    /**
     * Static entry point that needs only a Context; no extras are passed because this screen reads
     * all its data from UserUtils.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        context.startActivity(intent);
    }


    @BindView(R.id.ivUserHead)
    ImageView ivUserHead;
    @BindView(R.id.llHeaderClick)
    LinearLayout llHeaderClick;
    @BindView(R.id.tvNackName)
    TextView tvNackName;
    @BindView(R.id.llNickNameClick)
    LinearLayout llNickNameClick;
    @BindView(R.id.tvSix)
    TextView tvSix;
    @BindView(R.id.llSix)
    LinearLayout llSix;
    @BindView(R.id.tvBirthday)
    TextView tvBirthday;
    @BindView(R.id.llBirthday)
    LinearLayout llBirthday;
    @BindView(R.id.tvPersonSignatuer)
    TextView tvPersonSignatuer;
    @BindView(R.id.llPresonSingleAture)
    LinearLayout llPresonSingleAture;
    @BindView(R.id.btnLogOff)
    Button btnLoginOff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // Must follow setContentView: the binder looks up required views in the inflated layout
        // and fails if they are absent.
        ButterKnife.bind(this);
        showSuccessView();
        mTvUititle.setText(getString(R.string.person_infomation));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here rather than in onCreate picks up edits saved by the child screens, which
        // return to this one by finishing.
        initUserView();
    }

    private void initUserView() {
        UserUtils utils = UserUtils.getInstance();
        GlideImgManager.pliceCircleHolder(utils.getHeadImg(), ivUserHead, R.drawable.user_headersmall);
        // Each label falls back when its value is null or empty: the nickname shows a fixed
        // default text, sex and birthday show "-", and the signature shows a string resource.
        if (!TextUtils.isEmpty(utils.getNickName())) {
            tvNackName.setText(utils.getNickName());
        } else {
            tvNackName.setText("默认姓名");
        }

        // Emptiness is tested on getSex, while the label shows getSexValue.
        if (!TextUtils.isEmpty(utils.getSex())) {
            tvSix.setText(utils.getSexValue());
        } else {
            tvSix.setText("-");
        }

        if (!TextUtils.isEmpty(utils.getBirthday())) {
            tvBirthday.setText(utils.getBirthday());
        } else {
            tvBirthday.setText("-");
        }

        if (!TextUtils.isEmpty(utils.getPersonSign())) {
            tvPersonSignatuer.setText(utils.getPersonSign());
        } else {
            tvPersonSignatuer.setText(getString(R.string.personsingle_default));
        }
    }

    /**
     * All six ids arrive here through the binder, and the switch picks the action by view id; an
     * id that is not listed does nothing.
     */
    @OnClick({R.id.btnLogOff, R.id.llHeaderClick, R.id.llNickNameClick, R.id.llSix, R.id.llBirthday, R.id.llPresonSingleAture})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llHeaderClick:
                startActivity(ShowHeadImageActivity.class);
                break;
            case R.id.llNickNameClick:
                startActivity(SettingNickNameActivity.class);
                break;
            case R.id.llSix:
                startActivity(ChoiseSexActivity.class);
                break;
            case R.id.llBirthday:  //时间选择
                showTimePicker();
                break;

            case R.id.llPresonSingleAture:
                startActivity(UserPersonalitedSignleActivity.class);
                break;

            // Logout goes through a confirmation dialog: toLogin clears the login state and closes
            // this screen, and cancel leaves everything unchanged.
            case R.id.btnLogOff:
                LoginOffDialog offDialog = new LoginOffDialog(UserInfoActivity.this);
                offDialog.setDialogShow(new LoginOffDialog.OnDialogShow() {
                    @Override
                    public void toLogin() {
                        UserUtils.getInstance().setUserLoginOut();
                        UserInfoActivity.this.finish();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                offDialog.onClick(offDialog.getView());
                offDialog.showDialog();
                break;
        }
    }


    /**
     * Built on the first birthday tap and reused after that, so the end of its range stays at the
     * moment of first use.
     */
    private TimePickerView picker;

    private void showTimePicker() {
        if (picker == null) {
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            // The range runs from the fixed start set here to the current moment, and the initial
            // selection is that moment, the latest date allowed.
            startDate.set(1900, Calendar.JANUARY, 1);
            endDate.setTime(new Date());
            picker = new TimePickerBuilder(UserInfoActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The chosen date is formatted once, and the same string goes to UserUtils and
                    // to the label, so the two stay equal; nothing is sent to a server at this
                    // point.
                    String s = TimeUtils.getInstance().formatDateYYYYMMdd(date);
                    UserUtils.getInstance().setBirthday(s);
                    tvBirthday.setText(s);
                    LogUtils.e("timeSelectListener", s);
                }
            }).setSubCalSize(15)
                    .setSubmitColor(getResources().getColor(R.color.tv_666666))
                    .setCancelColor(getResources().getColor(R.color.tv_666666))
                    .setRangDate(startDate, endDate)
                    .setLineSpacingMultiplier(2.3F)
                    .setDate(endDate)
                    .isCyclic(true)
                    .setContentTextSize(17)
                    .build();
        }
        picker.show();
    }


    /**
     * Private overload for screens that need no extras; it builds the Intent and hands it to the
     * inherited startActivity(Intent).
     */
    private void startActivity(Class<?> activityClass) {
        Intent intent = new Intent(this, activityClass);
        startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        // Saving runs after super.onDestroy; the request object is local and its callbacks are
        // empty, so neither success nor failure is reported back.
        super.onDestroy();
        saveUserInfo();
    }

    private void saveUserInfo() {
        UpDateUserInfoMode updateInfoMode = new UpDateUserInfoMode(false);
        updateInfoMode.setResultImp(new HttpResultImp<String>() {
            @Override
            public void onUpdateEmpty(String tag) {

            }

            @Override
            public void onSuccess(int tag, String response) {

            }

            @Override
            public void onError() {

            }
        });
        updateInfoMode.loadData();
    }
}
