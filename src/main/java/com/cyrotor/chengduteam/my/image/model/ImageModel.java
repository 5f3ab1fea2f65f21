/*
 * Queries the device's external image store off the main thread and groups the results into
 * folders for the picker. One RxJava chain reads every image path from MediaStore and puts them,
 * newest first, into a "全部图片" folder at index 0. It then adds one folder per parent directory
 * name. The result is delivered to the presenter on the main thread; on any error the presenter
 * instead gets a list holding only an empty "全部图片" folder.
 */
package com.cyrotor.chengduteam.my.image.model;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.cyrotor.chengduteam.my.image.bean.Folder;
import com.cyrotor.chengduteam.my.image.bean.Image;
import com.cyrotor.chengduteam.my.image.contract.ImageContract;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ImageModel implements ImageContract.Model {

    @Override
    public void beginToLoadImageList(final Context context, final ImageContract.Presenter preser) {
        // The empty string only starts the chain; the real work runs in map on an io thread after
        // observeOn.
        Observable.just("")
                .observeOn(Schedulers.io())
                .map(new Func1<String, List<Folder>>() {
                    @Override
                    public List<Folder> call(String s) {
                        // 指向外部存储
                        Uri imgUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        String[] projection = new String[]{
                                MediaStore.Images.ImageColumns.DATA,
                                MediaStore.Images.ImageColumns.DISPLAY_NAME,
                                MediaStore.Images.ImageColumns.DATE_ADDED,
                                MediaStore.Images.ImageColumns._ID,
                        };
                        //按添加时间排序
                        String sortOrder = MediaStore.Images.Media.DATE_ADDED;
                        // With no direction, DATE_ADDED sorts ascending, so rows arrive oldest
                        // first; a null cursor just leaves the list empty.
                        Cursor cursor = context.getContentResolver().query(imgUri, projection,
                                null, null, sortOrder);
                        // index counts images in cursor order, so after the reverse below the
                        // newest image carries the highest index.
                        int index = 0;
                        List<Image> imageList = new ArrayList<>();

                        String path;//图片路径
                        while (cursor != null && cursor.moveToNext()) {
                            // Only the DATA column, the file path, is read; the other projected
                            // columns are not used.
                            path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                            imageList.add(new Image(path, index, ""));
                            index++;
                        }
                        if (cursor != null) {
                            cursor.close();
                        }
                        // 为了让最近的被显示最前
                        Collections.reverse(imageList);

                        // 获取cursor成功后将数据整理添加给"全部图片"
                        List<Folder> folderList = new ArrayList<>();
                        // The all-images folder is always first, even when no image was found.
                        folderList.add(0, new Folder("全部图片", imageList));
                        // 然后进行分类
                        if (!imageList.isEmpty()) {
                            String folderPath;
                            for (int i = 0; i < imageList.size(); i++) {
                                // Example: "/storage/emulated/0/DCIM/Camera/a.jpg" gives the
                                // folder name "Camera"; an image whose path gives "" stays only in
                                // the all-images folder.
                                folderPath = getFolderPath(imageList.get(i).getPath());
                                if (!TextUtils.isEmpty(folderPath)) {
                                    // Folders are matched by name alone, so directories with the
                                    // same last name share one folder; new folders are appended in
                                    // the order their newest image appears.
                                    getFolder(folderPath, folderList).addImage(imageList.get(i), i);
                                }
                            }
                        }
                        return folderList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Folder>>() {
                    @Override
                    public void call(List<Folder> folderList) {
                        preser.onLoadImageListResult(folderList);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any failure in the chain lands here, so the presenter still gets a list
                        // whose first folder is an empty all-images folder.
                        List<Folder> folderList = new ArrayList<>();
                        folderList.add(new Folder("全部图片", new ArrayList<Image>()));
                        preser.onLoadImageListResult(folderList);
                    }
                });
    }

    //根据相册名称获取相册Folder,如果没有新建
    private Folder getFolder(String name, List<Folder> folderList) {
        // Linear search by name; if nothing matches, a new Folder is appended to folderList and
        // returned, so the caller's list grows in place.
        if (folderList != null && !folderList.isEmpty()) {
            int size = folderList.size();
            for (int i = 0; i < size; i++) {
                Folder folder = folderList.get(i);
                if (name.equals(folder.getName())) {
                    return folder;
                }
            }
        }
        Folder newFolder = new Folder(name);
        folderList.add(newFolder);
        return newFolder;
    }

    //根据图片路径获取相册名称
    private String getFolderPath(String path) {
        if (!TextUtils.isEmpty(path)) {
            // Takes the second-to-last part, the parent directory; "a.jpg" gives one part and
            // "/a.jpg" gives an empty parent, so both yield "".
            String[] data = path.split(File.separator);
            if (data.length >= 2) {
                return data[data.length - 2];
            }
        }
        return "";
    }
}
