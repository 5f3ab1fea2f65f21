/*
 * Shows one order's details, loaded from the order code passed in the launching intent. onCreate
 * binds the views and sets up the title bar, which gets a phone shortcut. It then calls
 * beginLoadData, which asks the presenter for the order detail and for a list of suggested
 * products. The presenter reports back through the success and failure callbacks. The detail
 * callback stores the order for later clicks, fills the fixed fields and places three views that a
 * subclass supplies into their containers. The navigation and hotel-title clicks rely on that
 * stored order.
 */
package com.cyrotor.chengduteam.order.orderdetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.ui.BaseActivity;
import com.cyrotor.chengduteam.homepage.callphone.CallPhoneActivity;
import com.cyrotor.chengduteam.homepage.child.productdetail.ProductDetailActivity;
import com.cyrotor.chengduteam.order.map.OrderMapHelper;
import com.cyrotor.chengduteam.order.orderdetail.adapter.GuessToGoAdapter;
import com.cyrotor.chengduteam.order.orderdetail.bean.GuessBean;
import com.cyrotor.chengduteam.order.orderdetail.bean.OrderDetail;
import com.cyrotor.chengduteam.order.orderdetail.contract.OrderDetailContract;
import com.cyrotor.chengduteam.order.orderdetail.presenter.OrderDetailPresenter;
import com.cyrotor.chengduteam.utils.StatusBarUtil;
import com.cyrotor.chengduteam.utils.TimeUtils;

import java.util.List;

/**
 * 订单详情
 */
public abstract class OrderDetailActivity extends BaseActivity implements OrderDetailContract.View {

    @BindView(R.id.tvpname)
    TextView tvpname;
    @BindView(R.id.tvhName)
    TextView tvhName;                   //酒店名
    @BindView(R.id.tvRoomLieveInfo)
    TextView tvRoomLieveInfo;//房间信息
    @BindView(R.id.cllNavaction)
    LinearLayout cllNavaction;          //导航
    @BindView(R.id.llOrderPayGroup)
    LinearLayout llOrderPayGroup;
    @BindView(R.id.tvOrderCode)
    TextView tvOrderCode;               //订单号
    @BindView(R.id.tvOrderPerson)
    TextView tvOrderPerson;             //预定人
    @BindView(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;             //预定人电话
    /**
     * Displays the order channel text from getChannel.
     */
    @BindView(R.id.tvPayTime)
    TextView tvPayTime;                 //渠道
    @BindView(R.id.tvCreateTime)
    TextView tvCreateTime;              //创建时间
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llOrderGroup)
    LinearLayout llOrderGroup;
    @BindView(R.id.orderRlGroup)
    FrameLayout orderRlGroup;
    /**
     * Shows the payment success time; it is visible only when the order has a payment record.
     */
    @BindView(R.id.tvPayTimenext)
    TextView tvPayTimenext;             //付款时间
    @BindView(R.id.llpayTimeGroup)
    RelativeLayout llpayTimeGroup;
    /**
     * Receives the order's integral text when there is one.
     */
    @BindView(R.id.getScore)
    TextView getScore;
    /**
     * Shown only by showScore; filling the detail never changes its visibility.
     */
    @BindView(R.id.rlGetScore)
    RelativeLayout rlGetScore;

    /**
     * Created on the first load and kept for the reloads triggered by the error view.
     */
    private OrderDetailPresenter presenter;
    /**
     * Null until the order detail has loaded; the hotel-title click reads it.
     */
    private OrderDetail data;
    /**
     * Product id of the order, used for map navigation.
     */
    private String pId;
    /**
     * Created on the first navigation click and then reused.
     */
    private OrderMapHelper helper;
    /**
     * Kept so that a tap on the error view reloads the same order.
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Binding must follow setContentView, because the views are looked up in the layout it has
        // just set.
        ButterKnife.bind(this);
        initView();
        mTitleGroup.setBackgroundColor(getResources().getColor(R.color.white));
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        //获取订单号
        orderId = getIntent().getStringExtra("orderCode");
        // The extra is passed on unchecked, so a missing "orderCode" sends null to the presenter.
        beginLoadData(orderId);
    }

    private void initView() {
        mTvUititle.setText(getString(R.string.order_detail_info));
        // The inflated right-hand view works as a button that opens CallPhoneActivity.
        View view = LayoutInflater.from(this).inflate(R.layout.order_reight_callphoneview, null, false);
        addReightView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallPhoneActivity.startActivity(OrderDetailActivity.this);
            }
        });
    }

    /**
     * Each call issues both requests again. Their results come back through separate callbacks, so
     * one list can fail while the other succeeds.
     */
    protected void beginLoadData(String orderCode) {
        if (presenter == null) {
            presenter = new OrderDetailPresenter(this);
        }
        presenter.loadOrderDetail(orderCode);
        presenter.loadGuessWantToGo(orderCode,"4");
    }

