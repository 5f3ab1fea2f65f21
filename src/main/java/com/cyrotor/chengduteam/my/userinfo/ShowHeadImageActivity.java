/*
 * Shows the current user's head image full screen and lets the user pick a new one from the camera
 * or from the in-app image grid, then sends the chosen file to CropperImageActivity. onStart
 * reloads the image each time the screen starts. The chooser dialog calls back onChoisePhotoClick,
 * which records the source in isOpenCamera before going through
 * ShowHeadImageActivityPermissionsDispatcher. That flag later steers onActivityResult. The camera
 * branch reads the file made by creageImageFile. The gallery branch reads a path from the result
 * intent, or else one delivered earlier by EventBus. The activity registers with EventBus in
 * onCreate and unregisters in onDestroy.
 */
package com.cyrotor.chengduteam.my.userinfo;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import butterknife.ButterKnife;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.ui.BaseActivity;
import com.cyrotor.chengduteam.homepage.child.image.bean.EventImageBean;
import com.cyrotor.chengduteam.homepage.child.scienc.presenter.PermissDialog;
import com.cyrotor.chengduteam.homepage.child.scienc.presenter.PermissRequestDialog;
import com.cyrotor.chengduteam.my.image.ImageGridListActivity;
import com.cyrotor.chengduteam.my.image.presenter.ImageListSavePreser;
import com.cyrotor.chengduteam.my.presoncenter.UserUtils;
import com.cyrotor.chengduteam.utils.ActivityUtils;
import com.cyrotor.chengduteam.utils.GlideImgManager;
import com.cyrotor.chengduteam.utils.LogUtils;
import com.cyrotor.chengduteam.utils.StatusBarUtil;
import com.cyrotor.chengduteam.utils.ToastUtils;
import com.github.chrisbanes.photoview.PhotoView;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 头像展示
 *
 */

