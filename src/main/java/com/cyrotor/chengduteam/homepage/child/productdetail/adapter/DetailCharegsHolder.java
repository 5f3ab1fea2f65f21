/*
 * Shows the product's charge details, held as HTML in the shared ProductDetail.themeBean, in one
 * text view. getDetailCharegView inflates and binds the layout once. It must run before setData,
 * which reads the bound view and adjusts its bottom margin by how the HTML ends.
 */
package com.cyrotor.chengduteam.homepage.child.productdetail.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.homepage.child.productdetail.bean.ProductDetail;
import com.cyrotor.chengduteam.utils.DensityUtil;

public class DetailCharegsHolder {
    private Context context;

    public DetailCharegsHolder(Context context) {
        this.context = context;
    }

    private View view;
    TextView tvDetailCharges;


    public View getDetailCharegView() {
        if (view == null) {
            // Inflated without a parent; the view is cached so repeat calls return the same
            // instance.
            view = LayoutInflater.from(context).inflate(R.layout.product_detail_charge, null, false);
            ButterKnife.bind(this, view);
        }
        return view;
    }


    public void setData() {
        // Null or empty details leave the view and its margin unchanged.
        if (!TextUtils.isEmpty(ProductDetail.themeBean.getDetailsCharges())) {
            String details = ProductDetail.themeBean.getDetailsCharges();
            // Text ending in a paragraph tag gets no bottom margin, and text ending in a line
            // break gets 10dp; any other ending keeps the layout's margin.
            if (details.endsWith("</p>")) {
                // The cast requires tvDetailCharges to sit inside a LinearLayout in the inflated
                // layout.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvDetailCharges.getLayoutParams();
                params.bottomMargin = 0;
                tvDetailCharges.setLayoutParams(params);
            } else if (details.endsWith("<br/>") || details.endsWith("<br>")) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvDetailCharges.getLayoutParams();
                params.bottomMargin = DensityUtil.dip2px(10);
                tvDetailCharges.setLayoutParams(params);
            }
            tvDetailCharges.setText(Html.fromHtml(details));
        }
    }
}
