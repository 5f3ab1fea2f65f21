/*
 * Supplies the cancelled-order variant of the order detail screen by overriding three view
 * factories of OrderDetailActivity: a bottom bar that reopens the product page, a money panel and
 * a big title block. The money panel and the title both branch on the refund status string of the
 * order's OrderPayVo, with "0", "1" and "2" each giving their own texts and a null OrderPayVo
 * handled separately. Each method inflates a fresh view with no parent and returns it for the base
 * class to place.
 */
package com.cyrotor.chengduteam.order.hascancel;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.homepage.child.productdetail.ProductDetailActivity;
import com.cyrotor.chengduteam.order.orderdetail.OrderDetailActivity;
import com.cyrotor.chengduteam.order.orderdetail.bean.OrderDetail;
import com.cyrotor.chengduteam.order.orderdetail.bean.OrderPayVo;
import com.cyrotor.chengduteam.order.orderpaydetail.OrderPayDetailActivity;

public class HasCancelActivity extends OrderDetailActivity {

    @Override
    protected View getBottomOrderView(final OrderDetail bean) {
        // Inflated with a null root and attachToRoot false, so the view is not attached here and
        // the caller decides where it goes.
        View view = LayoutInflater.from(this).inflate(R.layout.has_finsh_bottom, null, false);
        // The whole inflated bar is the click target; bean is captured as final so the listener
        // can reopen the product page for this order's pId and pName.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductDetailActivity.startActivity(HasCancelActivity.this, null, bean.getpId(), bean.getpName(), false);
            }
        });
        return view;
    }

    @Override
    protected View getBottomMoneyView(final OrderDetail bean) {
        View view = LayoutInflater.from(this).inflate(R.layout.has_calcel_bottom_view, null, false);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvMoney = view.findViewById(R.id.tvMoney);
        TextView tvInfo = view.findViewById(R.id.tvReightInfo);
        OrderPayVo orderPayVo = bean.getOrderPayVo();
        // Without pay info there is no refund to show, so the pay-success time is hidden and the
        // panel is set INVISIBLE, which keeps its space in the layout.
        if (orderPayVo == null) {
            hiddenPaySuccessTime();
            view.setVisibility(View.INVISIBLE);
        } else
        if (orderPayVo.getRefundStatus().equals("0")) {
            // Status "0" blanks the title and the amount, while tvInfo keeps its layout text.
            tvTitle.setText("");
            tvMoney.setText("");
        } else if (orderPayVo.getRefundStatus().equals("1")) {
            tvTitle.setText("需退总额");
            tvInfo.setText("退款详情");
            // The amount is the rmb string resource followed by refundMoney, so a refundMoney of
            // "120.00" shows that prefix and then "120.00".
            tvMoney.setText(getString(R.string.rmb) + orderPayVo.getRefundMoney());
        } else if (orderPayVo.getRefundStatus().equals("2")) {
            tvTitle.setText("退款总额");
            tvMoney.setText(getString(R.string.rmb) + orderPayVo.getRefundMoney());
            tvInfo.setText("退款详情");
        }

        // Bound in every branch, including the null-pay case where the panel is invisible; it
        // opens the pay detail screen for the same bean.
        tvInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderPayDetailActivity.startActivity(v.getContext(),bean);
            }
        });
        return view;
    }

    @Override
    protected View getBigTextView(OrderDetail bean) {
        View view = LayoutInflater.from(this).inflate(R.layout.has_cancel_big_title, null, false);
        TextView tvBigRitiel = view.findViewById(R.id.tvBigTitle);
        TextView tvInfo = view.findViewById(R.id.tvReightInfo);
        OrderPayVo orderPayVo = bean.getOrderPayVo();
        // The null case shows the same title and info as status "0".
        if(orderPayVo == null){
            tvBigRitiel.setText(getString(R.string.hasn_cancle));
            tvInfo.setText(getString(R.string.qidai_nixiaciguangling));
        }else
        if (orderPayVo.getRefundStatus().equals("0")) {
            tvBigRitiel.setText(getString(R.string.hasn_cancle));
            tvInfo.setText(getString(R.string.qidai_nixiaciguangling));
        } else if (orderPayVo.getRefundStatus().equals("1")) {
            tvBigRitiel.setText(getString(R.string.tuikuanzhong));
            tvInfo.setText(getString(R.string.goback_money_3days));
        } else if (orderPayVo.getRefundStatus().equals("2")) {
            tvBigRitiel.setText(getString(R.string.hasn_cancle));
            tvInfo.setText(getString(R.string.goback_money_in_your_account));
        }
        return view;
    }
}