public class ShowHeadImageActivity extends BaseActivity implements ChoisePhotoDialog.onChoisePhotoClick {
    /**
     * Set by the generated ViewBinder in ButterKnife.bind and null before it.
     */
    LinearLayout llBottomGroup;
    PhotoView userHead;
    private ChoisePhotoDialog dialog;
    /**
     * Request code for the camera intent. onActivityResult accepts the camera result only when
     * this code matches and isOpenCamera is set.
     */
    private static final int REQUEST_CODE_CAPTURE_RAW = 8;
    /**
     * Passed to the camera app as EXTRA_OUTPUT. It is a FileProvider content Uri on Android 7.0
     * and later, and a file Uri before that.
     */
    private Uri imageUri;
    private File imageFiele;
    /**
     * Set just before each permission check, so that the result callbacks can tell whether the
     * camera or the grid was chosen.
     */
    private boolean isOpenCamera;
    /**
     * Must match a FileProvider authority declared for the app, or getUriForFile throws
     * IllegalArgumentException.
     */
    private String authority = "com.cyrotor.chengduteam.fileProvider";
    private String filePath;
    /**
     * Last path delivered by an EventImageBean event. onActivityResult falls back to it when the
     * gallery result has no intent.
     */
    private String iamgeFilePath;
    private PermissDialog dialog1;
    /**
     * checkPermissions tests all three; if any is missing, an explanation dialog is shown before
     * the request.
     */
    String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private int request_flag = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_head_image);
        // llBottomGroup and userHead are null until this call, so it must come before any use of
        // them.
        ButterKnife.bind(this);
        showSuccessView();
        hideTitle();
        llBottomGroup.setVisibility(View.GONE);
        StatusBarUtil.setColorForSwipeBack(this, 0xff000000, 255);
        // Pairs with unregister in onDestroy. While the activity is registered, posted
        // EventImageBean events set iamgeFilePath.
        EventBus.getDefault().register(this);
        // Turns off multiple selection in the shared ImageListSavePreser singleton before the
        // image grid can be opened from this screen.
        ImageListSavePreser.getInstance().setMoreSelect(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading in onStart rather than onCreate refreshes the image whenever the screen returns,
        // for example from the grid or the cropper started here.
        showHeadImage();
    }

    /**
     * 显示头像
     */
    private void showHeadImage() {
        // Loads the head image held by UserUtils into the PhotoView, with user_header_default as
        // the placeholder.
        GlideImgManager.pliceHolder(UserUtils.getInstance().getHeadImg(), userHead, R.drawable.user_header_default);
    }

    /**
     * Receives clicks from every view wired by the ViewBinder. flCancel and tvFinish both close
     * the screen, and flChosiePhoto opens the source chooser.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.flCancel:
                finish();
                break;
            case R.id.flChosiePhoto:
                showDialog();
                break;
            case R.id.tvFinish:
                finish();
                break;
        }
    }

    /**
     * The chooser is created once and reused. Its listener is set again on each show.
     */
    private void showDialog() {
        if (dialog == null) {
            dialog = new ChoisePhotoDialog(this);
        }
        dialog.setOnChoisePhotoClick(this);
        dialog.showDialog();
    }

    @Override
    public void onChoisePhotoClick(int type) {//1、是相机，其他、是相册
        // checkPermissions updates request_flag as a side effect, and the branch below reads that
        // field.
        checkPermissions();
        if (request_flag == 0) {
            final PermissRequestDialog requestDialog = new PermissRequestDialog(ShowHeadImageActivity.this, "相机与相册");
            if (type == 1) {
                requestDialog.setClick(new PermissRequestDialog.onCancelClick() {
                    @Override
                    public void onCancelClick() {
                        // Cancelling only closes the dialog: isOpenCamera stays unchanged and no
                        // request starts.
                        requestDialog.close();
                    }
                });
                requestDialog.setPermissionRequest(new PermissRequestDialog.onRequestPermission() {
                    @Override
                    public void onRequestClick() {
                        // isOpenCamera is set before the dispatcher call because the result may
                        // arrive later, through onRequestPermissionsResult and then
                        // onActivityResult.
                        isOpenCamera = true;
                        ShowHeadImageActivityPermissionsDispatcher.useCameraPermissionSuccessWithCheck(ShowHeadImageActivity.this);
                    }
                });
                requestDialog.showDialog();
            } else {
                requestDialog.setClick(new PermissRequestDialog.onCancelClick() {
                    @Override
                    public void onCancelClick() {
                        requestDialog.close();
                    }
                });
                requestDialog.setPermissionRequest(new PermissRequestDialog.onRequestPermission() {
                    @Override
                    public void onRequestClick() {
                        isOpenCamera = false;
                        ShowHeadImageActivityPermissionsDispatcher.readStorageWithCheck(ShowHeadImageActivity.this);
                    }
                });
                requestDialog.showDialog();
            }
        } else {
            // With every permission already held, the dispatcher check runs at once and no
            // explanation is shown.
            if (type == 1) {
                isOpenCamera = true;
                ShowHeadImageActivityPermissionsDispatcher.useCameraPermissionSuccessWithCheck(ShowHeadImageActivity.this);
            } else {
                isOpenCamera = false;
                ShowHeadImageActivityPermissionsDispatcher.readStorageWithCheck(ShowHeadImageActivity.this);
            }
        }
    }

    /**
     * request_flag is reset to 1 on each check and set to 0 here when a permission is missing, so
     * the explanation dialog is shown only while a permission is still missing.
     */
    private int checkPermissions() {
        request_flag = 1;
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
                request_flag = 0;
            }
        }
        return request_flag;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("path*****111**", "******" + requestCode);
        if (isOpenCamera) {
            if (requestCode == REQUEST_CODE_CAPTURE_RAW && imageFiele != null) {
                // On API 24 and later imageUri is a content Uri, so a file Uri is rebuilt from
                // imageFiele to get a plain path. On older versions imageUri is already a file
                // Uri.
                String path = FileUtils.getPath(this, Build.VERSION.SDK_INT >= 24 ? Uri.fromFile(imageFiele) : imageUri);
                LogUtils.e("filePath****" + filePath);
                File file = new File(path);
                LogUtils.e("filePath****" + "@@" + file.length());
                // File.length returns 0 both for an empty file and for a missing one. Cropping is
                // skipped in either case, for example when the user backs out of the camera.
                if (file.length() > 0) {
                    CropperImageActivity.startActivity(this, path, true);
                }
            }
        } else {
            // With no result intent, the path from the last EventImageBean is used if one arrived.
            // If neither exists, nothing happens.
            if (data != null) {
                String path = data.getStringExtra("filePath");
                CropperImageActivity.startActivity(this, path, false);
            } else {
                if (!TextUtils.isEmpty(iamgeFilePath)) {
                    CropperImageActivity.startActivity(this, iamgeFilePath, false);
                }
            }
        }
    }

    /**
     * 调用系统相机拍照
     */
    private void takeCameraPhoto() {
        imageFiele = creageImageFile(false);
        if (imageFiele != null) {
            // With EXTRA_OUTPUT set, ACTION_IMAGE_CAPTURE has the camera app write the full
            // picture to imageUri instead of returning a thumbnail.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From Android 7.0 a file Uri cannot be passed to another app. A FileProvider Uri
                // is used instead, and this flag grants the receiver read access to it.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                imageUri = FileProvider.getUriForFile(this, authority, imageFiele);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            } else {
                imageUri = Uri.fromFile(imageFiele);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            }
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            startActivityForResult(intent, REQUEST_CODE_CAPTURE_RAW);
        } else {
            ToastUtils.show(getString(R.string.sd_car_cantuse));
        }
    }

    /**
     * 创建一个图片文件,用于保存拍照后的照片
     */
    private File creageImageFile(boolean isUseTakePhoto) {
        File image = null;
        // The name comes from the current time in milliseconds; a time value of 123456 gives
        // <external storage>/images/123456.jpg. The path is also kept in filePath.
        filePath = Environment.getExternalStorageDirectory() + "/images/" + System.currentTimeMillis() + ".jpg";
        image = new File(filePath);
        // Creates the images folder on first use so that the camera app can write into it.
        if (!image.getParentFile().exists()) {
            image.getParentFile().mkdir();
        }
        return image;
    }

    @Subscribe
    public void onEventMainThread(EventImageBean fileBean) {
        iamgeFilePath = fileBean.getPath();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by the dispatcher once the camera permission and both storage permissions are held.
     */
    void useCameraPermissionSuccess() {
        takeCameraPhoto();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ShowHeadImageActivityPermissionsDispatcher.onRequestPermissionsResult(ShowHeadImageActivity.this, requestCode, grantResults);
    }

    /**
     * Every denial path, including the never-ask-again ones below, ends in the same dialog.
     */
    void useCameraPermissionDeniend() {
        storePermissionFailed();
    }

    /**
     * Opens the image grid. The picked path comes back through onActivityResult or an
     * EventImageBean.
     */
    void readStorage() {
        ImageGridListActivity.startActivity(ShowHeadImageActivity.this);
    }

    void readStorageDeniend() {
        storePermissionFailed();
    }

    /**
     * 当权限失败的时候
     */
    private void storePermissionFailed() {
        // dialog1 is created once. Its retry listener is set on each failure and sends the user to
        // the permission screen through ActivityUtils.
        if (dialog1 == null) {
            dialog1 = new PermissDialog(ShowHeadImageActivity.this);
        }
        dialog1.setPermissionAgain(new PermissDialog.onRequestPermissionAgain() {
            @Override
            public void onRequestAgaginClick() {
                ActivityUtils.toPremissionActivity(ShowHeadImageActivity.this);
            }
        });
        dialog1.showDialog();
        dialog1.setCenterText(getString(R.string.read_starage_permissiondone));
    }

    void storageNaverAsk() {
        storePermissionFailed();
    }

    void camearPermissionFailed() {
        storePermissionFailed();
    }
}
