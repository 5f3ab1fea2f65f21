/*
 * Shows local images in a grid. Each cell loads its picture from the image path and reports taps
 * on its click area. In multi-select mode, a selected or unselected mark is drawn from each
 * image's own flag.
 */
package com.cyrotor.chengduteam.my.image.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.my.image.bean.Image;
import com.cyrotor.chengduteam.utils.GlideImgManager;

import java.util.List;

public class ImageGridAdapter extends BaseQuickAdapter<Image, BaseViewHolder> {

    /**
     * Changing this does not rebind cells; it takes effect only after the list is refreshed.
     */
    private boolean setMoreSelect;

    public ImageGridAdapter(List<Image> data) {
        super(R.layout.item_iamge_grader, data);
    }

    public void setSetMoreSelect(boolean setMoreSelect) {
        this.setMoreSelect = setMoreSelect;
    }

    @Override
    protected void convert(BaseViewHolder helper, Image item) {
        ImageView ivImage = helper.getView(R.id.ivImage);
        GlideImgManager.glideLoaderLocal(item.getPath(), ivImage);
        helper.addOnClickListener(R.id.itemClick);
        ImageView ivSelect = helper.getView(R.id.ivSelect);
        if (setMoreSelect) {
            ivSelect.setVisibility(View.VISIBLE);
            if (item.isMoreSelect()) {

                GlideImgManager.glideLoaderLocal(R.drawable.up_iamge_select_selected,ivSelect);
            } else {
                GlideImgManager.glideLoaderLocal(R.drawable.up_iamge_select_normal,ivSelect);
            }
        } else {
            // Hidden outside multi-select, so recycled cells drop a mark left from an earlier
            // mode.
            ivSelect.setVisibility(View.GONE);
        }

    }
}
