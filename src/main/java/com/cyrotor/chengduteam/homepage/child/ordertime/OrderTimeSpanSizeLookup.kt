/*
 * Gives each adapter position a grid span size based on its view type: 3 for types 0 and 819, and
 * 1 for any other type. The view type is logged on every call.
 */
package com.cyrotor.chengduteam.homepage.child.ordertime

import androidx.recyclerview.widget.GridLayoutManager

import com.cyrotor.chengduteam.utils.LogUtils

class OrderTimeSpanSizeLookup(private val adapter: OrderTimeAdapter) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(i: Int): Int {
        LogUtils.e("itemViewType" + adapter.getItemViewType(i))
        // view types 0 and 819 take the full row of 3 spans
        return if ((adapter.getItemViewType(i) == 0) || (adapter.getItemViewType(i) == 819)) 3 else 1
    }
}
