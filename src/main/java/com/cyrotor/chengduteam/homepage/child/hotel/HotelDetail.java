/*
 * Shows one hotel's detail page and takes the user from room and date selection to order creation.
 * The presenter loads a list of HotelDetailBean in which index 1 holds the selected begin and end
 * times and index 2 holds the room list. Views are built once as holders appended to llHotelGroup:
 * the banner and web view when the data arrives, then navigation, room info and service holders
 * after the rooms refresh. EventBus events from the holders drive room choice, the date picker and
 * price clearing, and a scroll listener switches the status bar and the pinned top navigation. The
 * order button checks login, room counts and unpaid orders before opening the order screen.
 */
package com.cyrotor.chengduteam.homepage.child.hotel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.ui.BaseActivity;
import com.cyrotor.chengduteam.homepage.child.hotel.adapter.BannerHolder;
import com.cyrotor.chengduteam.homepage.child.hotel.adapter.HotelServerAndOrderneedKnowHolder;
import com.cyrotor.chengduteam.homepage.child.hotel.adapter.HotelTopNavactionHolder;
import com.cyrotor.chengduteam.homepage.child.hotel.adapter.NavactionHolder;
import com.cyrotor.chengduteam.homepage.child.hotel.adapter.RoomInfoHolder;
import com.cyrotor.chengduteam.homepage.child.hotel.adapter.WebViewHolder;
import com.cyrotor.chengduteam.homepage.child.hotel.bean.ChoiseSelectItemBean;
import com.cyrotor.chengduteam.homepage.child.hotel.bean.EventHodetailMoneyBean;
import com.cyrotor.chengduteam.homepage.child.hotel.bean.EventHotelBean;
import com.cyrotor.chengduteam.homepage.child.hotel.bean.HotelDetailBean;
import com.cyrotor.chengduteam.homepage.child.hotel.bean.RoomDetailBean;
import com.cyrotor.chengduteam.homepage.child.hotel.contract.HotelDetailContract;
import com.cyrotor.chengduteam.homepage.child.hotel.dialog.CanOrderHotelDialog;
import com.cyrotor.chengduteam.homepage.child.hotel.dialog.NotPayDialog;
import com.cyrotor.chengduteam.homepage.child.hotel.presenter.HotelDetailPresenter;
import com.cyrotor.chengduteam.homepage.child.ordertime.OrderTimeActivity;
import com.cyrotor.chengduteam.homepage.child.threemonthselect.TimeSelectActivity;
import com.cyrotor.chengduteam.homepage.child.threemonthselect.preser.TimePreser;
import com.cyrotor.chengduteam.my.lievein.model.ChoiseRoomType;
import com.cyrotor.chengduteam.my.login.LoginActivity;
import com.cyrotor.chengduteam.my.presoncenter.UserUtils;
import com.cyrotor.chengduteam.order.createorder.CreateOrderActivity;
import com.cyrotor.chengduteam.order.createorder.bean.CreateOrderIntentBean;
import com.cyrotor.chengduteam.order.payorder.PayOrderActivity;
import com.cyrotor.chengduteam.order.payorder.bean.EventPayBean;
import com.cyrotor.chengduteam.utils.LogUtils;
import com.cyrotor.chengduteam.utils.MoblieInfoUtils;
import com.cyrotor.chengduteam.utils.StatusBarUtil;
import com.cyrotor.chengduteam.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Receives the presenter's view callbacks and the room-detail callbacks that RoomInfoHolder
 * raises.
 */
