// Stand-in for the original project's local XRecyclerView module (not served by any registry): only the members this app calls.
package com.example.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that wraps its adapter between an empty first row and a load-more footer row.
 * Because of the first row, adapter positions of the wrapped rows are one more than their index.
 * Scrolling to the footer calls LoadingListener.onLoadMore once, until loadMoreComplete; after
 * noMoreLoading the footer shows the no-more text and no more loads start, until reset.
 */
public class XRecyclerView extends RecyclerView {
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    private static final String LOADING_TEXT = "正在加载...";

    private LoadingListener mLoadingListener;
    private WrapAdapter mWrapAdapter;
    private boolean loadingMoreEnabled = true;
    private boolean isLoadingData;
    private boolean isNoMore;
    private String mNoMoreText = "没有了";
    private final View mRefreshHeader;
    private final LinearLayout mFootView;
    private final ProgressBar mFootProgress;
    private final TextView mFootText;

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // One pixel tall: a first row of height 0 does not count as visible, and the list would then
        // report that it can still scroll up while at its top.
        mRefreshHeader = new View(context);
        mRefreshHeader.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        int padding = Math.round(15 * getResources().getDisplayMetrics().density);
        mFootView = new LinearLayout(context);
        mFootView.setGravity(Gravity.CENTER);
        mFootView.setPadding(0, padding, 0, padding);
        mFootView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mFootProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mFootView.addView(mFootProgress);
        mFootText = new TextView(context);
        mFootText.setPadding(padding / 2, 0, 0, 0);
        mFootView.addView(mFootText);
        updateFooter();
    }

    /** The footer row keeps its height; its content shows only while loading or once there is no more. */
    private void updateFooter() {
        if (isNoMore) {
            mFootProgress.setVisibility(View.GONE);
            mFootText.setText(mNoMoreText);
            mFootText.setVisibility(View.VISIBLE);
        } else {
            mFootProgress.setVisibility(isLoadingData ? View.VISIBLE : View.INVISIBLE);
            mFootText.setText(LOADING_TEXT);
            mFootText.setVisibility(isLoadingData ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    /**
     * The first row stays empty: this list has no pull-down header of its own (its screens pass
     * false and refresh through SmartRefreshLayout), so there is nothing to switch.
     */
    public void setPullRefreshEnabled(boolean enabled) {
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /** Ends the running load; the no-more text, if set, stays. */
    public void loadMoreComplete() {
        isLoadingData = false;
        updateFooter();
    }

    public void noMoreLoading() {
        isLoadingData = false;
        isNoMore = true;
        updateFooter();
    }

    /** Clears the loading and no-more states so that loading more can start again. */
    public void reset() {
        isLoadingData = false;
        isNoMore = false;
        updateFooter();
    }

    public void setNoreMoreDataText(String text) {
        mNoMoreText = text;
        updateFooter();
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        mWrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0) {
            checkLoadMore();
        }
    }

    /** Starts loading more when the footer row is on screen and the rows do not all fit. */
    private void checkLoadMore() {
        LayoutManager layoutManager = getLayoutManager();
        if (mLoadingListener == null || mWrapAdapter == null || layoutManager == null || !loadingMoreEnabled
                || isLoadingData || isNoMore || layoutManager.getChildCount() == 0) {
            return;
        }
        View lastChild = layoutManager.getChildAt(layoutManager.getChildCount() - 1);
        int lastPosition = layoutManager.getPosition(lastChild);
        if (lastPosition >= mWrapAdapter.getItemCount() - 1 && layoutManager.getItemCount() > layoutManager.getChildCount()) {
            isLoadingData = true;
            updateFooter();
            mLoadingListener.onLoadMore();
        }
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** Row 0 is the empty header, then the wrapped rows, then the footer while loading more is enabled. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                    notifyItemRangeChanged(positionStart + 1, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyItemMoved(fromPosition + 1, toPosition + 1);
                }
            });
        }

        @Override
        public int getItemCount() {
            return 1 + adapter.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position - 1 < adapter.getItemCount()) {
                return adapter.getItemViewType(position - 1);
            }
            return TYPE_FOOTER;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new SimpleViewHolder(detach(mRefreshHeader));
            }
            if (viewType == TYPE_FOOTER) {
                return new SimpleViewHolder(detach(mFootView));
            }
            return (ViewHolder) adapter.onCreateViewHolder(parent, viewType);
        }

        /**
         * Binds through onBindViewHolder, so the row's binding adapter stays this one and its
         * adapter position counts the header row.
         */
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            int adjusted = position - 1;
            if (adjusted >= 0 && adjusted < adapter.getItemCount()) {
                adapter.onBindViewHolder(holder, adjusted);
            }
        }
    }
}
