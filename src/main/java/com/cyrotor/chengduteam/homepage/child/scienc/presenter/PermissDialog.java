/*
 * Shows a centred dialog with a message and two buttons, cancel and request again, and forwards
 * the chosen button to an optional listener. getView inflates the layout and binds tvCenterText
 * and the click handling, so setCenterText works only after getView has run. Either button closes
 * the dialog after calling its listener, if one is set.
 */
package com.cyrotor.chengduteam.homepage.child.scienc.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.ui.BaseCenterDialog;

public class PermissDialog extends BaseCenterDialog {


    TextView tvCenterText;
    private onCncelClick click;
    private onRequestPermissionAgain permissionAgain;

    public PermissDialog(Context context) {
        super(context);
    }

    public void setPermissionAgain(onRequestPermissionAgain permissionAgain) {
        this.permissionAgain = permissionAgain;
    }

    @Override
    public View getView() {
        View view = LayoutInflater.from(context).inflate(R.layout.permission_done_dialog, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void setClick(onCncelClick click) {
        this.click = click;
    }

    /**
     * A listener that was never set is skipped, but the dialog still closes.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.requesetPresimmion:
                if (null != permissionAgain) {
                    permissionAgain.onRequestAgaginClick();
                }
                break;
            case R.id.tvCancle:
                if (click != null) {
                    click.onCancelClick();
                }
                break;
        }
        close();
    }

    /**
     * tvCenterText stays null until getView binds it, so calling this earlier throws.
     */
    public void setCenterText(String string) {
        tvCenterText.setText(string);
    }

    public interface onRequestPermissionAgain {
        void onRequestAgaginClick();
    }

    public interface onCncelClick {
        void onCancelClick();
    }
}