public class HotelDetail extends BaseActivity implements HotelDetailContract.View,RoomInfoHolder.onRoomDetailShowSuccess {
    @BindView(R.id.llHotelGroup)
    LinearLayout llHotelGroup;
    @BindView(R.id.scrollGroup)
    NestedScrollView scrollGroup;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.llMoneyGroup)
    LinearLayout llMoneyGroup;
    @BindView(R.id.ctvOrdelHotel)
    TextView ctvOrdelHotel;
    @BindView(R.id.rlRoot)
    RelativeLayout rlRoot;
    @BindView(R.id.llHotelBottomBroup)
    LinearLayout llHotelBottomBroup;
    private BannerHolder bannerHolder;
    private HotelDetailPresenter presenter;
    private String hotelId;
    /**
     * Set false by a clickTag 1 event and back to true when the date picker returns; while false,
     * setRoomMoneyData shows 0.00 instead of asking for a price.
     */
    private boolean isAllRoomUser = true;
    /**
     * Set by a clickTag 3 event and cleared by every EventHotelBean; while true, price responses
     * are dropped so the cleared total stays 0.00.
     */
    private boolean userClearMoney = false;
    /**
     * Indexes 1 and 2 are read throughout, so the loaded list needs at least three entries.
     */
    private List<HotelDetailBean> list;
    private WebViewHolder webViewHolder;
    private NavactionHolder navactionHolder;
    private RoomInfoHolder roomInfoHolder;
    /**
     * Height of the navigation holder, measured once after its first layout and added to the
     * scroll threshold.
     */
    int navactionHeight = 0;
    private HotelServerAndOrderneedKnowHolder serverHolder;
    /**
     * The last "begin_end" string returned by the date picker; while it is empty, the picker is
     * seeded from list index 1.
     */
    private String selectTime;
    private HotelTopNavactionHolder hotelTopNavactionHolder;
    private NotPayDialog notPayDialog;
    private String productId;
    private String productName;
    private CompareRoomNumberDialog dialog;
    /**
     * -1 means idle. A top-navigation tap sets it to 0 before scrollTo. The next scroll callback
     * raises it to 1 and runs normally; the callback after that raises it to 2, returns early and
     * resets it to -1.
     */
    private int roonNumclick = -1;
    /**
     * Stays 0 until the banner is measured, and addScrollListener only registers while it is 0.
     */
    private int bannerHeight = 0;
    private boolean scrollPositionltBanner;
    /**
     * The last mode applied by fullScreen, so repeated scroll callbacks do not reapply the status
     * bar style.
     */
    private boolean historyFullScreen = false;
    /**
     * The first scrollY seen past the center-group threshold. It is recorded once and used as the
     * target of a top-navigation tap.
     */
    private int navactionPosition;
    private CanOrderHotelDialog canOrderHotelDialog;

    /**
     * The extra keys written here are the ones prserIntentAndLoadData reads back.
     */
    public static void startActivity(Context context, String hotelId, String productId, String productName) {
        Intent intent = new Intent(context, HotelDetail.class);
        intent.putExtra("hotelId", hotelId);
        intent.putExtra("productId", productId);
        intent.putExtra("name", productName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isneedFitSystemWindows = false;
        isshowLoading = false;
        setContentView(R.layout.activity_hotel_detail);
        // Must run before any @BindView field is touched below.
        ButterKnife.bind(this);
        hideTitle();
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        // Paired with the unregister call in onDestroy; the two handlers below receive holder and
        // payment events.
        EventBus.getDefault().register(this);
        prserIntentAndLoadData();
        showCenterLoadingDialog();
        showSuccessView();

    }

    /**
     * When isRoomClick is false, clickTag selects the action: 2 applies a room choice, 0 opens the
     * date picker, 3 clears the selection, 1 marks the rooms as not all usable, and -1 shows
     * loading. When it is true, clickTag is the index of a tapped room tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventHotelBean eventHotelBean) {
        // Reset on every event, so only a tag 3 event leaves later price responses ignored.
        userClearMoney = false;
        closeLoadingDialog();
        if (!eventHotelBean.isRoomClick()) {
            if (eventHotelBean.getClickTag() == 2) {
                llHotelBottomBroup.setVisibility(View.VISIBLE);
                webViewHolder.setChoiseRoomData(eventHotelBean);
                presenter.refreshRoomId(eventHotelBean.getRoomId());
            } else if (eventHotelBean.getClickTag() == 0) {
                if (!TextUtils.isEmpty(selectTime)) {
                    // Request code 6 is the one onActivityResult checks.
                    TimeSelectActivity.startActivity(this, 6, selectTime);
                } else {
                    // Seeds the picker with the loaded dates joined by "_", e.g. begin A and end B
                    // give "A_B", the same format onActivityResult splits.
                    TimeSelectActivity.startActivity(this, 6, list.get(1).getSelectBeginTime() + "_" + list.get(1).getSelectEndTime());
                }
            } else if (eventHotelBean.getClickTag() == 3) {
                webViewHolder.setCurrentSelectRoom(0);
                webViewHolder.hiddallChoiseRoom();
                tvMoney.setText("0.00");
                userClearMoney = true;
            } else if (eventHotelBean.getClickTag() == 1) {
                llHotelBottomBroup.setVisibility(View.GONE);
                isAllRoomUser = false;
                webViewHolder.setChoiseRoomData(eventHotelBean);
                webViewHolder.notUserRoom();
                // The first entry of the room-id list is passed as the default room.
                presenter.showDefaultData((String) eventHotelBean.getRoomId().get(0));
            } else if (eventHotelBean.getClickTag() == -1) {
                showLoadingDialog();
            }
        } else {
            // "topclick" marks a tap in the pinned top navigation; other room clicks only update
            // that navigation's highlight.
            if (eventHotelBean.getClickId().equals("topclick")) {

                // roominfoHeight is only logged; the scroll target is navactionPosition.
                int roominfoHeight = bannerHeight + webViewHolder.getView().getHeight() + navactionHolder.getViewHeight() - hotelTopNavactionHolder.getViewHeight();
                navactionHolder.setClickRoomPosiiton(eventHotelBean.getClickTag());
                roonNumclick = 0;
                // If the threshold was never crossed, navactionPosition is still 0 and this
                // scrolls to the top.
                scrollGroup.scrollTo(0, navactionPosition);
                LogUtils.e("roominfoHeight", roominfoHeight + "**" + navactionPosition);
            } else {
                hotelTopNavactionHolder.setShowNavaction(eventHotelBean.getClickTag());
            }
            // clickTag is used directly as an index into the room list, so it must be within that
            // list's size.
            roomInfoHolder.setData((RoomDetailBean) list.get(2).getList().get(eventHotelBean.getClickTag()));
        }
    }

    /**
     * No thread mode is given, so EventBus delivers this on the posting thread. The dialog is
     * closed whether or not the activity finishes.
     */
    @Subscribe
    public void onEventMainThread(EventPayBean eventPayBean) {
        if(eventPayBean.isNeedCloseActivity()){
            finish();
        }
        if (notPayDialog != null)
            notPayDialog.close();
    }

    private void prserIntentAndLoadData() {
        Intent intent = getIntent();
        hotelId = intent.getStringExtra("hotelId");
        productId = intent.getStringExtra("productId");
        productName = intent.getStringExtra("name");
        // The outcome of loadData arrives at onAllDataPrseentSuccess or onError.
        presenter = new HotelDetailPresenter(this);
        presenter.loadData(hotelId);
    }

    @Override
    public void onAllDataPrseentSuccess(List<HotelDetailBean> list) {
        hideTitle();
        showSuccessView();
        this.list = list;
        // Holders are created only once, so a retry after an error reuses them and only resets
        // their data. This one is built against rlRoot, not the scrolling column.
        if (hotelTopNavactionHolder == null)
        {
            hotelTopNavactionHolder=new HotelTopNavactionHolder(this);
            hotelTopNavactionHolder.getView(rlRoot);
        }
        if (bannerHolder == null) {
            bannerHolder = new BannerHolder(HotelDetail.this, llHotelGroup);
            // The order of addView calls sets the vertical order of the sections in the scroll
            // column.
            llHotelGroup.addView(bannerHolder.getView());
        }
        bannerHolder.setData();
        // The room sections wait for onRoomRefreshPresentSuccess.
        setWebViewDataAndshowWebView(list.get(1));

    }

    /**
     * Waits for a layout pass so the banner and web view heights are real, then computes the
     * threshold once and removes itself. Threshold = banner + web view - top navigation - status
     * bar; e.g. 600 + 900 - 150 - 60 = 1290.
     */
    private void addScrollListener() {
        if (bannerHeight == 0) {
            bannerHolder.getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    LogUtils.e("scrollveiw mesaure");
                    bannerHeight = bannerHolder.getView().getHeight();
                    int scrollThreshold = bannerHeight + webViewHolder.getView().getHeight() - hotelTopNavactionHolder.getViewHeight() - MoblieInfoUtils.getStatucBarHeight(HotelDetail.this);
                    LogUtils.e("scrollvoew mesaure", bannerHeight + "***" + webViewHolder.getView().getHeight() + "*" + hotelTopNavactionHolder.getViewHeight());
                    setScrollListener(scrollThreshold);
                    bannerHolder.getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    /**
     * Called on every scroll event; the early return means the status bar changes only when the
     * mode flips.
     */
    private void fullScreen(boolean enable) {
        if (historyFullScreen == enable) return;
        historyFullScreen = enable;
        if (enable) {
            StatusBarUtil.setDarkMode(this);
            StatusBarUtil.setColor(this, 0xFFF6F9FA, 0);
        } else {
            StatusBarUtil.setTranslucentForImageView(this, 0, null);
            StatusBarUtil.setColor(this, 0xF6F9FA, 0);
        }
    }

    /**
     * Each scroll event sets the status bar mode from bannerHeight. It shows the top navigation's
     * center group when the navigation holder allows it and scrollY passes threshold +
     * navactionHeight; otherwise it shows the hotel title only past the banner. E.g. with
     * threshold 1290, navactionHeight 120 and banner 600: 1500 shows the center group, 700 shows
     * the title, 400 shows neither.
     */
    private void setScrollListener(int scrollThreshold) {
        scrollPositionltBanner = false;
        scrollGroup.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (roonNumclick != -1) {
                    roonNumclick++;
                    if (roonNumclick == 2) {
                        roonNumclick = -1;
                        return;
                    }
                }
                if (scrollY > bannerHeight) {
                    fullScreen(true);
                    scrollPositionltBanner = true;
                } else {
                    scrollPositionltBanner = false;
                    fullScreen(false);
                }
                LogUtils.e("i1scrollView", scrollY + "***" + navactionHolder.canNeedShowCenter() + "***" + (scrollThreshold + navactionHeight));
                if (navactionHolder.canNeedShowCenter()) {
                    if (scrollY > scrollThreshold + navactionHeight) {
                        hotelTopNavactionHolder.setShowCenterGroup(true);
                        // Only the first crossing is recorded.
                        if (navactionPosition == 0) navactionPosition = scrollY;
                    } else {
                        hotelTopNavactionHolder.setShowCenterGroup(false);
                        if (scrollPositionltBanner) {
                            hotelTopNavactionHolder.setShowHotelTitle(true);
                        } else {
                            hotelTopNavactionHolder.setShowHotelTitle(false);
                        }
                    }
                } else {
                    hotelTopNavactionHolder.setShowCenterGroup(false);
                    if (scrollPositionltBanner) {
                        hotelTopNavactionHolder.setShowHotelTitle(true);
                    } else {
                        hotelTopNavactionHolder.setShowHotelTitle(false);
                    }
                }
            }
        });
    }


    private void setWebViewDataAndshowWebView(HotelDetailBean hotelDetailBean) {
        if (webViewHolder == null) {
            webViewHolder = new WebViewHolder(this, hotelId);
            llHotelGroup.addView(webViewHolder.getView());
        }
        webViewHolder.setData(hotelDetailBean);


    }

    /**
     * An unpaid order exists, so the dialog is shown instead of opening order creation.
     */
    @Override
    public void onQueryNotPayOrderSuccess(String orderId) {
        closeLoadingDialog();
        showNotPayDialog(orderId);
    }

    /**
     * No unpaid order, so the flow goes straight to order creation.
     */
    @Override
    public void notPayOrder() {
        closeLoadingDialog();
        intentCrateOrderActivity();
    }

    /**
     * The hotel page has hidden the base title, so it is shown again over the error view.
     */
    @Override
    public void onError() {
        closeLoadingDialog();
        showErrorView();
        showTitle();
        setTitleGroupMargTop();
        mTvUititle.setText("酒店详情");
    }

    /**
     * The retry reloads the same hotelId and reuses the existing holders.
     */
    @Override
    protected void onErrorViewClick() {
        super.onErrorViewClick();
        presenter.loadData(hotelId);
    }

    /**
     * The displayed total is also broadcast as an EventHodetailMoneyBean so other views can show
     * it.
     */
    @Override
    public void onQuerySelectTimeMoneySuccess(String money, List<ChoiseSelectItemBean> list) {
        closeLoadingDialog();
        if (userClearMoney) return;
        tvMoney.setText(money);
        EventHodetailMoneyBean moneyBean = new EventHodetailMoneyBean();
        moneyBean.setMoney(money);
        EventBus.getDefault().post(moneyBean);

    }

    /**
     * Joins the room ids with commas, e.g. a, b, c become "a,b,c" (an empty list gives ""), and
     * asks for the price over the selected dates.
     */
    private void setRoomMoneyData() {
        if (isAllRoomUser) {
            String beginTime = list.get(1).getSelectBeginTime();
            String endTime = list.get(1).getSelectEndTime();
            List<RoomDetailBean> roomDetailBeans = list.get(2).getList();
            String roomids = "";
            for (int i = 0; i < roomDetailBeans.size(); i++) {
                if (i == 0)
                    roomids = roomDetailBeans.get(i).getRoom().getId();
                else
                    roomids += ("," + roomDetailBeans.get(i).getRoom().getId());
            }
            presenter.getSelectMDateRoomMoney(roomids, beginTime, endTime);
        } else {
            tvMoney.setText("0.00");
        }
    }

    /**
     * Unregisters and clears the shared static begin time and the ChoiseRoomType singleton, so the
     * next hotel page does not inherit this selection.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        TimePreser.globalBeginTime = "";
        ChoiseRoomType.getInstance().clear();
    }

    /**
     * Observable.just moves the work onto the main thread whatever thread the presenter calls
     * from. It then binds the room-dependent holders, shows the first room, requests the price and
     * installs the scroll listener.
     */
    @Override
    public void onRoomRefreshPresentSuccess() {
        Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                if (navactionHolder == null) {
                    navactionHolder = new NavactionHolder(HotelDetail.this);
                    llHotelGroup.addView(navactionHolder.getView());
                }
                navactionHolder.setData(list.get(2));
                if (navactionHeight == 0) {
                    navactionHolder.getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            navactionHeight = navactionHolder.getViewHeight();
                            navactionHolder.getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
                }
                hotelTopNavactionHolder.setTopRoomData(list.get(2));
                if (roomInfoHolder == null) {
                    roomInfoHolder = new RoomInfoHolder(HotelDetail.this);
                    roomInfoHolder.setOnRoomDetailShowSuccess(HotelDetail.this);
                    llHotelGroup.addView(roomInfoHolder.getView());
                }
                // The first room is shown by default, so the room list must not be empty.
                roomInfoHolder.setData((RoomDetailBean) list.get(2).getList().get(0));
                if (serverHolder == null) {
                    serverHolder = new HotelServerAndOrderneedKnowHolder(HotelDetail.this);
                    llHotelGroup.addView(serverHolder.getView());
                }
                serverHolder.setData();
                setRoomMoneyData();
                // Runs after all sections are added, so the layout pass it waits for includes
                // them.
                addScrollListener();

            }
        });
    }


    @Override
    public void onRoomShowSuccess() {

    }

    /**
     * Handles the date picker's result. isAllRoomUser is reset, and only a value that splits on
     * "_" into exactly two parts changes the dates, e.g. "A_B" gives begin A and end B. Re-running
     * the wanted room count then triggers a fresh selection and price.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == 6) {
            isAllRoomUser = true;
            String timeStr = data.getStringExtra("select_time");
            String time[] = timeStr.split("_");
            // Stored even when the split fails, so the next picker opens with this raw value.
            selectTime = data.getStringExtra("select_time");
            if (time.length == 2) {
                String beginTime = time[0];
                String endTime = time[1];
                list.get(1).setSelectBeginTime(beginTime);
                list.get(1).setSelectEndTime(endTime);
                webViewHolder.setShowTIme(list.get(1));
                webViewHolder.onSelectRoomNumberClick(webViewHolder.getUserWantSelectRoom());
            }
        }
    }

    /**
     * Bound to both views through the ViewBinder's debouncing listeners.
     */
    @OnClick({R.id.llMoneyGroup, R.id.ctvOrdelHotel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llMoneyGroup:
                intentOrderTimeActivity();
                break;
            case R.id.ctvOrdelHotel:
                SystemClock.sleep(600);
                // isLoading comes from the base activity; a tap while it is set does nothing.
                if (!isLoading) {
                    if (UserUtils.getInstance().isLogin()) {
                        // Equal current and wanted room counts go on to the unpaid-order check. A
                        // current count of 0 shows a toast. Any other mismatch opens the
                        // comparison dialog, which can still continue to order creation.
                        if (webViewHolder.getCurrentSelectRoom() == webViewHolder.getUserWantSelectRoom()) {
                            showLoadingDialog();
                            presenter.queryNotPayOrder();
                        } else if (webViewHolder.getCurrentSelectRoom() == 0) {
                            ToastUtils.show("请选择房间");
                        } else {
                            showCompareRoomDialog(webViewHolder.getUserWantSelectRoom(), webViewHolder.getCurrentSelectRoom());
                        }
                    } else {
                        LoginActivity.startActivity(HotelDetail.this, -1);
                    }
                }
                break;
        }
    }

    /**
     * Builds the order-creation payload from the loaded dates, the room list and the displayed
     * total. The room list is copied into the ChoiseRoomType singleton after clearing it, so the
     * singleton holds only these rooms. Each room label is its number followed by the roomStyleMap
     * value for the number's first character in parentheses; a missing key appends "(null)".
     */
    private void intentCrateOrderActivity() {
        CreateOrderIntentBean createOrderIntentBean = new CreateOrderIntentBean();
        createOrderIntentBean.setHotelId(hotelId);
        createOrderIntentBean.setProductId(productId);
        String beginTime = list.get(1).getSelectBeginTime();
        String endTime = list.get(1).getSelectEndTime();
        createOrderIntentBean.setBeginTime(beginTime);
        createOrderIntentBean.setEndTime(endTime);
        createOrderIntentBean.setTitle(productName);
        createOrderIntentBean.setHotelName(HotelDetailBean.globalData.getName());
        List<RoomDetailBean> roomDetailBeans = list.get(2).getList();
        List<RoomDetailBean> buyer = ChoiseRoomType.getInstance().getSelectRoomMap();
        buyer.clear();
        buyer.addAll(roomDetailBeans);
        Map<String, String> roomStyleMap = webViewHolder.getRoomStyleMap();
        String roomId = "";
        String roomNumber = "";
        for (int i = 0; i < roomDetailBeans.size(); i++) {
            if (i == 0) {
                roomId = roomDetailBeans.get(i).getRoom().getId();
                // substring(0, 1) needs a non-empty room number.
                String style = roomDetailBeans.get(i).getRoom().getNumber().substring(0, 1);
                roomNumber = roomDetailBeans.get(i).getRoom().getNumber() + "(" + roomStyleMap.get(style) + ")";
            } else {
                roomId += ("," + roomDetailBeans.get(i).getRoom().getId());
                String style = roomDetailBeans.get(i).getRoom().getNumber().substring(0, 1);
                roomNumber += ("," + roomDetailBeans.get(i).getRoom().getNumber() + "(" + roomStyleMap.get(style) + ")");
            }
        }
        createOrderIntentBean.setRoomId(roomId);
        String totalRoomNumber = "(共" + roomDetailBeans.size() + "间)";
        createOrderIntentBean.setRoomNumberSize(roomDetailBeans.size() + "间");
        createOrderIntentBean.setSelectRoomSize(roomDetailBeans.size());
        String totalEvening = "  (共" + webViewHolder.getTotalEvening() + "晚)";
        createOrderIntentBean.setRoomNumber(roomNumber);
        createOrderIntentBean.setTotalEveningNumber(webViewHolder.getTotalEvening());
        createOrderIntentBean.setTotalRoom(totalRoomNumber);
        createOrderIntentBean.setTotalEvaning(totalEvening);
        // The total is read from the screen text, so it is the last value shown: a loaded price or
        // "0.00".
        createOrderIntentBean.setMoney(tvMoney.getText().toString());
        createOrderIntentBean.setDeposti(presenter.getDeposit());
        CreateOrderActivity.startActivty(this, createOrderIntentBean, presenter.getDefaultMoneyMap());
    }

    /**
     * Proceeds only when the displayed total parses to a number above zero; "0.00" or empty text
     * shows a toast. The next screen receives a two-item list: "begin,end" and the comma-joined
     * room ids.
     */
    private void intentOrderTimeActivity() {
        String money = tvMoney.getText().toString().trim();
        if(TextUtils.isEmpty(money)||!(Double.valueOf(money)>0.0)){
            ToastUtils.show("请选择房间");
            return;
        }
        String beginTime = list.get(1).getSelectBeginTime();
        String endTime = list.get(1).getSelectEndTime();
        List<RoomDetailBean> roomDetailBeans = list.get(2).getList();
        String roomId = "";
        for (int i = 0; i < roomDetailBeans.size(); i++) {
            if (i == 0) {
                roomId = roomDetailBeans.get(i).getRoom().getId();
            } else {
                roomId += ("," + roomDetailBeans.get(i).getRoom().getId());
            }
        }
        List<String> intentData = new ArrayList<>();
        intentData.add(beginTime + "," + endTime);
        intentData.add(roomId);
        OrderTimeActivity.startActivity(this, intentData, presenter.getDefaultMoneyMap(), presenter.getDeposit());
    }

    /**
     * The dialog is reused, but its listener is set again on each show.
     */
    private void showCompareRoomDialog(int wantRoom, int currentRoom) {
        if (dialog == null) {
            dialog = new CompareRoomNumberDialog(this);
        }
        dialog.setOrderRoomClick(new CompareRoomNumberDialog.onimmidateOrderRoomClick() {
            @Override
            public void onimmidateOrderRoomClick() {
                intentCrateOrderActivity();
            }
        });

        dialog.show(wantRoom, currentRoom);
    }

    /**
     * The dialog is reused, and each show sets a new listener that captures this orderId. Pay
     * opens the payment screen and closes the dialog; a later EventPayBean also closes it.
     */
    private void showNotPayDialog(String orderId) {
        if (notPayDialog == null) {
            notPayDialog = new NotPayDialog(this);
        }
        notPayDialog.setListener(new NotPayDialog.onNotPayDialogChoise() {
            @Override
            public void onCancelOrderClick() {
                notPayDialog.close();
            }

            @Override
            public void onPayClcik() {
                LogUtils.e("enter********1111111111111111111");
                PayOrderActivity.startActivity(HotelDetail.this, orderId);
                notPayDialog.close();
            }
        });
        notPayDialog.showDialog();
    }

    @Override
    public void onRoomFirstDetailLoadSuccess() {

    }
}
