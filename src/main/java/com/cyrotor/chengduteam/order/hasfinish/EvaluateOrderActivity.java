/*
 * Rating screen for a finished order, combining four star bars, a text box and a picture grid that
 * are submitted together for an order id taken from the launching intent. onCreate binds the
 * views, starts the entrance animation, sets up the picture adapter and rating labels, and
 * registers with EventBus and the image selection singleton; onDestroy undoes both registrations.
 * Adding a picture goes through the permissions dispatcher to either the camera or the image grid
 * screen, and the results come back through onActivityResult or an EventImageBean event that
 * refreshes the adapter. Submitting builds an EvaluateBean for the presenter, and onUpSuccess
 * opens the success screen and closes this one.
 */
package com.cyrotor.chengduteam.order.hasfinish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.ui.BaseActivity;
import com.cyrotor.chengduteam.homepage.child.image.bean.EventImageBean;
import com.cyrotor.chengduteam.my.image.ImageGridListActivity;
import com.cyrotor.chengduteam.my.image.presenter.ImageListSavePreser;
import com.cyrotor.chengduteam.order.hasfinish.bean.EvaluateBean;
import com.cyrotor.chengduteam.order.hasfinish.contract.EvaluateUpDateContract;
import com.cyrotor.chengduteam.order.hasfinish.presenter.EvaluateUpDatePresenter;
import com.cyrotor.chengduteam.order.hasfinish.presenter.UpImageAdapter;
import com.cyrotor.chengduteam.utils.StatusBarUtil;
import com.cyrotor.chengduteam.utils.TrahsAnimShowUtils;
import com.cyrotor.chengduteam.view.RatingBarUserScore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EvaluateOrderActivity extends BaseActivity implements EvaluateUpDateContract.View, RatingBarUserScore.OnRatingChangeListener, UpImageAdapter.onAddPicItemClick {

    /**
     * These fields are package-visible because the ViewBinder assigns them directly; they are null
     * before bind and after unbind.
     */
    RecyclerView rlEvalaute;
    FrameLayout cflDelete;
    RatingBarUserScore hotelScore;
    TextView tvHodetal;
    RatingBarUserScore sciencScore;
    TextView tvscienc;
    RatingBarUserScore serviceAttitudeScore;
    TextView tvserviceAttitude;
    RatingBarUserScore nearByPlayerScore;
    TextView tvNearbyPlayer;
    EditText etEvaluate;
    View close;
    LinearLayout timeSelectBottomGroup;

    /**
     * Read from the "orderId" extra and null if the launcher did not put one.
     */
    private String orderId;

    private UpImageAdapter imageAdapter;

    /**
     * Launched for result with request code 5, so the caller's onActivityResult sees that code
     * when this screen finishes.
     */
    public static void startActivity(Activity activity, String orderId){
        Intent intent = new Intent(activity, EvaluateOrderActivity.class);
        intent.putExtra("orderId",orderId);
        activity.startActivityForResult(intent, 5);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isneedFitSystemWindows = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_order);
        // Binding must come before any use of the fields, because the animation below and
        // initRecyclerView read timeSelectBottomGroup, close, rlEvalaute and the score bars.
        ButterKnife.bind(this);
        TrahsAnimShowUtils.showTransLationAnim(timeSelectBottomGroup, close);
        openLoadingSuccessAnim = false;

        orderId = getIntent().getStringExtra("orderId");
        showSuccessView();
        hideTitle();
        initRecyclerView();
        // Turns on multi-select in the shared ImageListSavePreser singleton; onDestroy calls its
        // onDestory when this screen goes away.
        ImageListSavePreser.getInstance().setMoreSelect(true);
        EventBus.getDefault().register(this);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    /**
     * Builds the adapter and registers this activity as its add-picture listener before
     * initRecyclerView attaches it to rlEvalaute, then sets up the rating rows.
     */
    private void initRecyclerView(){
        imageAdapter = new UpImageAdapter();
        //设置监听
        imageAdapter.setOnAddPicItemClick(this);
        imageAdapter.initRecyclerView(this, rlEvalaute);
        initView();
    }

    private void initView(){
        hotelScore.setOnRatingChangeListener(this);
        sciencScore.setOnRatingChangeListener(this);
        serviceAttitudeScore.setOnRatingChangeListener(this);
        nearByPlayerScore.setOnRatingChangeListener(this);
        // Each label starts with the text for 4.0 before any rating change arrives.
        setRatingText(tvHodetal, 4);
        setRatingText(tvscienc, 4);
        setRatingText(tvserviceAttitude, 4);
        setRatingText(tvNearbyPlayer, 4);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A resultCode of 8 from any request, or request 6 with any result, only refreshes the
        // grid and returns early, so request 9 with result 8 never reaches the branch below.
        if(resultCode == 8 || requestCode == 6){
            imageAdapter.notifAdapterDataChanged();
            return;
        }

        if(requestCode == 9){
            // Request 9 hands the returned Intent to the adapter; data can be null if the launched
            // screen set none.
            imageAdapter.onActivityResult(this, data);
        }
    }

    /**
     * EventBus calls this when an EventImageBean is posted; with no threadMode given it runs on
     * the posting thread.
     */
    @Subscribe
    public void onEventMainThread(EventImageBean imageBean){
        imageAdapter.notifAdapterDataChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the single register call in onCreate.
        EventBus.getDefault().unregister(this);
        ImageListSavePreser.getInstance().onDestory();
    }

    @Override
    public void finish() {
        close.setVisibility(View.INVISIBLE);
        super.finish();
        overridePendingTransition(R.anim.activity_close, R.anim.activity_close);
        overridePendingTransition(R.anim.activity_close, R.anim.activity_close);
    }

    private EvaluateUpDateContract.Presenter presenter;
    /**
     * Shows the loading dialog, creates the presenter once, and copies the trimmed text and the
     * four truncated scores into an EvaluateBean before compressPicture; the dialog is closed
     * again in onUpSuccess or onUpError.
     */
    private void doSubmitPhoto(){
        showLoadingDialog();
        if(presenter == null){
            presenter = new EvaluateUpDatePresenter(this);
        }
        EvaluateBean bean1 = new EvaluateBean();
        bean1.setOrderId(orderId);
        bean1.setContent(etEvaluate.getText().toString().trim());
        bean1.setPeripheryStar(getScrore(nearByPlayerScore.getScore()));
        bean1.setSceneryStar(getScrore(sciencScore.getScore()));
        bean1.setStayStar(getScrore(hotelScore.getScore()));
        bean1.setServiceStar(getScrore(serviceAttitudeScore.getScore()));
        presenter.compressPicture(bean1);
    }

    /**
     * Parses the score string and truncates it to a whole-number string, so "4.5" becomes "4" and
     * "3.0" becomes "3"; a non-numeric string throws NumberFormatException.
     */
    private String getScrore(String clazz){
        return (int) Float.valueOf(clazz).floatValue()+"";
    }

    @Override
    public void onRatingChange(float rat, int clazz) {
        // clazz is compared with view ids, so each bar reports its own id and the matching label
        // is updated; an unknown id is ignored.
        switch (clazz){
            case R.id.hotelScore:
                setRatingText(tvHodetal, rat);
                break;
            case R.id.sciencScore:
                setRatingText(tvscienc, rat);
                break;
            case R.id.serviceAttitudeScore:
                setRatingText(tvserviceAttitude, rat);
                break;
            case R.id.nearByPlayerScore:
                setRatingText(tvNearbyPlayer, rat);
                break;
        }
    }

    private void setRatingText(TextView tv, float rat){
        // The top text needs exactly 5.0; below that the bands are 4 up to 5, then 3, then 2, and
        // anything under 2 gets the lowest text, so 4.5 gets the 4 band text and 1.5 the lowest.
        if(rat == 5.0f){
            tv.setText("很满意");
        }else if(rat>=4.0f){
            tv.setText("比较满意");
        }else if(rat>=3.0f){
            tv.setText("一般");
        }else if(rat>=2.0f){
            tv.setText("不满意");
        }else{
            tv.setText("极差");
        }
    }

    /**
     * Called by the ViewBinder's listeners; cflDelete and close both finish the screen.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cflDelete:
            case R.id.close:
                finish();
                break;
            case R.id.ctvSubmit:
                doSubmitPhoto();
                break;
        }
    }

    @Override
    public void onUpSuccess() {
        closeLoadingDialog();
        startActivity(new Intent(this, EvaluateSuccessActivity.class));
        finish();
    }

    @Override
    public void onUpError() {
        // Closing the dialog is posted to the UI thread, so this callback can be invoked from any
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                closeLoadingDialog();
            }
        });
    }

    /**
     * The dispatcher calls this once the storage permissions are held, and it opens the image
     * grid.
     */
    void readStorageSuccess() {
        ImageGridListActivity.startActivity(this);
    }

    void readStorageFailed() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards every result so the dispatcher can match its own request codes 2 and 3 and call
        // the handlers below.
        EvaluateOrderActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Reached through the dispatcher once the camera and storage permissions are held.
     */
    void openCamera() {
        imageAdapter.takeCameraPhoto(this);
    }

    /**
     * Left empty, so a refusal ends with no action.
     */
    void openCameraDone() {
    }

    void openCameraNeverAsk() {
    }

    @Override
    public void onAddPicItemClick(int clazz) {
        // 1 takes the camera path, and any other value takes the storage path.
        if(clazz == 1) {
            EvaluateOrderActivityPermissionsDispatcher.openCameraWithCheck(this);
        }else EvaluateOrderActivityPermissionsDispatcher.readStorageSuccessWithCheck(this);
    }
}
