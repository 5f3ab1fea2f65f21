/*
 * Shows the list of orders awaiting check-in and handles the two bottom buttons on each row. The
 * base list fragment supplies datas and sends child clicks here once getAdapter has made this
 * fragment the listener. The left button opens map info for the order's pid, and the right button
 * opens the room-control web page for the order's id.
 */
package com.cyrotor.chengduteam.order.waitcheckin;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.homepage.child.webview.WebViewActivity;
import com.cyrotor.chengduteam.order.allorder.BaseOrderListFragment;
import com.cyrotor.chengduteam.order.allorder.bean.OrderList;
import com.cyrotor.chengduteam.order.map.OrderMapHelper;
import com.cyrotor.chengduteam.order.waitcheckin.adapter.WaitCheckInAdapter;

import java.util.List;

public class WaitCheckInFragment extends BaseOrderListFragment{
    private WaitCheckInAdapter adapter;
    private OrderMapHelper mapHelper;
    private String orderId;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        if(view.getId() == R.id.tvBottomLeft){
            // Adapter positions run one ahead of datas, so position 1 reads datas[0]. orderId is
            // kept in a field because moveToThere reads it from there.
            orderId = datas.get(position-1).getPid();
            moveToThere();
        }else if(view.getId() == R.id.tvBottomReight){
            orderId = datas.get(position-1).getId();
            WebViewActivity.roomContral(getContext(),"智能房控",view,orderId,true);
        }
    }

    @Override
    protected String getStratus() {
        return "1";
    }

    @Override
    protected BaseQuickAdapter getAdapter(List<OrderList> list) {
        // The adapter is created only once. Later calls return the same instance and ignore the
        // list passed in.
        if(adapter == null) {
            adapter = new WaitCheckInAdapter(list);
            adapter.setOnItemChildClickListener(this);
        }
        return adapter;
    }

    private void moveToThere(){
        if(mapHelper == null)
            mapHelper = new OrderMapHelper();
        mapHelper.getMapInfo(getContext(),orderId);
    }
}
