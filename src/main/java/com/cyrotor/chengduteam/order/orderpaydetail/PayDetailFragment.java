/*
 * Shows the consumption lines of one order as a list and loads them at most once through the
 * normal path, only when the fragment is both prepared and visible. onActivityCreated marks the
 * fragment prepared and calls loadData. loadData also needs the inherited mIsVisble flag, then
 * asks an OrderPayDetaiPresenter for the records of the order id taken from the host
 * OrderPayDetailActivity. The presenter answers through onOrdePayDetialSuccess, which fills the
 * list and appends a deposit footer and a total footer, or through onOrderPayDetialFailed, which
 * shows the error view; tapping that view sends the request again.
 */
package com.cyrotor.chengduteam.order.orderpaydetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.ui.BaseFragment;
import com.cyrotor.chengduteam.order.orderdetail.bean.OrderDetail;
import com.cyrotor.chengduteam.order.orderpaydetail.adapter.OrderPayAdapter;
import com.cyrotor.chengduteam.order.orderpaydetail.bean.OrderPayDetail;
import com.cyrotor.chengduteam.order.orderpaydetail.contract.OrderPayDetaiContract;
import com.cyrotor.chengduteam.order.orderpaydetail.presenter.OrderPayDetaiPresenter;
import com.cyrotor.chengduteam.utils.LogUtils;
import com.cyrotor.chengduteam.utils.MoneyUtils;

import java.util.List;

/**
 *消费明细
 *
 */

public class PayDetailFragment extends BaseFragment implements OrderPayDetaiContract.View {

    Unbinder unbinder;
    RecyclerView recyclerView;


    /**
     * Set in onActivityCreated, so loadData never sends a request before the views and the host
     * activity exist.
     */
    private boolean mIsPrepared;
    private boolean isFirst = true;
    private OrderPayDetaiPresenter presenter;
    private OrderDetail detail;
    @Override
    protected int setContent() {
        return R.layout.paydetail_fragment;
    }

    @Override
    protected void loadData() {
        // All three flags must hold. isFirst is cleared before the request is sent, so later calls
        // do not reload; retries go through onErrorViewClick, which skips this check.
        if (mIsPrepared && mIsVisble &&isFirst) {
            isFirst=false;
            LogUtils.e("mIsPrepared*****"+mIsPrepared+"*****"+mIsVisble+"*****"+isFirst);
            if (presenter==null){
                presenter=new OrderPayDetaiPresenter(this);
            }
            presenter.toLoadOrderPayDetail(getOrderId());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.e("timeSmiitus*****b",System.currentTimeMillis()+"");
        mIsPrepared = true;
        hidenTitleGroup();
        loadData();
    }

    /**
     * Also stores the activity's OrderDetail in detail, which onOrdePayDetialSuccess reads, so a
     * request must pass through here before that callback runs. The cast throws ClassCastException
     * if the host is not an OrderPayDetailActivity.
     */
    private String getOrderId(){
         detail=((OrderPayDetailActivity)getActivity()).getOrderDetail();
         return   detail.getId();
    }

    @Override
    public void onOrdePayDetialSuccess(List<OrderPayDetail>  details) {
        showSuccessView();
        OrderPayAdapter adapter=new OrderPayAdapter(details);
        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        View headerView=LayoutInflater.from(getContext()).inflate(R.layout.pay_detay_header,null,false);
        TextView tvMonry=headerView.findViewById(R.id.depositNumber);
        tvMonry.setText(MoneyUtils.formatMoney(detail.getDeposit()));
        View headerView1=LayoutInflater.from(getContext()).inflate(R.layout.item_room_totalmoney,null,false);
        TextView tvTotalMoney=headerView1.findViewById(R.id.tvTotalMoney);
        // Total is consumption plus deposit, each parsed from a string. For example, "200.5" and
        // "100" give 300.5, which is passed on as "300.5". A value that is not a number makes
        // Double.valueOf throw.
        double d=(Double.valueOf(detail.getConsumptionMoney())+Double.valueOf(detail.getDeposit()));
        tvTotalMoney.setText(MoneyUtils.formatMoney(""+d));
        // Both views are added as footers despite the variable names, so the deposit row sits
        // below the items and the total row sits below it, in the order they are added.
        adapter.addFooterView(headerView);
        adapter.addFooterView(headerView1);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
    }

    @Override
    public void onOrderPayDetialFailed() {
        showErrorView();
    }

    @Override
    protected void onErrorViewClick() {
        super.onErrorViewClick();
        if (presenter==null){
            presenter=new OrderPayDetaiPresenter(this);
        }
        presenter.toLoadOrderPayDetail(getOrderId());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in onCreateView. This unbinder cannot be used again, so a
        // second call would throw.
        unbinder.unbind();
    }
}
