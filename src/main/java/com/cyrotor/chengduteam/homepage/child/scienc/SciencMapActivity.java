/*
 * Shows a map screen for one place. It centers the AMap camera on a location passed in the intent,
 * adds a marker with a custom info window, and shows the address in a bottom panel. The panel
 * holds four category tabs; tapping or swiping it animates its height between a collapsed size and
 * that size plus mViewLine's height. FragmentTransHelper fills flContainer with the fragment for
 * the selected tab. AmapUtils supplies a navigation dialog, and lifecycle calls are forwarded to
 * the MapView.
 */
package com.cyrotor.chengduteam.homepage.child.scienc;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.ui.BaseActivity;
import com.cyrotor.chengduteam.homepage.child.scienc.adapter.ScinecWindowAdapter;
import com.cyrotor.chengduteam.homepage.child.scienc.model.FragmentTransHelper;
import com.cyrotor.chengduteam.homepage.child.scienc.model.PoiSerachModel;
import com.cyrotor.chengduteam.homepage.child.scienc.presenter.PermissDialog;
import com.cyrotor.chengduteam.utils.AmapUtils;
import com.cyrotor.chengduteam.utils.LogUtils;
import com.cyrotor.chengduteam.utils.StatusBarUtil;

public class SciencMapActivity extends BaseActivity implements AmapUtils.onNavactionClick {

    MapView mapView;
    TextView mTvSmallContent;
    TextView mCtvscient;
    TextView mCtvpleasure;
    TextView mCtvmeishi;
    TextView mCtvshopping;
    LinearLayout mLlBottomGroup;
    View mViewLine;
    FrameLayout flContainer;
    LinearLayout llTopExproClick;
    private int currentPosiiotn = 0;
    private int clickType;
    private AMap aMap;
    private LatLng latlng;
    private AmapUtils utils;
    private ScinecWindowAdapter infoWindowAdapter;
    /**
     * Both are captured on the first call to exproBottomGroup, while the panel is still collapsed;
     * an exproHeight of 0 means they are not measured yet.
     */
    private int exproHeight;
    private int normalHeight;
    /**
     * The selected tab, 1 to 4, used both to highlight a tab and to choose the fragment; it starts
     * at 1.
     */
    private int clickPosition = 1;
    private FragmentTransHelper helper;
    private PermissDialog dialog;
    private String cityCode;
    /**
     * False while a height animation runs, so exproBottomGroup ignores taps and swipes until that
     * animation ends.
     */
    private boolean isAnimFinsih = true;

