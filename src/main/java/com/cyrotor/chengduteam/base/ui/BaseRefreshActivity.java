/*
 * Base activity for a paged list. The presenter from getPreser() loads a page through doRefresh,
 * and the results come back through the ListDataView callbacks. The first success builds the list
 * lazily. Later successes either append a page or replace everything, depending on REFRESH_IMG.
 * REFRESH_IMG also works as a busy flag: beginToRefresh and onLoadMore send a request only while
 * it is REFRESH_DEFAULT, and onRefreshDataFinish sets it back. pageNumber goes up before a
 * load-more and comes back down when that page returns empty.
 */
package com.cyrotor.chengduteam.base.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.http.iml.ListDataView;
import com.example.xrecyclerview.XRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRefreshActivity<T> extends BaseActivity implements ListDataView<T>, RefreshHeader.BeginToRefreshing, XRecyclerView.LoadingListener {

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
     * is finished or dropped.
     */
    protected int REFRESH_IMG = -1;//默认赋值为-1，下拉刷新赋值为1，加载更多赋值为2

    /**
     * Page passed to doRefresh; a pull-down resets it to 1 and a load-more raises it.
     */
    protected int pageNumber = 1;

    @Override
    public void onListDataSuccess(List<T> list) {
        showSuccessView();
        if (recyclerView == null) {//在初次进入加载的过程中
            // Must run first, because it sets refreshLayout, which finishRefresh below
            // dereferences.
            initView();//刷新控件初始化
            recyclerView = getRecyclerView();//给刷新列表赋值
            manager = getLayoutManager();//列表的LayoutManager
            preser = getPreser();
            datas = new ArrayList<>();//列表中的数据
            datas.addAll(list);
            adapter = getAdapter(datas);
            recyclerView.setLayoutManager(manager);//列表的LayoutManager
            recyclerView.setAdapter(adapter);
            recyclerView.setLoadingListener(this);
            // The SmartRefreshLayout header handles pull-down, so XRecyclerView only serves
            // load-more.
            recyclerView.setPullRefreshEnabled(false);
            recyclerView.setLoadingMoreEnabled(true);
            recyclerView.setLoadingListener(this);
            // The caller's list is emptied after its items have been copied into datas.
            list.clear();
            recyclerView.loadMoreComplete();
            refreshLayout.finishRefresh();
        } else {//在刷新控件操作过程中
            // A success that arrives while REFRESH_IMG is REFRESH_DEFAULT matches neither branch
            // and is dropped.
            if (REFRESH_IMG == REFRESH_LOADMORE) {//加载更多
                if (list.size() == 0) {//根据服务器给返回的数据判断是否可以继续加载
                    // Undoes the increment from onLoadMore. For example, page 2 became 3 and page
                    // 3 came back empty, so pageNumber is 2 again. The footer goes to its no-more
                    // state instead of calling loadMoreComplete.
                    pageNumber--;
                    REFRESH_IMG = REFRESH_DEFAULT;
                    recyclerView.noMoreLoading();
                } else {
                    datas.addAll(list);
                    adapter.notifyDataSetChanged();
                    onRefreshDataFinish();
                }
            } else if (REFRESH_IMG == REFRESH_HEADER) {//头部刷新
                // A pull-down always loads page 1, so it replaces the old items instead of
                // appending to them.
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
        // Only ends the spinner; the list keeps what it already shows.
        onRefreshDataFinish();
    }

    /**
     * Stops the indicator that matches the pending request, then reopens the gate for the next
     * one.
     */
    private void onRefreshDataFinish() {
        if (REFRESH_IMG == REFRESH_LOADMORE) {
            recyclerView.loadMoreComplete();
        } else if (REFRESH_IMG == REFRESH_HEADER) {
            refreshLayout.finishRefresh();
        }
        REFRESH_IMG = REFRESH_DEFAULT;
    }


    protected abstract RecyclerView.LayoutManager getLayoutManager();

    /**
     * Receives datas itself; this class changes that list in place and then calls
     * notifyDataSetChanged.
     */
    protected abstract BaseQuickAdapter getAdapter(List<T> list);

    protected abstract XRecyclerView getRecyclerView();

    /**
     * Every page request from this class goes through this object's doRefresh.
     */
    protected abstract RefreshInterface getPreser();

    @Override
    protected void onErrorViewClick() {
        super.onErrorViewClick();
        // Otherwise preser is set only on the first success, so an error before that leaves it
        // null.
        if (preser == null) {
            preser = getPreser();
        }
        // Once the list exists, a retry reloads it from page 1 as a pull-down refresh.
        if (recyclerView != null) {
            REFRESH_IMG = REFRESH_HEADER;
            recyclerView.reset();
            pageNumber = 1;
        }
        // Before the list exists, REFRESH_IMG is left as it is and the current pageNumber is
        // requested.
        preser.doRefresh(pageNumber);
    }

    protected void initView() {
        refreshLayout =  successView.findViewById(R.id.refresh);
        ((RefreshHeader) refreshLayout.getRefreshHeader()).setBeginToRefreshing(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {//滑动刷新监听
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
            }
        });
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
        if (REFRESH_IMG == REFRESH_DEFAULT) {
            REFRESH_IMG = REFRESH_LOADMORE;
            // For example, pageNumber 1 becomes 2 and page 2 is requested; the call is ignored
            // while another request is pending.
            pageNumber++;
            preser.doRefresh(pageNumber);
        }
    }
}
