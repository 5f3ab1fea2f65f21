/*
 * Binds each favourite item to a swipeable row. It shows the name, price and cover, and marks
 * items whose status is false with the delisted label. The delete button and the row body are
 * registered as child-click targets, so the hosting screen decides what each tap does.
 */
package com.cyrotor.chengduteam.my.collection.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.my.collection.bean.CollectionBean;
import com.cyrotor.chengduteam.utils.GlideImgManager;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.List;

public class CollectionListAdapter extends BaseQuickAdapter<CollectionBean, BaseViewHolder> {
    public CollectionListAdapter(List<CollectionBean> data) {
        super(R.layout.item_collection, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionBean item) {
        helper.setText(R.id.tvTitleName, item.getName())
                .setText(R.id.tvMoney, item.getPrice());
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        GlideImgManager.glideLoaderLocal(item.getCover(), ivIcon);

        ((SwipeMenuLayout) helper.getView(R.id.rootView)).quickClose();
        // Recycled rows keep the swipe state and label visibility of the item they last showed, so
        // the menu is closed above and both branches below reset the label.
        View hasCancel = helper.getView(R.id.tvHasCancel);
        //已经下架
        if (!item.isStatus()) {
            hasCancel.setVisibility(View.VISIBLE);
        } else {
            hasCancel.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.llDeleteClick, R.id.rlItemClick);
    }
}