    /**
     * The extra keys here are the ones onCreate reads. latLng is used for the camera, the marker
     * and navigation.
     */
    public static void startActivity(Context context, LatLng latLng, String money, String content, String cityCode, String address) {
        Intent intent = new Intent(context, SciencMapActivity.class);
        intent.putExtra("latlng", latLng);
        intent.putExtra("money", money);
        intent.putExtra("title", content);
        intent.putExtra("cityCode", cityCode);
        intent.putExtra("address", address);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the value is already false while
        // BaseActivity.onCreate runs.
        isneedFitSystemWindows = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scienc_map);
        // Fills the view fields through SciencMapActivity$$ViewBinder, and every later line that
        // uses those fields depends on this call.
        ButterKnife.bind(this);
        showSuccessView();
        hideTitle();
        // MapView must receive onCreate with the saved state before getMap is used; the lifecycle
        // methods below forward to it in the same way.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        latlng = getIntent().getParcelableExtra("latlng");
        CameraUpdate position = CameraUpdateFactory.newCameraPosition(new CameraPosition(latlng, 14, 30, 0));
        aMap.moveCamera(position);
        infoWindowAdapter = new ScinecWindowAdapter(this);
        infoWindowAdapter.setTitle(getIntent().getStringExtra("title"));
        infoWindowAdapter.setMoney(getIntent().getStringExtra("money"));
        aMap.setInfoWindowAdapter(infoWindowAdapter);
        // The info window for this marker comes from infoWindowAdapter, which is set just above
        // and already holds the title and money text.
        addMarkerToMap(latlng, "111111", "22222");
        String content = getIntent().getStringExtra("address");
        mTvSmallContent.setText(content);
        new PoiSerachModel();
        // cityCode is filled from the cityCode extra, and showFragment passes this value to the
        // fragments.
        cityCode = getIntent().getStringExtra("cityCode");
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setLogoPosition(-500);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setDarkMode(this);
        setNavactionTouchListener();
    }

    private void setNavactionTouchListener() {
        // Returning true consumes every event, so this listener keeps receiving the gesture
        // through ACTION_UP.
        mLlBottomGroup.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        LogUtils.e("滑动判断了啦啦啦 down");
                        currentPosiiotn = (int) event.getRawY();
                        break;

                    // Releasing the finger toggles the panel through exproBottomGroup(true): a
                    // collapsed panel expands, and an expanded one collapses with animation.
                    case MotionEvent.ACTION_UP:
                        if ((event.getRawY() - currentPosiiotn) < 0) {
                            exproBottomGroup(true);
                        } else {
                            exproBottomGroup(true);
                        }
                        currentPosiiotn = 0;
                        break;
                }
                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Tab clicks store the tab number first, because exproBottomGroup, setTextViewSelectStyle and
     * showFragment all read clickPosition. cflRequestLocation only records clickType 0.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cflRequestLocation:
                clickType = 0;
                break;
            case R.id.cflFinish:
                finish();
                break;
            case R.id.cflshowDialog:
                navaction();
                break;
            case R.id.ctvscient:
                clickPosition = 1;
                exproBottomGroup(false);
                break;
            case R.id.ctvpleasure:
                clickPosition = 2;
                exproBottomGroup(false);
                break;
            case R.id.ctvmeishi:
                clickPosition = 3;
                exproBottomGroup(false);
                break;
            case R.id.ctvshopping:
                clickPosition = 4;
                exproBottomGroup(false);
                break;
            default:
                break;
        }
    }

    /**
     * Both navaction overloads create AmapUtils once and register this activity for its choice
     * callback; this one navigates to the place from the intent.
     */
    private void navaction() {
        if (utils == null) {
            utils = new AmapUtils(this);
            utils.setNavactionClick(this);
        }
        utils.showDialog(latlng);
    }

    public void navaction(LatLng latlng) {
        if (utils == null) {
            utils = new AmapUtils(this);
            utils.setNavactionClick(this);
        }
        utils.showDialog(latlng);
    }

    /**
     * Whether the panel is expanded is judged by comparing its current height with normalHeight.
     * When collapsed, it highlights the tab, calls hidenView(true) and animates open, showing the
     * fragment at the end. When expanded, it highlights the tab and swaps the fragment at once;
     * only when boolanimWithFragment is true does it call hidenView(false) and animate closed.
     * With normalHeight 120 and exproHeight 300, opening runs from 120 to 420 and closing from 420
     * to 120.
     */
    private void exproBottomGroup(boolean boolanimWithFragment) {
        if (!isAnimFinsih) {
            return;
        }
        // Measured only once, so the panel must be collapsed on the first call for normalHeight to
        // hold its collapsed height.
        if (exproHeight == 0) {
            normalHeight = mLlBottomGroup.getHeight();
            exproHeight = mViewLine.getHeight();
        }
        boolean expro = (mLlBottomGroup.getHeight() == normalHeight ? false : true);
        if (expro) {
            setTextViewSelectStyle();
            showFragment();
            if (boolanimWithFragment) {
                infoWindowAdapter.hidenView(false);
                scrollFragmentAnim();
            }
        } else {
            setTextViewSelectStyle();
            infoWindowAdapter.hidenView(true);
            exproFragmenAnim();
        }
    }

    private void exproFragmenAnim() {
        // Animates the extra height from 0 to exproHeight and adds normalHeight on each frame, so
        // the panel grows from its collapsed size.
        ValueAnimator animator = ValueAnimator.ofInt(0, exproHeight);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = mLlBottomGroup.getLayoutParams();
                params.height = value + normalHeight;
                mLlBottomGroup.setLayoutParams(params);
            }
        });
        animator.setDuration(500);
        animator.start();
        // The fragment is shown only after the panel has fully opened, at the same point that the
        // end listener clears the animation lock.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isAnimFinsih = true;
                showFragment();
            }
        });
        isAnimFinsih = false;
    }

    private void scrollFragmentAnim() {
        ValueAnimator animator = ValueAnimator.ofInt(exproHeight + normalHeight, normalHeight);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = mLlBottomGroup.getLayoutParams();
                params.height = value;
                mLlBottomGroup.setLayoutParams(params);
            }
        });
        animator.setDuration(500);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isAnimFinsih = true;
            }
        });
        isAnimFinsih = false;
        animator.start();
    }

    private void addMarkerToMap(LatLng latLng, String title, String content) {
        // An anchor of 0.5, 0.5 centers the icon, inflated from scienc_map_maker, on the point,
        // and showInfoWindow opens the info window right away.
        aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).position(latLng)
                .title(title).snippet(content)
                .icon(BitmapDescriptorFactory.fromView(LayoutInflater.from(this).inflate(R.layout.scienc_map_maker, null)))).showInfoWindow();
    }

    @Override
    public void onNavactionClick(int clickType) {
        this.clickType = clickType;
        if (clickType == 1) {
            utils.navactioByAmap();
        } else if (clickType == 2) {
            utils.navactionByBdMap();
        }
    }

    /**
     * All four tabs are reset first so that exactly one ends up highlighted; any clickPosition
     * other than 1, 2 or 3 highlights mCtvshopping.
     */
    private void setTextViewSelectStyle() {
        setDevalutTextStyle(mCtvscient, false);
        setDevalutTextStyle(mCtvpleasure, false);
        setDevalutTextStyle(mCtvmeishi, false);
        setDevalutTextStyle(mCtvshopping, false);
        if (clickPosition == 1) {
            setDevalutTextStyle(mCtvscient, true);
        } else if (clickPosition == 2) {
            setDevalutTextStyle(mCtvpleasure, true);
        } else if (clickPosition == 3) {
            setDevalutTextStyle(mCtvmeishi, true);
        } else {
            setDevalutTextStyle(mCtvshopping, true);
        }
    }

    private void setDevalutTextStyle(TextView textView, boolean isSelected) {
        if (!isSelected) {
            textView.setBackground(getResources().getDrawable(R.drawable.rect_33000000_white_1));
            textView.setTextColor(getResources().getColor(R.color.tv_222222));
        } else {
            textView.setBackgroundColor(getResources().getColor(R.color.tv_222222));
            textView.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * The helper is built once and reused for every tab switch.
     */
    private void showFragment() {
        if (helper == null) {
            helper = new FragmentTransHelper(getSupportFragmentManager());
        }
        helper.showFragmentByPosition(clickPosition, latlng, cityCode, R.id.flContainer);
    }
}
