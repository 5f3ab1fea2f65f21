/*
 * Shows a centred dialog that reports whether an SMS code was sent. getView inflates the layout,
 * binds the three views through ButterKnife and makes a tap anywhere on the view close the dialog.
 * showDilaog opens the dialog, then fills the icon, title and detail text from resources chosen by
 * the success flag.
 */
package com.cyrotor.chengduteam.my.changephone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.ui.BaseCenterDialog;

/**
 * 验证码发送结果
 */

public class ChagenPhoneDialog extends BaseCenterDialog {
    ImageView ivSendState;
    TextView tvSendTitleStyle;
    TextView tvSmsCodeDetailInfomation;

    public ChagenPhoneDialog(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        View view = LayoutInflater.from(context).inflate(R.layout.change_phone_dialog, null, false);
        // Fills ivSendState, tvSendTitleStyle and tvSmsCodeDetailInfomation, which stay null until
        // this runs.
        ButterKnife.bind(this, view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });
        return view;
    }

    /**
     * 显示dialog
     *
     * @param success
     */
    public void showDilaog(boolean success) {
        // The setters below need getView to have run first, since the three fields are null until
        // binding.
        showDialog();
        // true selects the success icon, title and read-the-code hint; false selects the failure
        // icon, title and get-a-new-code hint.
        if (success) { //发送验证码成功
            ivSendState.setImageResource(R.drawable.send_smscode_success);
            tvSendTitleStyle.setText(context.getString(R.string.send_sms_code_success));
            tvSmsCodeDetailInfomation.setText(context.getString(R.string.check_phone_read_smscode));
        } else {
            ivSendState.setImageResource(R.drawable.send_sms_code_falied);
            tvSendTitleStyle.setText(context.getString(R.string.send_sms_code_failed));
            tvSmsCodeDetailInfomation.setText(context.getString(R.string.get_new_sms_code));
        }
    }
}
