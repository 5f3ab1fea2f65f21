/*
 * View holder for one home-page product card. The constructor binds its views through Butter
 * Knife. setData fills them from a HomePageProduct: the cover image, province and city, an
 * optional scenic-spot grade badge, a score or a not-open note, the name and its labels. Each
 * visibility check sets both branches because holders are recycled, and a previous item's state
 * must not carry over.
 */
package com.cyrotor.chengduteam.homepage.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.homepage.bean.HomePageProduct;
import com.cyrotor.chengduteam.utils.GlideImgManager;
import com.cyrotor.chengduteam.utils.LogUtils;
import com.cyrotor.chengduteam.utils.UIUtils;

public class HomePageHolder extends BaseViewHolder {
    ImageView ivPictureBg;
    TextView tvAddress;
    TextView step;
    TextView tvScore;
    TextView tvName;
    TextView tvlevel;


    public HomePageHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void setData(HomePageProduct data) {
        //设置图片
        GlideImgManager.glideLoader(data.getCover(), ivPictureBg);//添加背景图片

        //设置地址
        tvAddress.setText(data.getProvince() + " " + data.getCity());
        // Logs the product id and raw grade string before the grade is parsed below.
        LogUtils.e("qing order****", data.getId() + "*****" + data.getScenicSpotGrade());


        //判断是否有景区等级
        if (!TextUtils.isEmpty(data.getScenicSpotGrade()) && Float.valueOf(data.getScenicSpotGrade()) > 0) {
            step.setVisibility(View.VISIBLE);
            step.setText(data.getScenicSpotGrade() + "A景区");
        } else {
            step.setVisibility(View.GONE);
        }
        //设置评分
        if (!TextUtils.isEmpty(data.getAvgStar())) {
            tvScore.setText(data.getAvgStar() + "分");
        } else {
            tvScore.setText("4.5分");
        }
        step.setTextColor(UIUtils.getColor(R.color.tv_222222));
        // When status is false, the score text set above is replaced by 暂未开放 (not yet open) in
        // grey, so a real score shows only for open products.
        if (!data.isStatus()) {
            tvScore.setVisibility(View.VISIBLE);
            tvScore.setText("暂未开放");
            tvScore.setTextColor(UIUtils.getColor(R.color.tv_999999));
        } else {
            tvScore.setVisibility(View.VISIBLE);
            tvScore.setTextColor(UIUtils.getColor(R.color.tv_222222));
        }
        //设置民宿的名字
        tvName.setText(data.getName());
        if (!TextUtils.isEmpty(data.getLabel())) {
            tvlevel.setVisibility(View.VISIBLE);
            //判断是否有多个标签
            if (data.getLabel().contains(",")){
                // Labels are comma-separated, so "a,b" displays as "a·b". replaceAll takes a
                // regex, and a plain comma matches itself.
                tvlevel.setText(data.getLabel().replaceAll(",","·"));
            }else {
                tvlevel.setText(data.getLabel());
            }

        } else {
            tvlevel.setVisibility(View.GONE);

        }


    }
}
