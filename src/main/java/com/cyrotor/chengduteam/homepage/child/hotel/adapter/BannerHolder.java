/*
 * Builds the hotel detail banner. The constructor inflates hotel_item_banner, binds its views and
 * fills the banner from the static HotelDetailBean.globalData. setData copies each banner item's
 * cover URL into one list, which drives the image pages, the photo viewer on click and the page
 * counter, while page changes take the title from the matching BannerBean. Images load through
 * Glide with center crop, full disk caching and one placeholder for both loading and error.
 */
package com.cyrotor.chengduteam.homepage.child.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.homepage.child.hotel.bean.BannerBean;
import com.cyrotor.chengduteam.homepage.child.hotel.bean.HotelDetailBean;
import com.cyrotor.chengduteam.homepage.child.image.ShowPhotoActivity;
import com.cyrotor.chengduteam.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class BannerHolder {
    BGABanner banner;
    TextView tvPageNumber;
    TextView tvBainnerTitle;
    RelativeLayout bannerGroup;
    private View view;
    private List<BannerBean> banner1;

    public BannerHolder(Context context, ViewGroup group) {
        // Passing group with attach set to false gives the root the parent's layout params but
        // leaves adding the view to whoever calls getView.
        view = LayoutInflater.from(context).inflate(R.layout.hotel_item_banner, group, false);
        ButterKnife.bind(this, view);
        // setData must come after bind because it uses the bound banner and text views.
        setData();
    }

    public View getView() {
        return view;
    }

    public void setData() {
        // HotelDetailBean.globalData must be filled before this holder is built. A hotel without
        // banners shows an empty banner with no title.
        banner1 = HotelDetailBean.globalData.getBanner();
        // A null banner list is replaced by an empty one, so the loop and the index lookups below
        // need no null checks.
        if (banner1 == null) banner1 = new ArrayList<>();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < banner1.size(); i++) {
            list.add(banner1.get(i).getCover());
        }
        banner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                setImageView(itemView, model);
            }
        });
        // Hides the banner view's first child as soon as the adapter is in place.
        banner.getChildAt(0).setVisibility(View.GONE);
        // The first item's title is shown at once; with an empty list the title keeps its layout
        // text.
        if (!banner1.isEmpty()) tvBainnerTitle.setText(banner1.get(0).getTitle());
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position indexes banner1 and list alike, since list was built from banner1 in
                // the same order. For example, position 2 of 5 shows the third title and the
                // counter 3/5.
                tvBainnerTitle.setText(banner1.get(position).getTitle());
                tvPageNumber.setText((position + 1) + "/" + list.size());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        banner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                // Opens the photo viewer on the full URL list, starting at the tapped image.
                ShowPhotoActivity.startActivity(banner.getContext(), list, position);
            }
        });
        // Data is set last, after the adapter and listeners are in place; the empty second list
        // gives the pages no tip texts, so titles appear only in tvBainnerTitle.
        banner.setData(list, new ArrayList<String>());
    }

    /**
     * Center-crops the image, caches both the source and the resized image on disk, skips the
     * animation and shows evaluate_place_holder while loading and on failure; a thumbnail at 60
     * percent of the size is loaded alongside.
     */
    private void setImageView(ImageView imageView, String url) {
        RequestOptions options = new RequestOptions();
        options.centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().placeholder(R.drawable.evaluate_place_holder).error(R.drawable.evaluate_place_holder);
        Glide.with(UIUtils.getContext()).load(url).apply(options).thumbnail(.6f).into(imageView);
    }
}
