/*
 * Shows one product's detail page. It asks ProductPresenter for the product and its collection
 * state, then stacks banner, introduction, food, charges and order sections into llProductGroup. A
 * four-tab bar appears once the banner scrolls under the top bar. A scroll listener recomputes
 * each section's cumulative bottom edge and highlights the matching tab, and tab clicks
 * smooth-scroll to those edges. Product data is read from the static ProductDetail.productBean,
 * which onDestroy clears. The screen also toggles the user's collection, opens phone, map, rating
 * and hotel screens, and reacts to EventBus events.
 */
package com.cyrotor.chengduteam.homepage.child.productdetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;

import com.amap.api.maps2d.model.LatLng;
import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.ui.BaseActivity;
import com.cyrotor.chengduteam.homepage.callphone.CallPhoneActivity;
import com.cyrotor.chengduteam.homepage.child.evaluate.EvaluateActivity;
import com.cyrotor.chengduteam.homepage.child.evaluate.bean.EvaluateBean;
import com.cyrotor.chengduteam.homepage.child.hotel.HotelDetail;
import com.cyrotor.chengduteam.homepage.child.hotel.dialog.CanOrderHotelDialog;
import com.cyrotor.chengduteam.homepage.child.productdetail.adapter.BannerHolder;
import com.cyrotor.chengduteam.homepage.child.productdetail.adapter.DetailCharegsHolder;
import com.cyrotor.chengduteam.homepage.child.productdetail.adapter.IntudurceHolder;
import com.cyrotor.chengduteam.homepage.child.productdetail.adapter.OrderHolder;
import com.cyrotor.chengduteam.homepage.child.productdetail.adapter.PleaseFoodHolder;
import com.cyrotor.chengduteam.homepage.child.productdetail.bean.EventDetialBean;
import com.cyrotor.chengduteam.homepage.child.productdetail.bean.ProductDetail;
import com.cyrotor.chengduteam.homepage.child.productdetail.contract.ProductContract;
import com.cyrotor.chengduteam.homepage.child.productdetail.presenter.ProductPresenter;
import com.cyrotor.chengduteam.homepage.child.productdetail.ui.ScrollViewHelper;
import com.cyrotor.chengduteam.homepage.child.productdetail.ui.ServiceEnsure;
import com.cyrotor.chengduteam.homepage.child.productdetail.ui.StatringPriceinstructions;
import com.cyrotor.chengduteam.homepage.child.scienc.SciencMapActivity;
import com.cyrotor.chengduteam.my.collection.bean.CollectionBean;
import com.cyrotor.chengduteam.my.login.LoginActivity;
import com.cyrotor.chengduteam.my.presoncenter.UserUtils;
import com.cyrotor.chengduteam.order.payorder.bean.EventPayBean;
import com.cyrotor.chengduteam.utils.LogUtils;
import com.cyrotor.chengduteam.utils.MoblieInfoUtils;
import com.cyrotor.chengduteam.utils.StatusBarUtil;
import com.cyrotor.chengduteam.view.OnDoubleClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the presenter's view through ProductContract.View, and receives scroll start and stop
 * from ScrollViewHelper through onScrollStateChanged.
 */
