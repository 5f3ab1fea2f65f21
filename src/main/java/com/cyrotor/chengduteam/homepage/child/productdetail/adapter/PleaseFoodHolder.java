/*
 * Builds a list of food images. getPleaseFoodView inflates and binds the container layout once and
 * caches it. setData clears the container and adds one inflated image row per URL, parsed from the
 * food field of ProductDetail.themeBean. setData uses the bound productItemGroup, so
 * getPleaseFoodView must be called first.
 */
package com.cyrotor.chengduteam.homepage.child.productdetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.homepage.child.productdetail.bean.ProductDetail;
import com.cyrotor.chengduteam.utils.JsonUtils;
import com.cyrotor.chengduteam.view.ResizableImageView;

public class PleaseFoodHolder {

    private View view;
    private Context context;
    @BindView(R.id.productItemGroup)
    LinearLayout productItemGroup;


    public PleaseFoodHolder(Context context) {
        this.context = context;
    }

    public View getPleaseFoodView() {
        // Only the first call inflates and binds, so later calls return the same cached view and
        // keep the same binding.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.please_food_item, null, false);
            ButterKnife.bind(this, view);
        }

        return view;
    }

    public void setData() {
        // Clearing first makes a repeated setData rebuild the rows instead of appending
        // duplicates.
        productItemGroup.removeAllViews();
        String[] foods = JsonUtils.parseServerjsoon(ProductDetail.themeBean.getFoodPleasure());
        for (int i = 0; i < foods.length; i++) {
            View   v  = LayoutInflater.from(context).inflate(R.layout.product_pic_title_item, null, false);
            ResizableImageView iv = v.findViewById(R.id.ivContent);
            // Glide first shows a thumbnail at a tenth of full size, then replaces it with the
            // full image from the URL.
            Glide.with(context).load(foods[i])
                    .thumbnail(0.1f)
                    .into(iv);
            productItemGroup.addView(v);
            // Only the last row's image gets a one-shot layout listener. For example, with three
            // URLs it is attached when i is 2.
            if (i == foods.length - 1) {
                iv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        iv.getViewTreeObserver().removeOnGlobalLayoutListener(this);//移除监听防止重复回调；
                    }
                });
            }
        }


    }
}
