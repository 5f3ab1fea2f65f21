/*
 * Full-screen viewer that receives a list of image URLs and a start index and shows the images in
 * a looping ViewPager. It keeps an "n/total" counter and the URL of the current page in step as
 * pages change. The download button goes through ShowPhotoActivityPermissionsDispatcher. The
 * dispatcher either calls readSdCardSuccess, which saves the current URL with
 * ImageFiletoSaveLocal, or one of the two denial methods, which show the same permission dialog.
 */
package com.cyrotor.chengduteam.homepage.child.image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.ui.BaseActivity;
import com.cyrotor.chengduteam.homepage.child.scienc.presenter.PermissDialog;
import com.cyrotor.chengduteam.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片点击事件
 */
public class ShowPhotoActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    ViewPager mViewPager;

    TextView mTvcurrentNumber;
    private PhotoAdapter mAdapter;
    private List<String> mList;

    private String currentString;
    private PermissDialog dialog;
    private ImageFiletoSaveLocal saveHelper;
    /**
     * @param context
     * @param list
     * @param currentPosition 当前的序号
     */
    public static void startActivity(Context context, List<String> list, int currentPosition) {
        Intent intent = new Intent(context, ShowPhotoActivity.class);
        // The list must be an ArrayList, otherwise this cast throws.
        intent.putStringArrayListExtra("data", (ArrayList<String>) list);
        intent.putExtra("currentPosition", currentPosition);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        openLoadingSuccessAnim = false;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_show_photo);
        // Binding must come before initViewPager, which uses the bound pager and counter.
        ButterKnife.bind(this);
        hideTitle();
        showSuccessView();
        initViewPager();
    }

    private void initViewPager() {
        mList = getIntent().getStringArrayListExtra("data");
        mAdapter = new PhotoAdapter(this, mList);
        mViewPager.setPageTransformer(true, new DepthPageTransformer());
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(this);
        int currentPosition = getIntent().getIntExtra("currentPosition", 0);
        // Starting twenty loops in lets the user swipe backwards. With 5 images and index 2, the
        // pager opens on item 102, which maps back to 102 % 5 = 2.
        mViewPager.setCurrentItem(mList.size()*20+currentPosition);
        // The counter is set from the start index directly rather than from a page-selected
        // callback.
        setCenterNumber(currentPosition);
    }

    /**
     * 游标
     * @param position
     */
    private void setCenterNumber(int position) {
        // position must already be reduced to the range 0 to size - 1.
        currentString = mList.get(position);
        mTvcurrentNumber.setText((position+1)+"/"+mList.size());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mViewPager = null;
        mAdapter = null;
    }
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cflFinish:
                finish();
                break;
            case R.id.cflDownload:
                ShowPhotoActivityPermissionsDispatcher.readSdCardSuccessWithCheck(ShowPhotoActivity.this);
                break;
            default:
                break;
        }
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
    @Override
    public void onPageSelected(int position) {
        // Reduces the looping pager position to an index into mList.
        setCenterNumber(position%mList.size());
    }
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Package-private so that the dispatcher can call it once both storage permissions are held.
     */
    void readSdCardSuccess() {
        if (saveHelper==null)
            saveHelper = new ImageFiletoSaveLocal();
        saveHelper.savePictoLocal(ShowPhotoActivity.this,currentString);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on so that the dispatcher can choose between saving and the denial
        // dialogs.
        ShowPhotoActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * The dialog is created once and reused; its button calls ActivityUtils.toPremissionActivity.
     */
    void readSdCardFail() {
        if (dialog==null)
        dialog = new PermissDialog(ShowPhotoActivity.this);
        dialog.setPermissionAgain(new PermissDialog.onRequestPermissionAgain() {
            @Override
            public void onRequestAgaginClick() {
                ActivityUtils.toPremissionActivity(ShowPhotoActivity.this);
            }
        });
        dialog.showDialog();
        // The text is set after showDialog has been called.
        dialog.setCenterText(getString(R.string.read_starage_permissiondone));
    }

    /**
     * Reached when a denial came without a rationale to show; the dialog is the same as in
     * readSdCardFail.
     */
    void readStorageNaverAsk() {
        if (dialog==null)
            dialog = new PermissDialog(ShowPhotoActivity.this);
        dialog.setPermissionAgain(new PermissDialog.onRequestPermissionAgain() {
            @Override
            public void onRequestAgaginClick() {
                ActivityUtils.toPremissionActivity(ShowPhotoActivity.this);
            }
        });
        dialog.showDialog();
        dialog.setCenterText(getString(R.string.read_starage_permissiondone));
        }
}
