/*
 * Shows service-guarantee rows of two kinds. Type 1 uses the title layout and fills a big and a
 * small title. Any other type fills only the content text.
 */
package com.cyrotor.chengduteam.homepage.child.productdetail.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.homepage.child.productdetail.bean.ServiceEnsuerBean;

import java.util.List;

public class ServiceEnsuerAdapter extends BaseMultiItemQuickAdapter<ServiceEnsuerBean, BaseViewHolder> {


    public ServiceEnsuerAdapter(List<ServiceEnsuerBean> data) {
        super(data);
        // Each bean's getItemType must return 1 or 2 to map to one of these layouts.
        addItemType(1, R.layout.service_title);
        addItemType(2, R.layout.service_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceEnsuerBean item) {
        if (item.getItemType() == 1) {
            helper.setText(R.id.tvTitle, item.getBitTitle()).setText(R.id.tvContent,item.getSmallTitle());
        } else {
            helper.setText(R.id.tvContent, item.getContent());
        }
    }
}
