/*
 * Builds and fills an introduction section of a product detail screen. getIntudurceView inflates
 * the layout once and binds the view fields through ButterKnife. setData then reads the static
 * ProductDetail.productBean and ProductDetail.themeBean and writes address, grade, name, price,
 * scores, comment count, service badges, highlight text and a list of detail images into those
 * views. Taps on cllinitatePrice, crlPingFen, crlMap and rlBottomGroup become EventDetialBean
 * events posted on the default EventBus, each with a position from 1 to 4. setData must follow
 * getIntudurceView, because the fields stay null until binding.
 */
package com.cyrotor.chengduteam.homepage.child.productdetail.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.homepage.child.productdetail.bean.EventDetialBean;
import com.cyrotor.chengduteam.homepage.child.productdetail.bean.ProductBean;
import com.cyrotor.chengduteam.homepage.child.productdetail.bean.ProductDetail;
import com.cyrotor.chengduteam.utils.DensityUtil;
import com.cyrotor.chengduteam.utils.JsonUtils;
import com.cyrotor.chengduteam.utils.UIUtils;
import com.cyrotor.chengduteam.view.ResizableImageView;

import org.greenrobot.eventbus.EventBus;

public class IntudurceHolder {
    private View view;
    private Context mContext;

    public IntudurceHolder(Context context) {
        this.mContext = context;
    }

