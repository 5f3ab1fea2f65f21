/*
 * Shows a call-confirmation panel and plays TrahsAnimShowUtils's entry animation on
 * llWihteAnimView and rlClose. The close area and cancel label dismiss it. Tapping the phone
 * number goes through CallPhoneActivityJavaPermissionsDispatcher, which calls back callPhone,
 * callPhoneDenied or callPhoneNeverAsk depending on the CALL_PHONE permission state. Both refusal
 * paths show one lazily created PermissDialog, whose button hands off to
 * ActivityUtils.toPremissionActivity.
 */
package com.cyrotor.chengduteam.homepage.callphone;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.ui.BaseActivity;
import com.cyrotor.chengduteam.homepage.child.scienc.presenter.PermissDialog;
import com.cyrotor.chengduteam.utils.ActivityUtils;
import com.cyrotor.chengduteam.utils.StatusBarUtil;
import com.cyrotor.chengduteam.utils.TrahsAnimShowUtils;

public class CallPhoneActivityJava extends BaseActivity {
    View rlClose;
    TextView tvPhoneNumber;
    TextView tvCalcel;
    LinearLayout llWihteAnimView;
    private PermissDialog dialog;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CallPhoneActivityJava.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class already sees these values while its own
        // onCreate runs.
        isneedFitSystemWindows=false;
        isshowLoading=false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_phone_java);
        // Binding must come before the entry animation below, which reads llWihteAnimView and
        // rlClose and would get null otherwise.
        ButterKnife.bind(this);
        showSuccessView();
        hideTitle();
        TrahsAnimShowUtils.showTransLationAnim(llWihteAnimView, rlClose);
        StatusBarUtil.setTranslucentForImageView(this, 0,null);
    }

    @Override
    public void finish() {
        // Every dismissal path ends here: the close area is hidden before finishing, and
        // activity_close is passed as both the enter and the exit animation.
        rlClose.setVisibility(View.INVISIBLE);
        super.finish();
        overridePendingTransition(R.anim.activity_close, R.anim.activity_close);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlClose:
                finish();
                break;
            case R.id.tvPhoneNumber:
                // Dials at once when CALL_PHONE is already held; otherwise it asks for the
                // permission and continues in onRequestPermissionsResult.
                CallPhoneActivityJavaPermissionsDispatcher.callPhoneWithCheck(this);
                break;
            case R.id.tvCalcel:
                finish();
                break;
        }
    }

    //直接拨打电话
    void callPhone() {
        // ACTION_CALL places the call to the fixed tel: number with no dialer step and needs
        // CALL_PHONE, so it is only reached through the dispatcher.
        Intent call = new Intent(Intent.ACTION_CALL);
        call.setData(Uri.parse("tel:10000000000"));
        startActivity(call);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        CallPhoneActivityJavaPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    //当电话权限被拒绝后显示
    void callPhoneDenied() {
        // The dialog is shared with callPhoneNeverAsk and built once; its listener is set again
        // each time it is shown.
        if (dialog == null) {
            dialog = new PermissDialog(this);
        }

        dialog.setPermissionAgain(new PermissDialog.onRequestPermissionAgain() {
            @Override
            public void onRequestAgaginClick() {
                ActivityUtils.toPremissionActivity(CallPhoneActivityJava.this);
            }
        });
        dialog.showDialog();
        dialog.setCenterText(getString(R.string.call_phone_permissiondone));
    }

    //拨打电话权限被关闭，不再询问，菜单才被显示
    void callPhoneNeverAsk() {
        if (dialog == null) {
            dialog = new PermissDialog(this);
        }
        dialog.setPermissionAgain(new PermissDialog.onRequestPermissionAgain() {
            @Override
            public void onRequestAgaginClick() {
                ActivityUtils.toPremissionActivity(CallPhoneActivityJava.this);
            }
        });
        dialog.showDialog();
        dialog.setCenterText(getString(R.string.call_phone_permissiondone));
    }
}
