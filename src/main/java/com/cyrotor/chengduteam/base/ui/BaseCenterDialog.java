/*
 * Base for centered dialogs: a subclass supplies the content view through getView, and showDialog
 * builds a Dialog around it on first use and then shows it. Style, gravity and the match-parent
 * flag are read only while building, so their setters must be called before the first showDialog;
 * later changes do not reach the existing dialog. close dismisses the dialog only if it was built.
 */
package com.cyrotor.chengduteam.base.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.cyrotor.chengduteam.R;

/**
 * 描述：中间dialog，有动画
 */
public abstract class BaseCenterDialog {
    protected Dialog dialog;
    protected Context context;
    private float screenWidthPresent = 0.7f;
    private int style = R.style.center_dailog;
    private int gravity = Gravity.CENTER;
    private boolean isMatchParent;

    public BaseCenterDialog(Context context) {
        this.context = context;
    }
    /** 这是属性私有化后，属性的读取存储方法 **/
    public void setScreenWidthPresent(float screenWidthPresent) {
        this.screenWidthPresent = screenWidthPresent;
    }
    /** 属性值存储 **/
    public void setStyle(int style) {
        this.style = style;
    }
    /** 属性值存储 **/
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }
    /** 是否填充满屏幕 **/
    public void setMatchParent(boolean matchParent) {
        isMatchParent = matchParent;
    }
    protected void initDialog() {
        if (dialog == null) {
            //获取布局
            View view = getView();
            // Runs once per instance, so getView is called a single time and the same view is
            // shown on every showDialog.
            dialog = new Dialog(context, style);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            //获取窗口属性
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            //宽度 wrap_content
            if (isMatchParent) {
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            } else {
                layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            }
            layoutParams.gravity = gravity;
            window.setAttributes(layoutParams);
        }
    }

    public void showDialog() {
        initDialog();
        // Each call shows the same Dialog built on the first call.
        dialog.show();
    }

    public void close() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
    public abstract View getView();
}
