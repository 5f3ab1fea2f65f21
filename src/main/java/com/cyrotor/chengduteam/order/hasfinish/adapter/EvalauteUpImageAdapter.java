/*
 * Draws each image slot of the evaluation upload grid from an UpImageBean. A slot has one of three
 * states. A failed upload shows a placeholder with the delete button visible. A slot with a local
 * path shows that image with the delete button visible. A slot with an empty path shows a plus
 * icon with the delete button hidden. Clicks on the image and delete views go to the adapter's
 * item-child click listener.
 */
package com.cyrotor.chengduteam.order.hasfinish.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.order.hasfinish.bean.UpImageBean;
import com.cyrotor.chengduteam.utils.GlideImgManager;

import java.util.List;

/**
 * desc   : 订单评价图片上传的适配器
 */

public class EvalauteUpImageAdapter extends BaseQuickAdapter<UpImageBean,BaseViewHolder> {

    public EvalauteUpImageAdapter(List<UpImageBean> data) {
        super(R.layout.upimage_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UpImageBean item) {
        ImageView ivImgeBackGround = helper.getView(R.id.ivImgeBackGround);
        View flDelete = helper.getView(R.id.flDelete);
        //没有上传错误
        if(!item.isUpError()){
            //判断item的数据
            if(!TextUtils.isEmpty(item.getPath())){//item显示图片
                flDelete.setVisibility(View.VISIBLE);
                GlideImgManager.glideLoaderLocal(item.getPath(),ivImgeBackGround);
            } else {
                flDelete.setVisibility(View.GONE);
                //设置一个加号图标
                GlideImgManager.glideLoaderLocal(R.drawable.evaluate_add,ivImgeBackGround);
            }
        } else {
            //设置加载失败的图片
            flDelete.setVisibility(View.VISIBLE);
            GlideImgManager.glideLoaderLocal(R.drawable.evaluate_place_holder,ivImgeBackGround);
        }
        // Registered on every bind, so recycled rows get the click ids too; the listener finds the
        // slot from the position it receives.
        helper.addOnClickListener(R.id.ivImgeBackGround,R.id.flDelete);
    }
}
