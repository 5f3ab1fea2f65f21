/*
 * Shows the user's evaluation of one order. The order summary is filled at once from the
 * OrderDetail passed in the launching intent, while the evaluation itself is requested through
 * MyEvaluatePresenter and drawn when the presenter calls back. onCreate binds views, switches to
 * the loading state, starts the request and then fills the summary. Success switches to the
 * content view and renders score, text and images. Failure shows the error view, and tapping it
 * repeats the request.
 */
package com.cyrotor.chengduteam.order.myevaluate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.ui.BaseActivity;
import com.cyrotor.chengduteam.homepage.child.evaluate.bean.EvaluateBean;
import com.cyrotor.chengduteam.my.presoncenter.UserUtils;
import com.cyrotor.chengduteam.order.myevaluate.contract.MyEvaluateContract;
import com.cyrotor.chengduteam.order.myevaluate.presenter.MyEvaluatePresenter;
import com.cyrotor.chengduteam.order.orderdetail.bean.OrderDetail;
import com.cyrotor.chengduteam.utils.GlideImgManager;
import com.cyrotor.chengduteam.utils.MoneyUtils;
import com.cyrotor.chengduteam.utils.TimeUtils;
import com.cyrotor.chengduteam.view.RatingBarUserScore;
import com.cyrotor.chengduteam.view.ResizableImageView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class MyEvaluateActivity extends BaseActivity implements MyEvaluateContract.View {

    ImageView productDetail;
    TextView productTitle;
    TextView productSmallTitle;
    TextView orderTime;
    TextView price;
    ImageView ivUserHead;
    TextView tvUserName;
    RatingBarUserScore userEvalutateScore;
    TextView tvTime;
    LinearLayout llImageGroup;
    TextView tvContent;
    private OrderDetail bean;
    private DecimalFormat foramt;
    private MyEvaluatePresenter presenter;

    public static void startActivity(Context context, OrderDetail bean) {
        Intent intent = new Intent(context, MyEvaluateActivity.class);
        // The order goes in as a Serializable extra under "bean", the same key onCreate reads
        // back.
        intent.putExtra("bean", bean);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_evaluate);
        // Binding must come before initView, which writes into the bound fields.
        ButterKnife.bind(this);
        showLoading();
        bean = (OrderDetail) getIntent().getSerializableExtra("bean");
        presenter = new MyEvaluatePresenter(this);
        // A launch without the "bean" extra leaves bean null and fails at this call.
        presenter.getMyEvaluate(bean.getId());
        initView();
        mTvUititle.setText("我的评价");

    }

    private void initView() {
        GlideImgManager.glideLoader(bean.getpCover(), productDetail);
        productTitle.setText(bean.getpName());
        productSmallTitle.setText(bean.gethName());
        orderTime.setText(getRoomOrderInfo());
        price.setText(MoneyUtils.formatMoney(bean.getConsumptionMoney() + ""));

    }

    private String getRoomOrderInfo() {
        String info = null;
        String bookingPeriod = bean.getBookingPeriod();
        // Expects a period of the form start 至 end; without the separator split[1] does not exist
        // and the method throws.
        String[] split = bookingPeriod.split("至");

        String starTime = split[0].trim();

        // Drops the first five characters of each side, so a side shaped YYYY-MM-DD shows as
        // MM-DD; a side shorter than five characters throws.
        String startTime = starTime.substring(5, starTime.length());

        String endTime = split[1].trim();

        String endTimeStart = endTime.substring(5, endTime.length());
        info = startTime + " 至 " + endTimeStart + " ";
        // The room description follows the dates after a space.
        info = info + bean.getBookingRoom();
        return info;
    }

    public void onClick() {
    }

    @Override
    public void onGetEvaluateSuccess(EvaluateBean evaluateBean) {
        showSuccessView();
        // Avatar and nickname come from the UserUtils singleton, not from the evaluation bean.
        GlideImgManager.glideLoader(UserUtils.getInstance().getHeadImg(), ivUserHead);
        tvUserName.setText(UserUtils.getInstance().getNickName());
        userEvalutateScore.setStar(formatStart(evaluateBean.getAvgStar()));
        tvTime.setText(TimeUtils.getInstance().parseStringYYYYMMDD(evaluateBean.getAddTime()));
        if (!TextUtils.isEmpty(evaluateBean.getContent())) {
            tvContent.setText(evaluateBean.getContent());
        } else {
            tvContent.setText("此用户没有填写评价");
        }
        // Images arrive as one comma-separated string; each part becomes its own view appended to
        // llImageGroup, and a value without commas adds a single image.
        if (!TextUtils.isEmpty(evaluateBean.getImgs())) {
            if (evaluateBean.getImgs().contains(",")) {
                String[] imgs = evaluateBean.getImgs().split(",");
                for (int i = 0; i < imgs.length; i++) {
                    addImageView(imgs[i]);
                }
            }else{
                addImageView(evaluateBean.getImgs());
            }
        }
    }

    private void addImageView(String img) {
        // Inflating with no parent means the item root's layout_ attributes are not applied;
        // addView then gives it the group's default layout parameters.
        View view = LayoutInflater.from(this).inflate(R.layout.item_imageview, null, false);
        ResizableImageView ivContent = view.findViewById(R.id.ivContent);
        // thumbnail(0.1f) shows a tenth-size version of the image while the full one loads.
        Glide.with(this).load(img).thumbnail(0.1f).into(ivContent);
        llImageGroup.addView(view);
    }

    @Override
    public void onEvalauteFailed() {
        showErrorView();
    }

    @Override
    protected void onErrorViewClick() {
        super.onErrorViewClick();
        // Retries with the same order id after the error view is tapped.
        presenter.getMyEvaluate(bean.getId());

    }

    // Rounds the average score to a whole or half star.
    private float formatStart(String avgStar) {
        // A non-numeric avgStar makes this throw NumberFormatException.
        float star = Float.valueOf(avgStar);
        if (foramt == null) {
            // Locale.US fixes the decimal separator to a dot, which the split on "\\." below
            // relies on; the pattern keeps exactly one fractional digit.
            foramt = new DecimalFormat(".0", new DecimalFormatSymbols(Locale.US));
        }
        String format = foramt.format(star);
        String[] split = format.split("\\.");
        String string = "0." + split[1];
        float v = Float.valueOf(string);
        System.out.println(v);
        String numStr = split[0];
        String tmp;
        // Worked cases: "3.26" formats to "3.3", and its fraction 0.3 falls into the half-star
        // branch, giving 3.5. "3.9" has fraction 0.9, so 3.0 + 1 gives 4.0. "3.1" stays 3.0. A
        // fraction of exactly 0.8 also yields a half star.
        if (v >= 0f && v < 0.3) {
            tmp = numStr + ".0";
        } else if (v > 0.8f) {
            tmp = numStr + ".0";
            float float1 = Float.valueOf(tmp);
            float result = float1 + 1f;

            tmp = foramt.format(result);

        } else {
            tmp = numStr + ".5";
        }
        return Float.valueOf(tmp);

    }
}
