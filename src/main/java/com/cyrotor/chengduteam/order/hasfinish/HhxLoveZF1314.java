/*
 * Detail screen for a finished order, built on OrderDetailActivity by supplying three views: a
 * bottom bar with complain and reorder actions, a money row, and a title block with an evaluate
 * button. The title block stores tvEvaluate, and its text doubles as state. While it reads "去评价",
 * a tap opens EvaluateOrderActivity; otherwise it opens MyEvaluateActivity. The screen is
 * registered on EventBus for its lifetime. A HasEvaluateBean, posted when EvaluateSuccessActivity
 * finishes, changes that text to "查看评价", so the next tap shows the evaluation.
 */
package com.cyrotor.chengduteam.order.hasfinish;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.homepage.child.productdetail.ProductDetailActivity;
import com.cyrotor.chengduteam.order.complain.OrderComplain;
import com.cyrotor.chengduteam.order.hasfinish.bean.HasEvaluateBean;
import com.cyrotor.chengduteam.order.myevaluate.MyEvaluateActivity;
import com.cyrotor.chengduteam.order.orderdetail.OrderDetailActivity;
import com.cyrotor.chengduteam.order.orderdetail.bean.OrderDetail;
import com.cyrotor.chengduteam.order.orderpaydetail.OrderPayDetailActivity;
import com.cyrotor.chengduteam.utils.MoneyUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HhxLoveZF1314 extends OrderDetailActivity {

    private TextView tvEvaluate;

    @Override
    protected View getBottomOrderView(final OrderDetail bean) {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_has_finish,null,false);
        //投诉
        view.findViewById(R.id.clOrderComplain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderComplain.startActivity(HhxLoveZF1314.this,bean);
            }
        });
        //再次预订
        view.findViewById(R.id.ctvOrderAgain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reorder uses this order's product id and product name, not the order id.
                ProductDetailActivity.startActivity(HhxLoveZF1314.this, null, bean.getpId(), bean.getpName(), false);
            }
        });
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and unregistered in onDestroy, so events arrive only
        // while the activity exists.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * With EventBus's default thread mode the handler runs on the posting thread;
     * EvaluateSuccessActivity posts from finish, which runs on the UI thread, so this setText runs
     * there too.
     */
    @Subscribe
    public void onEventMainThread(HasEvaluateBean evaluateBean){
        // tvEvaluate is assigned in getBigTextView, so that view must have been built before an
        // event arrives.
        tvEvaluate.setText("查看评价");
    }

    /**
     * 底部金额
     */
    @Override
    protected View getBottomMoneyView(final OrderDetail bean) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_has_finish_money,null,false);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvMoney = view.findViewById(R.id.tvMoney);
        TextView tvReightInfo  = view.findViewById(R.id.tvReightInfo);
        tvTitle.setText("消费总额");
        // Shows the raw consumption amount after the rmb prefix; the refund branch below replaces
        // it with a formatted value.
        tvMoney.setText(getString(R.string.rmb) + bean.getConsumptionMoney());
        tvReightInfo.setText("明细");
        tvReightInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderPayDetailActivity.startActivity(HhxLoveZF1314.this,bean);
            }
        });

        // A refund status of "1" renames the row as the amount to refund. The same consumption
        // amount is turned into a string, so 128.5 becomes "128.5", and then passed to
        // MoneyUtils.formatMoney.
        if(bean.getRefundStatus().equals("1")){
            tvTitle.setText("需退总额");
            double consumption = bean.getConsumptionMoney();
            tvMoney.setText(getString(R.string.rmb)+ MoneyUtils.formatMoney(consumption+""));
        }

        //是否显示抵用积分
        showScore();
        return view;
    }

    /**
     * 顶部标题
     */
    @Override
    protected View getBigTextView(final OrderDetail bean) {
        View view = LayoutInflater.from(this).inflate(R.layout.has_finis_big_title,null,false);
        TextView titleText = view.findViewById(R.id.title);
        FrameLayout cflCLick = view.findViewById(R.id.cflClick);

        tvEvaluate = view.findViewById(R.id.tvEvaluate);

        if (bean.getRefundStatus().equals("1")){
            titleText.setText("退款中");
        } else if(bean.isCommentFlag()){//已评价
            titleText.setText("已完成");
        } else {
            titleText.setText("待评价");
        }

        // Unlike the title, the button text depends only on commentFlag, so an order under refund
        // still shows "去评价" or "查看评价".
        if(bean.isCommentFlag()){
            tvEvaluate.setText("查看评价");
        } else {
            tvEvaluate.setText("去评价");
            // When the order has no evaluation yet, building this view also opens
            // EvaluateOrderActivity at once.
            EvaluateOrderActivity.startActivity(HhxLoveZF1314.this,bean.getId());
        }

        cflCLick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler checks the current label, not bean.isCommentFlag, so a label changed
                // by the event also changes what the next tap opens, without reloading the bean.
                if(tvEvaluate.getText().equals("去评价")){
                    EvaluateOrderActivity.startActivity(HhxLoveZF1314.this,bean.getId());
                }else {
                    MyEvaluateActivity.startActivity(HhxLoveZF1314.this,bean);
                }
            }
        });

        return view;
    }

}
