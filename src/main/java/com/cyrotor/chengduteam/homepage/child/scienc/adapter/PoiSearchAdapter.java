/*
 * Binds each PoiItem from a search result list into a poi_item row. The row shows the title, the
 * snippet as its address, the distance with a unit string appended, and either the first photo or
 * a local placeholder. Clicks on the two action areas go to the item-child click listener, which
 * the owning fragment sets.
 */
package com.cyrotor.chengduteam.homepage.child.scienc.adapter;

import android.widget.ImageView;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.utils.GlideImgManager;
import com.cyrotor.chengduteam.utils.UIUtils;

import java.util.List;

public class PoiSearchAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {


    public PoiSearchAdapter(List<PoiItem> list) {
        super(R.layout.poi_item,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.tvScientName,item.getTitle())
                .setText(R.id.tvScientAddress,item.getSnippet())
                .setText(R.id.tvScientDistance,item.getDistance()+ UIUtils.getString(R.string.mi));
        // Only the first photo is loaded. A null or empty photo list falls back to the bundled
        // placeholder.
        if(item.getPhotos()!=null&&item.getPhotos().size()>0){
            GlideImgManager.glideLoader(item.getPhotos().get(0).getUrl(),(ImageView) helper.getView(R.id.ivScient));
        }else {
            GlideImgManager.glideLoaderLocal(R.drawable.evaluate_place_holder,(ImageView) helper.getView(R.id.ivScient));
        }
        helper.addOnClickListener(R.id.llnavagation,R.id.llContactMearchat);
    }
}
