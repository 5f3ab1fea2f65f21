/*
 * Lists the payment records of one order, with a footer that totals the amounts paid, the refunds
 * and the net amount. onActivityCreated sets mIsPrepared and calls loadData. Only while the
 * inherited mIsVisble is also true and no load has run yet, loadData asks an OrderPayWayPresenter
 * for the records of the order id taken from the host OrderPayDetailActivity. onOrderPaySuccess
 * builds a PayWayAdapter plus the footer and installs them, and onErrorViewClick sends the request
 * again whatever the flags say.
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
import com.cyrotor.chengduteam.order.orderpaydetail.adapter.PayWayAdapter;
import com.cyrotor.chengduteam.order.orderpaydetail.bean.OrderPayWay;
import com.cyrotor.chengduteam.order.orderpaydetail.contract.OrderPayWayContract;
import com.cyrotor.chengduteam.order.orderpaydetail.presenter.OrderPayWayPresenter;
import com.cyrotor.chengduteam.utils.MoneyUtils;

import java.util.List;

/**
 *
 * 支付方式fragment
 */

public class PayInfoFragment extends BaseFragment implements OrderPayWayContract.View {
    Unbinder unbinder;
    RecyclerView recyclerView;

    /**
     * Becomes true in onActivityCreated, so no request is sent before the views and host activity
     * are ready.
     */
    private boolean mIsPrepared;
    private boolean isFirst = true;
    private OrderPayWayPresenter presenter;
    private OrderDetail detail;

    @Override
    protected int setContent() {
        return R.layout.payinfo_fragment;
    }


    @Override
    protected void loadData() {
        // isFirst is cleared before the request so that later calls cannot repeat it; only
        // onErrorViewClick can request again.
        if (mIsPrepared && mIsVisble && isFirst) {
            isFirst = false;
            if (presenter == null) {
                presenter = new OrderPayWayPresenter(this);
            }
            presenter.getOrderPayWay(getOrderId());
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mIsPrepared = true;
        hidenTitleGroup();
        loadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onOrderPaySuccess(List<OrderPayWay> payWays) {
        // For a null list, size stays 0, so the summing loop is skipped and all three footer
        // values are zero; the adapter is still given the null list.
        int size=0;
        if (payWays!=null){
            size=payWays.size();
        }
        showSuccessView();
        PayWayAdapter adapter = new PayWayAdapter(payWays);
        View footView = LayoutInflater.from(getContext()).inflate(R.layout.item_foot_viee2, null, false);
        // tv1 sums the actual amounts paid and tv2 sums the refunds. For example, payments of 100
        // and 50 with one refund of 20 give 150, 20 and a net of 130.
        double tv1=0,tv2=0;
        for (int i = 0; i <size ; i++) {
            OrderPayWay payWay=payWays.get(i);
            tv2+=payWay.getRefundMoney();
            tv1+=payWay.getActualAmount();
        }
        TextView tvRigth1 = footView.findViewById(R.id.tvReight1);
        TextView tvRigth2 = footView.findViewById(R.id.tvReight2);
        TextView tvRigth3 = footView.findViewById(R.id.tvReight3);
        // formatMoney receives Java's text form of the double, for example "150.0" for 150.
        tvRigth1.setText(MoneyUtils.formatMoney(""+tv1));
        tvRigth2.setText(MoneyUtils.formatMoney(""+tv2));
        tvRigth3.setText(MoneyUtils.formatMoney(""+(tv1-tv2)));
        adapter.addFooterView(footView);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onOrderPayFailed() {

    }

    @Override
    protected void onErrorViewClick() {
        super.onErrorViewClick();
        if (presenter == null) {
            presenter = new OrderPayWayPresenter(this);
        }
        presenter.getOrderPayWay(getOrderId());
    }

    /**
     * Stores the activity's OrderDetail in detail as a side effect. The cast throws if the host
     * activity is of another type.
     */
    private String getOrderId() {
        detail = ((OrderPayDetailActivity) getActivity()).getOrderDetail();
        return detail.getId();
    }
}
