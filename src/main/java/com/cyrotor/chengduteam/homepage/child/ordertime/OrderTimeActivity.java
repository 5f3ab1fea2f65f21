/*
 * Shows the night-by-night cost of a stay. One start path passes groups that are already priced,
 * and they are shown at once. The other passes the dates, room ids and room info; the presenter
 * then fetches prices and calls back onQueryMoneyDateSuccess or onQueryMoneyDateFailed. The
 * deposit line shows only when a deposit is given. Retrying from the error view sends the same
 * request again with the stored data and map.
 */
package com.cyrotor.chengduteam.homepage.child.ordertime;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.ui.BaseActivity;
import com.cyrotor.chengduteam.homepage.child.hotel.bean.ChoiseSelectItemBean;
import com.cyrotor.chengduteam.homepage.child.hotel.bean.RoomInfoSimpleBean;
import com.cyrotor.chengduteam.homepage.child.ordertime.contract.OrderTimeContract;
import com.cyrotor.chengduteam.homepage.child.ordertime.presenter.OrderTimePresenter;
import com.cyrotor.chengduteam.utils.MoneyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Price of a stay night by night: one group per room and price, expanding to its dates, plus the
 * deposit.
 */
public class OrderTimeActivity extends BaseActivity implements OrderTimeContract.View {
    RecyclerView recyclerView;
    TextView tvDeposit;
    private OrderTimePresenter presenter;
    private ArrayList<String> selectData;
    private HashMap<String, RoomInfoSimpleBean> roomMap;

    /**
     * data holds "begin,end" (yyyy-MM-dd) and the comma-joined room ids; map gives each room's
     * usual price and name. The nights are priced through room/getPrice.html.
     */
    public static void startActivity(Context context, List<String> data, Map<String, RoomInfoSimpleBean> map, String deposit) {
        Intent intent = new Intent(context, OrderTimeActivity.class);
        // Copied into ArrayList and HashMap because putExtra needs Serializable values; onCreate
        // casts them back to these exact classes.
        intent.putExtra("data", new ArrayList<>(data));
        intent.putExtra("map", new HashMap<>(map));
        intent.putExtra("deposit", deposit);
        context.startActivity(intent);
    }

    /**
     * Shows groups that are already priced.
     */
    public static void startActivity(Context context, List<ChoiseSelectItemBean> list, String deposit) {
        Intent intent = new Intent(context, OrderTimeActivity.class);
        // Copied into an ArrayList so it can go into the intent as a Serializable; the groups
        // inside must be serializable too.
        intent.putExtra("list", new ArrayList<>(list));
        intent.putExtra("deposit", deposit);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_time);
        recyclerView = findViewById(R.id.recyclerView);
        tvDeposit = findViewById(R.id.tvDeposit);
        mTvUititle.setText("费用明细");
        String deposit = getIntent().getStringExtra("deposit");
        // A null or empty deposit hides the line instead of showing an amount; a deposit of "200"
        // shows "押金：¥" followed by MoneyUtils's formatting of 200.
        if (TextUtils.isEmpty(deposit)) {
            tvDeposit.setVisibility(View.GONE);
        } else {
            tvDeposit.setText("押金：¥" + MoneyUtils.formatMoney(deposit));
        }
        List<ChoiseSelectItemBean> list = (List<ChoiseSelectItemBean>) getIntent().getSerializableExtra("list");
        // The "list" extra wins: when it is present, no request is made and presenter, selectData
        // and roomMap stay null.
        if (list != null) {
            onQueryMoneyDateSuccess(list);
        } else {
            selectData = (ArrayList<String>) getIntent().getSerializableExtra("data");
            roomMap = (HashMap<String, RoomInfoSimpleBean>) getIntent().getSerializableExtra("map");
            presenter = new OrderTimePresenter(this);
            presenter.loadTimeData(selectData, roomMap);
        }
    }

    @Override
    public void onQueryMoneyDateSuccess(List<ChoiseSelectItemBean> chiseSelectItemBeans) {
        showSuccessView();
        // Copied into a List<MultiItemEntity> so one adapter can hold group rows and their date
        // cells together.
        List<MultiItemEntity> data = new ArrayList<MultiItemEntity>(chiseSelectItemBeans);
        OrderTimeAdapter adapter = new OrderTimeAdapter(data);
        // Groups take the whole row, dates three to a row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        // The lookup reads item types from this adapter, so it must be given the same adapter that
        // is set on the RecyclerView.
        manager.setSpanSizeLookup(new OrderTimeSpanSizeLookup(adapter));
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onQueryMoneyDateFailed() {
        showErrorView();
    }

    @Override
    protected void onErrorViewClick() {
        super.onErrorViewClick();
        // Depends on the request path having run: presenter, selectData and roomMap are set only
        // when no "list" extra was given.
        presenter.loadTimeData(selectData, roomMap);
    }
}
