/*
 * Draws a white, anti-aliased rectangle outline with a stroke width from the d1 dimension. The
 * outline's edges come from the rectLeft, rectTop, rectRight and rectBottom fields, which onDraw
 * reads on each draw. onMeasure calls initParamer whenever measuredHeight is 0.
 */
package com.cyrotor.chengduteam.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.cyrotor.chengduteam.R;

public class CutOutView extends View {

    private Paint paint;
    private int measuredHeight;
    private int measuredWidth;
    private int dp1;
    private int dp3;
    private float rectLeft;
    private float rectTop;
    private float rectBottom;
    private float rectRight;

    public CutOutView(Context context) {
        this(context,null);
    }

    public CutOutView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CutOutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // getDimension returns a float in pixels; the cast to int drops any fraction.
        dp1 = (int) getResources().getDimension(R.dimen.d1);
        dp3 = (int) getResources().getDimension(R.dimen.d3);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the rectangle's edges, so half of its width falls outside them.
        paint.setStrokeWidth(dp1);
        canvas.drawRect(rectLeft, rectTop, rectRight, rectBottom, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(measuredHeight==0) {
            initParamer();
        }
    }

    private void initParamer() {
    }
}
