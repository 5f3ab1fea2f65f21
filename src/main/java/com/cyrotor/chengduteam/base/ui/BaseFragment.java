/*
 * Gives fragments the same four display states as the activity base: the layout from setContent
 * sits in a container inside a shared frame, and showLoading, showSuccessView, showErrorView and
 * showEmptyView each make one of the loading area, content, error page or empty page visible and
 * hide the rest. onCreateView builds the frame and initView finds its parts, then
 * onActivityCreated enters the loading state. Visibility reported through setUserVisibleHint
 * drives onVisible, which calls loadData, and a tap on the error page reloads through onClick and
 * onErrorViewClick.
 */
package com.cyrotor.chengduteam.base.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.utils.LogUtils;

/**
 *this为所有Fragment基类，因为fragment需要统一加载状态栏以下的加载框及空页面等页面，
 */

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    //主界面空心布局，在非空数据页面，错误页面展示该页面
    protected View showView;
    //顶部加载父类
    private View parent;
    //加载中动画
    private ImageView ivloading;
    // 顶部加载View
    protected ViewStub mVsLoading;
    // 错误提示View
    protected ViewStub mErrorView;
    // 空数据时提示View
    protected ViewStub mEmptyView;
    //空数据时，用户提示信息。
    private TextView tvEmptyDesctription;
    //错误页面，显示的button
    protected TextView mCErrorView;
    //用于显示除加载和错误，空页面之外，正常的页面
    protected RelativeLayout mContainer;
    //加载成功动画
    private Animation successAnim;
    //加载动画
    private Animation loadAnimation;
    //用于点击页面的时候再重新请求数据页面
    private View errorClickView;
    //顶部标题所在组
    protected RelativeLayout titleGroup;
    //是否是可见状态
    protected boolean mIsVisble = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //加载该界面，该界面为见界面，在多页面加载过程中。会现在空界面，错误界面及正常的加载界面。
        View parentView = inflater.inflate(R.layout.fragment_base, null);
        //根据子类设置的布局，还是切换的布局。不同的界面有不同的View,该布局为被替换的
        showView = LayoutInflater.from(getActivity()).inflate(setContent(), null, false);
        // Match-parent params make the subclass layout fill the RelativeLayout container.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        showView.setLayoutParams(params);
        mContainer = parentView.findViewById(R.id.container);
        mContainer.addView(showView);
        // A new frame is built each time the view is recreated, so the error and empty references
        // are reset and showErrorView and showEmptyView inflate the new stubs instead of reusing
        // views from the old frame.
        errorClickView = null;
        tvEmptyDesctription = null;
        initView(parentView);
        LogUtils.e("TAG*******************3333333333333");
        return parentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //初始化显示界面为LoadingView
        showLoading();
    }

    /**
     * 初始化View
     *
     * @param parentView
     */
    protected void initView(View parentView) {
        //设置错误页面
        mErrorView = parentView.findViewById(R.id.errorView);
        //设置空页面
        mEmptyView = parentView.findViewById(R.id.emptyView);
        //设置loadingview
        mVsLoading = parentView.findViewById(R.id.vs_loading);
        //加载loinng页面
        parent = mVsLoading.inflate();
        //显示正在加权的动画
        ivloading = parent.findViewById(R.id.ivLoading);
        //设置主展示view
        mContainer = parentView.findViewById(R.id.container);
        //设置标题组，用于集成该类的页面设置是否需要展示标题时使用。
        titleGroup = parentView.findViewById(R.id.titleGroup);
    }



    /**
     * 显示的Content布局，该方法为抽象方法。需要子类集成，并设置布局
     */
    protected abstract int setContent();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // After super stores the hint it is read back; every report of true calls onVisible and so
        // loadData, so data is requested each time the page becomes visible.
        if (getUserVisibleHint()) {
            mIsVisble = true;
            this.onVisible();
        } else {
            mIsVisble = false;
            this.onInvisiable();
        }
    }

    /**
     * 隐藏标题栏
     */
    protected void hidenTitleGroup() {
        titleGroup.setVisibility(View.GONE);
    }

    /**
     * Fragment显示的时候触发
     */

    protected void onVisible() {
        // Subclasses can override this to do more than loading data when the page appears.
        loadData();
    }

    protected void setErrorViewShowText(String text) {
        LogUtils.e("location**** setText" + text);
        // mCErrorView is assigned only when showErrorView first inflates the error stub, so this
        // must be called after that.
        mCErrorView.setText(text);
    }

    /**
     * 获取数据，需要子类重写
     */
    protected void loadData() {

    }

    /**
     * 不可见时，不需要刷新当前界面
     */
    protected void onInvisiable() {

    }

    /**
     * 错误界面，点击方法
     */
    protected void onErrorViewClick() {
        // Loading is shown before loadData so the page can switch from loading to success, empty
        // or error when the result arrives.
        showLoading();
        loadData();
    }

    /**
     * 加载成功之后，展示success页面
     */
    protected void showSuccessView() {
        // As in the activity base, the loading area fades out only if ivloading still carries an
        // Animation, after that animation is cleared.
        if (ivloading.getAnimation() != null) {
            ivloading.clearAnimation();
            ivloading.setAnimation(null);
            if (loadAnimation == null) {
                loadAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.loading_loading_anim);
            }
            if (parent != null) {
                parent.startAnimation(loadAnimation);
            }
        }

        // The entry animation runs only on a hidden-to-visible change, so repeated success calls
        // do not replay it.
        if (showView.getVisibility() != View.VISIBLE) {
            showView.setVisibility(View.VISIBLE);

            //显示成功页面的动画
             if (successAnim ==null  ){
                 successAnim =AnimationUtils.loadAnimation(getActivity(),R.anim.loading_success_anim);
             }
            showView.startAnimation(successAnim);
        }
        if (mVsLoading != null) {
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
     * 显示正在加载页面
     */
    protected void showLoading() {
        if (mVsLoading != null) {
            if (mVsLoading.getVisibility() != View.VISIBLE) {
                mVsLoading.setVisibility(View.VISIBLE);
            }
        }
        // Any animation on the loading image is cleared before the GIF is loaded into it again
        // below.
        if (ivloading.getAnimation() != null) {
            ivloading.clearAnimation();
        }
        //加载动画
        Glide.with(this).load(R.drawable.loding_gif).into(ivloading);
        if (showView != null) {
            showView.setVisibility(View.GONE);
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
            if (errorClickView == null) {
                // Each frame's error stub is inflated once; its button uses the fragment as click
                // listener, and onClick routes the tap.
                errorClickView = mErrorView.inflate();
                mCErrorView = errorClickView.findViewById(R.id.cErrorView);
                mCErrorView.setOnClickListener(this);
            }
            mErrorView.setVisibility(View.VISIBLE);
        }
        if (ivloading.getAnimation() != null) {
            ivloading.clearAnimation();
        }
        if (mVsLoading != null) {

            mVsLoading.setVisibility(View.GONE);
        }
        if (showView != null) {
            showView.setVisibility(View.GONE);
        }
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
    }
    //用于当没有数据时，用于区别没有搜到数据和没有消息数据的区别
    protected void setEmptyDesctripton(String destripton){
        // Does nothing until showEmptyView has inflated the empty stub, so to change the text call
        // it after showEmptyView.
        if (tvEmptyDesctription!=null){
            tvEmptyDesctription.setText(destripton);
        }
    }
    /**
     * 显示空页面
     */
    protected void showEmptyView() {
        if (mEmptyView != null) {
            if (tvEmptyDesctription==null){
                // The empty stub is inflated on first use; ViewStub.inflate returns the inflated
                // view, which holds the description text.
                tvEmptyDesctription = mEmptyView.inflate().findViewById(R.id.tvEmptyDestriction);
            }
            mEmptyView.setVisibility(View.VISIBLE);
        }
        if (ivloading.getAnimation() != null) {
            ivloading.clearAnimation();
        }
        if (mVsLoading != null) {
            mVsLoading.setVisibility(View.GONE);
        }
        if (showView != null) {
            showView.setVisibility(View.GONE);
        }
        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the error button id is handled here; other views that use this fragment as their
        // listener need an override of onClick.
        switch (v.getId()) {
            case R.id.cErrorView:
                onErrorViewClick();
                break;
        }
    }
}
