/*
 * RecyclerView adapter built on BaseQuickAdapter that shows each LieveInContract as one row of the
 * lieve_in_contract layout.
 */
package com.cyrotor.chengduteam.my.lievein.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.my.lievein.bean.LieveInContract;

import java.util.List;

public class LieveContractAdapter extends BaseQuickAdapter<LieveInContract, BaseViewHolder> {

    public LieveContractAdapter(List<LieveInContract> data) {
        super(R.layout.lieve_in_contract, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LieveInContract item) {
        // Each text is prefixed with a Chinese label for name, phone number and ID card number.
        helper.setText(R.id.name, "姓名：" + item.getCustomerName())
                .setText(R.id.phone, "手机号码：" + item.getCustomerPhone())
                .setText(R.id.icCard, "身份证号：" + item.getIdCard());
        ImageView view = helper.getView(R.id.ivSelect);
        // Both branches set the icon because recycled rows would otherwise keep the previous
        // item's image.
        if (item.isSelect()) {
            view.setImageResource(R.drawable.lieve_person_selected);
        } else {
            view.setImageResource(R.drawable.lieve_person_normal);
        }
        // Registers the row and the cflUpdate view as child clicks, delivered through the
        // adapter's child-click listener.
        helper.addOnClickListener(R.id.llItemClick, R.id.cflUpdate);
    }
}
