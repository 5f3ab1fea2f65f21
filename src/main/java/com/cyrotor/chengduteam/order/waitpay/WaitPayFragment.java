/*
 * Lists unpaid orders, reports status "0" to the base list, and opens the payment screen when a
 * row's right bottom button is tapped.
 */
package com.cyrotor.chengduteam.order.waitpay;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.order.allorder.BaseOrderListFragment;
import com.cyrotor.chengduteam.order.allorder.bean.OrderList;
import com.cyrotor.chengduteam.order.payorder.PayOrderActivity;
import com.cyrotor.chengduteam.order.waitpay.adapter.WaitPayAdapter;

import java.util.List;

/**
 *
 * 待支付的列表
 *
 */
public class WaitPayFragment extends BaseOrderListFragment{
    private WaitPayAdapter adapter;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // The row is read before the switch on every child click. Position is one ahead of datas,
        // so position 1 reads datas[0].
        OrderList bean = datas.get(position-1);
        switch (view.getId()){
            case R.id.tvBottomReight:
                PayOrderActivity.startActivity(getContext(),bean.getId());
                break;
        }
    }

    @Override
    protected String getStratus() {
        return "0";
    }

    @Override
    protected BaseQuickAdapter getAdapter(List<OrderList> list) {
        // The adapter is made once, with this fragment set as its child-click listener. Later
        // calls return it unchanged and ignore the list passed in.
        if(adapter == null) {
            adapter = new WaitPayAdapter(list);
            adapter.setOnItemChildClickListener(this);
        }
        return adapter;
    }
}
