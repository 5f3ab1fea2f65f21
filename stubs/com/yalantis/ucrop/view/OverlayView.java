// Stand-in for uCrop (not served by Maven Central): only the members this app calls.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws the crop frame over the picture and dims what lies outside it. With freestyle crop
 * enabled, the user resizes the frame by dragging one of its corners.
 */
public class OverlayView extends View {
    private static final int DIM_COLOR = 0x8C000000;

    private final RectF mCropRect = new RectF();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDimPaint = new Paint();
    private final Path mOutsidePath = new Path();
    private final float mTouchSlop;
    private final float mMinFrameSide;
    private boolean mFreestyleCropEnabled;
    private int mDraggedCorner = -1;
    private OverlayViewChangeListener mOverlayViewChangeListener;

    /** Told the new frame after the user has resized it. */
    interface OverlayViewChangeListener {
        void onCropRectUpdated(RectF cropRect);
    }

    /**
     * Only a Context constructor exists here, while uCrop's OverlayView also has AttributeSet
     * constructors, so this stub cannot be inflated from a layout file.
     */
    public OverlayView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        mDimPaint.setColor(DIM_COLOR);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        mTouchSlop = 24 * density;
        mMinFrameSide = 48 * density;
    }

    public void setFreestyleCropEnabled(boolean freestyleCropEnabled) {
        mFreestyleCropEnabled = freestyleCropEnabled;
    }

    void setOverlayViewChangeListener(OverlayViewChangeListener listener) {
        mOverlayViewChangeListener = listener;
    }

    void setCropRect(RectF cropRect) {
        mCropRect.set(cropRect);
        invalidate();
    }

    /**
     * Draws only the dimmed area outside the frame and a 1 dp white border, while uCrop's
     * OverlayView also draws crop grid lines unless they are turned off.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCropRect.isEmpty()) {
            return;
        }
        mOutsidePath.reset();
        mOutsidePath.setFillType(Path.FillType.EVEN_ODD);
        mOutsidePath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mOutsidePath.addRect(mCropRect, Path.Direction.CW);
        canvas.drawPath(mOutsidePath, mDimPaint);
        canvas.drawRect(mCropRect, mFramePaint);
    }

    /** Corner index 0..3 (top-left, top-right, bottom-right, bottom-left) near x,y, or -1. */
    private int cornerAt(float x, float y) {
        float[] corners = {mCropRect.left, mCropRect.top, mCropRect.right, mCropRect.top,
                mCropRect.right, mCropRect.bottom, mCropRect.left, mCropRect.bottom};
        for (int i = 0; i < 4; i++) {
            if (Math.abs(x - corners[i * 2]) <= mTouchSlop && Math.abs(y - corners[i * 2 + 1]) <= mTouchSlop) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mFreestyleCropEnabled || mCropRect.isEmpty()) {
            return false;
        }
        float x = Math.max(0, Math.min(getWidth(), event.getX()));
        float y = Math.max(0, Math.min(getHeight(), event.getY()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDraggedCorner = cornerAt(x, y);
                // Touches away from the corners go to the picture below.
                return mDraggedCorner != -1;
            case MotionEvent.ACTION_MOVE:
                if (mDraggedCorner == -1) {
                    return false;
                }
                RectF rect = new RectF(mCropRect);
                if (mDraggedCorner == 0 || mDraggedCorner == 3) {
                    rect.left = Math.min(x, rect.right - mMinFrameSide);
                } else {
                    rect.right = Math.max(x, rect.left + mMinFrameSide);
                }
                if (mDraggedCorner == 0 || mDraggedCorner == 1) {
                    rect.top = Math.min(y, rect.bottom - mMinFrameSide);
                } else {
                    rect.bottom = Math.max(y, rect.top + mMinFrameSide);
                }
                setCropRect(rect);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDraggedCorner != -1 && mOverlayViewChangeListener != null) {
                    mOverlayViewChangeListener.onCropRectUpdated(mCropRect);
                }
                mDraggedCorner = -1;
                return true;
            default:
                return mDraggedCorner != -1;
        }
    }
}
