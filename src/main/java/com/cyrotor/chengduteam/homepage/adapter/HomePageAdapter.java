/*
 * Adapter that inflates home_page_product_item for each HomePageProduct and lets HomePageHolder
 * fill it. It registers homePageItem so taps reach the fragment's child-click listener with that
 * view's id.
 */
package com.cyrotor.chengduteam.homepage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.homepage.bean.HomePageProduct;

import java.util.List;

public class HomePageAdapter extends BaseQuickAdapter<HomePageProduct, HomePageHolder>{

    public HomePageAdapter(List<HomePageProduct> data) {
        super(R.layout.home_page_product_item, data);
    }


    @Override
    protected void convert(HomePageHolder helper, HomePageProduct item) {
        helper.addOnClickListener(R.id.homePageItem);
        helper.setData(item);
    }

}
