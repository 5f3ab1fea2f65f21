/*
 * Lists orders with status "3" through the shared BaseOrderListFragment, using an adapter whose
 * two row buttons either delete the order or open the product page to book again. Deletion goes
 * through a lazily created DeleteOrderPresenter, and its success callback reloads the list from
 * page 1 instead of removing the row.
 */
package com.cyrotor.chengduteam.order.hascancel;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.homepage.child.productdetail.ProductDetailActivity;
import com.cyrotor.chengduteam.order.allorder.BaseOrderListFragment;
import com.cyrotor.chengduteam.order.allorder.bean.OrderList;
import com.cyrotor.chengduteam.order.hascancel.adapter.OrderCancelAdapter;
import com.cyrotor.chengduteam.order.ordercancel.contract.DeleteOrderContract;
import com.cyrotor.chengduteam.order.ordercancel.presenter.DeleteOrderPresenter;

import java.util.List;

public class OrderCancelFragment extends BaseOrderListFragment implements DeleteOrderContract.View {
    private OrderCancelAdapter adapter;
    private DeleteOrderPresenter presenter;

    @Override
    protected BaseQuickAdapter getAdapter(List<OrderList> list) {
        // Created once and reused on later calls, so a list passed after the first call is
        // ignored; the fragment registers itself as the child-click listener.
        if (adapter == null) {
            adapter = new OrderCancelAdapter(list);
            adapter.setOnItemChildClickListener(this);
        }
        return adapter;
    }

    @Override
    protected String getStratus() {
        // Fixed status filter this list reports to the base class.
        return "3";
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // The adapter position is shifted down by one before indexing datas, so adapter position 3
        // reads datas.get(2), and the same shifted index is passed to the delete call.
        OrderList bean = datas.get(position - 1);
        if (view.getId() == R.id.tvBottomLeft) {
            deleteOrder(bean.getId(), position - 1);
            return;
        }

        //再次预约
        if (view.getId() == R.id.tvBottomReight) {
            ProductDetailActivity.startActivity(getActivity(), null, bean.getPid(), bean.getPname(), false);
            return;
        }
    }

    private void deleteOrder(String id, int position) {
        // The presenter is created on the first delete and kept for later ones.
        if (presenter == null) presenter = new DeleteOrderPresenter(this);
        presenter.doDeleteOrder(id, position);
    }

    @Override
    public void onDeleteOrderSuccess(int posiotn) {
        // After a delete the list is reloaded from page 1 rather than the single row being removed,
        // so the position argument goes unused.
        REFRESH_IMG = 1;
        // The recycler view and pageNumber are both reset before the refresh so paging starts
        // again at page 1.
        getRecyclerView().reset();
        pageNumber = 1;
        getPreser().doRefresh(pageNumber);
    }

    /**
     * On failure the list is left as it is and nothing is shown.
     */
    @Override
    public void onDeleteOrderFailed(int posiotn) {

    }
}
