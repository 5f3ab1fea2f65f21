// Stand-in for uCrop (not served by Maven Central): only the members this app calls.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The picture under the crop frame. The user drags, pinches, double taps (zoom in) and, when
 * enabled, turns it with two fingers; on release the picture is fitted again so that it covers
 * the crop frame. cropAndSaveImage writes the part under the frame to the output Uri.
 */
public class GestureCropImageView extends TransformImageView {
    private static final float DOUBLE_TAP_ZOOM = 1.5f;

    private final RectF mCropRect = new RectF();
    private float mTargetAspectRatio;
    private boolean mRotateEnabled = true;
    private CropBoundsChangeListener mCropBoundsChangeListener;
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;
    private float mLastFingerAngle = Float.NaN;

    /** Told the crop frame once it is placed, so the overlay can draw it. */
    interface CropBoundsChangeListener {
        void onCropRectChanged(RectF cropRect);
    }

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                postScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                postTranslate(-distanceX, -distanceY);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                postScale(DOUBLE_TAP_ZOOM, e.getX(), e.getY());
                return true;
            }
        });
    }

    void setCropBoundsChangeListener(CropBoundsChangeListener listener) {
        mCropBoundsChangeListener = listener;
    }

    /**
     * Width / height of the crop frame; 0 takes the picture's own ratio. Applied when the picture
     * is laid out.
     */
    public void setTargetAspectRatio(float targetAspectRatio) {
        mTargetAspectRatio = targetAspectRatio;
        if (mBitmap != null && getWidth() > 0) {
            onImageLaidOut();
        }
    }

    public void setRotateEnabled(boolean rotateEnabled) {
        mRotateEnabled = rotateEnabled;
    }

    /** Sets the crop frame (view coordinates) and fits the picture to it. */
    void setCropRect(RectF cropRect) {
        mCropRect.set(cropRect);
        setImageToWrapCropBounds();
    }

    /** Rotates the picture around the crop frame's center. */
    public void postRotate(float deltaAngle) {
        postRotate(deltaAngle, mCropRect.centerX(), mCropRect.centerY());
    }

    @Override
    protected void onImageLaidOut() {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float ratio = mTargetAspectRatio > 0 ? mTargetAspectRatio : (float) mBitmap.getWidth() / mBitmap.getHeight();
        float cropWidth = Math.min(width, height * ratio);
        float cropHeight = cropWidth / ratio;
        float left = getPaddingLeft() + (width - cropWidth) / 2;
        float top = getPaddingTop() + (height - cropHeight) / 2;
        mCropRect.set(left, top, left + cropWidth, top + cropHeight);
        if (mCropBoundsChangeListener != null) {
            mCropBoundsChangeListener.onCropRectChanged(mCropRect);
        }

        // The picture covers the frame and is centered on it.
        mCurrentImageMatrix.reset();
        setImageMatrix(mCurrentImageMatrix);
        float scale = Math.max(cropWidth / mBitmap.getWidth(), cropHeight / mBitmap.getHeight());
        postScale(scale, 0, 0);
        postTranslate(mCropRect.centerX() - mBitmap.getWidth() * scale / 2,
                mCropRect.centerY() - mBitmap.getHeight() * scale / 2);
    }

    /** The crop frame's corners in picture coordinates, as their bounding box. */
    private RectF cropRectInImage() {
        Matrix inverse = new Matrix();
        mCurrentImageMatrix.invert(inverse);
        float[] corners = {mCropRect.left, mCropRect.top, mCropRect.right, mCropRect.top,
                mCropRect.right, mCropRect.bottom, mCropRect.left, mCropRect.bottom};
        inverse.mapPoints(corners);
        RectF box = new RectF(corners[0], corners[1], corners[0], corners[1]);
        for (int i = 2; i < corners.length; i += 2) {
            box.union(corners[i], corners[i + 1]);
        }
        return box;
    }

    /**
     * Scales the picture up (around the frame's center) where it is too small to cover the crop
     * frame, then moves it so that it covers the frame.
     */
    public void setImageToWrapCropBounds() {
        if (mBitmap == null || mCropRect.isEmpty()) {
            return;
        }
        float imageWidth = mBitmap.getWidth();
        float imageHeight = mBitmap.getHeight();
        RectF box = cropRectInImage();
        float needed = Math.max(box.width() / imageWidth, box.height() / imageHeight);
        if (needed > 1f) {
            postScale(needed, mCropRect.centerX(), mCropRect.centerY());
            box = cropRectInImage();
        }
        // Shift (in picture coordinates) that brings the frame's box inside the picture.
        float shiftX = 0;
        float shiftY = 0;
        if (box.left < 0) {
            shiftX = -box.left;
        } else if (box.right > imageWidth) {
            shiftX = imageWidth - box.right;
        }
        if (box.top < 0) {
            shiftY = -box.top;
        } else if (box.bottom > imageHeight) {
            shiftY = imageHeight - box.bottom;
        }
        if (shiftX != 0 || shiftY != 0) {
            float[] vector = {shiftX, shiftY};
            mCurrentImageMatrix.mapVectors(vector);
            postTranslate(-vector[0], -vector[1]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            return super.onTouchEvent(event);
        }
        mGestureDetector.onTouchEvent(event);
        mScaleDetector.onTouchEvent(event);
        if (mRotateEnabled) {
            handleRotation(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setImageToWrapCropBounds();
        }
        return true;
    }

    private void handleRotation(MotionEvent event) {
        if (event.getPointerCount() < 2
                || event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            mLastFingerAngle = Float.NaN;
            return;
        }
        float angle = (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0),
                event.getX(1) - event.getX(0)));
        if (!Float.isNaN(mLastFingerAngle) && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            postRotate(angle - mLastFingerAngle, (event.getX(0) + event.getX(1)) / 2,
                    (event.getY(0) + event.getY(1)) / 2);
        }
        mLastFingerAngle = angle;
    }

    /**
     * Fits the picture to the frame, then on a background thread draws the part under the crop
     * frame (at the loaded picture's resolution) into a bitmap, writes it to the output Uri given
     * to setImageUri and reports the result on the main thread.
     */
    public void cropAndSaveImage(@NonNull final Bitmap.CompressFormat compressFormat, final int compressQuality,
                                 final BitmapCropCallback cropCallback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        if (mBitmap == null || mImageOutputUri == null || mCropRect.isEmpty()) {
            final Exception error = new IllegalStateException("No image loaded for cropping");
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    cropCallback.onCropFailure(error);
                }
            });
            return;
        }
        setImageToWrapCropBounds();
        final Bitmap source = mBitmap;
        final Uri outputUri = mImageOutputUri;
        final float scale = getCurrentScale();
        final RectF box = cropRectInImage();
        final Matrix drawMatrix = new Matrix(mCurrentImageMatrix);
        // Picture -> view, then view -> output: the frame's top-left at 0,0, back at picture size.
        drawMatrix.postTranslate(-mCropRect.left, -mCropRect.top);
        drawMatrix.postScale(1 / scale, 1 / scale);
        final int outWidth = Math.max(1, Math.round(mCropRect.width() / scale));
        final int outHeight = Math.max(1, Math.round(mCropRect.height() / scale));
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap cropped = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
                    new Canvas(cropped).drawBitmap(source, drawMatrix, new Paint(Paint.FILTER_BITMAP_FLAG));
                    OutputStream out;
                    if ("file".equals(outputUri.getScheme())) {
                        out = new FileOutputStream(new File(outputUri.getPath()));
                    } else {
                        out = getContext().getContentResolver().openOutputStream(outputUri);
                    }
                    try {
                        cropped.compress(compressFormat, compressQuality, out);
                    } finally {
                        out.close();
                    }
                    cropped.recycle();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            cropCallback.onBitmapCropped(outputUri, Math.round(box.left), Math.round(box.top),
                                    outWidth, outHeight);
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            cropCallback.onCropFailure(e);
                        }
                    });
                }
            }
        }).start();
    }
}
