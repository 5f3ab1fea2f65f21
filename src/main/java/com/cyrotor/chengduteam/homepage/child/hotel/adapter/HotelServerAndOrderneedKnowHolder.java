/*
 * Builds a panel of service icons with a link to a booking page. The constructor inflates the
 * layout once and binds it through ButterKnife, which fills parent and routes the room-info click
 * to onClick. It also fixes each tile's width at a quarter of the screen. setData rebuilds the
 * tiles from the shared static HotelDetailBean.globalData, so that data must be set before the
 * call. getView always returns the same inflated view. onClick opens a fixed booking-information
 * page in WebViewActivity.
 */
package com.cyrotor.chengduteam.homepage.child.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.homepage.child.hotel.bean.HotelDetailBean;
import com.cyrotor.chengduteam.homepage.child.hotel.bean.ServicesBean;
import com.cyrotor.chengduteam.homepage.child.webview.WebViewActivity;
import com.cyrotor.chengduteam.utils.GlideImgManager;
import com.cyrotor.chengduteam.utils.MoblieInfoUtils;
import com.cyrotor.chengduteam.utils.UIUtils;
import com.cyrotor.chengduteam.view.AutoLinefeedLayout;

import java.util.List;

/**
 * 特色服务和预订须知
 */

public class HotelServerAndOrderneedKnowHolder {
    private View view;

    private Context context;

    private int screenWidth;

    AutoLinefeedLayout parent;//服务图标展示
    public HotelServerAndOrderneedKnowHolder(Context context) {
        this.context = context;
        // The layout is inflated with no root and is not attached, so the caller must add
        // getView() to its own container.
        view = LayoutInflater.from(context).inflate(R.layout.hotel_order_need_know, null, false);
        // Binding must happen here, before setData, because it is what assigns parent.
        ButterKnife.bind(this, view);
        // Each tile is a quarter of the screen width. For example, a 1080-pixel-wide screen gives
        // 270-pixel tiles, so four tiles span one screen width.
        screenWidth = MoblieInfoUtils.getScreenWidth(UIUtils.getContext()) / 4;
    }

    public View getView() {
        return view;
    }

    public void setData() {
        List<ServicesBean> services = HotelDetailBean.globalData.getServices();
        // Clearing first makes repeated calls replace the tiles instead of appending to them. A
        // null or empty service list leaves the panel empty.
        parent.removeAllViews();
        if (services != null && services.size() > 0) {
            for (int i = 0; i < services.size(); i++) {
                // Inflating against parent without attaching gives childview layout params, so
                // getLayoutParams below is not null and its width can be overridden.
                View childview = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_glide, parent, false);
                ViewGroup.LayoutParams layoutParams = childview.getLayoutParams();
                layoutParams.width = screenWidth;
                ImageView ivIcon = childview.findViewById(R.id.ivIcon);
                TextView ivIconName = childview.findViewById(R.id.ivIconName);
                GlideImgManager.glideLoaderLocal(services.get(i).getIcon(), ivIcon);
                ivIconName.setText(services.get(i).getName());
                childview.setLayoutParams(layoutParams);
                // The width is set on the params before addView, so parent measures each tile at
                // the quarter-screen width.
                parent.addView(childview);
            }
        }

    }

    public void onClick() {
        WebViewActivity.loadUrl(context, "https://www.vendor.example/mobile/dt/booking_information.html", "云栖居入住协议");
    }
}
