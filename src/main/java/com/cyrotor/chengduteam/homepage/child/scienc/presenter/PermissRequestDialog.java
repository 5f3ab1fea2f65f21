/*
 * Shows a centred dialog that asks for a permission, with cancel and request buttons that each
 * call an optional listener and then close the dialog. When getView inflates the layout and binds
 * the views, it puts the permission name given to the constructor into the
 * location_permission_request string. The text is therefore set before the view is returned.
 */
package com.cyrotor.chengduteam.homepage.child.scienc.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.ui.BaseCenterDialog;

public class PermissRequestDialog extends BaseCenterDialog {


    TextView tvCenterText;
    private onCancelClick click;
    private onRequestPermission permissionAgain;
    private String permissionName;

    public PermissRequestDialog(Context context, String permissionName) {
        super(context);
        this.permissionName = permissionName;
    }

    public void setPermissionRequest(onRequestPermission permissionAgain) {
        this.permissionAgain = permissionAgain;
    }

    @Override
    public View getView() {
        View view = LayoutInflater.from(context).inflate(R.layout.permission_request_dialog, null, false);
        ButterKnife.bind(this, view);
        // The resource string needs a format specifier to take permissionName; String.format
        // ignores extra arguments, so without one the name is left out.
        String s = String.format(context.getString(R.string.location_permission_request), permissionName);
        tvCenterText.setText(s);
        return view;
    }

    public void setClick(onCancelClick click) {
        this.click = click;
    }

    /**
     * A listener that was never set is skipped, but the dialog still closes.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.requesetPresimmion:
                if (null != permissionAgain) {
                    permissionAgain.onRequestClick();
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
     * Replaces the formatted text; tvCenterText is usable only after getView has bound it.
     */
    public void setCenterText(String string) {
        tvCenterText.setText(string);
    }

    public interface onRequestPermission {
        void onRequestClick();
    }

    public interface onCancelClick {
        void onCancelClick();
    }
}
