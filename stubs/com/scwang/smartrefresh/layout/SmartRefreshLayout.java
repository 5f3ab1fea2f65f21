// Stand-in for SmartRefreshLayout 1.1.x (not served by Maven Central): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pull-down refresh container. Its header is the first child that is a RefreshHeader (declared in
 * the layout), its content the first other child (declared or added later with addView). Pulling
 * the content down while it cannot scroll up shows the header above it; releasing past the
 * header's height enters Refreshing and calls the OnRefreshListener, and finishRefresh retracts.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    /** Spinner distance per finger distance while pulling. */
    private static final float DRAG_RATE = 0.5f;
    private static final int ANIMATION_DURATION = 250;

    private final int mTouchSlop;
    private RefreshState mState = RefreshState.None;
    private OnRefreshListener mRefreshListener;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View getHeaderView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RefreshHeader) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (!(getChildAt(i) instanceof RefreshHeader)) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Nullable
    public RefreshHeader getRefreshHeader() {
        return (RefreshHeader) getHeaderView();
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** Ends a running refresh: the header's onFinish, RefreshFinish, then back to None. */
    public RefreshLayout finishRefresh() {
        RefreshHeader header = getRefreshHeader();
        if (mState != RefreshState.Refreshing || header == null) {
            return this;
        }
        int delay = header.onFinish(this, true);
        setState(RefreshState.RefreshFinish);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                animateSpinner(0, RefreshState.None);
            }
        }, delay);
        return this;
    }

    private void setState(RefreshState state) {
        if (state == mState) {
            return;
        }
        RefreshState oldState = mState;
        mState = state;
        RefreshHeader header = getRefreshHeader();
        if (header != null) {
            header.onStateChanged(this, oldState, state);
        }
    }

    /** Shows the header this far down, pushing the content down by the same distance. */
    private void moveSpinner(float offset) {
        View header = getHeaderView();
        View content = getContentView();
        if (header != null) {
            header.setTranslationY(offset);
        }
        if (content != null) {
            content.setTranslationY(offset);
        }
    }

    private void animateSpinner(float to, final RefreshState endState) {
        View header = getHeaderView();
        ValueAnimator animator = ValueAnimator.ofFloat(header == null ? 0 : header.getTranslationY(), to);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setState(endState);
                if (endState == RefreshState.Refreshing && mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
        animator.start();
    }

    /** True when the view, or any visible view inside it, can still scroll up. */
    private static boolean canScrollUp(View view) {
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScrollUp(child)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Starts a pull once the finger has moved down past the touch slop and the content is at its top. */
    private void startDragIfPulled(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        if (!mDragging && mState == RefreshState.None && dy > mTouchSlop && dy > Math.abs(dx)
                && !canScrollUp(getContentView())) {
            mDragging = true;
            mDownY = ev.getY();
            setState(RefreshState.PullDownToRefresh);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With no header child, this stub ignores pulls and getRefreshHeader gives null. The
        // library instead supplies a default header when none is declared.
        if (getHeaderView() == null || getContentView() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev);
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View header = getHeaderView();
        if (header == null || getContentView() == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                return mState == RefreshState.None;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev);
                if (mDragging) {
                    float offset = Math.max(0, (ev.getY() - mDownY) * DRAG_RATE);
                    // The library also reports each step of the pull to the header through
                    // onMoving, and calls onReleased and onStartAnimator on release. This stub
                    // tells the header only of state changes and of the finish.
                    moveSpinner(offset);
                    setState(offset >= header.getHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mState == RefreshState.ReleaseToRefresh) {
                        // The library passes through RefreshReleased before Refreshing, and
                        // through PullDownCanceled before None. This stub sets only the end state,
                        // once the animation ends.
                        animateSpinner(header.getHeight(), RefreshState.Refreshing);
                    } else {
                        animateSpinner(0, RefreshState.None);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        View content = getContentView();
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width = content.getMeasuredWidth();
            height = content.getMeasuredHeight();
        }
        View header = getHeaderView();
        if (header != null) {
            measureChild(header, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    /** The content fills the layout; the header sits just above its top edge, out of sight until pulled. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        View content = getContentView();
        if (content != null) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        View header = getHeaderView();
        if (header != null) {
            header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        }
    }

    /** A child added without layout parameters fills the layout. */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
}
