/*
 * Base fragment for an order-detail screen: it shows the shared detail layout, binds its views
 * with ButterKnife when the view is created and unbinds them when it is destroyed. Once the
 * activity exists it asks an OrderDetailPresenter to load the order whose id a subclass supplies
 * through getOrderId. Clicks on the three bound views each show a fixed toast.
 */
package com.cyrotor.chengduteam.order.orderdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.ui.BaseFragment;
import com.cyrotor.chengduteam.order.orderdetail.bean.GuessBean;
import com.cyrotor.chengduteam.order.orderdetail.bean.OrderDetail;
import com.cyrotor.chengduteam.order.orderdetail.contract.OrderDetailContract;
import com.cyrotor.chengduteam.order.orderdetail.presenter.OrderDetailPresenter;
import com.cyrotor.chengduteam.utils.ToastUtils;

import java.util.List;

public abstract class BaseOrderDetailFragment extends BaseFragment implements OrderDetailContract.View {
    /**
     * These fields are package-private because the binder in this package assigns and clears them
     * directly; they are null before onCreateView and after onDestroyView.
     */
    TextView tvHotelName;
    TextView tvOrderPerson;
    TextView tvPhoneNumber;
    TextView tvOrderCode;
    TextView tvCreateTime;
    TextView tvPayTime;
    TextView tvGetScore;
    RecyclerView recyclerView;
    LinearLayout llOrderScrollGroup;
    RelativeLayout rlOrderRooGroup;

    Unbinder unbinder;

    private OrderDetailPresenter presenter;


    @Override
    protected int setContent() {
        return R.layout.base_order_fragment_detail;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is built once and kept across view recreations, while the order is loaded
        // again each time this callback runs, using the subclass's id.
        if(presenter == null){
            presenter = new OrderDetailPresenter(this);
        }
        presenter.loadOrderDetail(getOrderId());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view returned by the superclass, so it must follow super.onCreateView.
        unbinder =  ButterKnife.bind(this,view);

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each unbinder from onCreateView is used exactly once here; unbinding it again would
        // throw.
        unbinder.unbind();
    }

    @Override
    public void onClick(View view){
        switch (view.getId()){
            case R.id.crlIntentPorduct:
                ToastUtils.show("产品详情点击了");
                break;
            case R.id.cllNavactionHotel:
                ToastUtils.show("酒店点击了");
                break;
            case R.id.ctvDetail:
                ToastUtils.show("明细点击了");
                break;
            default:
                break;
        }
    }

    public abstract String getOrderId();

    @Override
    public void onLoadOrderDetailSuccess(OrderDetail orderDetail) {

    }

    @Override
    public void loadOrderDetailFailed() {

    }

    @Override
    public void onLoadGussWantToGoSuccess(List<GuessBean> data) {

    }

    @Override
    public void loadGuessLikeFailed() {

    }
}
