// Stand-in for SmartRefreshLayout 1.1.x (not served by Maven Central): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/** The refresh container as its header and listener see it. */
public interface RefreshLayout {
}
