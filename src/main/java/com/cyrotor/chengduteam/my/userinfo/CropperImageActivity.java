/*
 * Crops an image to a square head picture and uploads it. The file named by the filePath extra is
 * compressed with Luban, then loaded into a uCrop GestureCropImageView whose output is a
 * time-named JPEG under Config.FILE_ROOT_PATH. Finishing crops to that file and hands it to
 * UpHeadImageMode, whose callbacks close the loading dialog and, on success, store the head path
 * and finish. The tvColorNeedChanged flag, shared by the transform listeners, rotation and the
 * reset button, records a change since the last reset. When opened from the camera, cancel takes a
 * new photo that onActivityResult sends back through the same load path.
 */
package com.cyrotor.chengduteam.my.userinfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.ButterKnife;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.Config;
import com.cyrotor.chengduteam.base.ui.BaseActivity;
import com.cyrotor.chengduteam.my.image.bean.Image;
import com.cyrotor.chengduteam.my.presoncenter.UserUtils;
import com.cyrotor.chengduteam.my.userinfo.upfilemode.UpHeadImageMode;
import com.cyrotor.chengduteam.my.userinfo.upfilemode.UpLoadFileRequestBody;
import com.cyrotor.chengduteam.utils.LogUtils;
import com.cyrotor.chengduteam.utils.StatusBarUtil;
import com.cyrotor.chengduteam.utils.TimeUtils;
import com.cyrotor.chengduteam.utils.ToastUtils;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.util.FileUtils;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.TransformImageView;
import com.yalantis.ucrop.view.UCropView;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CropperImageActivity extends BaseActivity implements UpHeadImageMode.UpHeadImageInterface {
    UCropView ucropView;
    TextView tvRecycler;
    LinearLayout llBottomGroup;
    TextView tvFinish;

    /**
     * Destination of the crop. Each successful compression in showPhoto sets it to a new
     * time-named file, so every reload gets a fresh output path.
     */
    private Uri outUri;
    private Uri uri;
    private GestureCropImageView mGestureCropImageView;
    private UpHeadImageMode mode;
    private String outFilePaht;
    /**
     * Source image path. It starts as the intent extra and is replaced by creageImageFile and
     * onActivityResult when a camera photo is taken, so a reset reloads the latest photo.
     */
    private String filePath;
    private File imageFiele;
    /**
     * True while Cancel should retake a photo rather than close the screen. It is cleared when the
     * camera returns result data.
     */
    private boolean fromCamera;
    private static final int REQUEST_CODE_CAPTURE_RAW = 8;
    private Uri imageUri;
    private String authority = "com.cyrotor.chengduteam.fileProvider";
    /**
     * True once the image was rotated or transformed after loading. It turns the reset text white
     * and lets a tap on that text reload the photo.
     */
    private boolean tvColorNeedChanged =false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cropper_image);
        ButterKnife.bind(this);
        showSuccessView();
        hideTitle();
        filePath = getIntent().getStringExtra("filePath");
        fromCamera = getIntent().getBooleanExtra("fromCamera", false);
        LogUtils.e("filePath****",filePath);
        initUcroView();

        StatusBarUtil.setColorForSwipeBack(this, Color.BLACK, 0xFF);
        // The reset text starts grey because nothing has been changed yet.
        tvRecycler.setTextColor(getResources().getColor(R.color.tv_3f3f3f));
    }

    /**
     * filePath must name a readable image file, since initUcroView opens it right away. fromCamera
     * decides whether Cancel retakes a photo.
     */
    public static void startActivity(Context context, String filePath, boolean fromCamera) {
        Intent intent = new Intent(context, CropperImageActivity.class);
        intent.putExtra("filePath", filePath);
        intent.putExtra("fromCamera", fromCamera);
        context.startActivity(intent);
    }

    private void initUcroView() {
        ucropView.getOverlayView().setFreestyleCropEnabled(true);
        mGestureCropImageView = ucropView.getCropImageView();

        // An aspect ratio of 1 keeps the crop square. Gesture rotation is off, so only the rotate
        // button turns the image.
        mGestureCropImageView.setTargetAspectRatio(1);
        mGestureCropImageView.setRotateEnabled(false);
        showPhoto(new File(filePath));


        mGestureCropImageView.setTransformImageListener(new TransformImageView.TransformImageListener() {
            // The counter is shared by rotate and scale events. Calls while it is 0, 1 or 2 are
            // ignored, so after, say, two scale events and one rotate event, the fourth event of
            // either kind is the first to mark the image changed.
            private int isFirst=0;
            @Override
            public void onRotate(float currentAngle) {
                if(isFirst>2){
                    tvColorNeedChanged = true;
                    tvRecycler.setTextColor(getResources().getColor(R.color.white));
                }
                isFirst++;
            }

            @Override
            public void onScale(float currentScale) {
                LogUtils.e("filePath****currentScale", "" + currentScale);
                if(isFirst>2){
                    tvColorNeedChanged = true;
                    tvRecycler.setTextColor(getResources().getColor(R.color.white));
                }
                isFirst++;
            }

            @Override
            public void onLoadComplete() {

            }

            @Override
            public void onLoadFailure(@NonNull Exception e) {

            }
        });
    }

    private void showPhoto(File file) {
        // Luban compresses in the background. The crop view is loaded only in onSuccess, using the
        // compressed file, and nothing happens on error.
        Luban.with(this)
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {

                        //创建文件文件夹
                        File dirFile = new File(Config.FILE_ROOT_PATH);
                        // Creates the output folder before the output path is built, because
                        // cropping writes into it.
                        if (!dirFile.exists()) {
                            LogUtils.e("file***" + dirFile.mkdirs() + "*****" + dirFile.getAbsolutePath());
                        }

                        uri = Uri.fromFile(file);
                        // A time name T gives FILE_ROOT_PATH + separator + T + ".jpg".
                        outFilePaht = Config.FILE_ROOT_PATH + File.separator + TimeUtils.getInstance().getCurrentTimeFileName() + ".jpg";
                        LogUtils.e("resultUri***", "" + mGestureCropImageView.hashCode());
                        outUri = Uri.fromFile(new File(outFilePaht));
                        try {
                            // uCrop reads from uri, and cropAndSaveImage later writes the crop to
                            // outUri. A load error is only logged, which leaves the view without
                            // an image.
                            mGestureCropImageView.setImageUri(uri, outUri);
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.e("resultUri****", "exception***8");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }


    /**
     * 旋转angle角度
     *
     * @param angle 旋转的角度
     */

    private void rotateByAngle(int angle) {
        tvRecycler.setTextColor(getResources().getColor(R.color.white));

        mGestureCropImageView.postRotate(angle);
        // After rotating, the image is scaled and moved back so it still covers the crop frame.
        mGestureCropImageView.setImageToWrapCropBounds();
        tvColorNeedChanged = true;
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.flRota:
                // -90 turns the image a quarter turn counterclockwise on each tap.
                rotateByAngle(-90);
                break;
            case R.id.tvCancel:
                if (fromCamera) {
                    takeCameraPhoto();
                } else {
                    finish();
                }
                break;
            case R.id.tvFinish:
                //调用裁剪方法，既可保存新的裁剪图片
                doCopper();
                break;

            case R.id.tvRecycler:
                // Reset works only after a change. It rebuilds the crop view and reloads the
                // current filePath from scratch, including a new compression.
                if(tvColorNeedChanged){
                    restorePhoto();
                    showPhoto(new File(filePath));
                }

                break;
        }
    }

    private void doCopper() {
        //保存图片
        mGestureCropImageView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, 90, new BitmapCropCallback() {
            @Override
            public void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
                // resultUri is the output file set in showPhoto; FileUtils turns it back into a
                // path for the upload.
                File file = new File(FileUtils.getPath(CropperImageActivity.this, resultUri));
                LogUtils.e("resultUri" + file.getAbsolutePath() + "***" + file.length());
                LogUtils.e("resultUri" + offsetX);
                LogUtils.e("resultUri" + offsetY);
                LogUtils.e("resultUri" + imageWidth);
                LogUtils.e("resultUri" + imageHeight);

                // One UpHeadImageMode is created on the first crop and reused for later attempts.
                if (mode == null) {
                    mode = new UpHeadImageMode();
                }
                showLoadingDialog();
                mode.setmFile(file);
                // Progress is only logged. The result arrives through onUpHeadImageSuccess or
                // onUpHeadImageFaild via the interface set below.
                mode.doUpload("upload/upload.html", new UpLoadFileRequestBody.ProgressListener() {
                    @Override
                    public void onProgress(long hasWrittenLen, long totalLen, boolean hasFinish) {
                        LogUtils.e("请shangchaunxiangxi", hasWrittenLen + "****" + totalLen + "****" + hasFinish);
                    }
                });

                mode.setHeadImageInterface(CropperImageActivity.this);
            }

            @Override
            public void onCropFailure(@NonNull Throwable t) {
                t.printStackTrace();
                // A failed crop takes the same path as a failed upload: the dialog is closed and a
                // retry toast is shown.
                doUpLoadHeaderFailed();
            }
        });
    }

    @Override
    public void onUpHeadImageSuccess(String filePaht, int code) {

        // The dialog and toast go through runOnUiThread, so this callback may arrive on any
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                closeLoadingDialog();
                ToastUtils.show(getString(R.string.update_userhead_success));
            }
        });
        // The returned path becomes the stored head image before the screen closes. A user info
        // reload is then started, and an Image event with empty fields is posted on the default
        // EventBus.
        UserUtils.getInstance().setHeadImg(filePaht);
        finish();


        new UpDateUserInfoMode(false).loadData();

        EventBus.getDefault().post(new Image("", 0, ""));

    }

    @Override
    public void onUpHeadImageFaild(int code, boolean hasWrittenLen) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                closeLoadingDialog();
                doUpLoadHeaderFailed();
            }
        });

    }

    //上传失败的处理
    private void doUpLoadHeaderFailed() {
        closeLoadingDialog();
        ToastUtils.show("上传失败，请稍后重试");
    }

    //去照相
    private void takeCameraPhoto() {
        // creageImageFile also replaces filePath with the new photo path, which a later reset
        // reloads.
        imageFiele = creageImageFile(false);
        if (imageFiele != null) {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);


            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                takePictureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                imageUri = FileProvider.getUriForFile(this, authority, imageFiele);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            } else {
                imageUri = Uri.fromFile(imageFiele);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            }

            takePictureIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            startActivityForResult(takePictureIntent, REQUEST_CODE_CAPTURE_RAW);

        } else {
            ToastUtils.show(getString(R.string.sd_car_cantuse));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A capture request that returns no data is treated as a photo written to EXTRA_OUTPUT. An
        // empty or missing file (length 0) closes the screen; otherwise the crop view is reset and
        // loaded with the new photo.
        if (data == null) {
            if (requestCode == REQUEST_CODE_CAPTURE_RAW && imageFiele != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    filePath = FileUtils.getPath(this, Uri.fromFile(imageFiele));
                } else {
                    filePath = FileUtils.getPath(this, imageUri);
                }
                File file = new File(filePath);
                if (file.length() > 0) {
                    restorePhoto();
                    showPhoto(file);
                } else {
                    finish();
                }
            }
        } else {
            // When the camera does return data, Cancel stops retaking photos and just closes the
            // screen.
            if (requestCode == REQUEST_CODE_CAPTURE_RAW) {
                fromCamera = false;
            }

        }
    }

    //恢复裁切框
    private void restorePhoto() {
        //恢复顶部的切换按钮
        tvColorNeedChanged = false;
        tvRecycler.setTextColor(getResources().getColor(R.color.tv_3f3f3f));

        // resetCropImageView swaps in a new image view. The field must be re-read, and the square
        // ratio, disabled gesture rotation and a listener with a fresh counter set again.
        ucropView.getOverlayView().setFreestyleCropEnabled(true);
        ucropView.resetCropImageView();
        mGestureCropImageView = ucropView.getCropImageView();
        mGestureCropImageView.setTargetAspectRatio(1);
        mGestureCropImageView.setRotateEnabled(false);
        mGestureCropImageView.setTransformImageListener(new TransformImageView.TransformImageListener() {
            private int isFirst=0;
            @Override
            public void onRotate(float currentAngle) {
                if(isFirst>2){
                    tvRecycler.setTextColor(getResources().getColor(R.color.white));
                    tvColorNeedChanged = true;
                }
                isFirst++;
            }

            @Override
            public void onScale(float currentScale) {
                if(isFirst>2){
                    tvRecycler.setTextColor(getResources().getColor(R.color.white));
                    tvColorNeedChanged = true;
                }
                isFirst++;
            }

            @Override
            public void onLoadComplete() {

            }

            @Override
            public void onLoadFailure(@NonNull Exception e) {

            }
        });
    }

    private File creageImageFile(boolean smallImage) {
        // Builds images/<current millis>.jpg under external storage; for example, a time of 1000
        // gives .../images/1000.jpg. mkdir makes only the last folder, and the file itself is not
        // created here.
        filePath = Environment.getExternalStorageDirectory() + "/images/" + System.currentTimeMillis() + ".jpg";
        File saveFile = new File(filePath);
        if (!saveFile.getParentFile().exists()) {
            saveFile.getParentFile().mkdir();
        }
        return saveFile;
    }
}
