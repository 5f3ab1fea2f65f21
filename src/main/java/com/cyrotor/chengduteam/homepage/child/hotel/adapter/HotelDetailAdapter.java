/*
 * Multi-type list adapter over HotelDetailBean items for the hotel detail screen. convert binds no
 * data to the rows, setNavactionHolder has an empty body, and image loading goes through
 * GlideImgManager.glideLoaderLocal.
 */
package com.cyrotor.chengduteam.homepage.child.hotel.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrotor.chengduteam.homepage.child.hotel.bean.HotelDetailBean;
import com.cyrotor.chengduteam.utils.GlideImgManager;

import java.util.List;

public class HotelDetailAdapter extends BaseMultiItemQuickAdapter<HotelDetailBean, BaseViewHolder> {

    public HotelDetailAdapter(List<HotelDetailBean> data) {
        super(data);
    }

    private void setImageView(ImageView imageView, String url) {
        GlideImgManager.glideLoaderLocal(url, imageView);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelDetailBean item) {
    }

    public void setNavactionHolder() {
    }
}
