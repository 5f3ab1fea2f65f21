/*
 * A BaseFragment page that shows the order_pay_info layout and serves as the last page of
 * OrderPayDetailActivity's pager. Each time it becomes visible, it hides the base title group and
 * shows the success view.
 */
package com.cyrotor.chengduteam.order.orderpaydetail;

import android.content.Intent;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.ui.BaseFragment;

public class OrderPayInfo extends BaseFragment {
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After any activity result, the title group is hidden again and loadData is called,
        // whatever the request or result code.
        super.onActivityResult(requestCode, resultCode, data);
        hidenTitleGroup();
        loadData();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        hidenTitleGroup();
        showSuccessView();
    }

    @Override
    protected int setContent() {
        return R.layout.order_pay_info;
    }
}
