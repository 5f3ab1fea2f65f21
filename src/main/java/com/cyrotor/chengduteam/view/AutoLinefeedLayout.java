/*
 * Places children left to right and wraps to a new row when the next child does not fit in the
 * width left inside the padding. onMeasure first measures every child. Unless the height is
 * EXACTLY, it then gets the height from getDesiredHeight, which applies the same wrapping rules.
 * onLayout applies those rules again in layoutHorizontal to place each child. The two loops must
 * stay in step, or the measured height will not match the rows actually laid out. GONE children
 * are skipped in both.
 */
package com.cyrotor.chengduteam.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class AutoLinefeedLayout extends ViewGroup {

    public AutoLinefeedLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AutoLinefeedLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLinefeedLayout(Context context) {
        this(context, null);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutHorizontal();
    }

    /**
     * 横向排列子View，一行放不下时换行
     */
    private void layoutHorizontal() {
        int count = getChildCount();// 子View数量
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int leftRemain = width;
        int left = getPaddingLeft();// 子View左上角所在位置
        int top = getPaddingTop();
        int lineHeightMax = 0;// 每行中高度最大的View
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child == null || child.getVisibility() == View.GONE) {
                continue;
            }
            int childMeasuredWidth = child.getMeasuredWidth();
            int childMeasuredHeight = child.getMeasuredHeight();
            // A child wider than the space left starts a new row, and top moves down by the
            // tallest child of the row just finished. Example: inner width 300 and children 120,
            // 120 and 100 wide; after two children 60 remains, so the third goes to a new row at
            // the left padding. A child wider than the whole width still goes on its own row and
            // extends past the right edge.
            if (leftRemain < childMeasuredWidth) {
                top += lineHeightMax;
                left = getPaddingLeft();
                lineHeightMax = 0;
                leftRemain = width;
            }
            setChildFrame(child, left, top, childMeasuredWidth, childMeasuredHeight);
            leftRemain -= childMeasuredWidth;
            left += childMeasuredWidth;
            lineHeightMax = Math.max(lineHeightMax, childMeasuredHeight);
        }

    }


    private void setChildFrame(View child, int f, int t, int w, int h) {
        child.layout(f, t,f + w, t + h);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
        // An EXACTLY height is kept. Otherwise the height worked out from the rows replaces the
        // spec as EXACTLY, so super stores that value.
        if (modeHeight == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getDesiredHeight(MeasureSpec.getSize(widthMeasureSpec)),
                    MeasureSpec.EXACTLY));
        }
    }
    /**
     * Returns the top padding, plus the tallest child of each row, plus the bottom padding. The
     * last row is added after the loop because no wrap closes it. Example: rows whose tallest
     * children are 40 and 30, with 8 padding on each side, give 86.
     */
    private int getDesiredHeight(int measuredWidth) {
        int height = 0;
        int childCount = getChildCount();
        int width = measuredWidth - getPaddingLeft() - getPaddingRight();
        int leftRemain = width;
        int eachHeight = 0; // 高度
        height += getPaddingTop();
        for (int k = 0; k < childCount; k++) {
            View child = getChildAt(k);
            if (child == null || child.getVisibility() == View.GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            if (leftRemain < childWidth) {
                height += eachHeight;
                leftRemain = width;
                eachHeight = 0;
            }
            leftRemain -= childWidth;
            eachHeight = Math.max(childHeight, eachHeight);
        }
        height += eachHeight;
        height += getPaddingBottom();
        return height;
    }

}
