// Stand-in for uCrop (not served by Maven Central): only the members this app calls.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The crop screen's view: a GestureCropImageView with an OverlayView (the crop frame) on top,
 * kept in step with each other.
 */
public class UCropView extends FrameLayout {
    private GestureCropImageView mGestureCropImageView;
    private final OverlayView mViewOverlay;

    public UCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewOverlay = new OverlayView(context);
        addView(mViewOverlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewOverlay.setOverlayViewChangeListener(new OverlayView.OverlayViewChangeListener() {
            @Override
            public void onCropRectUpdated(RectF cropRect) {
                mGestureCropImageView.setCropRect(cropRect);
            }
        });
        addCropImageView();
    }

    private void addCropImageView() {
        mGestureCropImageView = new GestureCropImageView(getContext());
        addView(mGestureCropImageView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mGestureCropImageView.setCropBoundsChangeListener(new GestureCropImageView.CropBoundsChangeListener() {
            @Override
            public void onCropRectChanged(RectF cropRect) {
                mViewOverlay.setCropRect(cropRect);
            }
        });
    }

    public GestureCropImageView getCropImageView() {
        return mGestureCropImageView;
    }

    public OverlayView getOverlayView() {
        return mViewOverlay;
    }

    /** Replaces the crop image view with a fresh, empty one (getCropImageView returns the new one). */
    public void resetCropImageView() {
        removeView(mGestureCropImageView);
        addCropImageView();
    }
}
