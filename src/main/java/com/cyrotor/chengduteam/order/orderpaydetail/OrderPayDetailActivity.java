/*
 * Shows an order's payment details as swipeable fragment pages under tab-like header labels, using
 * the OrderDetail passed in the launching Intent. The pages depend on the order status. Status "3"
 * gives two pages, PayInfoFragment and OrderPayInfo, and hides the fee-detail label. Any other
 * status gives three pages: PayDetailFragment, PayInfoFragment and OrderPayInfo. Header clicks in
 * onClick move the pager, and onPageSelected sets which label is bold for the current page.
 */
package com.cyrotor.chengduteam.order.orderpaydetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.ui.BaseActivity;
import com.cyrotor.chengduteam.order.myorder.adapter.MyFragmentPageAdapter;
import com.cyrotor.chengduteam.order.orderdetail.bean.OrderDetail;
import com.cyrotor.chengduteam.utils.StatusBarUtil;
import com.cyrotor.chengduteam.utils.TrahsAnimShowUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderPayDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * The whole OrderDetail is put under the "orderId" extra key, and onCreate reads it back from
     * that same key as a Serializable.
     */
    public static  void startActivity(Context context, OrderDetail data){
        Intent intent = new Intent(context,OrderPayDetailActivity.class);
        intent.putExtra("orderId",data);
        context.startActivity(intent);
    }

    View cViewFinish;
    FrameLayout cflClose;
    TextView feiyongXiangqing;
    TextView payInfomation;
    ViewPager pager;
    LinearLayout timeSelectBottomGroup;

    private OrderDetail data;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both base-class flags are set before super.onCreate, so they are already in place when
        // BaseActivity's onCreate runs.
        openLoadingSuccessAnim = false;
        isneedFitSystemWindows = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay_detail);
        // Must follow setContentView, because the binder looks up every view in the inflated
        // layout.
        ButterKnife.bind(this);
        data = (OrderDetail) getIntent().getSerializableExtra("orderId");
        initView();
    }

    private void initView() {
        hideTitle();
        TrahsAnimShowUtils.showTransLationAnim(timeSelectBottomGroup,cViewFinish);
        StatusBarUtil.setTranslucentForImageView(this,0,null);
        showSuccessView();
        List<Fragment> list = new ArrayList<>();
        // Page indexes for status "3": 0 is PayInfoFragment and 1 is OrderPayInfo. For any other
        // status: 0 is PayDetailFragment, 1 is PayInfoFragment and 2 is OrderPayInfo.
        if(data.getStauts().equals("3")){
            list.add(new PayInfoFragment());
            feiyongXiangqing.setVisibility(View.GONE);
        }else {
            feiyongXiangqing.setVisibility(View.VISIBLE);
            list.add(new PayDetailFragment());
            list.add(new PayInfoFragment());
            payInfomation.setText(getString(R.string.fukuanxingxi));
            feiyongXiangqing.setText(getString(R.string.feiyong_mingxi));

        }
        // For status "3" the payInfomation label is replaced with the tuikuanxixi string.
        // feiyongXiangqing was already hidden in the branch above.
        if (data.getStauts().equals("3")){
            feiyongXiangqing.setVisibility(View.GONE);
            payInfomation.setText(getString(R.string.tuikuanxixi));
        }
        list.add(new OrderPayInfo());
        // The starting weights match page 0 of the three-page layout: fee details bold, payment
        // info normal.
        feiyongXiangqing.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        payInfomation.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        MyFragmentPageAdapter adapter = new MyFragmentPageAdapter(getSupportFragmentManager(),list);
        // The offscreen limit equals the page count (2 or 3), so each fragment is kept once
        // created instead of being rebuilt when the user swipes.
        pager.setOffscreenPageLimit(list.size());
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Status "3" uses the tuikuanxixi label, and only pages 0 and 1 change its weight.
        if(data.getStauts().equals("3")){
            payInfomation.setText(getString(R.string.tuikuanxixi));
            if(position==0){
                payInfomation.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }else if(position==1){
                payInfomation.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }else {
            // Three-page layout: page 0 bolds feiyongXiangqing, page 1 bolds payInfomation, and
            // page 2, the OrderPayInfo page, leaves both normal.
            if(position==0){
                feiyongXiangqing.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                payInfomation.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }else if(position==1){
                payInfomation.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                feiyongXiangqing.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }else {
                payInfomation.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                feiyongXiangqing.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public OrderDetail getOrderDetail(){
        return data;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Jumps to the last page, OrderPayInfo. That is index 1 in the two-page layout for
            // status "3" and index 2 in the three-page layout otherwise.
            case R.id.flReightClick:
                if(data.getStauts().equals("3")){
                    pager.setCurrentItem(1);
                }else {
                    pager.setCurrentItem(2);
                }
                break;
            case R.id.cViewFinish:
                finish();
                break;
            case R.id.cflClose:
                finish();
                break;
            // Page 0 is PayDetailFragment in the three-page layout. For status "3" this label is
            // hidden.
            case R.id.feiyongXiangqing:
                pager.setCurrentItem(0);
                break;
            case R.id.payInfomation:
                //订单信息具体位置
                pager.setCurrentItem(0);
                // The final target is PayInfoFragment: index 0 for status "3" and index 1
                // otherwise.
                if(data.getStauts().equals("3")){
                    pager.setCurrentItem(0);
                }else {
                    pager.setCurrentItem(1);
                }
                break;
        }
    }

    @Override
    public void finish() {
        // cViewFinish is hidden before super.finish. The activity_close animation is then used for
        // both the enter and the exit side of the transition.
        cViewFinish.setVisibility(View.INVISIBLE);
        super.finish();
        overridePendingTransition(R.anim.activity_close,R.anim.activity_close);
    }
}
