/*
 * Home screen fragment that lists HomePageProduct items in an XRecyclerView. It supplies the view,
 * adapter, layout manager, recycler view and presenter to BaseRefreshFragment through its override
 * hooks. The first load asks HomePagePresenter for page 1, and it runs only after the activity is
 * created, while the fragment is visible and isFirst holds. Tapping a product card stretches it
 * and then opens its detail screen; onStart shrinks the card back and, for a logged-in user, asks
 * the presenter to check room data. cheeckRoomDate shows or hides the room-control icon, and each
 * successful list load sizes that icon's margins from the screen height.
 */
package com.cyrotor.chengduteam.homepage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.ui.BaseRefreshFragment;
import com.cyrotor.chengduteam.base.ui.RefreshInterface;
import com.cyrotor.chengduteam.homepage.adapter.HomePageAdapter;
import com.cyrotor.chengduteam.homepage.bean.HomePageProduct;
import com.cyrotor.chengduteam.homepage.child.productdetail.ProductDetailActivity;
import com.cyrotor.chengduteam.homepage.child.webview.WebViewActivity;
import com.cyrotor.chengduteam.homepage.contract.HomePageContract;
import com.cyrotor.chengduteam.homepage.presenter.HomePagePresenter;
import com.cyrotor.chengduteam.my.presoncenter.UserUtils;
import com.cyrotor.chengduteam.utils.LogUtils;
import com.cyrotor.chengduteam.utils.MoblieInfoUtils;
import com.example.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * 首页的Fragment
 */


public class HomePageFragment extends BaseRefreshFragment<HomePageProduct> implements HomePageContract.View {

    /**
     * Third condition of loadData's gate; the page-1 request goes out only while this is true.
     */
    private boolean isFirst = true;

    /**
     * Assigned by HomePageFragment$$ViewBinder during onCreateView and nulled again by the
     * unbinder in onDestroyView; package-private so the binder can reach them.
     */
    XRecyclerView recyclerView;
    ImageView ivWebView;
    View viewInsCreen;
    Unbinder unbinder;

    private HomePagePresenter presenter;
    private View animView;//需要变大的view

    /**
     * Stays false until onActivityCreated, so any earlier loadData call returns without fetching.
     */
    private boolean mIsPrepared;

    @Override
    public View getRefreshView() {


        // Inflated with a null root, so the layout's root params are not resolved against a parent
        // here.
        return LayoutInflater.from(getContext()).inflate(R.layout.home_page_fragment, null, false);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Set before loadData so the gate can pass if the fragment is already visible.
        mIsPrepared = true;
        loadData();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v =super.onCreateView(inflater,container,savedInstanceState);
        // Binds after the base class has built the view; the returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so nothing running after view destruction may
        // touch recyclerView or ivWebView.
        unbinder.unbind();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // All three must hold: activity created, visible (mIsVisble comes from the base class) and
        // isFirst. For example, a call from onActivityCreated while the fragment is not visible
        // stops here.
        if (!mIsPrepared || !mIsVisble || !isFirst) {
            return;
        }
        hidenTitleGroup();
        // The presenter is created lazily, here or in onStart, whichever runs first, and is reused
        // afterwards.
        if (presenter == null) {
            presenter = new HomePagePresenter(this);
        }
        // Resets paging to the first page before refreshing; pageNumber and REFRESH_IMG are
        // inherited fields.
        pageNumber = 1;
        REFRESH_IMG = 1;
        presenter.doRefresh(pageNumber);
    }

    @Override
    protected BaseQuickAdapter getAdapter(List<HomePageProduct> list) {
        HomePageAdapter adapter = new HomePageAdapter(list);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, final View view, final int position) {
                // Adapter positions are one ahead of list indices here, so adapter position 3
                // opens list.get(2).
                final int finalPosition = position - 1;
                switch (view.getId()) {
                    case R.id.homePageItem:
                        // Only the most recently tapped card is remembered, so needAnimView can
                        // restore it later.
                        animView = view;
                        // Stretches the card to 103% height over 200 ms and opens
                        // ProductDetailActivity only when that animation ends, passing the card
                        // view, the product id and the product name.
                        animView.animate()
                                .scaleY(1.03f)
                                .setDuration(200)
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        ProductDetailActivity.startActivity(getActivity(), view, list.get(finalPosition).getId(),
                                                list.get(finalPosition).getName(), false);

                                    }
                                }).start();

                        break;
                }

            }
        });
        return adapter;
    }


    @Override
    protected RefreshInterface getPreser() {
        // Still null if neither loadData nor onStart has created the presenter yet.
        return presenter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return linearLayoutManager;
    }

    @Override
    protected XRecyclerView getRecyclerView() {
        // Sets the no-more-data footer text each time the base class asks for the recycler view.
        recyclerView.setNoreMoreDataText(getString(R.string.home_page_no_more_data));
        return recyclerView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {


        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Returns the last tapped card to full height whenever the fragment starts again, for
        // example after the detail screen closes.
        needAnimView();
        // Room data is checked only for a logged-in user.
        if (UserUtils.getInstance().isLogin()==true) {
            LogUtils.e("请onVisbility22222222222222");
            if (presenter == null) {
                presenter = new HomePagePresenter(this);
            }
            presenter.checkRoomData();
        }
    }

    /**
     * 将被点击放大的view恢复到原来的大小
     */
    private void needAnimView() {
        if (animView != null) {
            // Animates scaleY from its current value back to 1 over 500 ms.
            ObjectAnimator animator = ObjectAnimator.ofFloat(animView, "scaleY", 1f);
            animator.setDuration(500);
            animator.start();
            animator.setInterpolator(new LinearInterpolator());
        }

    }


    public void onClick() {
        // Reached through the binder's debounced click on ivWebView. The title passed is 智能房控
        // (smart room control).
        WebViewActivity.roomContral(getContext(), "智能房控", ivWebView, "", true);

    }

    /**
     * 测量img的位置，根据获取屏幕的位置
     */
    private void measureControlImageView() {
        // Margins are adjusted only when the icon is visible at this moment.
        if (ivWebView.getVisibility() == View.VISIBLE) {
            ivWebView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int screenHeight = MoblieInfoUtils.getScreenHeight(getActivity());
                    // Scales 9 units of a 667-high reference screen to this screen: on a 1334 px
                    // screen, py = 1334 * 9 / 667 = 18. Multiplying before dividing keeps integer
                    // truncation from zeroing small results.
                    int py = screenHeight * 9 / 667;
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivWebView.getLayoutParams();
                    layoutParams.bottomMargin = py;
                    layoutParams.leftMargin = py;
                    ivWebView.setLayoutParams(layoutParams);
                    LogUtils.e("viewonScreen1111111111111111***" + py + "****" + layoutParams.bottomMargin);
                    // Removing the listener makes this a one-time adjustment. setLayoutParams
                    // triggers another layout pass, which would otherwise rerun it.
                    ivWebView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    @Override
    public void onListDataSuccess(List<HomePageProduct> listData) {
        super.onListDataSuccess(listData);

        // Runs after every successful load, so a fresh one-shot listener is added each time while
        // the icon is visible.
        measureControlImageView();
    }


    @Override
    public void cheeckRoomDate(boolean hasSmartRoom) {
        if (hasSmartRoom) {
            ivWebView.setVisibility(View.VISIBLE);
        } else {
            ivWebView.setVisibility(View.GONE);
        }
    }


}
