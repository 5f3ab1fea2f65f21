/*
 * Base for order list tabs: each subclass supplies a status string, and a lazily created
 * OrderListPresenter loads pages of orders for it into BaseRefreshFragment's list. The first load
 * runs once, and only after the fragment is both prepared in onActivityCreated and visible. After
 * that, onStart and each HasEvaluateBean event reload from page 1. Views are bound in onCreateView
 * and unbound in onDestroyView, while the EventBus registration lasts until onDestroy. Tapping a
 * row opens the screen for its status, passing the order id as orderCode.
 */
package com.cyrotor.chengduteam.order.allorder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.ui.BaseRefreshFragment;
import com.cyrotor.chengduteam.base.ui.RefreshInterface;
import com.cyrotor.chengduteam.order.allorder.bean.OrderList;
import com.cyrotor.chengduteam.order.allorder.contract.OrderListContract;
import com.cyrotor.chengduteam.order.allorder.presenter.OrderListPresenter;
import com.cyrotor.chengduteam.order.checking.CheckingActivity;
import com.cyrotor.chengduteam.order.hascancel.HasCancelActivity;
import com.cyrotor.chengduteam.order.hasfinish.HhxLoveZF1314;
import com.cyrotor.chengduteam.order.hasfinish.bean.HasEvaluateBean;
import com.cyrotor.chengduteam.order.waitcheckin.WaitCheckingActivity;
import com.cyrotor.chengduteam.order.waitpay.WaitPayActivity;
import com.cyrotor.chengduteam.utils.LogUtils;
import com.example.xrecyclerview.XRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseOrderListFragment extends BaseRefreshFragment<OrderList>
        implements BaseQuickAdapter.OnItemChildClickListener,OrderListContract.View{

    XRecyclerView recyclerView;
    Unbinder unbinder;
    private OrderListPresenter presenter;
    private boolean mIsPrepared;
    /**
     * Cleared by the first load, so later loadData calls do nothing.
     */
    private boolean isFirst=true;

    @Override
    public View getRefreshView() {
        // With a null root, the layout's own root layout parameters are not applied here.
        return LayoutInflater.from(getContext()).inflate(R.layout.base_order_list_fragment,null,false);
    }

    @Override
    protected RefreshInterface getPreser() {
        if (presenter==null){
            // The status is read only when the presenter is first created, here or in loadData, so
            // later changes to it are not seen.
            presenter=new OrderListPresenter(this,getStratus());
        }
        return presenter;
    }

    protected abstract String getStratus();

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setRecycleChildrenOnDetach(true);
        return linearLayoutManager;
    }

    @Override
    protected XRecyclerView getRecyclerView() {
        // Relies on the bound view, because recyclerView is null before binding in onCreateView
        // and after onDestroyView.
        recyclerView.setNoreMoreDataText(getString(R.string.home_page_no_more_data));
        return recyclerView;
    }

    @Override
    protected void loadData() {
        // All three must hold: mIsPrepared after onActivityCreated, mIsVisble from the base class,
        // and isFirst until the first load. isFirst is cleared before logging, so the log line
        // always prints false for it.
        if (mIsPrepared&&mIsVisble&&isFirst){
            isFirst=false;
            LogUtils.e("mIsPrepared*****"+mIsPrepared+"*****"+mIsVisble+"*****"+isFirst);
            if (presenter==null){
                presenter=new OrderListPresenter(this,getStratus());
            }
            presenter.doRefresh(pageNumber);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart refreshes only once a presenter exists, that is after the first load, so
        // returning to the screen reloads the list from page 1.
        if (presenter!=null){
            REFRESH_IMG=1;
            recyclerView.reset();
            pageNumber = 1;
            presenter.doRefresh(pageNumber);
            }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtils.e("onVisable fragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=super.onCreateView(inflater, container, savedInstanceState);
        unbinder= ButterKnife.bind(this,view);
        // onCreateView can run again for the same fragment when its view is recreated, but
        // unregistering waits until onDestroy, so this check prevents a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Marks the views as ready, then tries the first load in case the fragment is already
        // visible.
        mIsPrepared=true;
        hidenTitleGroup();
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This sets recyclerView to null, which the event handler checks for.
        unbinder.unbind();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Subtract one from the adapter position to get the index into datas.
        OrderList item = datas.get(position - 1);
        switch (view.getId()){
            case R.id.rlOrderItem:
                int stauts=-1;
                // Strings 0 to 4 open WaitPayActivity, WaitCheckingActivity, CheckingActivity,
                // HasCancelActivity and HhxLoveZF1314 in that order. Any other status opens
                // nothing.
                switch (item.getStauts()){
                    case "0":
                        stauts=0;break;
                    case "1":
                        stauts=1;break;
                    case "2":
                        stauts=2;break;
                    case "3":
                        stauts=3;break;
                    case "4":
                        stauts=4;break;
                }
                switch (stauts){
                    case 0:
                        startActivity(WaitPayActivity.class,item.getId());
                        break;
                    case 1:
                        startActivity(WaitCheckingActivity.class,item.getId());
                        break;
                    case 2:
                        startActivity(CheckingActivity.class,item.getId());
                        break;
                    case 3:
                        startActivity(HasCancelActivity.class,item.getId());
                        break;
                    case 4:
                        startActivity(HhxLoveZF1314.class,item.getId());
                        break;
                }
                break;
        }
    }

    @Override
    public void onListDataSuccess(List<OrderList> orderLists) {
        super.onListDataSuccess(orderLists);
        // After the base class handles the page, the load-more footer is told that loading has
        // finished.
        recyclerView.loadMoreComplete();
    }

    protected void startActivity(Class<?> activity,String id){
        Intent intent = new Intent(getContext(), activity);
        // The id is always sent under the key orderCode, whatever the target screen.
        intent.putExtra("orderCode", id);
        startActivity(intent);
    }

    @Subscribe
    public void onEventMainThread(HasEvaluateBean hasEvaluateBean){
        // A null recyclerView means the view has been unbound, so there is nothing to refresh.
        // Otherwise this reuses onStart's reload from page 1.
        if (recyclerView == null) {
            return;
        }
        this.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering happens here rather than in onDestroyView, so events can still arrive
        // while the view is gone; the handler's null check covers that case.
        EventBus.getDefault().unregister(this);
    }

}
