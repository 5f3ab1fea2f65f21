/*
 * Shows a download percentage as a grey ring, a white arc over it, and the number with a smaller
 * "%" in the centre. setProgress stores the value both as text and as a sweep angle, then calls
 * invalidate. onDraw redraws the ring, arc and text from those two fields. One Paint is reused for
 * every part, so onDraw resets its style, colour and text size before each part.
 */
package com.cyrotor.chengduteam.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.utils.LogUtils;

public class DownLoadProgressView extends View {
    /**
     * 画笔
     */
    Paint paint;
    /**
     * 未到达部分颜色
     */
    private int arcColor;
    /**
     * 到达部分颜色
     */
    private int progressColor;
    private String progress = "0";
    private float sweepAngle=0;

    public DownLoadProgressView(Context context) {
        this(context, null);
    }

    public DownLoadProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
        //设置圆环角度为圆角
        paint.setStrokeCap(Paint.Cap.ROUND);
        //设置只有边线没有背景
        paint.setStyle(Paint.Style.STROKE);
        //设置边线宽度
        paint.setStrokeWidth(getResources().getDimension(R.dimen.d1));
        Resources resource = context.getResources();
        //未到达颜色
        arcColor = resource.getColor(R.color.bg_8c8c8c);
        //到达颜色
        progressColor = resource.getColor(R.color.white);
        paint.setColor(arcColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //设置圆环角度为圆角
        paint.setStrokeCap(Paint.Cap.ROUND);
        // 设置圆环颜色
        paint.setColor(arcColor);
        // 设置圆环为空心圆环
        paint.setStyle(Paint.Style.STROKE);
        // 获取圆心x轴坐标
        int centre_width = getWidth() / 2;
        // 获取圆心y轴坐标
        int centre_height = getHeight() / 2;
        LogUtils.e("onProgress onDraw"+progress+"****"+sweepAngle);
        //绘制空心圆环
        canvas.drawCircle(centre_width, centre_height, centre_width * 0.90f, paint);
        // The arc's box is inset by 10% of half the width on each side, matching the ring radius
        // of 0.9 times half the width. The box uses the width for both axes, so the arc lies on
        // the ring when the view's width equals its height.
        RectF rectF = new RectF(centre_width * 0.1f, centre_width * 0.1f, centre_width * 2 - centre_width * 0.1f, centre_width * 2 - centre_width * 0.1f);
        paint.setColor(progressColor);
        //绘制圆弧
        canvas.drawArc(rectF, 90, sweepAngle, false, paint);

        //绘制文字
        paint.setTextSize(getResources().getDimension(R.dimen.s18));
        Rect rect1 = new Rect();
        paint.getTextBounds(progress, 0, progress.length(), rect1);
        float textWidth1 = rect1.width();
        // progressWidth is the width of the number at size s18 plus the width of "%" at size s10.
        // The whole label is centred with startX = (view width − progressWidth) / 2.
        float progressWidth = paint.measureText(progress);
        paint.setTextSize(getResources().getDimension(R.dimen.s10));
        progressWidth= progressWidth+paint.measureText("%");
        //获得画笔对象的FontMetrics
        paint.setTextSize(getResources().getDimension(R.dimen.s18));
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        //计算上坐标与上下坐标中点的距离，字符baseLine到中点的距离
        float distance = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(progressColor);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        int startX = (int) (((float)getWidth()-progressWidth)/2);
        canvas.drawText(progress+" ", startX - 5, (float) centre_height + distance, paint);
        paint.setTextSize(getResources().getDimension(R.dimen.s10));
        // "%" is drawn 2 px after the number's bounding-box width, on the same baseline, in the
        // smaller size.
        canvas.drawText("%", textWidth1 + startX + 2.0f, (float) centre_height + distance, paint);

    }

    public void setProgress(int progress) {
        LogUtils.e("onProgress"+progress);
        this.progress = "" + progress;
        // Each percent is 3.6 degrees, so 50 gives 180 degrees and 100 gives a full 360; the value
        // is not clamped.
        this.sweepAngle = progress*3.6f;
        invalidate();
    }

    /**
     * Steps from 0 to 100, sleeping 300 ms between steps on the calling thread; each setProgress
     * call invalidates the view.
     */
    public void test(){
        for (int i = 0; i < 101; i++) {
            try {
                setProgress(i);
                Thread.sleep(300);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
