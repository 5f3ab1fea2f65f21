/*
 * An ImageView whose height comes from the width it is given and the drawable's aspect ratio; with
 * no drawable it measures as ImageView does.
 */
package com.cyrotor.chengduteam.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class ResizableImageView extends ImageView {

    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();

        if (d != null) {
            // 按图片宽高比计算高度，向上取整
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Example: width 300 and a 400×300 drawable give 300×300/400 = 225, and a result such
            // as 224.1 rounds up to 225. The height spec is not used.
            int height = (int) Math.ceil((float) width * (float) d.getIntrinsicHeight() / (float) d.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
