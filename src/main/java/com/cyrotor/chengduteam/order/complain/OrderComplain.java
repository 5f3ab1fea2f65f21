/*
 * Lets the user complain about one order: it shows the order summary from the intent, loads
 * selectable reasons through the presenter, collects photos from the camera or gallery, and
 * submits typed text joined with the chosen reasons. Views are filled by
 * OrderComplain$$ViewBinder, permission checks run through OrderComplainPermissionsDispatcher, and
 * EventBus image events refresh the photo grid. EventBus registration and the shared image store
 * are set up in onCreate and released in onDestroy.
 */
package com.cyrotor.chengduteam.order.complain;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.ui.BaseActivity;
import com.cyrotor.chengduteam.homepage.child.image.bean.EventImageBean;
import com.cyrotor.chengduteam.my.image.ImageGridListActivity;
import com.cyrotor.chengduteam.my.image.presenter.ImageListSavePreser;
import com.cyrotor.chengduteam.order.complain.bean.CompleanBean;
import com.cyrotor.chengduteam.order.complain.contract.OrderComplainContract;
import com.cyrotor.chengduteam.order.complain.presenter.OrderComplainPresenter;
import com.cyrotor.chengduteam.order.hasfinish.presenter.UpImageAdapter;
import com.cyrotor.chengduteam.order.ordercancel.adapter.OrderTagAdapter;
import com.cyrotor.chengduteam.order.ordercancel.bean.CancelData;
import com.cyrotor.chengduteam.order.orderdetail.bean.OrderDetail;
import com.cyrotor.chengduteam.utils.GlideImgManager;
import com.cyrotor.chengduteam.utils.LogUtils;
import com.cyrotor.chengduteam.utils.MoneyUtils;
import com.cyrotor.chengduteam.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

/**
 * The annotation lets OrderComplainPermissionsDispatcher wrap the camera and storage methods below
 * with permission checks.
 */
@RuntimePermissions
public class OrderComplain extends BaseActivity implements UpImageAdapter.onAddPicItemClick, OrderComplainContract.View {
    /**
     * Set by the view binder when ButterKnife.bind runs; left package-private so it can write
     * them.
     */
    TextView tvOrderCode;
    ImageView productDetail;
    TextView productTitle;
    TextView productSmallTitle;
    TextView orderTime;
    TextView price;
    LinearLayout llOrderGroup;
    RecyclerView rcComplainTag;
    EditText etEvaluate;
    TextView ctvComplain;
    RecyclerView rlImage;

    /**
     * The order passed in the intent; all summary text and the submitted order id come from it.
     */
    private OrderDetail detail;
    private UpImageAdapter imageAdapter;

    private OrderComplainContract.Presenter presenter;

    public static void startActivity(Context context, OrderDetail bean){
        Intent intent = new Intent(context, OrderComplain.class);
        // The whole order goes under the key orderId, which onCreate reads back as a Serializable.
        intent.putExtra("orderId", bean);
        context.startActivity(intent);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_complain);
        // Must follow setContentView so the views exist, and precede init, which uses them.
        ButterKnife.bind(this);
        detail  = (OrderDetail) getIntent().getSerializableExtra("orderId");

        presenter = new OrderComplainPresenter(this);
        // The reasons arrive asynchronously, so adapter stays null until onLoadComplainTagSuccess.
        presenter.loadComplainTag("orderComplainReason");

        showSuccessView();

