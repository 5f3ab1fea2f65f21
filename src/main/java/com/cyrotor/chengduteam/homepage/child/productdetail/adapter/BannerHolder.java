/*
 * Builds and fills the image banner of the product detail page. getBannerView inflates the layout
 * once and binds its views; it must run before setBanner, which reads those fields. The first
 * setBanner parses image URLs from the shared ProductDetail.themeBean, shows the first image full
 * size, and sets the banner's adapter, page listener, click delegate and data. Later calls only
 * refill the URL list and reset the data. Images are loaded with Glide through setImageView.
 */
package com.cyrotor.chengduteam.homepage.child.productdetail.adapter;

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
import com.cyrotor.chengduteam.homepage.child.image.ShowPhotoActivity;
import com.cyrotor.chengduteam.homepage.child.productdetail.bean.ProductDetail;
import com.cyrotor.chengduteam.utils.JsonUtils;
import com.cyrotor.chengduteam.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class BannerHolder {
    private Context context;


    public BannerHolder(Context context) {
        this.context = context;
    }

    private View view;
    /**
     * Package-private so BannerHolder$$ViewBinder can assign these fields.
     */
    BGABanner banner;
    TextView tvPageNumber;
    RelativeLayout bannerGroup;
    ImageView ivPicFull;


    public View getBannerView(ViewGroup containerLayout) {
        if (view == null) {
            // The container supplies layout params, but the view is not attached to it; the view
            // is cached so repeat calls return the same one.
            view = LayoutInflater.from(context).inflate(R.layout.product_banner_item, containerLayout, false);
            ButterKnife.bind(this, view);
        }
        return view;
    }

    private List<String> imagesString;

    public void setBanner() {
        // A null list marks the first call. The listener and delegate read this same list, so
        // later calls clear and refill it in place rather than replacing it.
        if (imagesString == null) {
            imagesString = new ArrayList<>();
            long start = System.currentTimeMillis();
            String[] images = JsonUtils.parseServerjsoon(ProductDetail.themeBean.getBanner());
            //第一张图片同时显示在全图上
            for (int i = 0; i < images.length; i++) {
                // The first image is also drawn in ivPicFull, which stays visible until the first
                // page change hides it.
                if (i == 0)
                    setImageView(ivPicFull, images[i]);
                imagesString.add(images[i]);
            }
            banner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                @Override
                public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                    setImageView(itemView, model);
                }
            });
            banner.getChildAt(0).setVisibility(View.GONE);
            /**监听器，翻页时更新页码*/
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (ivPicFull.getVisibility() == View.VISIBLE) {
                        ivPicFull.setVisibility(View.GONE);
                    }
                    // The counter is 1-based: position 0 of five images shows "1/5".
                    String pageNumberString = (position + 1) + "/" + imagesString.size();
                    //跳转的时候改变位置
                    tvPageNumber.setText(pageNumberString);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            banner.setDelegate(new BGABanner.Delegate() {
                @Override
                public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                    // Opens the photo viewer at the tapped position with the full URL list.
                    ShowPhotoActivity.startActivity(banner.getContext(), imagesString, position);
                }
            });
            banner.setData(imagesString, new ArrayList<String>());
        } else {
            imagesString.clear();
            String[] images = JsonUtils.parseServerjsoon(ProductDetail.themeBean.getBanner());
            for (int i = 0; i < images.length; i++) {
                imagesString.add(images[i]);
            }
            banner.setData(imagesString, new ArrayList<String>());
        }
    }


    private void setImageView(ImageView imageView, String url) {
        RequestOptions requestOptions = new RequestOptions();
        // Centre-cropped, cached on disk in all forms and shown without animation; the same
        // placeholder appears while loading and on error.
        requestOptions.centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .placeholder(R.drawable.evaluate_place_holder)
                .error(R.drawable.evaluate_place_holder);
        Glide.with(UIUtils.getContext())
                .load(url)
                .apply(requestOptions)
                .thumbnail(0.6f)
                .into(imageView);
    }
}
