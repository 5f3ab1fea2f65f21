/*
 * Builds order rows from one layout and, on every bind, inserts header and bottom views from
 * subclass hooks into the row's LinearLayout.
 */
package com.cyrotor.chengduteam.order.allorder.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.order.allorder.bean.OrderList;
import com.cyrotor.chengduteam.utils.LogUtils;

import java.util.List;

public abstract class BaseOrderListAdapter extends BaseQuickAdapter<OrderList, BaseViewHolder> {
    int num=0;

    public BaseOrderListAdapter(List<OrderList> data) {
        super(R.layout.item_order_base, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderList item) {
        LinearLayout llOrderGroup = helper.getView(R.id.llOrderGroup);
        // Views added on the last bind are kept in the tag and removed first, so a recycled row
        // never collects extra headers or footers.
        Object added = llOrderGroup.getTag();
        if (added instanceof View[]) {
            for (View old : (View[]) added) {
                llOrderGroup.removeView(old);
            }
        }
        View titleView = getTitleView(helper, item,llOrderGroup);
        llOrderGroup.addView(titleView, 0);//添加头部view
        View bottomView= getBottomClickView( helper, item,llOrderGroup);//底部view
        // Index 2 counts the new title, so this view goes after the title and the layout's first
        // own child; with no own child, addView throws IndexOutOfBoundsException.
        llOrderGroup.addView(bottomView, 2);//添加底部view
        llOrderGroup.setTag(new View[]{titleView, bottomView});
        LogUtils.e("bottom"+"*****");
    }


    protected abstract View getTitleView(BaseViewHolder helper, OrderList item, View parent);

    protected abstract View getBottomClickView(BaseViewHolder helper, OrderList item, View parent);





}
