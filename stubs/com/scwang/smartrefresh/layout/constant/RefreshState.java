// Stand-in for SmartRefreshLayout 1.1.x (not served by Maven Central): only the members this app calls.
package com.scwang.smartrefresh.layout.constant;

/**
 * A pull goes None, PullDownToRefresh, ReleaseToRefresh (pulled past the header's height),
 * Refreshing (released there); finishRefresh goes RefreshFinish, then None.
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    RefreshFinish
}
