/*
 * In its constructor, binds to the given view and fills tvProductBrightPoint with the product's
 * characteristic HTML from ProductDetail.themeBean; null or empty text leaves the view as it is.
 */
package com.cyrotor.chengduteam.homepage.child.productdetail.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrotor.chengduteam.homepage.child.productdetail.bean.ProductDetail;

public class HeightPointHolder {
    TextView tvProductBrightPoint;


    public HeightPointHolder(View view) {
        // Binding must come first, because it is what fills tvProductBrightPoint.
        ButterKnife.bind(this, view);
        if (!TextUtils.isEmpty(ProductDetail.themeBean.getCharacteristic())) {
            tvProductBrightPoint.setText(Html.fromHtml(ProductDetail.themeBean.getCharacteristic()));
        }
    }
}
