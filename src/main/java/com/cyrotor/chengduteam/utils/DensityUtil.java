package com.cyrotor.chengduteam.utils;

public class DensityUtil {
    /**
     * Converts dp to whole pixels for the application's display density.
     */
    public static int dip2px(float dpValue) {
        float scale = UIUtils.getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
