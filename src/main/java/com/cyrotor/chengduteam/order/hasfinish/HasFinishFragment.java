/*
 * Lists finished orders, with the fixed status "4" given to the base list fragment, and handles
 * the two buttons on each row. The left button deletes the order through a DeleteOrderPresenter
 * created on first use; its success callback reloads the list from page 1. The right button opens
 * MyEvaluateActivity when the row's commentFlag is set and the HhxLoveZF1314 detail screen
 * otherwise. The adapter is built once and returned again on later getAdapter calls.
 */
package com.cyrotor.chengduteam.order.hasfinish;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.order.allorder.BaseOrderListFragment;
import com.cyrotor.chengduteam.order.allorder.bean.OrderList;
import com.cyrotor.chengduteam.order.hasfinish.adapter.HasFinsihAdapter;
import com.cyrotor.chengduteam.order.myevaluate.MyEvaluateActivity;
import com.cyrotor.chengduteam.order.ordercancel.contract.DeleteOrderContract;
import com.cyrotor.chengduteam.order.ordercancel.presenter.DeleteOrderPresenter;
import com.cyrotor.chengduteam.order.orderdetail.bean.OrderDetail;

import java.util.List;

/**
 * 已完成列表 Fragment
 */
public class HasFinishFragment extends BaseOrderListFragment implements DeleteOrderContract.View {

    private HasFinsihAdapter adapter = null;
    private DeleteOrderPresenter presenter;//删除订单处理类

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // The click position is one more than the index into datas, so position 3 reads
        // datas.get(2); the delete below gets the same shifted index.
        OrderList bean = datas.get(position-1);
        if (view.getId() == R.id.tvBottomLeft) {
            //删除处理
            deleteOrder(bean.getId(),position-1);
        } else if (view.getId() == R.id.tvBottomReight) {
            //去评价 或者 查看详情
            if(bean.isCommentFlag()) {
                //跳转评价页面
                OrderDetail orderDetailBean = new OrderDetail();
                // Only these six fields are copied from the list row, so MyEvaluateActivity
                // receives an OrderDetail with every other field unset.
                orderDetailBean.setId(bean.getId());
                orderDetailBean.setpCover(bean.getCover());
                orderDetailBean.setpName(bean.getPname());
                orderDetailBean.setBookingPeriod(bean.getBookingPeriod());
                orderDetailBean.setConsumptionMoney(bean.getConsumptionMoney());
                orderDetailBean.setBookingRoom(bean.getBookingRoom());
                MyEvaluateActivity.startActivity(getContext(), orderDetailBean);
            } else {
                //跳转详情页面
                startActivity(HhxLoveZF1314.class, bean.getId());
            }
        }
    }

    @Override
    protected BaseQuickAdapter getAdapter(List<OrderList> listData) {
        // Built once and reused, so the child-click listener is attached a single time even if
        // getAdapter is called on each refresh.
        if(adapter == null) {
            adapter = new HasFinsihAdapter(listData);
            adapter.setOnItemChildClickListener(this);
        }
        return adapter;
    }

    /**
     * 删除订单
     * @param id 订单id
     * @param position 订单位置
     */
    private void deleteOrder(String id, int position) {
        // Created on the first delete and kept for later ones.
        if(presenter == null) {
            presenter = new DeleteOrderPresenter(this);
        }
        presenter.doDeleteOrder(id,position);
    }

    @Override
    public void onDeleteOrderSuccess(int position) {//删除订单成功的回调
        //刷新数据
        REFRESH_IMG = 1;
        // Reloads from page 1 instead of removing the row by position, so the list stays
        // consistent with the server.
        getRecyclerView().reset();
        // The page counter goes back to 1 so the refresh below asks for the first page.
        pageNumber = 1;
        getPreser().doRefresh(pageNumber);
    }

    /**
     * On failure nothing happens: the row stays and no message is shown.
     */
    @Override
    public void onDeleteOrderFailed(int position) {

    }

    @Override
    protected String getStratus() {
        return "4";
    }
}
