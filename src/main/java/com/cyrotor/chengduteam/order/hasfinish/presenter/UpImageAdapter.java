/*
 * Drives the evaluation page's picture grid and camera capture. initRecyclerView builds a
 * three-column grid whose list ends with an empty-path placeholder that opens the photo source
 * dialog. Filled cells open a preview, and their delete button removes the picture from both the
 * grid and ImageListSavePreser's shared selection. notifAdapterDataChanged rebuilds the grid from
 * that selection. The camera path runs takeCameraPhoto and then onActivityResult, which adds the
 * shot to the selection and refreshes the grid.
 */
package com.cyrotor.chengduteam.order.hasfinish.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.my.image.bean.Image;
import com.cyrotor.chengduteam.my.image.presenter.ImageListSavePreser;
import com.cyrotor.chengduteam.my.userinfo.ChoisePhotoDialog;
import com.cyrotor.chengduteam.order.hasfinish.adapter.EvalauteUpImageAdapter;
import com.cyrotor.chengduteam.order.hasfinish.bean.UpImageBean;
import com.cyrotor.chengduteam.utils.ToastUtils;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UpImageAdapter implements ChoisePhotoDialog.onChoisePhotoClick {

    private EvalauteUpImageAdapter adapter;

    /**
     * Cells shown by the grid; while fewer than 9 pictures are shown, the last entry is a
     * placeholder with no path.
     */
    private List<UpImageBean> list;

    private onAddPicItemClick onAddPicItemClick;


    public void setOnAddPicItemClick(UpImageAdapter.onAddPicItemClick onAddPicItemClick) {
        this.onAddPicItemClick = onAddPicItemClick;
    }

    public void initRecyclerView(final Context context, RecyclerView recyclerView) {

        list = new ArrayList<>();
        UpImageBean bean = new UpImageBean();
        list.add(bean);
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        adapter = new EvalauteUpImageAdapter(list);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {


                if (view.getId() == R.id.flDelete) {
                    List<Image> choiseData = ImageListSavePreser.getInstance().choiseData;
                    // Every selected image whose path matches the deleted cell is unmarked and
                    // removed from the shared selection.
                    for (int i = 0; i < choiseData.size(); i++) {
                        if (choiseData.get(i).getPath().equals(list.get(position).getPath())) {
                            choiseData.get(i).setMoreSelect(false);
                            choiseData.remove(i);

                        }
                    }
                    list.remove(position);
                    // If the last remaining cell has a path, the list had no placeholder, as when
                    // 9 pictures filled it, so one is appended to restore the add cell.
                    if (!TextUtils.isEmpty(list.get(list.size() - 1).getPath())) {
                        UpImageBean bean = new UpImageBean();
                        list.add(bean);
                    }
                    adapter.notifyDataSetChanged();

                } else if (view.getId() == R.id.ivImgeBackGround) {

                    if (TextUtils.isEmpty(list.get(position).getPath())) {
                        showBottomDialog(context);
                    } else {

                        //预览
                        ImageListSavePreser.getInstance().showPerviewActivity(context);

                    }

                }

            }
        });


    }

    public void notifAdapterDataChanged() {

        List<Image> listData = ImageListSavePreser.getInstance().choiseData;

        // The last cell is kept as the placeholder to re-append after the list is rebuilt from the
        // shared selection.
        UpImageBean bean = list.get(list.size() - 1);
        list.clear();
        for (int i = 0; i < listData.size(); i++) {
            UpImageBean bean1 = new UpImageBean();

            bean1.setPath(listData.get(i).getPath());

            list.add(bean1);

        }

        // The placeholder is re-added only below 9 cells: 8 selected pictures give 9 cells
        // including the add cell, while 9 give 9 cells with no add cell.
        if (list.size() < 9) {

            list.add(bean);
        }

        adapter.notifyDataSetChanged();


    }

    private ChoisePhotoDialog dialog;

    private void showBottomDialog(Context context) {
        // The dialog is created once and reused, and the listener is set again before each show.
        if (dialog == null) {
            dialog = new ChoisePhotoDialog(context);
        }
        dialog.setOnChoisePhotoClick(this);

        dialog.showDialog();


    }

    @Override
    public void onChoisePhotoClick(int mPosition) {
        // Choice 1 is forwarded as type 1, and any other choice as type 2.
        if (mPosition == 1) {
            if (onAddPicItemClick != null) {
                onAddPicItemClick.onAddPicItemClick(1);
            }
        } else {
            //选择照片
            if (onAddPicItemClick != null) {
                onAddPicItemClick.onAddPicItemClick(2);
            }
        }


    }


    private Uri imageUri;
    private File imageFiele;

    /**
     * 创建一个图片文件
     */
    private File creageImageFile(boolean isCompress) {
        // Each capture gets a new file named by the current time in milliseconds under an images
        // folder in external storage, creating that folder if it is missing.
        String imagePath = Environment.getExternalStorageDirectory()
                + "/images/" + System.currentTimeMillis() + ".jpg";
        File outputImage = new File(imagePath);
        if (!outputImage.getParentFile().exists()) {
            outputImage.getParentFile().mkdir();
        }
        return outputImage;
    }

    public void takeCameraPhoto(Activity activity) {
        //创建用于保存图片的文件

        imageFiele = creageImageFile(false);

        if (imageFiele != null) {
            Intent intent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //将File转换成content://类型的Uri
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                imageUri = FileProvider.getUriForFile(activity,
                        "com.cyrotor.chengduteam.fileProvider", imageFiele);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            } else {
                //将File转换成file://类型的Uri
                imageUri = Uri.fromFile(imageFiele);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            }
            //设置输出图片文件的格式
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            //启动相机
            activity.startActivityForResult(intent, 9);
        } else {
            ToastUtils.show(activity.getString(R.string.sd_car_cantuse));
        }
    }


    /**
     * Takes no request code, so the host must call it only for the camera result; the picture is
     * expected in imageFiele, so a null data intent is the case handled.
     */
    public void onActivityResult(Context context, Intent data) {

        if (data == null && imageFiele != null) {
            String imagePath;
            if (Build.VERSION.SDK_INT >= 24) {
                imagePath = FileUtils.getPath(context, Uri.fromFile(imageFiele));
            } else {
                imagePath = FileUtils.getPath(context, imageUri);
            }
            // File.length is 0 for a missing or empty file, so a cancelled or failed capture shows
            // the paizhaoshibai toast instead of adding an image.
            if (new File(imagePath).length() > 0) {
                Image imageInfos = new Image(imagePath, 0, imagePath);
                ImageListSavePreser.getInstance().addData(imageInfos);
                //添加图片返回
                notifAdapterDataChanged();
            } else {
                ToastUtils.show(context.getString(R.string.paizhaoshibai));
            }

        }
    }


    public interface onAddPicItemClick {

        /**
         * 1
         * 拍照
         * 2
         * 相册
         */
        void onAddPicItemClick(int type);
    }


}