    /**
     * Inflates lazily and returns the same view on later calls, so binding happens once per
     * holder. Inflating with a null root means the layout gets no parent layout params at this
     * point.
     */
    public View getIntudurceView() {
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.product_intudurce_item, null, false);
            ButterKnife.bind(this, view);
        }
        return view;
    }

    /**
     * Each call overwrites the texts and visibilities it sets, and it clears the image list before
     * refilling it. Calling it again after the data changes therefore does not stack duplicate
     * images.
     */
    public void setData() {
        ProductBean productBean = ProductDetail.productBean;
        tvAddress.setText(productBean.getProvince()+" "+productBean.getCity());
        // A non-empty grade must parse as a number, or Double.valueOf throws. An empty grade or a
        // grade of 0 or below hides the label instead of showing a level.
        if(!TextUtils.isEmpty(productBean.getScenicSpotGrade())&&Double.valueOf(productBean.getScenicSpotGrade())>0){
            // For example, a grade of "5" shows "5" followed by the a_scinte_level string.
            step.setVisibility(View.VISIBLE);
            step.setText(productBean.getScenicSpotGrade()+UIUtils.getString(R.string.a_scinte_level));
        }else{
            step.setVisibility(View.GONE);
        }
        tvName.setText(ProductDetail.themeBean.getMark());
        tvMoneyFromat.setText(productBean.getPrice());
        // An empty average star falls back to a fixed 4.5 in the label.
        if(!TextUtils.isEmpty(productBean.getAvgStar())){
            tvcomprehensiveScore.setText("综合评分："+productBean.getAvgStar()+" 分");
        }else{
            tvcomprehensiveScore.setText("综合评分："+"4.5"+" 分");
        }
        // For example, an evaluation count of "12" yields 共12条点评, and an empty count shows 0
        // instead.
        if(!TextUtils.isEmpty(productBean.getEvaluateNum())){
            tvcomments.setText("共"+productBean.getEvaluateNum()+"条点评");
        }else{
            tvcomments.setText("共"+"0"+"条点评");
        }
        tvAddressDetail.setText(productBean.getAddress());
        // The badge row and its divider are shown when at least one of the four flags is set. Each
        // flag then toggles its own icon and label pair, iv01/tv01 through iv04/tv04 in the order
        // the flags are tested.
        if(productBean.isCheckIn()||  productBean.isImmediate()|| productBean.isIndeed()|| productBean.isCourtesy()){
            viewServerassurance.setVisibility(View.VISIBLE);
            rlBottomGroup.setVisibility(View.VISIBLE);
            if(productBean.isCheckIn()){
                iv01.setVisibility(View.VISIBLE);
                tv01.setVisibility(View.VISIBLE);
            }else{
                iv01.setVisibility(View.GONE);
                tv01.setVisibility(View.GONE);
            }
            if(productBean.isImmediate()){
                iv02.setVisibility(View.VISIBLE);
                tv02.setVisibility(View.VISIBLE);
            }else{
                iv02.setVisibility(View.GONE);
                tv02.setVisibility(View.GONE);
            }
            if(productBean.isIndeed()){
                iv03.setVisibility(View.VISIBLE);
                tv03.setVisibility(View.VISIBLE);
            }else{
                iv03.setVisibility(View.GONE);
                tv03.setVisibility(View.GONE);
            }
            if(productBean.isCourtesy()){
                iv04.setVisibility(View.VISIBLE);
                tv04.setVisibility(View.VISIBLE);
            }else{
                iv04.setVisibility(View.GONE);
                tv04.setVisibility(View.GONE);
            }
            // the first visible service item gets no left margin
            for(int i=0;i<llServerItemGroup.getChildCount();i++){
                View cview=llServerItemGroup.getChildAt(i);
                if(cview.getVisibility()==View.VISIBLE){
                    // The cast relies on the children of llServerItemGroup carrying LinearLayout
                    // params.
                    LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) cview.getLayoutParams();
                    layoutParams.leftMargin=0;
                    cview.setLayoutParams(layoutParams);
                    // The break stops after the first visible child, so later visible items keep
                    // their layout margins.
                    break;
                }
            }


        }else{
            rlBottomGroup.setVisibility(View.GONE);
            viewServerassurance.setVisibility(View.GONE);
        }


        // An empty characteristic leaves tvProductBrightPoint with whatever text and margin it
        // already had.
        if(!TextUtils.isEmpty(ProductDetail.themeBean.getCharacteristic())){
            String characteristic=ProductDetail.themeBean.getCharacteristic();
            // Text ending in a closing paragraph tag gets no bottom margin, and text ending in a
            // line break gets 10dp converted to pixels. Any other ending keeps the current margin.
            if(characteristic.endsWith("</p>")){
                LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) tvProductBrightPoint.getLayoutParams();
                layoutParams.bottomMargin=0;
                tvProductBrightPoint.setLayoutParams(layoutParams);
            }else
                if(characteristic.endsWith("<br/>")||characteristic.endsWith("<br>")){
                LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) tvProductBrightPoint.getLayoutParams();
                layoutParams.bottomMargin= DensityUtil.dip2px(10);
                tvProductBrightPoint.setLayoutParams(layoutParams);
            }
            // Html.fromHtml renders the markup as styled text instead of showing the tags.
            tvProductBrightPoint.setText(Html.fromHtml(characteristic));
        }
        // This is cleared first because each call appends one item per detail entry.
        productItemGroup.removeAllViews();
        // parseServerjsoon turns the details string into an array of strings that become Glide
        // load sources. Its length sets how many items are added.
        String[] details= JsonUtils.parseServerjsoon(ProductDetail.themeBean.getDetails());
        for(int i=0;i<details.length;i++){
            // This local view shadows the holder's root field, so the loop never touches the
            // inflated root.
            View view=LayoutInflater.from(mContext).inflate(R.layout.product_pic_title_item,null,false);
            ResizableImageView ivContent=view.findViewById(R.id.ivContent);
            // thumbnail(0.1f) shows a version at a tenth of the size while the full image loads.
            Glide.with(mContext).load(details[i]).thumbnail(0.1f).into(ivContent);
            productItemGroup.addView(view);
        }
    }

    TextView tvAddress;
    TextView step;
    TextView tvScore;
    TextView tvName;
    TextView tvMoneyFromat;
    /**
     * Bound to cllinitatePrice. It posts position 1 with navaction false, the same position
     * NavactionHolder posts for ctvProductFeature.
     */
    public void onClick(){
        EventDetialBean eventDetialBean=new EventDetialBean();
        eventDetialBean.setPostion(1);
        eventDetialBean.setNavaction(false);
        EventBus.getDefault().post(eventDetialBean);
    }
    LinearLayout cllinitatePrice;
    TextView tvcomprehensiveScore;
    TextView tvcomments;
    TextView tvshowMap;
    TextView tvAddressDetail;
    ImageView view01;
    LinearLayout llinudurceGroup;
    ImageView iv01;
    TextView tv01;
    ImageView iv02;
    TextView tv02;
    ImageView iv03;
    TextView tv03;
    ImageView iv04;
    TextView tv04;
    /**
     * Bound to rlBottomGroup, crlPingFen and crlMap, which map to positions 4, 2 and 3. Any other
     * id posts the event without setting a position.
     */
    public void onClick(View view){
        EventDetialBean eventDetialBean=new EventDetialBean();
        eventDetialBean.setNavaction(false);
        switch (view.getId()){
            case R.id.rlBottomGroup:
                eventDetialBean.setPostion(4);
                break;
            case R.id.crlPingFen:
                eventDetialBean.setPostion(2);
                break;
            case R.id.crlMap:
                eventDetialBean.setPostion(3);
                break;
        }
        EventBus.getDefault().post(eventDetialBean);
    }
    RelativeLayout rlBottomGroup;
    RelativeLayout crlPingFen;
    RelativeLayout crlMap;
    LinearLayout productItemGroup;
    TextView tvProductBrightPoint;
    LinearLayout llServerItemGroup;
    View viewServerassurance;



}
