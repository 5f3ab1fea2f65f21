/*
 * Binds review list rows of two kinds: type 1 is the rating summary with average and per-category
 * scores, and type 2 is one customer review with avatar, date, star bar, collapsible text and an
 * image grid. Whether a review's text needs collapsing, and its full height, are stored on its
 * EvaluateBean, so a rebound row can restore its height at once. text3LineHeihgt is one field
 * shared by every row. Comma-separated image entries become a list whose size picks the grid
 * layout, and each image opens ShowPhotoActivity at its index.
 */
package com.cyrotor.chengduteam.homepage.child.evaluate.adapter;

import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.homepage.child.evaluate.bean.EvaluateBean;
import com.cyrotor.chengduteam.homepage.child.image.ShowPhotoActivity;
import com.cyrotor.chengduteam.utils.GlideImgManager;
import com.cyrotor.chengduteam.utils.LogUtils;
import com.cyrotor.chengduteam.view.RatingBarUserScore;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EvaluateAdapter extends BaseMultiItemQuickAdapter<EvaluateBean, BaseViewHolder> {

    /**
     * Collapsed three-line height in pixels, shared by all rows and set only when a long review is
     * laid out; it stays 0 until then. Example: a line height of 40 gives 40*3+5 = 125.
     */
    private int text3LineHeihgt;
    public EvaluateAdapter(List<EvaluateBean> data) {
        super(data);
        // Type 1 maps to the summary layout and type 2 to the single-review layout; convert treats
        // every type other than 2 as a summary.
        addItemType(1, R.layout.evalute_title);
        addItemType(2, R.layout.evalute_normal_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateBean item) {
        if(item.getItemType()==2) {
            setDefaultData(helper,item);
            infleatImageView((ViewGroup) helper.getView(R.id.ivGroup),item);
        }else{
            // INVISIBLE rather than GONE keeps an empty score label's slot in the layout.
            helper.getView(R.id.tvaluateNumber).setVisibility(TextUtils.isEmpty(item.getEvaluateNum()) ? View.INVISIBLE : View.VISIBLE);
            helper.getView(R.id.tvStayScore).setVisibility(TextUtils.isEmpty(item.getStayStar()) ? View.INVISIBLE : View.VISIBLE);
            helper.getView(R.id.tvServiceScore).setVisibility(TextUtils.isEmpty(item.getServiceStar()) ? View.INVISIBLE : View.VISIBLE);
            helper.getView(R.id.sceneryStar).setVisibility(TextUtils.isEmpty(item.getSceneryStar()) ? View.INVISIBLE : View.VISIBLE);
            helper.getView(R.id.peripheryStar).setVisibility(TextUtils.isEmpty(item.getPeripheryStar()) ? View.INVISIBLE : View.VISIBLE);
            helper.setText(R.id.tvScore, item.getAvgStar())
                  .setText(R.id.tvStayScore, "住宿："+item.getStayStar()+"分")
                  .setText(R.id.tvServiceScore, "服务："+item.getServiceStar()+"分")
                  .setText(R.id.sceneryStar, "风景："+item.getSceneryStar()+"分")
                  .setText(R.id.peripheryStar, "周边："+item.getPeripheryStar()+"分")
                  .setText(R.id.tvaluateNumber,item.getEvaluateNum()+"条评论");
        }
    }

    private void infleatImageView(final ViewGroup parent, EvaluateBean item) {
        if(!TextUtils.isEmpty(item.getImgs())){
            parent.setVisibility(View.VISIBLE);
            final List<String> list=new ArrayList<>();
            // split drops trailing empty entries, so a string made only of commas yields an empty
            // list, and the size check below then inflates no grid.
            if(item.getImgs().contains(",")){
                String[] split = item.getImgs().split(",");
                for (int i=0;i<split.length;i++){
                    list.add(split[i]);
                }
            }else{
                list.add(item.getImgs());
            }
            LogUtils.e("TAGITEMiD Size****"+list.size());
            View view = null;
            if(list.size()!=0){
                // Layout by count: 1, 2, 3 and 4 each have their own layout, 5 or 6 use iv_max6,
                // and 7 or more use iv_max9.
                if(list.size()==1){
                    // A single image is the inflated view itself, so it is loaded and given its
                    // click handler here rather than through findViewAndSetImageClick.
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.iv_max1, parent, false);
                    GlideImgManager.pliceHolder(list.get(0),(ImageView)view,R.drawable.evaluate_place_holder);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShowPhotoActivity.startActivity(parent.getContext(),list,0);
                        }
                    });
                }else if(list.size()==2){
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.iv_max2, parent, false);
                    findViewAndSetImageClick((ViewGroup)view,list);
                }else if(list.size()==3){
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.iv_max3, parent, false);
                    findViewAndSetImageClick((ViewGroup)view,list);
                }else if(list.size()==4){
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.iv_max4, parent, false);
                    findViewAndSetImageClick((ViewGroup)view,list);
                }else if(list.size()>4 && list.size()<=6){
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.iv_max6, parent, false);
                    findViewAndSetImageClick((ViewGroup)view,list);
                }else{
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.iv_max9, parent, false);
                    findViewAndSetImageClick((ViewGroup)view,list);
                }
            }
