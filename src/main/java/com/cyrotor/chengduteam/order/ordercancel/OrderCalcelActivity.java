/*
 * Lets the user pick preset cancellation reasons, type one, or both, then asks the presenter to
 * cancel the order. onCreate reads the order id and duty flag from the intent, creates the
 * presenter and requests the reason tags. The presenter answers through the View callbacks, which
 * either fill a three-column tag grid or end the cancel flow. The submit handler reads from the
 * adapter, so it relies on the tags having loaded first. On success the screen returns result code
 * 1 to the caller and finishes.
 */
package com.cyrotor.chengduteam.order.ordercancel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.ui.BaseActivity;
import com.cyrotor.chengduteam.order.ordercancel.adapter.OrderTagAdapter;
import com.cyrotor.chengduteam.order.ordercancel.bean.CancelData;
import com.cyrotor.chengduteam.order.ordercancel.contract.OrderCancelContract;
import com.cyrotor.chengduteam.order.ordercancel.presenter.OrderCancelPresenter;
import com.cyrotor.chengduteam.utils.LogUtils;
import com.cyrotor.chengduteam.utils.ToastUtils;

import java.util.List;

/**
 * Description:订单取消
 */

public class OrderCalcelActivity extends BaseActivity implements OrderCancelContract.View {
    RecyclerView recyclerView;
    EditText etOtherReason;
    TextView ctvOrderCalcel;
    private OrderTagAdapter adapter;
    private OrderCancelContract.Presenter presenter;
    private String orderId;
    private String dutyFlag;

    /**
     * The context is cast to Activity so it can start this screen for a result with request code
     * 1, so callers must pass an Activity.
     */
    public static void startActivity(Context context, String orderId,String dutyFlag) {
        Intent intent = new Intent(context, OrderCalcelActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("dutyFlag", dutyFlag);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_calcel);
        // Binding must follow setContentView so the views exist when they are looked up.
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("orderId");
        dutyFlag = getIntent().getStringExtra("dutyFlag");
        presenter = new OrderCancelPresenter(this);
        presenter.loadCancelOrderTag();
        mTvUititle.setText(getString(R.string.order_cancel));

    }

    @Override
    public void onCancelReasonTagLoadSuccess(final List<CancelData> tagDataList) {
        showSuccessView();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        adapter = new OrderTagAdapter(tagDataList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.e("postion*****aaaa" + position);
                // Flips the tapped tag's selection and redraws every item, so the adapter's
                // convert picks the matching background.
                boolean select = tagDataList.get(position).isSelect();
                tagDataList.get(position).setSelect(!select);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onCancelOrderSuccess(String msg) {
        closeLoadingDialog();
        ToastUtils.show(getString(R.string.order_cancel_success));
        Intent intent = new Intent();
        // Result code 1 with an empty intent tells the caller that the cancel went through.
        setResult(1, intent);
        finish();
    }

    @Override
    public void onCancelOrderFailed() {
        closeLoadingDialog();
    }

    public void onClick() {
        String orderCalcelReason = etOtherReason.getText().toString().trim();
        String selectData = adapter.getSelectData();
        // Either a selected tag or typed text is enough. Only when both are empty does it stop
        // with a prompt, before any loading dialog is shown.
        if (TextUtils.isEmpty(selectData) && TextUtils.isEmpty(orderCalcelReason)) {
            ToastUtils.show(getString(R.string.choise_select_ordercancel_reason));
            return;
        }
        showLoadingDialog();

        // Typed text goes first: typing "late" with tags "A" and "B" selected sends "late,A,B".
        // The last branch runs whenever the first two fail, because the guard above ensures at
        // least one value is non-empty.
        if (!TextUtils.isEmpty(selectData) && !TextUtils.isEmpty(orderCalcelReason)) {
            presenter.toCancelOrder(orderId, orderCalcelReason + ","+ selectData,dutyFlag);
        } else if (!TextUtils.isEmpty(selectData)) {
            presenter.toCancelOrder(orderId, selectData,dutyFlag);
        } else if (!TextUtils.isEmpty(orderCalcelReason)) {
            presenter.toCancelOrder(orderId, orderCalcelReason,dutyFlag);
        }

    }
}
