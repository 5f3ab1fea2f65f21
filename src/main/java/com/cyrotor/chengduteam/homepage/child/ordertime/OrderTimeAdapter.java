/*
 * Renders a two-level expandable list for choosing order dates. Type 0 rows are group rows
 * (ChoiseSelectItemBean) showing a price, a count and a total, and type 1 rows are the dates
 * (ChoiseSelectDateBean) under them. Tapping a group calls the base adapter's expand or collapse.
 * Each bind sets the group background from the bean's expanded flag, so the highlight follows the
 * data when rows are recycled.
 */
package com.cyrotor.chengduteam.homepage.child.ordertime;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.homepage.child.hotel.bean.ChoiseSelectDateBean;
import com.cyrotor.chengduteam.homepage.child.hotel.bean.ChoiseSelectItemBean;

import java.util.List;

public class OrderTimeAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * ARGB grey for an expanded group; normalColor below is the white used for a collapsed one.
     */
    private int selectColor = 0xFFD9D9D9;//选中颜色
    private int normalColor = 0xFFFFFFFF;//默认背景颜色

    public OrderTimeAdapter(List<MultiItemEntity> data) {
        super(data);
        // The type numbers must match what each item's getItemType returns, or the cast in convert
        // fails.
        addItemType(0, R.layout.select_time);
        addItemType(1, R.layout.item_expandable_lv1);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        if (helper.getItemViewType() == 0) {
            // 第一级展开收起
            final ChoiseSelectItemBean bean = (ChoiseSelectItemBean) item;
            helper.setText(R.id.tvPrice, bean.getPrice())
                    .setText(R.id.tvCountEvening, bean.getTimes())
                    .setText(R.id.tvTotalMoney, bean.getTotalMoney());
            helper.getView(R.id.llGroup).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not bind time, because rows shift when
                    // groups above them open or close.
                    int groupId = helper.getAdapterPosition();
                    if (bean.isExpanded()) {
                        collapse(groupId);
                        // Collapsing resets the colour at once; the expanded colour is applied
                        // only when convert binds the row.
                        v.setBackgroundColor(normalColor);
                    } else {
                        expand(groupId);
                    }
                }
            });
            if (bean.isExpanded()) {
                helper.getView(R.id.llGroup).setBackgroundColor(selectColor);
            } else {
                helper.getView(R.id.llGroup).setBackgroundColor(normalColor);
            }

            if (bean.isNeedShowTitle())
                helper.setText(R.id.tvRoomNum, bean.getRoomName());
            else {
                // Cleared explicitly because a recycled holder would otherwise keep the previous
                // group's room name.
                helper.setText(R.id.tvRoomNum, "");
            }
        } else {
            ChoiseSelectDateBean choiseSelectDateBean = (ChoiseSelectDateBean) item;
            helper.setText(R.id.tvDate, choiseSelectDateBean.getDate());
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
