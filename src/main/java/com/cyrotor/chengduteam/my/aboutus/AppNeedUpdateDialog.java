/*
 * Centered dialog that offers an app update. getView inflates the layout, binds the views and
 * fills the text from the VersionBean. onClick decides between dismissing the dialog and handing
 * off to the update listener. setBean must come before getView for the text to appear, and
 * setCanDisssmissOutClick acts on the dialog held by the base class.
 */
package com.cyrotor.chengduteam.my.aboutus;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.ui.BaseCenterDialog;
import com.cyrotor.chengduteam.my.aboutus.bean.VersionBean;
import com.cyrotor.chengduteam.utils.ToastUtils;

public class AppNeedUpdateDialog extends BaseCenterDialog {


    TextView tvUpdateInfo;
    private VersionBean bean;
    private onUpVsersonClick listener;

    public AppNeedUpdateDialog(Context context) {
        super(context);
    }


    public void setBean(VersionBean bean) {
        this.bean = bean;
    }

    @Override
    public View getView() {
        View view = LayoutInflater.from(context).inflate(R.layout.app_update_version, null, false);
        ButterKnife.bind(this,view);
        if (bean != null) {
            // Literal backslash-n sequences in the mark become real line breaks; for example,
            // version 2.1 with mark "fix\nui" shows V2.1, fix and ui on three lines.
            String info = "V"+ bean.getAppVersion() + "\n" +bean.getMark().replaceAll("\\\\n", "\n");
            tvUpdateInfo.setText(info);
        }
        return view;
    }


    public void setListener(onUpVsersonClick listener) {
        this.listener = listener;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvNotUpdate:
                // A mandatory update blocks dismissal and shows a toast asking the user to update.
                if (!bean.isMandatoryUpdate()) {
                    close();
                } else {
                    ToastUtils.show("请更新App版本");
                }
                break;
            case R.id.tvUpdateNow:
                // Without a listener, tapping update does nothing and the dialog stays open.
                if (listener!=null){
                    listener.needUpdate();
                    close();
                }
                break;
        }
    }

    public void setCanDisssmissOutClick(boolean canDismiss) {
        if (canDismiss){
            // With true, outside touches no longer cancel the dialog, and the first Back press
            // closes it and finishes the host activity. Returning false leaves the key event
            // unconsumed.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        close();
                        ((Activity)context).finish();
                    }
                    return false;
                }
            });
        }else {
            dialog.setCanceledOnTouchOutside(true);

        }
    }

    public interface onUpVsersonClick {
        void needUpdate();
    }
}