// 绑定View
            if(view!=null){
                // Grids already in this recycled row are removed before the new one
                // is appended.
                parent.removeAllViews();
                view.setVisibility(View.VISIBLE);
                parent.addView(view);
            }
        }else{
            parent.setVisibility(View.GONE);
        }
    }

    /**
     * Collects the grid's ImageViews in layout order, either as direct children or one level down
     * inside row groups, and assigns list entries to them by index. Example: five images in
     * iv_max6 fill the first five collected ImageViews, and any beyond the list length are left as
     * inflated.
     */
    private void findViewAndSetImageClick(final ViewGroup viewGroup, final List<String> list){
        List<ImageView> viewList=new ArrayList<>();
        for(int i=0;i<viewGroup.getChildCount();i++){
            View childAt = viewGroup.getChildAt(i);
            if(childAt instanceof ImageView){
                viewList.add((ImageView)childAt);
            }else{
                // A direct child that is not an ImageView is treated as a row container; only its
                // visible children are taken, and each is cast to ImageView.
                ViewGroup parent= (ViewGroup) childAt;
                for(int j=0;j<parent.getChildCount();j++){
                    View childAt1 = parent.getChildAt(j);
                    if(childAt1.getVisibility()==View.VISIBLE){
                        viewList.add((ImageView)childAt1);
                    }
                }
            }
        }
        for (int i=0;i<viewList.size();i++){
            ImageView imageView=viewList.get(i);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if(i<list.size()){
                imageView.setVisibility(View.VISIBLE);
                LogUtils.e("TAGurl********i"+i,list.get(i));
                GlideImgManager.pliceHolder(list.get(i),imageView,R.drawable.evaluate_place_holder);
                // Copied to a final local so each click opens ShowPhotoActivity at its own image
                // index.
                final int finalI = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowPhotoActivity.startActivity(viewGroup.getContext(),list,finalI);
                    }
                });
            }
        }
        viewList.clear();
    }

    private void setDefaultData(BaseViewHolder helper, final EvaluateBean item) {
        // Only the first space-separated token of the add time is shown as the date.
        String[] time = item.getAddTime().split(" ");
        String date= time[0];
        ImageView userHead=helper.getView(R.id.ivUserHead);
        GlideImgManager.pliceHolder(item.getHeadImg(),userHead,R.drawable.user_headersmall);
        helper.setText(R.id.tvUserName,item.getCustomerName())
              .setText(R.id.tvTime,date);
        final RatingBarUserScore ratingBar=helper.getView(R.id.userEvalutateScore);
        final TextView tvContent=helper.getView(R.id.tvContent);
        tvContent.setText(item.getContent());
        // Rows are recycled, so limits left by an earlier setLines(3) are lifted first; the text
        // must lay out at full length for the measurement below.
        tvContent.setMinLines(0);
        tvContent.setMaxLines(Integer.MAX_VALUE);
        final TextView tvAllContent=helper.getView(R.id.tvAllContent);
        ViewTreeObserver vto = tvContent.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
               // Runs after the next layout pass, when getLineCount is real; removing itself at
               // the end keeps it to one run per bind.
               if(tvContent.getLineCount()>3){
                   tvAllContent.setVisibility(View.VISIBLE);
                   tvContent.setLines(3);
                   // setLines only requests a new layout, so getHeight still reports the full,
                   // unclamped height here. It is recorded once per item and later used as the
                   // expand target.
                   if(item.getTvAllHeight()==0){
                       item.setTvAllHeight(tvContent.getHeight());
                   }
                   text3LineHeihgt = tvContent.getLineHeight() *3 + 5;
                   RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvContent.getLayoutParams();
                   layoutParams.height=text3LineHeihgt;
                   tvContent.setLayoutParams(layoutParams);
                   item.setNeedExpro(1);
               }else{
                   tvAllContent.setVisibility(View.GONE);
                   item.setNeedExpro(0);
               }
             tvContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // The listener only writes 0 (fits in three lines) or 1 (collapsible), so -1 means this
        // item has not been measured yet; a known value sets the height right away.
        if(item.isNeedExpro()!=-1){
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvContent.getLayoutParams();
            if(item.isNeedExpro()==0){
                layoutParams.height=RelativeLayout.LayoutParams.WRAP_CONTENT;
            }else{
               // The toggle label shows the state: '收起' is set when expanding, so the row keeps
               // its full height; otherwise it gets the shared three-line height.
               if(tvAllContent.getText().equals("收起")){
                   layoutParams.height= item.getTvAllHeight();
               }else{
                   layoutParams.height= text3LineHeihgt;
               }
            }
            tvContent.setLayoutParams(layoutParams);
        }else{
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvContent.getLayoutParams();
            layoutParams.height=RelativeLayout.LayoutParams.WRAP_CONTENT;
            tvContent.setLayoutParams(layoutParams);
            LogUtils.e("onHeightMeasure",""+tvContent.getHeight());
        }

        tvAllContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOpenTextAnim(tvContent,item.getTvAllHeight(),tvAllContent);
            }
        });
        // The average score is parsed as a float (a non-numeric string throws), capped at 5, then
        // snapped by formatStart. Example: '4.3' gives 4.5.
        float s=Float.valueOf(item.getAvgStar());
        float s1;
        if(s>5){
            s=5;
        }
        s1=formatStart(""+s);
        ratingBar.setStar(s1);
    }

    private DecimalFormat foramt;
    // Rounds the score to the nearest half star
    private float formatStart(String starString) {
        float star=Float.valueOf(starString);
        if(foramt==null){
            // Locale.US fixes '.' as the decimal separator, which the split below depends on; the
            // '.0' pattern keeps one fractional digit.
            foramt=new DecimalFormat(".0", DecimalFormatSymbols.getInstance(Locale.US));
        }
        String format = foramt.format(star);
        String[] split = format.split("\\.");
        String s = split[1];
        String s1="0."+s;
        float v = Float.valueOf(s1);
        System.out.println(v);
        float pic;
        String head=split[0];
        // A fraction below 0.3 rounds down, 0.3 through 0.8 becomes .5, and above 0.8 goes up to
        // the next whole star. Examples: 3.2 gives 3.0, 3.8 gives 3.5, 3.9 gives 4.0.
        if(v>=0 && v<0.3){
            pic=Float.valueOf(head+".0");
        }else if(v<=0.8F){
            pic=Float.valueOf(head+".5");
        }else{
            head=head+".0";
            pic=Float.valueOf(foramt.format(Float.valueOf(head)+1));
        }
        return pic;
    }

    /**
     * Toggles one review's text between full and collapsed height with a 300 ms height animation,
     * picking the direction by comparing the current height with the shared three-line height.
     */
    private void doOpenTextAnim(final TextView tvContent, final int textMax, final TextView tvAllContent) {
       final String content= tvContent.getText().toString();
       int height=tvContent.getHeight();
       // A height above three lines means the text is expanded, so it animates from the stored
       // full height down to three lines.
       if(height>text3LineHeihgt){
           ValueAnimator valueAnimator=ValueAnimator.ofInt(textMax,text3LineHeihgt);
           valueAnimator.setDuration(300);
           valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
               @Override
               public void onAnimationUpdate(ValueAnimator animation) {
                   RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) tvContent.getLayoutParams();
                   layoutParams.height= (Integer) animation.getAnimatedValue();
                   tvContent.setLayoutParams(layoutParams);
                   tvContent.setText(content);
                   // The label switches to '全文' on the frame whose height equals the three-line
                   // height, which is the last frame of this collapse.
                   if(text3LineHeihgt==layoutParams.height){
                       tvAllContent.setText("全文");
                   }
               }
           });
           valueAnimator.start();
       }else{
           ValueAnimator valueAnimator=ValueAnimator.ofInt(text3LineHeihgt,textMax);
           valueAnimator.setDuration(300);
           valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
               @Override
               public void onAnimationUpdate(ValueAnimator animation) {
                   RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) tvContent.getLayoutParams();
                   layoutParams.height= (Integer) animation.getAnimatedValue();
                   tvContent.setLayoutParams(layoutParams);
                   tvContent.setText(content);
                   // In this expanding animator the three-line height is the start value, so '收起'
                   // is set on the first frame.
                   if(text3LineHeihgt==layoutParams.height){
                       tvAllContent.setText("收起");
                   }
               }
           });
           valueAnimator.start();
       }
    }
}
