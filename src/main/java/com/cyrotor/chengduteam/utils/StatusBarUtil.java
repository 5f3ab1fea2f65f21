package com.cyrotor.chengduteam.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colouring in the style of the StatusBarUtil 1.5 API (color, statusBarAlpha 0-255
 * where 0 keeps the color as it is and 255 turns it black), done with Window flags.
 */
public class StatusBarUtil {
    private static final int FAKE_TRANSLUCENT_VIEW_ID = View.generateViewId();
    // View.setTag(int, Object) accepts only keys outside the app's resource range; negative ones
    // qualify.
    private static final int TAG_KEY_HAVE_SET_OFFSET = -123;

    /**
     * Paints the status bar with color, darkened by statusBarAlpha.
     */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(calculateStatusColor(color, statusBarAlpha));
    }

    /**
     * For pages whose content sits below a transparent status bar: the content is padded down by
     * the status bar height and the padding shows color (darkened by statusBarAlpha).
     */
    public static void setColorForSwipeBack(Activity activity, int color, int statusBarAlpha) {
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        contentView.setPadding(0, MoblieInfoUtils.getStatucBarHeight(activity), 0, 0);
        contentView.setBackgroundColor(calculateStatusColor(color, statusBarAlpha));
        setTransparentForWindow(activity);
    }

    /**
     * Lets the content (e.g. a top image) run under a transparent status bar, covered by a black
     * layer of statusBarAlpha. needOffsetView, if given, is moved down once by the status bar
     * height.
     */
    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, View needOffsetView) {
        setTransparentForWindow(activity);
        addTranslucentView(activity, statusBarAlpha);
        if (needOffsetView != null) {
            Object haveSetOffset = needOffsetView.getTag(TAG_KEY_HAVE_SET_OFFSET);
            if (haveSetOffset != null && (Boolean) haveSetOffset) {
                return;
            }
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin + MoblieInfoUtils.getStatucBarHeight(activity),
                    layoutParams.rightMargin, layoutParams.bottomMargin);
            needOffsetView.setLayoutParams(layoutParams);
            needOffsetView.setTag(TAG_KEY_HAVE_SET_OFFSET, true);
        }
    }

    /**
     * Dark status bar mode: light icons and text. Other system UI flags are kept.
     */
    public static void setDarkMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    private static void setTransparentForWindow(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    private static void addTranslucentView(Activity activity, int statusBarAlpha) {
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        View fakeView = contentView.findViewById(FAKE_TRANSLUCENT_VIEW_ID);
        if (fakeView == null) {
            fakeView = new View(activity);
            fakeView.setId(FAKE_TRANSLUCENT_VIEW_ID);
            contentView.addView(fakeView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, MoblieInfoUtils.getStatucBarHeight(activity)));
        }
        fakeView.setVisibility(View.VISIBLE);
        fakeView.setBackgroundColor(Color.argb(statusBarAlpha, 0, 0, 0));
    }

    /**
     * color with each channel scaled by (1 - alpha / 255), fully opaque; alpha 0 returns color
     * unchanged (its own alpha included).
     */
    private static int calculateStatusColor(int color, int alpha) {
        if (alpha == 0) {
            return color;
        }
        float a = 1 - alpha / 255f;
        int red = (int) (((color >> 16) & 0xff) * a + 0.5);
        int green = (int) (((color >> 8) & 0xff) * a + 0.5);
        int blue = (int) ((color & 0xff) * a + 0.5);
        return 0xff << 24 | red << 16 | green << 8 | blue;
    }
}
