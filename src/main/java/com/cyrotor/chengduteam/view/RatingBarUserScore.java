/*
 * Draws five stars, each filled by its share of the score, and sizes them from density-scaled
 * defaults that shrink to fit the laid-out view. onMeasure asks for room at the default size,
 * while onDraw and onTouchEvent both use currentStarSize so that drawing and hit testing agree.
 * The star field is the single score that setStar writes and that onDraw, getScore and touch
 * handling read. buildStar rebuilds the shared starPath before each star is painted.
 */
package com.cyrotor.chengduteam.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars showing a score from 0 to 5 in half steps. With a listener set, a tap or drag picks
 * a whole-star score and reports it with this view's id.
 */
public class RatingBarUserScore extends View {

    public interface OnRatingChangeListener {
        /**
         * rat is the new score and clazz is the reporting view's id.
         */
        void onRatingChange(float rat, int clazz);
    }

    private static final int STAR_COUNT = 5;
    private static final int FULL_COLOR = 0xFFFFB400;
    private static final int EMPTY_COLOR = 0xFFDDDDDD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    /**
     * Stays 4 until setStar or a touch changes it.
     */
    private float star = 4f;
    private int starSize;
    private int starGap;
    private OnRatingChangeListener listener;

    public RatingBarUserScore(Context context) {
        this(context, null);
    }

    public RatingBarUserScore(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBarUserScore(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // The dp size is rounded to pixels, e.g. density 3 gives 16*3+0.5 = 48.5, so 48px, and the
        // gap becomes 12px.
        starSize = (int) (16 * density + 0.5f);
        starGap = (int) (4 * density + 0.5f);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setStar(float star) {
        // Clamped to 0..5, e.g. 7 becomes 5; invalidate makes onDraw run again.
        this.star = Math.max(0f, Math.min(STAR_COUNT, star));
        invalidate();
    }

    /**
     * The score as text, e.g. "4.0".
     */
    public String getScore() {
        return String.valueOf(star);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The natural width is five stars plus four gaps plus padding, e.g. 5*48 + 4*12 = 288px at
        // density 3; resolveSize lets the parent's spec cap or fix it.
        int width = resolveSize(getPaddingLeft() + getPaddingRight() + STAR_COUNT * starSize + (STAR_COUNT - 1) * starGap, widthMeasureSpec);
        int height = resolveSize(getPaddingTop() + getPaddingBottom() + starSize, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * Star edge in pixels: the default size, shrunk to fit the measured height and width.
     */
    private float currentStarSize() {
        float byHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Each star's share of the width once the four fixed gaps are removed, e.g. (200 - 48) / 5
        // = 30.4px.
        float byWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - (STAR_COUNT - 1) * starGap) / (float) STAR_COUNT;
        return Math.max(0f, Math.min(starSize, Math.min(byHeight, byWidth)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = currentStarSize();
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            // Only the star shrinks; the step is size plus the unchanged gap.
            float left = getPaddingLeft() + i * (size + starGap);
            buildStar(left, top, size);
            // For example, a score of 3.5 gives 1 for stars 0 to 2, 0.5 for star 3 and 0 for star
            // 4.
            float fill = Math.max(0f, Math.min(1f, star - i));
            paint.setColor(EMPTY_COLOR);
            canvas.drawPath(starPath, paint);
            if (fill > 0f) {
                // A part-filled star is drawn full but clipped to its filled share.
                canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                paint.setColor(FULL_COLOR);
                canvas.drawPath(starPath, paint);
                canvas.restore();
            }
        }
    }

    /**
     * A five-pointed star inside the square at (left, top) with the given edge.
     */
    private void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2;
        // Moved down by a twentieth of the edge because the points span from cy - r down to about
        // cy + 0.81r, which leaves the star roughly centred.
        float cy = top + size / 2 + size * 0.05f;
        float outer = size / 2;
        float inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            // Ten vertices every 36 degrees alternate between points and notches, starting
            // straight up; y is subtracted because the canvas y axis points down.
            double angle = Math.PI / 2 + k * Math.PI / 5;
            float r = (k % 2 == 0) ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy - (float) (r * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float size = currentStarSize();
            float x = event.getX() - getPaddingLeft();
            // The gap counts toward the next star, e.g. a 60px step with x = 70 gives ceil(1.17) =
            // 2; x = 0 is raised to 1, so a touch never picks 0.
            int picked = (int) Math.ceil(x / (size + starGap));
            picked = Math.max(1, Math.min(STAR_COUNT, picked));
            // The listener is called only on a change, so a drag within one star reports once.
            if (picked != star) {
                setStar(picked);
                listener.onRatingChange(star, getId());
            }
            if (action == MotionEvent.ACTION_UP) {
                performClick();
            }
        }
        // The DOWN event is consumed so that MOVE and UP arrive.
        return true;
    }
}
