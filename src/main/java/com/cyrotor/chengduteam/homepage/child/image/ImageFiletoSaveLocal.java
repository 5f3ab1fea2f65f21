/*
 * Saves an image as a JPEG file under Config.FILE_ROOT_PATH with RxJava: the file work runs on an
 * IO thread and the result is handled on the main thread. One entry point downloads a URL through
 * Glide at original size. The other takes a drawable resource and first removes an older file
 * saved for the same id, together with its MediaStore row. Both write through saveImageToGallery
 * with a name built from the current time. They then either broadcast a media scan of the new file
 * and show a success toast, or show a failure toast.
 */
package com.cyrotor.chengduteam.homepage.child.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.Config;
import com.cyrotor.chengduteam.utils.LogUtils;
import com.cyrotor.chengduteam.utils.TimeUtils;
import com.cyrotor.chengduteam.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ImageFiletoSaveLocal {

    //保存图像的broadCast
    public void savePictoLocal(Activity context,String imageUrl) {
        // The emitted empty string only starts the chain on the IO scheduler; the mapping function
        // ignores it.
        Observable.just("").
                subscribeOn(Schedulers.io()).map(new Func1<String, File>() {//生成file
            @Override
            public File call(String s) {
                File file = new File(Config.FILE_ROOT_PATH);
                // The directory is created on first use. A failed mkdirs is only logged; the later
                // write then fails and leads to the failure toast.
                if (!file.exists()) {
                    boolean mkdirs = file.mkdirs();
                    LogUtils.e("file***"+mkdirs+"*****"+file.getAbsolutePath());
                }
                File result = null;
                try {
                    // get() blocks until Glide has the bitmap, which is why this runs on the IO
                    // thread. A load error throws, is caught below and leaves result null.
                    Bitmap bitmap = Glide.with(context)
                            .asBitmap()
                            .load(imageUrl)
                            .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .get();
                    if (bitmap != null) {
                        String bitmapPath = file.getAbsolutePath() + File.separator + TimeUtils.getInstance().getCurrentTime()
                                .replace(":","_")
                                .trim() + ".jpg";
                        LogUtils.e("file********"+bitmapPath);
                        result = saveImageToGallery(bitmap, bitmapPath);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<File>() {
                    @Override
                    public void call(File file) {
                        // saveImageToGallery returns its File even when writing failed, so this
                        // length check is what tells success: a missing or empty file has length
                        // 0.
                        if (file != null && file.length() > 0) {
                            //广播刷新图库
                            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
                            ToastUtils.show(context.getString(R.string.pic_save_success) + file);
                        } else {
                            ToastUtils.show(context.getString(R.string.pic_save_field));
                        }
                    }
                });
    }

    //保存图像的broadCast
    public void saveReourseDrawable(int res,String id,Context context) {
        Observable.just("").
                subscribeOn(Schedulers.io()).map(new Func1<String, File>() {//生成file
            @Override
            public File call(String s) {
                File file = new File(Config.FILE_ROOT_PATH);
                if (!file.exists()) {
                    boolean mkdirs = file.mkdirs();
                    LogUtils.e("file***"+mkdirs+"*****"+file.getAbsolutePath());
                }

                File result = null;

                // listFiles returns null when the directory cannot be listed, and the loop
                // condition allows for that.
                File[] listFiles = file.listFiles();
                boolean shouldInto =true;
                File deleteFile =null;
                // Names are the timestamp followed by id and ".jpg", so match on that shape
                String suffix = id + ".jpg";
                // The old file is recognised by having exactly this length and ending with the
                // suffix, which works as long as the time text has the same length on every call.
                // For example, a 19-character time and id "7" give 24, so a file for id "17" with
                // a time of the same length is 25 long and is not matched.
                int nameLength = TimeUtils.getInstance().getCurrentTime()
                        .replace(":","_")
                        .trim().length() + suffix.length();
                //查找名称以 id 结尾的旧文件
                for (int i = 0; listFiles != null && i < listFiles.length; i++) {
                    if (listFiles[i].getName().length() == nameLength && listFiles[i].getName().endsWith(suffix)){
                        shouldInto = false;
                        deleteFile =listFiles[i];
                        // Only the first matching file is removed.
                        break;
                    }
                }

                //删除旧文件及其图库记录
                if (!shouldInto && deleteFile.isFile() && deleteFile.exists()){
                    deleteFile.delete();
                    // Removes the MediaStore image row whose DATA column is the deleted path, so
                    // the gallery does not keep an entry for it.
                    context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            MediaStore.Images.Media.DATA + "=?",
                            new String[] { deleteFile.getPath() });
                }
                Resources resources = context.getResources();
                Drawable drawable = resources.getDrawable(res);
                // The resource must be a bitmap drawable for this cast to succeed.
                BitmapDrawable bd = (BitmapDrawable) drawable;
                Bitmap bitmap = bd.getBitmap();
                if (bitmap != null) {
                    try {
                        String bitmapPath = file.getAbsolutePath() + File.separator + TimeUtils.getInstance().getCurrentTime()
                                .replace(":","_")
                                .trim() + id+".jpg";
                        LogUtils.e("file********"+bitmapPath);
                        result = saveImageToGallery(bitmap, bitmapPath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return result;
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<File>() {
                    @Override
                    public void call(File file) {
                        if (file != null && file.length() > 0) {
                            //广播刷新图库
                            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
                            ToastUtils.show(context.getString(R.string.pic_save_success) + file);
                        } else {
                            ToastUtils.show(context.getString(R.string.pic_save_field));
                        }
                    }
                });
    }

    /**
     * Writes bmp to path s as a JPEG at quality 100 and closes the stream in every case. Errors
     * are only printed and the File is returned either way, so callers must check its length.
     */
    private File saveImageToGallery(Bitmap bmp, String s) {
        File appDir = new File(s);
        FileOutputStream fos=null;
        try {
            fos= new FileOutputStream(appDir);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos!=null){
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }


        return appDir;
    }
}
