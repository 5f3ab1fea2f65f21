/*
 * Shows the user's collected products in a paged, refreshable list, where each row can be deleted
 * or opened in the product detail screen. The base class drives loading through the presenter
 * returned by getPreser and builds the list from getAdapter and getRecyclerView. Two index fields
 * track a pending delete and the row whose detail is open. An EventBus event removes that row when
 * it is uncollected on the detail screen.
 */
package com.cyrotor.chengduteam.my.collection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.ui.BaseRefreshActivity;
import com.cyrotor.chengduteam.base.ui.RefreshInterface;
import com.cyrotor.chengduteam.homepage.child.productdetail.ProductDetailActivity;
import com.cyrotor.chengduteam.my.collection.adapter.CollectionListAdapter;
import com.cyrotor.chengduteam.my.collection.bean.CollectionBean;
import com.cyrotor.chengduteam.my.collection.contract.CollectionContract;
import com.cyrotor.chengduteam.my.collection.presenter.CollectionPresenter;
import com.cyrotor.chengduteam.utils.LogUtils;
import com.example.xrecyclerview.XRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CollectionListActivity extends BaseRefreshActivity<CollectionBean> implements CollectionContract.View {

    private CollectionPresenter presenter;

    private CollectionListAdapter adapter;

    /**
     * Package-private so the view binder can assign it during the bind call in onCreate.
     */
    XRecyclerView recyclerView;

    /**
     * Data index of the row whose delete request is in flight, or -1 when there is none. Clicks
     * only start a delete while it is -1, so only one delete runs at a time.
     */
    private int deletePositon = -1;
    /**
     * Data index of the row whose product detail was opened last.
     */
    private int detailPosition = -1;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CollectionListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_list);
        // Binding fills recyclerView, which getRecyclerView and onListDataSuccess use; before this
        // call it is null.
        ButterKnife.bind(this);
        presenter = new CollectionPresenter(this);
        // The presenter must exist before this first load, since getPreser hands it to the base
        // class.
        presenter.doRefresh(pageNumber);

        mTvUititle.setText(getString(R.string.my_collection));
        EventBus.getDefault().register(this);
    }

    /**
     * A CollectionBean on the bus tells that the product opened from this list was uncollected on
     * its detail screen: its row goes as a deleted one does.
     */
    @Subscribe
    public void onEventMainThread(CollectionBean event) {
        // There is nothing to remove if no detail was opened, or if that row is already being
        // deleted here, because the delete success would remove it a second time.
        if (detailPosition == -1 || detailPosition == deletePositon) {
            return;
        }
        datas.remove(detailPosition);
        // Removing a row shifts later rows up. With a delete pending at 5 and the detail row at 2,
        // the pending index becomes 4, so the delete success removes the intended row.
        if (deletePositon > detailPosition) {
            deletePositon--;
        }
        // Reset so that a repeated event does not remove another row.
        detailPosition = -1;
        adapter.notifyDataSetChanged();
        if (datas == null || datas.size() <= 0) {
            showEmptyView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so events stop reaching this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDeleteCollectionSuccess() {
        // Relies on deletePositon still being the index the request was sent for; the event
        // handler keeps it in step when rows above it are removed.
        datas.remove(deletePositon);
        adapter.notifyDataSetChanged();
        deletePositon = -1;
        if (datas == null || datas.size() <= 0) {
            showEmptyView();
        }
    }

    @Override
    public void onDeleteCollectionFailed() {
        // Clearing the index lets the user start the delete again.
        deletePositon = -1;
    }

    @Override
    protected BaseQuickAdapter getAdapter(final List<CollectionBean> datas) {
        adapter = new CollectionListAdapter(datas);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int clickPosition) {
                LogUtils.e("clickPosition****", clickPosition + "");
                // The click position is one more than the data index, so clickPosition 3 reads
                // datas index 2.
                int position = clickPosition - 1;
                if (view.getId() == R.id.llDeleteClick) {
                    // A delete click while another delete is pending is ignored.
                    if (deletePositon == -1) {
                        deletePositon = position;
                        presenter.doDeleteCollection(datas.get(position).getId());
                    }
                } else if (view.getId() == R.id.rlItemClick) {
                    // Remembered so that an uncollect event from the detail screen removes this
                    // row.
                    detailPosition = position;
                    ProductDetailActivity.startActivity(CollectionListActivity.this, null, datas.get(position).getId(), datas.get(position).getName(), true);
                }
            }
        });
        return adapter;
    }

    @Override
    protected RefreshInterface getPreser() {
        return presenter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        return manager;
    }

    @Override
    protected XRecyclerView getRecyclerView() {
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // adapter is null until getAdapter has run. The refresh runs on every touch event,
                // and returning false leaves the touch unconsumed so the list still scrolls.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                return false;
            }
        });
        return recyclerView;
    }

    @Override
    protected void showEmptyView() {
        super.showEmptyView();
        setEmpytTextViewInfo("您还没有相关收藏");
    }

    @Override
    public void onListDataSuccess(List<CollectionBean> datas) {
        super.onListDataSuccess(datas);
        // The size checked is that of the page just received. With REFRESH_IMG at most 1 and, say,
        // 7 items, the footer shows the no-more-collections text.
        if (REFRESH_IMG <= 1 && datas.size() < 10) {
            recyclerView.setNoreMoreDataText(getString(R.string.nomore_collecion));
        }
    }
}