public class ProductDetailActivity extends BaseActivity implements ProductContract.View, ScrollViewHelper.onScrollStateChanged {
    private String TAG = "ProductDetailActivity";
    /**
     * Request code passed to LoginActivity; onActivityResult re-checks the collection state
     * whenever a result with this code returns, whatever the result code.
     */
    private final int LOGIN_REQUESTCODE = 5;
    /**
     * The view fields are filled by ProductDetailActivity$$ViewBinder during ButterKnife.bind,
     * which assigns them directly, so they must not be private.
     */
    NestedScrollView scrollProductGroup;
    ImageView ivLeft;
    RelativeLayout rlLeftReturClick;
    TextView tvProduct;
    View viewProduct;
    LinearLayout cllProduct;
    TextView tvnearby;
    View viewnearby;
    LinearLayout cllnearby;
    TextView tvfree;
    View viewfree;
    LinearLayout cllfree;
    TextView tvneedKnow;
    View viewneedKnow;
    LinearLayout cllneedknow;
    LinearLayout llCenterGroup;
    RelativeLayout rlTopGroup;
    ImageView ivCollection;
    TextView tvCollection;
    LinearLayout llcClollection;
    LinearLayout llcPhoneConsult;
    TextView ctvOrderHotel;
    LinearLayout llBottomGroup;
    LinearLayout llProductGroup;
    private BannerHolder bannerHolder;
    private IntudurceHolder intudurceHolder;
    private PleaseFoodHolder foodHolder;
    private DetailCharegsHolder charegsHolder;
    private OrderHolder orderHolder;
    //判断是否是点击的item
    private boolean isClick0;
    //记录点击的item
    private int clickInteger;
    //记录滚动的高度
    SparseArray<Integer> scrollHeihgt;
    /**
     * Height of the top bar plus its top margin, measured once after the first layout. Section
     * offsets are shifted by it so a section lands just below the bar rather than under it.
     */
    private int painnerHeight;
    /**
     * Banner height from the last setHeightArray call.
     */
    int bannnerHeight;
    private ScrollViewHelper scrollViewHelper;
    private ProductPresenter producPresenter;
    private String id;
    private boolean fromCollection;
    private boolean isOrderClick;
    /**
     * Last status bar mode applied, so fullScreen can skip repeat calls with the same mode, which
     * the scroll listener makes on every scroll event.
     */
    private boolean historyFullScreen = true;
    /**
     * Collection state: 0 until the first check answers, 1 collected, 2 not collected. A click on
     * the collection button while it is 0 does nothing.
     */
    private int isCheckResult = 0;//0:未知 1：收藏 2:为收藏
    private CanOrderHotelDialog canOrderHotelDialog;
    /**
     * ARGB text colors for the selected and unselected tabs.
     */
    private int selectTvColor = 0xFF333333;
    private int normalTvColor = 0xFF666666;
    /**
     * Scroll offset at which the banner's bottom meets the bottom of the top bar; set in
     * setHeightArray.
     */
    private int firstPositon;

