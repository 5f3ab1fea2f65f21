/*
 * Shows a user's orders as six swipeable pages: all, waiting for payment, waiting for check-in,
 * checking, finished and cancelled. ButterKnife binds the tab labels and pager when the view is
 * created. onActivityCreated sets the ready flags and calls loadData, which fills the pager with
 * one child fragment per page. Tab clicks and page swipes both go through setTitleViewStyle, which
 * bolds only the label for the current page index.
 */
package com.cyrotor.chengduteam.order.myorder;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.ui.BaseFragment;
import com.cyrotor.chengduteam.order.allorder.AllOrderFragment;
import com.cyrotor.chengduteam.order.checking.CheckingFragment;
import com.cyrotor.chengduteam.order.hascancel.OrderCancelFragment;
import com.cyrotor.chengduteam.order.hasfinish.HasFinishFragment;
import com.cyrotor.chengduteam.order.myorder.adapter.MyFragmentPageAdapter;
import com.cyrotor.chengduteam.order.waitcheckin.WaitCheckInFragment;
import com.cyrotor.chengduteam.order.waitpay.WaitPayFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 订单列表
 */

public class MyOrderFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    /**
     * These fields are filled by the generated binder during onCreateView and set back to null in
     * onDestroyView.
     */
    TextView tvOrdeAll;
    TextView tvOrderWaitPay;
    TextView waitCheckIn;
    TextView tvHasFinish;
    TextView tvHasCancel;
    LinearLayout llOrderGroup;
    ViewPager vpFlGroup;
    TextView cheecking;

    /**
     * isFirst, mIsPrepared and mIsVisble must all be true for loadData to build the pager.
     */
    private boolean isFirst = true;
    Unbinder unbinder;
    private boolean mIsPrepared;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The flags are set before loadData, because the guard there returns early unless they are
        // true.
        mIsPrepared = true;
        mIsVisble = true;
        loadData();
    }

    @Override
    protected int setContent() {
        return R.layout.item_base_fragment;
    }

    @Override
    protected void loadData() {
        super.loadData();
        // If any flag is false, only the base class's loadData runs and the pager is left as it
        // was.
        if (!(mIsPrepared && mIsVisble && isFirst)) return;
        hidenTitleGroup();
        showSuccessView();
        // The order of this list fixes the page indices that onClick and setTitleViewStyle use: 0
        // all, 1 wait pay, 2 wait check-in, 3 checking, 4 finished, 5 cancelled.
        List<Fragment> list = new ArrayList<>();
        list.add(new AllOrderFragment());
        list.add(new WaitPayFragment());
        list.add(new WaitCheckInFragment());
        list.add(new CheckingFragment());
        list.add(new HasFinishFragment());
        list.add(new OrderCancelFragment());
        MyFragmentPageAdapter adapter = new MyFragmentPageAdapter(getChildFragmentManager(), list);
        vpFlGroup.setAdapter(adapter);
        // With a limit of 6, all five pages other than the current one stay created, so switching
        // tabs does not rebuild the child fragments.
        vpFlGroup.setOffscreenPageLimit(list.size());
        // With this listener, a swipe updates the bold tab through onPageSelected just as a tab
        // click does.
        vpFlGroup.addOnPageChangeListener(this);
        // Page 0 is shown first, so the "all" label starts bold.
        setTitleViewStyle(0);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding uses the view returned by the base class, so the fields are usable only after
        // this point. onActivityCreated runs after onCreateView, so loadData sees bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding detaches the tab listeners and nulls the view fields; calling it twice would
        // throw.
        unbinder.unbind();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onClick(View view) {
        // Each tab sets its style and then moves the pager. If the page really changes,
        // onPageSelected restyles the same index again. For example, clicking cheecking bolds
        // label 3 and shows page 3.
        switch (view.getId()) {
            case R.id.tvOrdeAll:
                setTitleViewStyle(0);
                vpFlGroup.setCurrentItem(0);
                break;
            case R.id.tvOrderWaitPay:
                setTitleViewStyle(1);
                vpFlGroup.setCurrentItem(1);
                break;
            case R.id.wait_checkIn:
                setTitleViewStyle(2);
                vpFlGroup.setCurrentItem(2);
                break;
            case R.id.cheecking:
                setTitleViewStyle(3);
                vpFlGroup.setCurrentItem(3);
                break;
            case R.id.tvHasFinish:
                setTitleViewStyle(4);
                vpFlGroup.setCurrentItem(4);
                break;
            case R.id.tvHasCancel:
                setTitleViewStyle(5);
                vpFlGroup.setCurrentItem(5);
                break;
            default:
                break;
        }

    }

    @Override
    public void onPageSelected(int position) {
        setTitleViewStyle(position);

    }

    /**
     * Every label is reset to the default typeface and then at most one is bolded. An index
     * outside 0 to 5 leaves all six labels plain.
     */
    private void setTitleViewStyle(int position) {
        tvOrdeAll.setTypeface(Typeface.DEFAULT);
        tvOrderWaitPay.setTypeface(Typeface.DEFAULT);
        waitCheckIn.setTypeface(Typeface.DEFAULT);
        tvHasFinish.setTypeface(Typeface.DEFAULT);
        tvHasCancel.setTypeface(Typeface.DEFAULT);
        cheecking.setTypeface(Typeface.DEFAULT);
        if (position == 0) {
            tvOrdeAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if (position == 1) {
            tvOrderWaitPay.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if (position == 2) {
            waitCheckIn.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if (position == 3) {
            cheecking.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if (position == 4) {
            tvHasFinish.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if (position == 5) {
            tvHasCancel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


}
