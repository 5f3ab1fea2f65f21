// Stand-in for SmartRefreshLayout 1.1.x (not served by Maven Central): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/** The header view shown above the content while it is pulled down or refreshing. */
public interface RefreshHeader {
    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);

    /** Called when the refresh ends; returns how many milliseconds to wait before retracting. */
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);
}
