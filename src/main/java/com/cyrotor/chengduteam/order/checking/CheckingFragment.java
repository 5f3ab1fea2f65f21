/*
 * Order list tab that requests status "2" orders, shows them with a single CheckingAdapter, and
 * opens the room-control web page for the tapped order.
 */
package com.cyrotor.chengduteam.order.checking;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.homepage.child.webview.WebViewActivity;
import com.cyrotor.chengduteam.order.allorder.BaseOrderListFragment;
import com.cyrotor.chengduteam.order.allorder.bean.OrderList;
import com.cyrotor.chengduteam.order.checking.adapter.CheckingAdapter;

import java.util.List;

/**
 * 入住中
 */

public class CheckingFragment extends BaseOrderListFragment {


    private CheckingAdapter adapter;



    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // Other child clicks are left to the base handler called above.
        if(view.getId() == R.id.tvBottomReight){
            //智能房控
            String id = datas.get(position-1).getId();

            WebViewActivity.roomContral(getContext(), "智能房控", view, id,true);
        }

    }

    @Override
    protected BaseQuickAdapter getAdapter(List<OrderList> datas) {
        // Built once and kept; later calls return it without using the new list.
        if(adapter == null){
            adapter = new CheckingAdapter(datas);
            adapter.setOnItemChildClickListener(this);
        }
        return adapter;
    }

    @Override
    protected String getStratus() {
        return "2";
    }


}
