/*
 * Drives the hotel detail top bar, which has three states: a plain transparent bar with a back
 * arrow, the hotel-name title, and a row of up to four room tabs. getView inflates and binds once,
 * hides the tabs, and after the first layout moves the bar down below the status bar.
 * setTopRoomData uses the room count to choose tab mode or title mode and records the choice in
 * canShowTitle. setShowCenterGroup and setShowHotelTitle then switch between the states, swapping
 * background opacity and the back icon. A tab tap moves the underline and posts an EventHotelBean
 * on the default EventBus, while setShowNavaction moves the underline without posting.
 */
package com.cyrotor.chengduteam.homepage.child.hotel.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.homepage.child.hotel.bean.EventHotelBean;
import com.cyrotor.chengduteam.homepage.child.hotel.bean.HotelDetailBean;
import com.cyrotor.chengduteam.homepage.child.hotel.bean.RoomDetailBean;
import com.cyrotor.chengduteam.utils.LogUtils;
import com.cyrotor.chengduteam.utils.MoblieInfoUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HotelTopNavactionHolder {

    RelativeLayout rlLeftReturClick;
    TextView tvRoom01;
    View viewRoom01;
    LinearLayout cllRoom01;
    TextView tvRoom02;
    View viewRoom02;
    LinearLayout cllRoom02;
    TextView tvRoom03;
    View viewRoom03;
    LinearLayout cllRoom03;
    TextView tvRoom04;
    View viewRoom04;
    LinearLayout cllRoom04;

    //楼层显示
    LinearLayout llTopRoomGroup;

    RelativeLayout rlTopGroup;//背影
    TextView tvTitleName;//酒店详情
    ImageView ivLeft;//向左图片设置

    private Context context;

    private View view;

    /**
     * This is set only by setTopRoomData: true when the room list is null or has fewer than two
     * entries, false otherwise. setShowHotelTitle shows the title only while it is true.
     */
    private boolean canShowTitle;//是否显示酒店title;

    public HotelTopNavactionHolder(Context context) {
        this.context = context;
    }

    public View getView(ViewGroup parent) {

        if (view == null) {
            // With attachToRoot true, inflate returns parent itself. So view is the parent
            // ViewGroup, and ButterKnife searches the whole parent for ids.
            view = LayoutInflater.from(context).inflate(R.layout.hotel_top_detial, parent, true);
            ButterKnife.bind(this, view);
        }
        //默认隐藏楼层导航
        llTopRoomGroup.setVisibility(View.GONE);

        // The params are adjusted only after layout. The listener removes itself, so the margin is
        // applied once per getView call. The margin is the status bar height minus 12 pixels, so
        // 72 becomes 60. The cast relies on rlTopGroup sitting inside a LinearLayout.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlTopGroup.getLayoutParams();
                layoutParams.topMargin = MoblieInfoUtils.getStatucBarHeight(view.getContext()) - 12;
                rlTopGroup.setLayoutParams(layoutParams);
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        return view;
    }

    public void setShowCenterGroup(boolean isShowCenter) {
        LogUtils.e("showCenter****value***", isShowCenter + "");
        if (isShowCenter) {
            llTopRoomGroup.setVisibility(View.VISIBLE);
            // 0xFFF6F9FA is fully opaque, while 0xF6F9FA below has alpha 00. That is the same
            // colour but fully transparent, so the two branches switch the bar between solid and
            // see-through.
            rlTopGroup.setBackgroundColor(0xFFF6F9FA);
            // Tab mode also hides the title and switches the back icon to its scrolled-down image.
            showTitle();
        } else {
            rlTopGroup.setBackgroundColor(0xF6F9FA);
            llTopRoomGroup.setVisibility(View.GONE);
            setScrollBannerDownShowImageResourse(false);
        }
    }

    /**
     * The height is 0 until rlTopGroup has been laid out.
     */
    public int getViewHeight() {
        return rlTopGroup.getHeight();
    }

    public void setTopRoomData(HotelDetailBean hotelDetailBean) {
        List<RoomDetailBean> list = hotelDetailBean.getList();
        // Two or more rooms means tab mode. All four tabs are hidden first, so only tabs for
        // existing rooms become visible again.
        if (list != null && list.size() >= 2) {
            canShowTitle = false;
            cllRoom01.setVisibility(View.GONE);
            cllRoom02.setVisibility(View.GONE);
            cllRoom03.setVisibility(View.GONE);
            cllRoom04.setVisibility(View.GONE);

            for (int i = 0; i < list.size() && i < llTopRoomGroup.getChildCount(); i++) {
                // Rooms beyond the tabs present in llTopRoomGroup get no tab. Only the first
                // tab starts with its underline showing.
                LinearLayout childinfo = (LinearLayout) llTopRoomGroup.getChildAt(i);
                // This relies on each tab container holding its label at child 0 and its underline
                // at child 1. A room number of 3 is shown as "3号房".
                TextView textView = (TextView) childinfo.getChildAt(0);
                View bottombar = childinfo.getChildAt(1);
                textView.setText(list.get(i).getRoom().getNumber() + "号房");
                textView.setVisibility(View.VISIBLE);
                bottombar.setVisibility(View.VISIBLE);
                if (i == 0) {
                    bottombar.setVisibility(View.VISIBLE);
                } else {
                    bottombar.setVisibility(View.GONE);
                }
                childinfo.setVisibility(View.VISIBLE);
            }
        } else {//显示默认title
            // The title comes from the shared HotelDetailBean.globalData, not from the bean passed
            // in.
            tvTitleName.setText(HotelDetailBean.globalData.getName());
            canShowTitle = true;
        }
    }

    /**
     * 当接近顶部时候左上角悬浮显示房間號
     */
    private void showTitle() {
        tvTitleName.setVisibility(View.GONE);
        llTopRoomGroup.setVisibility(View.VISIBLE);
        setScrollBannerDownShowImageResourse(true);

    }

    /**
     * Tab ids map to indexes 0 to 3. The back click needs context to be an Activity, or the cast
     * throws.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlLeftReturClick://点击返回
                ((Activity) context).finish();
                break;
            case R.id.cllRoom01://設置第一個房間展示
                setClickViewStyle(0);
                break;
            case R.id.cllRoom02://設置第2個房間展示
                setClickViewStyle(1);
                break;
            case R.id.cllRoom03://設置第3個房間展示
                setClickViewStyle(2);
                break;
            case R.id.cllRoom04://設置第4個房間展示
                setClickViewStyle(3);
                break;
        }
    }

    /**
     * 设置房间号点击后的样式
     *
     * @param position
     */
    private void setClickViewStyle(int position) {
        // All four underlines are hidden, and then only the one at position is shown. Index n is
        // the nth child of llTopRoomGroup, which is expected to be the cllRoom container of the
        // same order.
        viewRoom01.setVisibility(View.GONE);
        viewRoom02.setVisibility(View.GONE);
        viewRoom03.setVisibility(View.GONE);
        viewRoom04.setVisibility(View.GONE);
        LinearLayout childAt = (LinearLayout) llTopRoomGroup.getChildAt(position);
        View child = childAt.getChildAt(1);
        child.setVisibility(View.VISIBLE);
        // The tapped index is posted on the default EventBus with roomClick true and clickId
        // "topclick".
        EventHotelBean eventHotelBean = new EventHotelBean();
        eventHotelBean.setClickTag(position);
        eventHotelBean.setRoomClick(true);
        eventHotelBean.setClickId("topclick");
        EventBus.getDefault().post(eventHotelBean);
    }

    /**
     * 选择房间号
     *
     * @param position
     */
    public void setShowNavaction(int position) {
        // This gives the same underline change as a tab tap but posts no event.
        viewRoom01.setVisibility(View.GONE);
        viewRoom02.setVisibility(View.GONE);
        viewRoom03.setVisibility(View.GONE);
        viewRoom04.setVisibility(View.GONE);
        LinearLayout childAt = (LinearLayout) llTopRoomGroup.getChildAt(position);
        View child = childAt.getChildAt(1);
        child.setVisibility(View.VISIBLE);
    }

    public void setShowHotelTitle(boolean showTitle) {
        LogUtils.e("canShowTitle*****", showTitle + "*****" + canShowTitle);
        // The title appears only when it is requested and setTopRoomData chose title mode.
        // Otherwise both the tabs and the title are hidden on a transparent bar. The back icon
        // still follows showTitle either way.
        if (showTitle && canShowTitle) {//显示Title
            llTopRoomGroup.setVisibility(View.GONE);
            tvTitleName.setVisibility(View.VISIBLE);
            rlTopGroup.setBackgroundColor(0xFFF6F9FA);
        } else {
            rlTopGroup.setBackgroundColor(0xF6F9FA);
            llTopRoomGroup.setVisibility(View.GONE);
            tvTitleName.setVisibility(View.GONE);
        }
        setScrollBannerDownShowImageResourse(showTitle);
    }

    /**
     * true selects the product_top_navaction_finish drawable, and false selects
     * product_detial_return.
     */
    public void setScrollBannerDownShowImageResourse(boolean isScrollBannerDown) {
        if (isScrollBannerDown) {
            ivLeft.setImageResource(R.drawable.product_top_navaction_finish);
        } else {
            ivLeft.setImageResource(R.drawable.product_detial_return);
        }
    }
}
