/*
 * Centered dialog whose two buttons are bound by ButterKnife in getView. Each click is reported to
 * an optional OnDialogShow, and then the dialog closes. setDialogShow has to be called before a
 * click for the listener to hear it. Tapping outside does not dismiss the dialog.
 */
package com.cyrotor.chengduteam.base.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.homepage.child.scienc.presenter.PermissDialog;

public class LoginOutDialog extends BaseCenterDialog {

    private OnDialogShow dialogShow;
    private PermissDialog.onRequestPermissionAgain permissionAgain;

    public LoginOutDialog(Context context) {
        super(context);
    }

    public void setPermissionAgain(PermissDialog.onRequestPermissionAgain permissionAgain) {
        this.permissionAgain = permissionAgain;
    }

    @Override
    public View getView() {
        View view = LayoutInflater.from(context).inflate(R.layout.logout_dialog, null, false);
        // Uses LoginOutDialog$$ViewBinder to attach the button clicks to onClick.
        ButterKnife.bind(this, view);
        return view;
    }

    public void setDialogShow(OnDialogShow dialogShow) {
        this.dialogShow = dialogShow;
    }

    /**
     * If dialogShow is null, a click only closes the dialog.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login:
                if (dialogShow != null) {
                    dialogShow.toLogin();
                }
                break;
            case R.id.tvCancle:
                if (dialogShow != null) {
                    dialogShow.cancel();
                }
                break;
        }
        // Reached for every click, after any listener call.
        close();
    }

    public interface OnDialogShow{
         void toLogin();//前去登录
         void cancel();
    }

    @Override
    protected void initDialog() {
        super.initDialog();
        // Applied after the base setup, so outside taps cannot close this dialog.
        dialog.setCanceledOnTouchOutside(false);
    }
}
