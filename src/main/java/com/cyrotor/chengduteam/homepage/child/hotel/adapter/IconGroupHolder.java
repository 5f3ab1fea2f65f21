/*
 * Fills a caller-supplied AutoLinefeedLayout with one icon-and-name tile per service, each a
 * quarter of the screen wide. The bean passed to setData only chooses the source: isHotelService
 * reads the shared static HotelDetailBean.globalData, and otherwise the static
 * HotelDetailBean.roomDetailBean is read. The two branches build tiles identically and differ only
 * in that list.
 */
package com.cyrotor.chengduteam.homepage.child.hotel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.homepage.child.hotel.bean.HotelDetailBean;
import com.cyrotor.chengduteam.homepage.child.hotel.bean.ServicesBean;
import com.cyrotor.chengduteam.utils.GlideImgManager;
import com.cyrotor.chengduteam.utils.MoblieInfoUtils;
import com.cyrotor.chengduteam.utils.UIUtils;
import com.cyrotor.chengduteam.view.AutoLinefeedLayout;

import java.util.List;

public class IconGroupHolder {
    private AutoLinefeedLayout parent;
    private int screenWidth;

    public IconGroupHolder(AutoLinefeedLayout parent) {
        this.parent = parent;
        // The width is computed once. A 720-pixel-wide screen gives 180-pixel tiles, four per
        // screen width.
        screenWidth = MoblieInfoUtils.getScreenWidth(UIUtils.getContext()) / 4;
    }

    public void setData(HotelDetailBean hotelDetailBean) {
        // Only the flag is taken from this argument. The services themselves come from static
        // fields that must already be set.
        if (hotelDetailBean.isHotelService()) {//酒店
            List<ServicesBean> services = HotelDetailBean.globalData.getServices();
            // Clearing first makes repeated calls replace the tiles instead of appending to them.
            parent.removeAllViews();
            for (int i = 0; i < services.size(); i++) {
                // Inflating against parent without attaching gives the tile layout params, so the
                // width override below has something to set.
                View childview = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_glide, parent, false);
                ViewGroup.LayoutParams layoutParams = childview.getLayoutParams();
                layoutParams.width = screenWidth;
                ImageView ivIcon = childview.findViewById(R.id.ivIcon);
                TextView ivIconName = childview.findViewById(R.id.ivIconName);
                GlideImgManager.glideLoaderLocal(services.get(i).getIcon(), ivIcon);
                ivIconName.setText(services.get(i).getName());
                childview.setLayoutParams(layoutParams);
                parent.addView(childview);
            }
        } else {//房间
            // The room branch reads the shared roomDetailBean, which must be populated before this
            // call.
            List<ServicesBean> services = HotelDetailBean.roomDetailBean.getServices();
            parent.removeAllViews();
            for (int i = 0; i < services.size(); i++) {
                // This builds the same quarter-width icon tile as the hotel branch.
                View childview = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_glide, parent, false);
                ViewGroup.LayoutParams layoutParams = childview.getLayoutParams();
                layoutParams.width = screenWidth;
                ImageView ivIcon = childview.findViewById(R.id.ivIcon);
                TextView ivIconName = childview.findViewById(R.id.ivIconName);
                GlideImgManager.glideLoaderLocal(services.get(i).getIcon(), ivIcon);
                ivIconName.setText(services.get(i).getName());
                childview.setLayoutParams(layoutParams);
                parent.addView(childview);
            }
        }
    }

}
