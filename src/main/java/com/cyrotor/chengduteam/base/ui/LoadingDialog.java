/*
 * Full-screen dialog with a spinning image. The constructor sizes the window and sets its flags.
 * showDialog shows the dialog and starts the rotation; it looks up the image and loads the
 * animation only on the first call, then reuses them. onDismiss dismisses the dialog and stops the
 * rotation. ivLoading and animation are set only in showDialog, so onDismiss needs an earlier
 * showDialog call.
 */
package com.cyrotor.chengduteam.base.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.utils.LogUtils;

public class LoadingDialog extends Dialog {

    private Context context;
    private View view;
    private ImageView ivLoading;
    private Animation animation;
    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        this.context=context;
        view = LayoutInflater.from(context).inflate(
                R.layout.dialog_loading, null, false);
        this.setContentView(view);

        Window window = getWindow();
        //设置弹出效果
        window.setGravity(Gravity.BOTTOM);//设置弹出效果从底部弹出，运行弹出效果才有效
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width and height are both MATCH_PARENT, so the window fills the screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);//点击空白处消失
        // 5.0 以后由窗口绘制系统栏背景
        if (Build.VERSION.SDK_INT >= 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        if (theme==R.style.center_loading_dailog){//为了使加载中的图片不模糊掉
            // Removes the dimming behind the window only for the center-loading theme; other
            // themes keep their own dim setting.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    public void showDialog(){
        this.show();
        // One lookup and one animation load per dialog; later calls restart the same animation.
        if (animation==null){
            ivLoading=  findViewById(R.id.loading);
            animation = AnimationUtils.loadAnimation(context, R.anim.dialog_loading_rotating);
        }
        LogUtils.e("我的世界啦啦啦****");
        ivLoading.startAnimation(animation);
    }

    public void onDismiss() {
        this.dismiss();
        ivLoading.clearAnimation();
        animation.cancel();
    }
}
