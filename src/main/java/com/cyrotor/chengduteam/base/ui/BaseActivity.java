/*
 * Wraps every subclass layout inside a shared frame that holds a title bar, a loading area, error
 * and empty pages, and a container for the page content, then switches between these four states
 * through showLoading, showSuccessView, showErrorView and showEmptyView. setContentView must run
 * first: it builds the frame, finds the views the other methods use, starts in the loading state
 * and registers a logout broadcast receiver. That receiver, isActivityTop and the isStop flag kept
 * by onResume and onStop decide whether the visible page shows a logout dialog or a background
 * page just finishes. A separate LoadingDialog can cover the page while isLoading is true.
 */
package com.cyrotor.chengduteam.base.ui;

import android.animation.LayoutTransition;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.main.MainActivity;
import com.cyrotor.chengduteam.my.login.LoginActivity;
import com.cyrotor.chengduteam.my.presoncenter.UserUtils;
import com.cyrotor.chengduteam.utils.LogUtils;
import com.cyrotor.chengduteam.utils.StatusBarUtil;

import java.lang.reflect.Method;
import java.util.List;

/**
 *用于所有activity的基类
 */
public class BaseActivity extends AppCompatActivity {
    //错误界面展示的View
    protected TextView mCErrorView;
    //内容容器，成功页面添加到这里
    protected RelativeLayout mContainer;
    //用于显示错误信息
    protected ViewStub mErrorView;
    //用于显示空数据页面
    protected ViewStub mEmptyView;
    //顶部标题展示的view
    protected TextView mTvUititle;
    //右边图标组
    LinearLayout llReightGroup;
    //左上角关闭按钮
    protected FrameLayout mCcloseView;
    protected ImageView imageTopReturen;
    //用于显示基础布局的view的根目录
    protected LinearLayout mRootView;
    //顶部标题所在组
    protected RelativeLayout mTitleGroup;
    //错误页面显示view
    private View errorClickView;
    //是否需要自适应系统window,用于屏蔽顶部状态栏
    protected boolean isneedFitSystemWindows = true;
    //是否打开页面加载成功的动画
    protected boolean openLoadingSuccessAnim = true;
    //动画管理
    private Animation successAnim;
    /**
     * This animation and successAnim are loaded from resources on first use and then reused for
     * every later state change.
     */
    private Animation loadAnimation;
    //展示的view,不设置状态的类都展示该view
    protected View successView;
    //加载loadingdialog
    private LoadingDialog loadingDialog;
    //是否为加载状态
    protected boolean isLoading;
    //登出广播接收器
    private LogOut logOut;
    //是否已经暂停
    private boolean isStop;
    //登出退出对话框
    private LoginOutDialog dialog;
    //用来加载头部动画
    protected ViewStub mVsLoading;
    /**
     * Root of the inflated loading stub and its image, both set in initView; the state methods
     * read ivloading without a null check, so they rely on setContentView having run.
     */
    private View parent;
    private ImageView ivloading;
    //空界面展示的描述
    private TextView emptyTextDestription;
    //空界面inflate后的view
    private View emptyInflatedView;

