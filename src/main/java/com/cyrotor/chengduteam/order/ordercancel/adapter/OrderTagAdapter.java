/*
 * Shows cancellation reason tags as items whose background reflects each tag's select flag, and
 * reports taps on a title as child clicks. getSelectData reads those flags back to build the
 * reason string that the submit step sends.
 */
package com.cyrotor.chengduteam.order.ordercancel.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.order.ordercancel.bean.CancelData;

import java.util.List;

public class OrderTagAdapter extends BaseQuickAdapter<CancelData, BaseViewHolder> {
    public OrderTagAdapter(List<CancelData> list) {
        super(R.layout.item_order_tag, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CancelData cancelData) {
        TextView textView = helper.getView(R.id.tvTitle);
        if (cancelData.isSelect()) {
            textView.setBackgroundResource(R.drawable.e7eef0_aaaaaa_1);
        } else {
            textView.setBackgroundResource(R.drawable.e7eef0_f6f9f_1);
        }
        textView.setText(cancelData.getTitle());
        // Registers the title as a clickable child so the screen's item-child listener receives
        // taps on it.
        helper.addOnClickListener(R.id.tvTitle);
    }

    /**
     * Joins the titles of all selected tags with commas.
     */
    public String getSelectData() {
        // Walks the tags in list order. With A and C selected out of A, B and C, the result is
        // "A,C"; with none selected it stays the empty string.
        List<CancelData> list = getData();
        String title = "";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                if (TextUtils.isEmpty(title)) {
                    title = list.get(i).getTitle();
                } else {
                    title += "," + list.get(i).getTitle();
                }

            }
        }
        return title;
    }

}
