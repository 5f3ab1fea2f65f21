/*
 * SmartRefreshLayout header view showing an animated image and a status line. onStateChanged sets
 * the text for each pull stage. On entering Refreshing, it calls the BeginToRefreshing listener,
 * which is where the screen sends its request. isShowLoading makes that call happen once per
 * refresh. onFinish clears the flag and shows the outcome, so the next refresh notifies again.
 */
package com.cyrotor.chengduteam.base.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.utils.LogUtils;
import com.cyrotor.chengduteam.utils.NetUtils;
import com.cyrotor.chengduteam.utils.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

public class RefreshHeader extends InternalAbstract implements com.scwang.smartrefresh.layout.api.RefreshHeader {

    private ImageView ivGif;
    private TextView tvTitle;
    private final String LOADING_SUCCESS = "加载成功";
    private final String LOADING_FAILED = "加载失败";
    private final String LOADING_LOADING = "加载中...";
    private final String LOADING_TO_REFRESH = "开始加载";
    private final String LOADING_PULLING = "下拉刷新";
    private BeginToRefreshing beginToRefreshing;
    /**
     * True from the first Refreshing state until onFinish.
     */
    private boolean isShowLoading;

    public void setBeginToRefreshing(BeginToRefreshing beginToRefreshing) {
        this.beginToRefreshing = beginToRefreshing;
    }

    public RefreshHeader(Context context) {
        this(context,null);
    }

    public RefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs,0);

    }
    public RefreshHeader(Context context, AttributeSet attrs,int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is attached directly to this view as its content.
        View inflate = LayoutInflater.from(context).inflate(R.layout.refresh_heaer, this);
        ivGif = inflate.findViewById(R.id.ivGif);
        tvTitle = inflate.findViewById(R.id.tvTitle);
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        if (success) {
            // A successful finish with no network still shows a network-failure message and a
            // toast.
            if (!NetUtils.isNetworkAvailable()){
                tvTitle.setText("网络连接失败");
                ToastUtils.show("网络连接失败");
            }else{
                tvTitle.setText(LOADING_SUCCESS);
            }
        } else {
            tvTitle.setText(LOADING_FAILED);
        }
        isShowLoading=false;
        super.onFinish(refreshLayout, success);
        // Milliseconds the layout keeps the finish text visible before it closes the header.
        return 50;
    }
    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        String textTitle="";
        // Glide reloads the image on every state change, not only when refreshing begins.
        Glide.with(getContext()).load(R.drawable.loding_gif).into(ivGif);
        switch (newState) {
            case PullDownToRefresh:
                textTitle = LOADING_PULLING;
                tvTitle.setText(textTitle);
                break;
            case ReleaseToRefresh:
                textTitle = LOADING_TO_REFRESH;
                tvTitle.setText(textTitle);
                break;
            case Refreshing:
                setShowLoadingView();
                textTitle = LOADING_LOADING;
                tvTitle.setText(textTitle);
                break;
            // Other states leave the previous text in place.
            default:
                break;
        }
    }

    private void setShowLoadingView() {
        // Repeated Refreshing notifications before onFinish are ignored.
        if (!isShowLoading) {
            isShowLoading = true;
            if (beginToRefreshing != null) {
                LogUtils.e("Begin to refresh*****", "1111111111111111111");
                beginToRefreshing.beginToRefresh();
            }
        }
    }

    /**
     * Implemented by BaseRefreshActivity and BaseRefreshFragment, which respond by requesting page
     * 1.
     */
    public interface BeginToRefreshing{
        void beginToRefresh();
    }

}