    @Override
    public void onLoadOrderDetailSuccess(OrderDetail orderDetail) {
        // Swaps the page to its content state before the views are filled.
        showSuccessView();
        data = orderDetail;
        pId = orderDetail.getpId();
        // 1.添加上半部分view
        View bigTextView = getBigTextView(orderDetail);
        // Index 0 puts the subclass's top view above whatever llOrderGroup already contains.
        llOrderGroup.addView(bigTextView, 0);
        // 2.添加获酒店和房间信息
        tvpname.setText(orderDetail.getpName());
        tvhName.setText(orderDetail.gethName());
        // The stay period is shortened by getRoomOrderInfo and followed by the room text.
        tvRoomLieveInfo.setText(getRoomOrderInfo(orderDetail));
        // 3.添加支付方式
        View bottomMoneyView = getBottomMoneyView(orderDetail);
        // The subclass's payment view is appended after the existing children of llOrderPayGroup.
        llOrderPayGroup.addView(bottomMoneyView);

        // 3.添加其他订单信息
        tvOrderCode.setText(orderDetail.getId());
        tvOrderPerson.setText(orderDetail.getCustomerName());
        tvPhoneNumber.setText(orderDetail.getCustomerPhone());
        tvPayTime.setText(getChannel(orderDetail.getChannel()));
        tvCreateTime.setText(TimeUtils.getInstance().parseStringYYMMDDhh(orderDetail.getAddTime()));
        // 4.添加其他订单
        View bottomOrderView = getBottomOrderView(orderDetail);
        // The subclass supplies this bottom view as well.
        orderRlGroup.addView(bottomOrderView);
        // 5.判断支付订单时间
        if(orderDetail.getOrderPayVo() != null){
            //付款
            llpayTimeGroup.setVisibility(View.VISIBLE);
            // A payment record means the payment row is shown with its success time. Without one,
            // the overridable hiddenPaySuccessTime is called instead.
            tvPayTimenext.setText(TimeUtils.getInstance().parseStringYYMMDDhh(orderDetail.getOrderPayVo().getPaySuccessTime()));
        }else{
            //没有付款  隐藏
            hiddenPaySuccessTime();
        }

        //添加完成 展示数据
        if (!TextUtils.isEmpty(orderDetail.getIntegral())) {//积分是否有数值
            // A null or empty integral leaves the score text unchanged.
            getScore.setText(orderDetail.getIntegral()+"");
        }
    }

    //获取渠道
    private String getChannel(String channel) {
        // Codes "0" to "4" map to fixed labels, and any other code gives "", so "3" shows 电话.
        // Calling equals on the argument means channel must not be null.
        if (channel.equals("0")) {
            return "APP";
        } else if (channel.equals("1")) {
            return "小程序";
        } else if (channel.equals("2")) {
            return "OTA";
        } else if (channel.equals("3")) {
            return "电话";
        } else if (channel.equals("4")) {
            return "门店";
        } else {
            return "";
        }
    }

    private String getRoomOrderInfo(OrderDetail orderDetail) {
        // Needs a "至" in the period and at least five characters on each side. Otherwise the split
        // index or substring throws.
        String s = orderDetail.getBookingPeriod();
        String[] split = s.split("至");
        String first = split[0].trim();
        // Drops the first five characters of each side, so "YYYY-MM-DD" becomes "MM-DD".
        first = first.substring(5, first.length());
        String second = split[1].trim();
        second = second.substring(5, second.length());
        // Reuses second to build "first 至 second " and then appends the room text.
        second = first + " 至 " + second + " ";
        second += orderDetail.getBookingRoom();
        return second;
    }

    @Override
    public void onLoadGussWantToGoSuccess(final List<GuessBean> list) {
        // The suggestions are shown in a horizontal list, and the list becomes visible again in
        // case an earlier failure hid it.
        final GuessToGoAdapter adapter = new GuessToGoAdapter(list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.VISIBLE);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the same list the adapter was built from, so it gives the
                // tapped product's id and name.
                String pid = list.get(position).getId();
                String name = list.get(position).getName();
                ProductDetailActivity.startActivity(OrderDetailActivity.this,null,pid,name,false);
            }
        });
    }

    @Override
    public void loadOrderDetailFailed() {
        // The error view's click handler, onErrorViewClick, retries the load.
        showErrorView();
    }

    @Override
    public void loadGuessLikeFailed() {
        // A failed suggestion load only hides the list; the order detail part is unaffected.
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * 点击重新加载
     */
    @Override
    protected void onErrorViewClick() {
        super.onErrorViewClick();
        // Reloads both requests for the order code kept from the intent.
        beginLoadData(orderId);
    }


    /**
     * Serves the two clickable views, one branch per id.
     */
    @OnClick({R.id.cllNavaction, R.id.crlHotelTitle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cllNavaction:
                if (helper == null) helper = new OrderMapHelper();
                // Uses pId from the loaded detail, which is null until onLoadOrderDetailSuccess
                // has run.
                helper.getMapInfo(OrderDetailActivity.this, pId);
                break;
            case R.id.crlHotelTitle:
                // Reads data, which only onLoadOrderDetailSuccess sets.
                ProductDetailActivity.startActivity(OrderDetailActivity.this,null,data.getpId(),data.getpName(),false);
                break;
        }
    }

    /**
     * 获取上半部分view
     */
    protected abstract View getBigTextView(OrderDetail orderDetail);

    /**
     * 支付金额详情view
     *
     * 获取子布局
     */
    protected abstract View getBottomMoneyView(OrderDetail orderDetail);


    //隐藏付款时间
    protected void hiddenPaySuccessTime() {
        // Protected, so subclasses can change how an order without a payment record is shown.
        llpayTimeGroup.setVisibility(View.GONE);
    }

    //显示积分
    protected void showScore(){
        // Makes the score row visible, which the detail callback never does itself.
        rlGetScore.setVisibility(View.VISIBLE);
    }

    //底部订单详情view
    protected abstract View getBottomOrderView(OrderDetail orderDetail);
}
