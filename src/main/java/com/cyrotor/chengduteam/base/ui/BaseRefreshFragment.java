/*
 * Fragment version of the paged-list base. The presenter requests pages through doRefresh and
 * answers through the ListDataView callbacks. The first success builds the list, and later ones
 * append or replace according to REFRESH_IMG. The content comes from base_refresh_view in
 * setContent. initView puts the subclass's getRefreshView into that layout's SmartRefreshLayout
 * and connects the header to beginToRefresh. REFRESH_IMG is a one-request gate: beginToRefresh and
 * onLoadMore check it, and onRefreshDataFinish resets it. pageNumber rises on load-more, drops
 * back on an empty page, and returns to 1 on a pull-down or retry.
 */
package com.cyrotor.chengduteam.base.ui;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.http.iml.ListDataView;
import com.cyrotor.chengduteam.utils.LogUtils;
import com.example.xrecyclerview.XRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRefreshFragment<T> extends BaseFragment implements ListDataView<T>, RefreshHeader.BeginToRefreshing, XRecyclerView.LoadingListener {

    private SmartRefreshLayout refreshLayout;
    private XRecyclerView recyclerView;
    private BaseQuickAdapter adapter;
    private RecyclerView.LayoutManager manager;
    private RefreshInterface preser;
    protected List<T> datas;
    protected final int REFRESH_HEADER = 1;
    protected final int REFRESH_LOADMORE = 2;
    protected final int REFRESH_DEFAULT = -1;
    /**
     * Besides naming the pending request, this value blocks a second request until the current one
     * finishes.
     */
    protected int REFRESH_IMG = -1;//默认赋值为-1，下拉刷新赋值为1，加载更多赋值为2

    protected int pageNumber = 1;

    @Override
    public void onListDataSuccess(List<T> list) {
        showSuccessView();
        if (recyclerView == null) {//在初次进入加载的过程中
            // Unlike the activity, initView has already set up the refresh layout here, so this
            // path only builds the list.
            recyclerView = getRecyclerView();//给刷新列表赋值
            manager = getLayoutManager();//列表的LayoutManager
            preser = getPreser();
            datas = new ArrayList<>();//列表中的数据
            datas.addAll(list);
            adapter = getAdapter(datas);
            recyclerView.setLayoutManager(manager);//列表的LayoutManager
            recyclerView.setAdapter(adapter);
            recyclerView.setLoadingListener(this);
            // The SmartRefreshLayout header handles pull-down; XRecyclerView only does load-more.
            recyclerView.setPullRefreshEnabled(false);
            recyclerView.setLoadingMoreEnabled(true);
            recyclerView.setLoadingListener(this);
            // The caller's list is emptied once its items are in datas.
            list.clear();
            // Reopens the gate directly; no indicator is finished on this path.
            REFRESH_IMG = REFRESH_DEFAULT;
        } else {//在刷新控件操作过程中
            // A success that arrives while REFRESH_IMG is REFRESH_DEFAULT matches neither branch
            // and is dropped.
            if (REFRESH_IMG == REFRESH_LOADMORE) {//加载更多
                if (list.size() == 0) {//根据服务器给返回的数据判断是否可以继续加载
                    // Undoes the increment from onLoadMore. For example, page 3 came back empty,
                    // so pageNumber returns to 2 and the footer shows its no-more state.
                    pageNumber--;
                    REFRESH_IMG = REFRESH_DEFAULT;
                    recyclerView.noMoreLoading();
                    LogUtils.e("number enter loading first");
                } else {
                    datas.addAll(list);
                    adapter.notifyDataSetChanged();
                    onRefreshDataFinish();
                    LogUtils.e("number enter loading second");
                }
            } else if (REFRESH_IMG == REFRESH_HEADER) {//头部刷新
                // A pull-down loads page 1, so it replaces the items instead of appending to them.
                datas.clear();
                datas.addAll(list);
                adapter.notifyDataSetChanged();
                onRefreshDataFinish();
            }
        }
    }

    @Override
    public void onListDataAllEmpty() {
        showEmptyView();
        onRefreshDataFinish();
    }

    @Override
    public void onListDataError() {
        showErrorView();
        onRefreshDataFinish();
    }

    @Override
    public void onListDataLoadEmpty() {
        // Only ends the spinner and leaves the shown items as they are.
        onRefreshDataFinish();
    }

    /**
     * Stops the indicator that matches the pending request, then reopens the gate.
     */
    private void onRefreshDataFinish() {
        if (REFRESH_IMG == REFRESH_LOADMORE) {
            recyclerView.loadMoreComplete();
        } else if (REFRESH_IMG == REFRESH_HEADER) {
            refreshLayout.finishRefresh();
        }
        REFRESH_IMG = REFRESH_DEFAULT;
    }

    /**
     * This view is added into the SmartRefreshLayout that initView finds.
     */
    public abstract View getRefreshView();

    protected abstract RecyclerView.LayoutManager getLayoutManager();

    /**
     * Receives datas itself, which this class changes in place before calling
     * notifyDataSetChanged.
     */
    protected abstract BaseQuickAdapter getAdapter(List<T> list);

    protected abstract XRecyclerView getRecyclerView();

    /**
     * Every page request from this class goes through this object's doRefresh.
     */
    protected abstract RefreshInterface getPreser();

    @Override
    protected void initView(View view) {
        super.initView(view);
        refreshLayout = view.findViewById(R.id.refresh);
        // Puts the subclass's content inside the refresh layout from base_refresh_view.
        refreshLayout.addView(getRefreshView());
        ((RefreshHeader) refreshLayout.getRefreshHeader()).setBeginToRefreshing(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {//滑动刷新监听
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
            }
        });
    }

    @Override
    protected void onErrorViewClick() {
        super.onErrorViewClick();
        // Otherwise preser is set only on the first success, so an error before that leaves it
        // null.
        if (preser == null) {
            preser = getPreser();
        }
        // A retry starts over from page 1, like a pull-down once the list exists, so a failed
        // load-more cannot leave the state stuck.
        REFRESH_IMG = recyclerView == null ? REFRESH_DEFAULT : REFRESH_HEADER;
        pageNumber = 1;
        preser.doRefresh(pageNumber);
    }

    @Override
    public void beginToRefresh() {
        if (REFRESH_IMG == REFRESH_DEFAULT) {
            REFRESH_IMG = REFRESH_HEADER;
            // Clears an earlier noMoreLoading so that load-more works again after the reload.
            recyclerView.reset();
            pageNumber = 1;
            preser.doRefresh(pageNumber);
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        Log.e("loadingMoreRecyclerView", "333333333333333333*****" + REFRESH_IMG + "*****" + pageNumber);
        // For example, pageNumber 1 becomes 2 and page 2 is requested; the call is ignored while
        // another request is pending.
        if (REFRESH_IMG == REFRESH_DEFAULT) {
            REFRESH_IMG = REFRESH_LOADMORE;
            pageNumber++;
            preser.doRefresh(pageNumber);
        }
    }

    @Override
    protected int setContent() {
        // The layout must contain R.id.refresh, which initView looks up.
        return R.layout.base_refresh_view;
    }
}