    /**
     * Passes the product id, the title to show before data arrives, and whether the page was
     * opened from a collection. onCreate and initView read these under the same keys.
     */
    public static void startActivity(Activity activity, View sharView, String id, String producName, boolean isfromCollection) {
        Intent intent = new Intent(activity, ProductDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", producName);
        intent.putExtra("fromCollection", isfromCollection);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isneedFitSystemWindows = false;
        isshowLoading = false;
        // The layout must be set before ButterKnife.bind, which throws if any required view is
        // missing.
        setContentView(R.layout.activity_product_detail);
        ButterKnife.bind(this);
        initView();
        showCenterLoadingDialog();
        // Registered here and unregistered in onDestroy, tying both EventBus subscriber methods to
        // the activity's lifetime.
        EventBus.getDefault().register(this);
        producPresenter = new ProductPresenter(this);
        // The id must be read before the two requests below, which both use it. Their answers
        // return through onRequestDataSuccess or onRequesetDataFailed, and through
        // checkUserCollectionProduct.
        id = getIntent().getStringExtra("id");
        fromCollection = getIntent().getBooleanExtra("fromCollection", false);
        producPresenter.requesetData(id);
        producPresenter.checkUserCollectionProduct(id);
        // The tab bar stays hidden until the scroll listener sees the banner pass under the top
        // bar.
        llCenterGroup.setVisibility(View.GONE);
        setnavactionTopDoubleClick();

        showSuccessView();//初始化时候，显示success

    }

    /**
     * A double tap on the top bar smooth-scrolls the page back to the top.
     */
    private void setnavactionTopDoubleClick() {
        rlTopGroup.setOnTouchListener(new OnDoubleClickListener(new OnDoubleClickListener.OnDoubleClick() {
            @Override
            public void onDoubleClick() {
                scrollProductGroup.smoothScrollTo(0, 0);
            }
        }));
    }

    private void initView() {
        hideTitle();
        // Shows the name passed by startActivity as the title while the product loads.
        mTvUititle.setText(getIntent().getStringExtra("name"));
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    /**
     * eventbus接受支付成功的回调
     *
     * @param eventBean
     */
    @Subscribe
    public void onEventMainThread(EventPayBean eventBean) {
        // Closes this screen when a payment event asks for it.
        if (eventBean.isNeedCloseActivity()) finish();
    }

    @Subscribe
    public void onEventMainThread(EventDetialBean eventBean) {
        // Positions 1 to 4 open price notes, ratings, the map and service screens, and any other
        // position is ignored. Positions 2 and 3 read ProductDetail.productBean, so those events
        // must arrive only after the product has loaded.
        if (eventBean.isNavaction()) doNavaction(eventBean);
        else {
            if (eventBean.getPostion() == 1)
                StatringPriceinstructions.startActivity(ProductDetailActivity.this);
            else if (eventBean.getPostion() == 2) {
                // The rating screen receives the product's average and per-aspect stars plus its
                // review count, copied into an EvaluateBean with item type 1.
                EvaluateBean evaluateBean = new EvaluateBean();
                evaluateBean.setItemType(1);
                evaluateBean.setAvgStar(ProductDetail.productBean.getAvgStar());
                evaluateBean.setStayStar(ProductDetail.productBean.getStayStar());
                evaluateBean.setServiceStar(ProductDetail.productBean.getServiceStar());
                evaluateBean.setSceneryStar(ProductDetail.productBean.getSceneryStar());
                evaluateBean.setPeripheryStar(ProductDetail.productBean.getPeripheryStar());
                evaluateBean.setEvaluateNum(ProductDetail.productBean.getEvaluateNum());
                EvaluateActivity.startActivity(ProductDetailActivity.this, ProductDetail.productBean.getId(), evaluateBean);
            } else if (eventBean.getPostion() == 3)
                SciencMapActivity.startActivity(ProductDetailActivity.this, new LatLng(Double.valueOf(ProductDetail.productBean.getLatitude()), Double.valueOf(ProductDetail.productBean.getLongitude())), ProductDetail.productBean.getPrice(), ProductDetail.productBean.getName(), ProductDetail.productBean.getAdCode(), ProductDetail.productBean.getAddress());
            else if (eventBean.getPostion() == 4)
                ServiceEnsure.startActivity(ProductDetailActivity.this);
        }
    }

    private void doNavaction(EventDetialBean eventBean) {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the static product data this screen reads, so it does not outlive the page.
        ProductDetail.themeBean = null;
        ProductDetail.productBean = null;
        // If the page was opened from a collection and the product ends up not collected, an empty
        // CollectionBean is posted so EventBus subscribers can react to the removal.
        if (fromCollection && isCheckResult == 2) {
            CollectionBean collectionBean = new CollectionBean();
            EventBus.getDefault().post(collectionBean);
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    private void fullScreen(boolean fullScreen) {
        // Returns early when the mode is unchanged, since the scroll listener calls this on every
        // scroll event.
        if (historyFullScreen == fullScreen) return;
        historyFullScreen = fullScreen;
        // Pinned mode gives dark status bar content on an opaque bar of the top bar's color.
        // Otherwise the status bar is made translucent and given the same color with zero alpha,
        // so the banner shows through.
        if (fullScreen) {
            StatusBarUtil.setDarkMode(ProductDetailActivity.this);
            StatusBarUtil.setColor(ProductDetailActivity.this, 0xFFF6F9FA, 0);
        } else {
            StatusBarUtil.setTranslucentForImageView(ProductDetailActivity.this, 0, null);
            StatusBarUtil.setColor(ProductDetailActivity.this, 0x00F6F9FA, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the login screen re-queries the collection state, since the user may now
        // be logged in.
        if (requestCode == LOGIN_REQUESTCODE)
            producPresenter.checkUserCollectionProduct(id);
    }

    public void onViewClicked(View view) {
        // The tab containers map to section indexes 0 to 3 for smothMoveToPosiiton; the other ids
        // are back and bottom-bar actions.
        switch (view.getId()) {
            case R.id.rlLeftReturClick:
                finish();
                break;
            case R.id.cllneedknow:
                smothMoveToPosiiton(3);
                break;
            case R.id.cllfree:
                smothMoveToPosiiton(2);
                break;
            case R.id.cllnearby:
                smothMoveToPosiiton(1);
                break;
            case R.id.cllProduct:
                smothMoveToPosiiton(0);
                break;
            case R.id.llcClollection:
                // When logged in, state 2 collects and state 1 cancels, each behind a loading
                // dialog that onUserCollectionSuccess or onCancelProductSuccess closes. When
                // logged out, login opens with LOGIN_REQUESTCODE, so the state is re-checked on
                // return.
                if (UserUtils.getInstance().isLogin()) {
                    if (isCheckResult == 2) {//为收藏
                        showLoadingDialog();
                        producPresenter.collectionProduct(id);
                    } else if (isCheckResult == 1) {//已收藏
                        showLoadingDialog();
                        producPresenter.cancleCollecProduct(id);
                    }
                } else {
                    LoginActivity.startActivity(ProductDetailActivity.this, LOGIN_REQUESTCODE);
                }
                break;
            case R.id.llcPhoneConsult:
                // Calls the product's reception phone once it has loaded and the phone is known;
                // otherwise opens the general phone screen.
                if (ProductDetail.productBean != null && ProductDetail.productBean.getReceptionPhone() != null)
                    CallPhoneActivity.startActivity(ProductDetailActivity.this, ProductDetail.productBean.getReceptionPhone());
                else CallPhoneActivity.startActivity(this);
                break;
            case R.id.ctvOrderHotel:
                // Does nothing until the product has loaded. A product whose status is true opens
                // hotel booking; otherwise the user is offered its reception phone.
                if (ProductDetail.productBean == null) break;
                if (ProductDetail.productBean.isStatus())
                    HotelDetail.startActivity(this, ProductDetail.productBean.getHid(), ProductDetail.productBean.getId(), ProductDetail.productBean.getName());
                else moveToHodetail(ProductDetail.productBean.getReceptionPhone());
                break;
        }
    }

    private void moveToHodetail(String receptionPhone) {
        // A new dialog is built on each call. With an empty or null phone the dialog is skipped
        // and the phone list opens directly.
        canOrderHotelDialog = new CanOrderHotelDialog(this);
        if (!TextUtils.isEmpty(receptionPhone)) {
            canOrderHotelDialog.setId(receptionPhone);
            canOrderHotelDialog.showDialog();
            // The listener is attached after showDialog; the id handed back is the phone number
            // set above.
            canOrderHotelDialog.setOnPhoneClick(new CanOrderHotelDialog.onCallPhoneClick() {
                @Override
                public void onCallPhoneClick(String id) {
                    CallPhoneActivity.startActivity(ProductDetailActivity.this, id);
                }
            });
        } else {//直接跳转到电话列表页
            CallPhoneActivity.startActivity(ProductDetailActivity.this);
        }
    }

    /**
     * Index n scrolls to scrollHeihgt[n] minus painnerHeight plus 10 px, so the section starts
     * just under the top bar. Example: edges 600, 1000, 1300, 1800 and painnerHeight 150 make
     * index 1 scroll to 1000 - 150 + 10 = 860. This needs scrollHeihgt filled by setHeightArray,
     * which only the scroll listener calls.
     */
    private void smothMoveToPosiiton(int postion) {
        // Index 3 selects the last tab at once, and onScrollStateChage selects it again when
        // scrolling stops, so it stays chosen even if the page cannot scroll that far.
        if (postion == 3) setTextStyle(4);
        // isClick0 lets the scroll listener keep the tab bar shown for index 0, whose target lies
        // at or above the banner's bottom and so falls in the listener's else branch.
        isClick0 = true;
        clickInteger = postion;
        scrollProductGroup.smoothScrollTo(0, scrollHeihgt.get(postion) - painnerHeight + 10);
        if (postion == 0)
            LogUtils.e("SCROLL POSITION", "frist*****" + (scrollHeihgt.get(postion) - painnerHeight) + 5);
    }

    @Override
    public void onRequestDataSuccess(List<ProductDetail> produtstDetail) {
        LogUtils.e("requestDataSuccess");
        closeLoadingDialog();
        rlTopGroup.setBackgroundColor(0x00F6F9FA);
        // Each holder is created and added only on the first success, in the order banner,
        // introduction, food, charges, order; later successes only refresh its data.
        // setHeightArray relies on that order when summing heights.
        if (bannerHolder == null) {
            bannerHolder = new BannerHolder(this);
            llProductGroup.addView(bannerHolder.getBannerView(llProductGroup));
        }
        bannerHolder.setBanner();//加载BANNER数据
        if (intudurceHolder == null) {
            intudurceHolder = new IntudurceHolder(this);
            llProductGroup.addView(intudurceHolder.getIntudurceView());
        }
        intudurceHolder.setData();
        if (foodHolder == null) {
            foodHolder = new PleaseFoodHolder(this);
            llProductGroup.addView(foodHolder.getPleaseFoodView());
        }
        foodHolder.setData();
        if (charegsHolder == null) {
            charegsHolder = new DetailCharegsHolder(this);
            llProductGroup.addView(charegsHolder.getDetailCharegView());
        }
        charegsHolder.setData();
        if (orderHolder == null) {
            orderHolder = new OrderHolder(this);
            llProductGroup.addView(orderHolder.getOrderHolder());
        }
        orderHolder.setData();
        // The layout listener is installed on the first success only and removes itself after one
        // pass. It places the top bar 12 px above the status bar's bottom edge and records
        // painnerHeight.
        if (scrollHeihgt == null) {
            scrollHeihgt = new SparseArray<>();
            llProductGroup.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlTopGroup.getLayoutParams();
                    layoutParams.topMargin = MoblieInfoUtils.getStatucBarHeight(ProductDetailActivity.this) - 12;
                    rlTopGroup.setLayoutParams(layoutParams);
                    painnerHeight = rlTopGroup.getHeight() + layoutParams.topMargin;
                    LogUtils.e("topMargigien****", layoutParams.topMargin + "****" + rlTopGroup.getHeight());
                    llProductGroup.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
        // setOnScrollChangeListener replaces any earlier listener, so a repeat load does not stack
        // them.
        initScrollHelper();
        scrollProductGroup.setSmoothScrollingEnabled(true);
        scrollProductGroup.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedscrollviewll, int i, int i1, int i2, int i3) {
                // Section edges are recomputed on every event, so the branches below use the
                // current section heights.
                setHeightArray();
                // Past the banner, the offset is moved down by painnerHeight so it is compared at
                // the line under the top bar; the bar turns opaque and the tab is picked from the
                // edges. Example: edges 600, 1000, 1300, 1800, painnerHeight 150 and scrollY 900
                // give 1050, which is above 1000 but not 1300, so tab 2 is selected.
                if (i1 > scrollHeihgt.get(0)) {
                    LogUtils.e("SCROLL POSITION", i1 + "***" + scrollHeihgt.toString());
                    //开启悬浮
                    i1 += painnerHeight;
                    rlTopGroup.setBackgroundColor(0xFFF6F9FA);
                    llCenterGroup.setVisibility(View.VISIBLE);
                    fullScreen(true);
                    if (i1 > scrollHeihgt.get(3)) setTextStyle(4);
                    else if (i1 > scrollHeihgt.get(2)) setTextStyle(3);
                    else if (i1 > scrollHeihgt.get(1)) setTextStyle(2);
                    else setTextStyle(1);
                    scrollViewHelper.onScrollBegin();
                } else {
                    // Inside the banner, the tab bar stays shown only after a tab click has
                    // scrolled past firstPositon; otherwise the bar goes transparent and the tabs
                    // hide.
                    if (isClick0 && i1 > firstPositon) {
                        rlTopGroup.setBackgroundColor(0xFFF6F9FA);
                        llCenterGroup.setVisibility(View.VISIBLE);
                        fullScreen(true);
                    } else {
                        fullScreen(false);
                        rlTopGroup.setBackgroundColor(0x00F6F9FA);
                        llCenterGroup.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    private void initScrollHelper() {
        // The helper reports scroll start and stop back through onScrollStateChage.
        scrollViewHelper = new ScrollViewHelper();
        scrollViewHelper.setView(scrollProductGroup);
        scrollViewHelper.setScrollStateChanged(this);
    }

    /**
     * 规划tab滚动距离
     */
    private void setHeightArray() {
        // Stores cumulative bottoms: key 0 the banner, 1 plus introduction, 2 plus food, 3 plus
        // charges; the order section is left out because no tab follows it. It reads measured
        // heights, which are zero before layout.
        int childcount = bannerHolder.getBannerView(llProductGroup).getHeight();
        bannnerHeight = childcount;
        // Example: a banner of 600 and painnerHeight 150 give firstPositon 450.
        firstPositon = bannnerHeight - painnerHeight;
        scrollHeihgt.put(0, childcount);
        childcount += intudurceHolder.getIntudurceView().getHeight();
        scrollHeihgt.put(1, childcount);
        childcount += foodHolder.getPleaseFoodView().getHeight();
        scrollHeihgt.put(2, childcount);
        childcount += charegsHolder.getDetailCharegView().getHeight();
        scrollHeihgt.put(3, childcount);
        childcount = scrollHeihgt.size();
    }

    @Override
    public void onRequesetDataFailed() {
        // A failure after data has already arrived keeps the current page and only drops the
        // loading dialog. With no data yet, the error page and the normal title bar are shown with
        // a fixed title.
        if (ProductDetail.productBean != null) {
            closeLoadingDialog();
        } else {//加载失败，显示错误页面
            showErrorView();
            showTitle();
            setTitleGroupMargTop();
            mTvUititle.setText("产品详情");
        }
    }

    @Override
    protected void onErrorViewClick() {
        // Retries both requests from the error page, as onCreate does.
        super.onErrorViewClick();
        producPresenter.requesetData(id);
        producPresenter.checkUserCollectionProduct(id);
    }

    @Override
    public void checkUserCollectionProduct(boolean havecollection) {
        // Sets the collect button's look and isCheckResult to 1 or 2 from the answer;
        // onUserCollectionSuccess and onCancelProductSuccess apply the same two looks.
        if (havecollection) {
            ivCollection.setImageResource(R.drawable.product_detail_collection_selected);
            tvCollection.setText(getString(R.string.have_been_collection));
            tvCollection.setTextColor(getResources().getColor(R.color.tv_333333));
            isCheckResult = 1;
        } else {
            ivCollection.setImageResource(R.drawable.product_detail_collection_defalut);
            tvCollection.setText(getString(R.string.collection));
            tvCollection.setTextColor(getResources().getColor(R.color.tv_999999));
            isCheckResult = 2;
        }
    }

    @Override
    public void onUserCollectionSuccess() {
        ivCollection.setImageResource(R.drawable.product_detail_collection_selected);
        tvCollection.setText(getString(R.string.have_been_collection));
        tvCollection.setTextColor(getResources().getColor(R.color.tv_333333));
        isCheckResult = 1;
        closeLoadingDialog();
    }

    @Override
    public void onCancelProductSuccess() {
        ivCollection.setImageResource(R.drawable.product_detail_collection_defalut);
        tvCollection.setText(getString(R.string.collection));
        tvCollection.setTextColor(getResources().getColor(R.color.tv_999999));
        isCheckResult = 2;
        closeLoadingDialog();
    }

    /**
     * 设置tablayout状态
     *
     * @param postion
     */
    private void setTextStyle(int postion) {
        // Resets all four tabs, then highlights one: 1 tvProduct, 2 tvnearby, 3 tvfree, and any
        // other value tvneedKnow. These numbers are one above the section indexes used by
        // smothMoveToPosiiton.
        tvfree.setTextColor(normalTvColor);
        tvnearby.setTextColor(normalTvColor);
        tvneedKnow.setTextColor(normalTvColor);
        tvProduct.setTextColor(normalTvColor);
        viewfree.setVisibility(View.INVISIBLE);
        viewnearby.setVisibility(View.INVISIBLE);
        viewneedKnow.setVisibility(View.INVISIBLE);
        viewProduct.setVisibility(View.INVISIBLE);
        if (postion == 1) {
            viewProduct.setVisibility(View.VISIBLE);
            tvProduct.setTextColor(selectTvColor);
        } else if (postion == 2) {
            viewnearby.setVisibility(View.VISIBLE);
            tvnearby.setTextColor(selectTvColor);
        } else if (postion == 3) {
            viewfree.setVisibility(View.VISIBLE);
            tvfree.setTextColor(selectTvColor);
        } else {
            tvneedKnow.setTextColor(selectTvColor);
            viewneedKnow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onScrollStateChage(int newState) {
        // newState 0 is only logged. Any other state, while a click on index 3 is pending, selects
        // the last tab and sets clickInteger to 4, so this runs once per click.
        if (newState == 0) {
            LogUtils.e("SCROLL POSITION", "begin*********");
        } else {
            if (isClick0 && clickInteger == 3) {
                clickInteger = 4;
                setTextStyle(clickInteger);
            }
            LogUtils.e("SCROLL POSITION", "end*********");
        }
    }

    /**
     * True shows the finish icon on the back button; false shows the return icon.
     */
    public void setScrollBannerDownShowImageResourse(boolean isInBannerScrollYUp) {
        if (isInBannerScrollYUp) ivLeft.setImageResource(R.drawable.product_top_navaction_finish);
        else ivLeft.setImageResource(R.drawable.product_detial_return);
    }
}