    @Override
    public void setContentView(int layoutResID) {

        //将基础页面添加进去
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_base, null, false);
        // The frame must be inflated and searched first, because mContainer, which receives the
        // subclass page below, is only found in initView.
        initView(contentView);
        //初始化成功内容页面，并将改布局，置于主布局上
        successView = LayoutInflater.from(this).inflate(layoutResID, null, false);
        // Match-parent params make the subclass page fill the RelativeLayout container.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        successView.setLayoutParams(params);
        //将内容主界面加入主布局空心布局里
        mContainer.addView(successView);
        // The frame, not the subclass layout, becomes the window content, so findViewById on the
        // activity reaches both the frame and the page inside it.
        getDelegate().setContentView(contentView);
        // Fitting system windows pads the frame below the status bar; a subclass that wants to
        // draw under it sets isneedFitSystemWindows to false before calling setContentView.
        if (isneedFitSystemWindows) {
            contentView.setFitsSystemWindows(true);
        }
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary), 0);
        //初始化显示加载动画
        if (isshowLoading) {
            // Every page therefore starts hidden behind the loading area until a subclass calls
            // showSuccessView, showErrorView or showEmptyView; isshowLoading is a field
            // initializer and is already true here unless a subclass cleared it before this call.
            showLoading();
        }
        // Portrait is requested on every API level except 26, where the orientation is left
        // unchanged.
        if (Build.VERSION.SDK_INT!=26){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        //初始化登出接收器
        initLogOutReceiver();
    }
    //是否打开loading动画
    protected boolean isshowLoading = true;

    private void initLogOutReceiver() {
        //初始化广播接收器
        logOut = new LogOut();
        IntentFilter filter = new IntentFilter();
        // The action comes from a string resource, so a sender must broadcast that same
        // R.string.logout_info value for any open page to react.
        filter.addAction(getString(R.string.logout_info));
        // Each BaseActivity instance registers its own receiver, so one broadcast reaches every
        // open page; onDestroy unregisters it.
        registerReceiver(logOut, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(logOut);
        // A loading dialog still showing is dismissed so it does not outlive the page, and
        // isLoading is reset.
        closeLoadingDialog();
    }

    /**
     * 初始化View
     *
     * @param parentView
     */
    private void initView(View parentView) {
        //设置关闭按钮
        mCcloseView = parentView.findViewById(R.id.ccloseView);
        //设置标题的view
        mTvUititle = parentView.findViewById(R.id.tvUititle);
        //设置标题
        mTitleGroup = parentView.findViewById(R.id.titleGroup);
        mCErrorView = parentView.findViewById(R.id.cErrorView);
        //设置错误页面
        mErrorView = parentView.findViewById(R.id.errorView);
        //设置空页面
        mEmptyView = parentView.findViewById(R.id.emptyView);
        // The empty stub is inflated right away so setEmpytTextViewInfo works before
        // showEmptyView; once inflated, later setVisibility calls on the ViewStub are passed on to
        // the inflated view.
        emptyInflatedView = mEmptyView.inflate();
        emptyTextDestription = emptyInflatedView.findViewById(R.id.tvEmptyDestriction);
        //设置右边图标组
        llReightGroup = parentView.findViewById(R.id.llReightGroup);
        //初始化loadingview
        mVsLoading = parentView.findViewById(R.id.vs_loading);
        // The loading stub is also inflated up front, so ivloading exists for every state method.
        parent = mVsLoading.inflate();
        ivloading = parent.findViewById(R.id.ivLoading);

        mContainer = parentView.findViewById(R.id.container);
        mRootView = parentView.findViewById(R.id.rootView);
        LayoutTransition mLayoutTransition = new LayoutTransition();
        // CHANGING transitions animate position and size changes among the root's children, for
        // example when the title group is hidden or shown.
        mLayoutTransition.enableTransitionType(LayoutTransition.CHANGING);
        mRootView.setLayoutTransition(mLayoutTransition);
        imageTopReturen = parentView.findViewById(R.id.ivTopReturn);
        mCcloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button goes through an overridable method so a subclass can intercept
                // it; the default only finishes.
                onTopFinishClick();
            }
        });
    }
    //设置空数据页面的描述信息
    public void setEmpytTextViewInfo(String info){
        // Works at any time after setContentView, because the empty page was already inflated in
        // initView.
        emptyTextDestription.setText(info);
    }

    /**
     * 设置标题栏不可见，默认可见
     */
    protected void hideTitle() {
        mTitleGroup.setVisibility(View.GONE);
    }

    /**
     * 显示标题
     */
    protected void showTitle() {
        mTitleGroup.setVisibility(View.VISIBLE);
    }

    /**
     * 用于设置没有appbar的时候需要设置该方法，否则标题会置顶
     */
    protected void setTitleGroupMargTop() {
        // Converts 20dp to pixels and rounds up: a density of 2.75 gives ceil(55.0) = 55 px, a
        // density of 1.5 gives 30 px.
        float density = getResources().getDisplayMetrics().density;
        double ceil = Math.ceil(density * 20);
        // The cast requires the title group's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTitleGroup.getLayoutParams();
        layoutParams.topMargin = (int) ceil;
        mTitleGroup.setLayoutParams(layoutParams);
    }

    /**
     * 结束当前Activity的点击事件。
     */
    protected void onTopFinishClick() {
        finish();
    }

    /**
     * 错误页面点击事件，需要集成并重写。
     * 当页面数据接口获取为空，或者加载失败，则显示错误页面，用户点击后可以重新发起数据获取请求。需要集成该类的Acticity，则重新发起数据获取请求即可
     */
    protected void onErrorViewClick() {
        // Subclasses override this to request data again; calling super first returns the page to
        // the loading state.
        showLoading();
    }

    /**
     * 显示成功页面
     */
    protected void showSuccessView() {
        LogUtils.e("mvsloadView为空了11111111111");
        // The loading area fades out only when ivloading still carries an Animation and
        // openLoadingSuccessAnim is true; the image's own animation is cleared first so only the
        // parent animates.
        if (ivloading.getAnimation() != null) {
            LogUtils.e("mvsloadView为空了22222222222222222");
            if (openLoadingSuccessAnim) {
                ivloading.clearAnimation();
                ivloading.setAnimation(null);
                if (loadAnimation == null) {
                    loadAnimation = AnimationUtils.loadAnimation(this, R.anim.loading_loading_anim);
                }
                if (parent != null) {

                    parent.startAnimation(loadAnimation);
                    loadAnimation.start();
                }
            }
        }
        // The entry animation runs only on a hidden-to-visible change, so repeated success calls
        // do not replay it.
        if (successView.getVisibility() != View.VISIBLE) {
             if (successAnim ==null  ){
                 successAnim =AnimationUtils.loadAnimation(this,R.anim.loading_success_anim);
             }
            successView.startAnimation(successAnim);
            successView.setVisibility(View.VISIBLE);
        }
        if (mVsLoading != null) {
            LogUtils.e("mvsloadView为空了3333333333333333");
            // mVsLoading was inflated in initView, so hiding the stub hides the inflated loading
            // view.
            mVsLoading.setVisibility(View.GONE);
        }
        if (mErrorView != null) {

            mErrorView.setVisibility(View.GONE);
        }
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示加载中页面
     */
    protected void showLoading() {
        if (mVsLoading != null) {
            if (mVsLoading.getVisibility() != View.VISIBLE) {
                mVsLoading.setVisibility(View.VISIBLE);
            }
        }
        if (ivloading.getAnimation() != null) {
            ivloading.clearAnimation();
        }
        // The loading GIF is loaded into ivloading again on each call.
        Glide.with(this).load(R.drawable.loding_gif).into(ivloading);
        if (successView != null) {
            successView.setVisibility(View.GONE);
        }
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
        if (mErrorView != null) {

            mErrorView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示错误页面
     */
    protected void showErrorView() {
        if (mErrorView != null) {
            // A ViewStub can be inflated only once, so errorClickView records that the error page
            // exists and later calls only change visibility.
            if (errorClickView == null) {
                errorClickView = mErrorView.inflate();
                errorClickView.findViewById(R.id.cErrorView).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The retry tap goes to onErrorViewClick, which subclasses override to
                        // fetch again.
                        onErrorViewClick();
                    }
                });

            }
            mErrorView.setVisibility(View.VISIBLE);
        }
        if (ivloading.getAnimation() != null) {
            ivloading.clearAnimation();
        }
        if (mVsLoading != null) {

            mVsLoading.setVisibility(View.GONE);
        }
        if (successView != null) {
            successView.setVisibility(View.GONE);
        }
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);

        }
        // An error also dismisses any LoadingDialog and clears isLoading; the other state methods
        // leave the dialog as it is.
        closeLoadingDialog();
    }

    /**
     * 显示空数据页面
     */
    protected void showEmptyView() {
        if (mEmptyView != null) {
            // Unlike showSuccessView, the entry animation replays on every call, even if the empty
            // page is already visible.
            if (openLoadingSuccessAnim){
                if (successAnim==null){
                    successAnim=AnimationUtils.loadAnimation(this,R.anim.loading_success_anim);
                }
                emptyInflatedView.startAnimation(successAnim);
            }
            mEmptyView.setVisibility(View.VISIBLE);
        }
        if (ivloading.getAnimation() != null) {
            ivloading.clearAnimation();
        }
        if (mVsLoading != null) {
            mVsLoading.setVisibility(View.GONE);
        }
        if (successView != null) {
            successView.setVisibility(View.GONE);
        }

        if (mErrorView != null) {

            mErrorView.setVisibility(View.GONE);
        }

    }
    //添加右侧列表
    protected void addReightView(View view){
        // Views are appended to the right-side group of the title bar in call order.
        llReightGroup.addView(view);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // isStop is false only between onResume and onStop; the logout receiver uses it to tell a
        // foreground page from a background one.
        isStop = false;
    }

    @Override
    protected void onPause() {
        super.onPause();

    }


    @Override
    public void finish() {
        super.finish();
        // The logout dialog is closed with the page so its window does not stay attached to a
        // finished activity.
        if (dialog != null) {
            dialog.close();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (dialog != null) {
            dialog.close();
        }
        // From here until the next onResume, a logout broadcast finishes this page instead of
        // showing the dialog.
        isStop = true;
    }

    public void showLoadingDialog() {
        LogUtils.e("show****error***info222222222222");
        // The dialog is built once and reused, so its style is fixed by whichever of this method
        // or showCenterLoadingDialog runs first.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.mydialog);
        }
        isLoading = true;
        loadingDialog.showDialog();
    }

    /**
     * 显示居中的LoadingDialog
     */
    public void showCenterLoadingDialog() {
        LogUtils.e("show****error***info1111111111");
        isLoading = true;
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.center_loading_dailog);
        }
        loadingDialog.showDialog();
    }

    /**
     * 关闭正在加载的dialog
     */
    public void closeLoadingDialog() {
        // isLoading is cleared even when no dialog was ever created or shown.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.onDismiss();
        }
        isLoading = false;
    }

    private boolean isTranslucentOrFloating() {
        boolean result = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get((Object) null);
            TypedArray ta = this.obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            result = (Boolean) m.invoke((Object) null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 隐藏普通请求Loadingdialog页面，显示加载框页面,功能类似于showloadingDialog.但是没有背景
     */
    public void hidden4CommenViewAndShowLoadDialogView() {

        // Hides every state view, including the loading area, so only the LoadingDialog is seen
        // until a state method is called; showSuccessView does not close the dialog, so callers
        // pair it with closeLoadingDialog.
        if (ivloading.getAnimation() != null) {
            ivloading.clearAnimation();
        }
        if (mVsLoading != null) {
            mVsLoading.setVisibility(View.GONE);
        }
        if (successView != null) {
            successView.setVisibility(View.GONE);
        }
        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);

        }
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);

        }
        showLoadingDialog();
    }

    /**
     * Receives the logout broadcast registered in initLogOutReceiver; as an inner class it reads
     * and sets this page's dialog and isStop.
     */
    private class LogOut extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the top activity that is not stopped shows the logout dialog; every other open
            // BaseActivity page that receives the broadcast logs the user out and finishes.
            if (isActivityTop(BaseActivity.this.getClass()) && !isStop) {
                // The dialog and its callbacks are built once, and the user is logged out only
                // then; a later broadcast shows the same dialog again.
                if (dialog == null) {
                    dialog = new LoginOutDialog(BaseActivity.this);
                    dialog.setDialogShow(new LoginOutDialog.OnDialogShow() {
                        @Override
                        public void cancel() {
                            // Both choices start the next screen and then finish this page.
                            MainActivity.start(BaseActivity.this);
                            finish();
                        }

                        @Override
                        public void toLogin() {
                            LoginActivity.startActivity(BaseActivity.this);
                            finish();
                        }
                    });
                    UserUtils.getInstance().setUserLoginOut();
                }
                dialog.showDialog();
            } else {
                LogUtils.e("className************info", BaseActivity.this.getClass().getName());
                UserUtils.getInstance().setUserLoginOut();
                finish();
            }
        }

    }

    private boolean isActivityTop(Class activityClass) {
        // 获取Activity管理
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // 获取当前前台activity
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        // getRunningTasks(1) asks for the frontmost task only; its top activity's class name is
        // compared with this page's runtime class, so any instance of the same class counts as
        // top.
        return list.get(0).topActivity.getClassName().equals(activityClass.getName());
    }


}
