/*
 * Lists image folders, each row showing the first image as its cover, the folder name and its
 * image count in brackets, with the row reported as a child-click target.
 */
package com.cyrotor.chengduteam.my.image.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.my.image.bean.Folder;
import com.cyrotor.chengduteam.my.image.bean.Image;
import com.cyrotor.chengduteam.utils.GlideImgManager;

import java.util.List;

public class ImageListAdapter extends BaseQuickAdapter<Folder, BaseViewHolder> {
    public ImageListAdapter(List<Folder> data) {
        super(R.layout.iamge_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Folder item) {
        // Folders with no images are skipped entirely, so their row gets no text, cover or click
        // target.
        if (item.getImages() == null || item.getImages().isEmpty()) {
            return;
        }
        ImageView ivIcon = helper.getView(R.id.ivInfo);
        GlideImgManager.glideLoaderLocal(((Image) item.getImages().get(0)).getPath(), ivIcon);
        // A folder of 12 images shows "(12)".
        helper.setText(R.id.tvName, item.getName()).setText(R.id.tvNumber, "(" + item.getImages().size() + ")");
        helper.addOnClickListener(R.id.llItemClick);
    }
}