        mTvUititle.setText(getString(R.string.order_complain));
        // Shared image store state; onDestroy releases it through onDestory.
        ImageListSavePreser.getInstance().setMoreSelect(true);
        EventBus.getDefault().register(this);
        init();
    }

    private void init() {

        GlideImgManager.glideLoader(detail.getpCover(),productDetail);
        productTitle.setText(detail.getpName());
        productSmallTitle.setText(detail.gethName());
        orderTime.setText(getRoomOrderInfo());
        tvOrderCode.setText("订单号：" + detail.getId());
        price.setText(MoneyUtils.formatMoney(detail.getConsumptionMoney() + ""));

        imageAdapter = new UpImageAdapter();
        imageAdapter.setOnAddPicItemClick(this);
        imageAdapter.initRecyclerView(this, rlImage);

        ctvComplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toEvaluate();
            }
        });
    }

    /**
     * Null until the reasons load, and stays null if they fail.
     */
    private OrderTagAdapter adapter;

    /**
     * Joins typed text and selected reasons: "noisy" with "late" gives "noisy,late", an empty text
     * gives just the reasons, and empty reasons leave the text as typed.
     */
    private void toEvaluate() {
        String editText = etEvaluate.getText().toString().trim();
        // the tag list may not have loaded
        String selectData = adapter == null ? null : adapter.getSelectData();

        if (TextUtils.isEmpty(editText) && TextUtils.isEmpty(selectData)) {
            ToastUtils.show("请选择投诉理由或描述信息");
        } else {
            // Closed again by the success or failure callback.
            showLoadingDialog();
            CompleanBean completeBean = new CompleanBean();
            if(!TextUtils.isEmpty(editText) && !TextUtils.isEmpty(selectData)){
                editText+=","+selectData;
            }else if(TextUtils.isEmpty(editText)){
                editText+=selectData;
            }
            completeBean.setSuggestion(editText);
            completeBean.setOrderId(detail.getId());

            presenter.complainOrder(completeBean);


        }


    }

    /**
     * 获取房间订单的信息
     */
    private String getRoomOrderInfo() {
        String path = "";
        // Each side of the 至 separator is trimmed and loses its first five characters, so parts
        // shaped yyyy-MM-dd become MM-dd; a period without the separator or with a side shorter
        // than five characters throws.
        String[] split = detail.getBookingPeriod().split("至");
        String s1 = split[0].trim();
        String bookingTime = s1.substring(5, s1.length())+" 至 ";
        String s2 = split[1].trim();
        bookingTime += s2.substring(5, s2.length())+" ";
        // The room name follows the period, after a space.
        path = bookingTime + detail.getBookingRoom();
        return path;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ImageListSavePreser.getInstance().onDestory();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The first test wins, so request code 9 with result code 8 only refreshes the grid;
        // request code 9 otherwise hands the returned intent to the adapter.
        if (resultCode == 8 || requestCode == 6) {
            imageAdapter.notifAdapterDataChanged();
        } else if (requestCode == 9) {
            imageAdapter.onActivityResult(this, data);
        }

    }


    /**
     * 接收事件 刷新图片数据
     */
    @Subscribe
    public void onEventMainThread(EventImageBean bean) {
        // Redraws the photo grid whenever an EventImageBean is posted while the screen is
        // registered.
        imageAdapter.notifAdapterDataChanged();

    }

    /**
     * Called through useCameraSuccessWithCheck once camera permission is granted.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    void useCameraSuccess() {

        imageAdapter.takeCameraPhoto(this);
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    void useCameraDenied() {

    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void useCameraNeverAsk() {

    }

    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    void radeStorageSuccess() {

        ImageGridListActivity.startActivity(this);
    }

    @OnShowRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
    void readStorageFailed() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Lets the dispatcher call the matching granted or denied method for the request.
        OrderComplainPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onAddPicItemClick(int pos) {

        // 1 opens the camera and 2 the gallery, each behind its permission check; other values are
        // ignored.
        if (pos == 1) {

            OrderComplainPermissionsDispatcher.useCameraSuccessWithCheck(this);

        } else if (pos == 2) {

            OrderComplainPermissionsDispatcher.radeStorageSuccessWithCheck(this);
        }

    }

    @Override
    public void onLoadComplainTagSuccess(final List<CancelData> list) {
        showSuccessView();
        // Three tags per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,3);
        adapter = new OrderTagAdapter(list);
        rcComplainTag.setLayoutManager(gridLayoutManager);
        rcComplainTag.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.e("postion*****aaaa"+position);

               // Toggles the flag on the same list objects the adapter was built from.
               boolean  isClick = list.get(position).isSelect();
                list.get(position).setSelect(!isClick);
                adapter.notifyDataSetChanged();


            }
        });

    }

    @Override
    public void onLoadComplainTagFailed() {
        // The tag grid is hidden and adapter stays null, so only typed text can be submitted.
        rcComplainTag.setVisibility(View.GONE);
    }

    @Override
    public void onComplainOrderSuccess() {
        closeLoadingDialog();
        ToastUtils.show("投诉成功");
        finish();
    }

    @Override
    public void onComplainOrderFailed() {

        closeLoadingDialog();
        // The screen stays open with the input kept so the user can send again.
        ToastUtils.show("投诉失败");
    }
}
