/*
 * Binds each GuessBean to an item_guess_want_togo row: the name, province and page-view text go
 * into three TextViews through chained setText calls, and the cover image is loaded into ivIcon
 * through GlideImgManager.
 */
package com.cyrotor.chengduteam.order.orderdetail.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.order.orderdetail.bean.GuessBean;
import com.cyrotor.chengduteam.utils.GlideImgManager;

import java.util.List;

public class GuessToGoAdapter extends BaseQuickAdapter<GuessBean,BaseViewHolder> {

    public GuessToGoAdapter(List<GuessBean> guessBeans) {
        super(R.layout.item_guess_want_togo,guessBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuessBean item) {
        helper.setText(R.id.tvPname,item.getName())
                .setText(R.id.tvProvicens,item.getProvince())
                .setText(R.id.tvPageViews,item.getPageViews());
        ImageView imageicon = helper.getView(R.id.ivIcon);
        GlideImgManager.glideLoader(item.getCover(),imageicon);
        // Registers itemClick as a child click, so taps reach the adapter's child-click listener
        // with the row position instead of being handled here.
        helper.addOnClickListener(R.id.itemClick);
    }
}
