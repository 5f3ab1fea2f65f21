package com.cyrotor.chengduteam.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Centre-crops the image to the target size and rounds its corners by radius dp.
 */
public class GlideCircleRTransform extends BitmapTransformation {
    private static final String ID = "com.cyrotor.chengduteam.utils.GlideCircleRTransform";

    private final int radiusPx;

    public GlideCircleRTransform(Context context, int radius) {
        super();
        radiusPx = (int) (context.getResources().getDisplayMetrics().density * radius + 0.5f);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        Bitmap rounded = TransformationUtils.roundedCorners(pool, cropped, radiusPx);
        if (cropped != toTransform) {
            pool.put(cropped);
        }
        return rounded;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        messageDigest.update(ByteBuffer.allocate(4).putInt(radiusPx).array());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleRTransform && ((GlideCircleRTransform) o).radiusPx == radiusPx;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radiusPx;
    }
}
