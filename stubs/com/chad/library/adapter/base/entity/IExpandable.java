// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by Maven Central): only the members this app calls.
package com.chad.library.adapter.base.entity;

import java.util.List;

/** A row whose sub-items BaseQuickAdapter.expand inserts after it and collapse removes again. */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
