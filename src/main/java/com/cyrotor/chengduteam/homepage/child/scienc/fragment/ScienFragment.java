/*
 * Shows one tab of nearby POI search results as a refreshable list inside SciencMapActivity. The
 * host calls toLoadData with a position, city text and tab number. That call creates the presenter
 * the base fragment later fetches through getPreser, picks the keyword from scient_poi_type, and
 * starts the page-1 search. Row taps either ask the host to navigate to the POI or, once the
 * dispatcher confirms CALL_PHONE, dial the POI's phone.
 */
package com.cyrotor.chengduteam.homepage.child.scienc.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.ui.BaseRefreshFragment;
import com.cyrotor.chengduteam.base.ui.RefreshInterface;
import com.cyrotor.chengduteam.homepage.child.scienc.SciencMapActivity;
import com.cyrotor.chengduteam.homepage.child.scienc.adapter.PoiSearchAdapter;
import com.cyrotor.chengduteam.homepage.child.scienc.contract.PoiSerachContract;
import com.cyrotor.chengduteam.homepage.child.scienc.presenter.PermissDialog;
import com.cyrotor.chengduteam.homepage.child.scienc.presenter.PoiSerachPresenter;
import com.cyrotor.chengduteam.utils.ActivityUtils;
import com.cyrotor.chengduteam.utils.LogUtils;
import com.cyrotor.chengduteam.utils.ToastUtils;
import com.example.xrecyclerview.XRecyclerView;

import java.util.List;

public class ScienFragment extends BaseRefreshFragment<PoiItem> implements PoiSerachContract.View{
    XRecyclerView recyclerView;

    private LinearLayoutManager manager;
    private PoiSearchAdapter adapter;
    private PoiSerachPresenter preser;
    private PermissDialog dialog;
    private String phone;
    private Unbinder unbinder;
    private boolean isFirst=true;
    private String emptTitle;
    private onViewCreate mViewCreated;
    @Override
    public View getRefreshView() {
        return  LayoutInflater.from(getContext()).inflate(R.layout.fragment_map_point, null,false);
    }

    @Override
    protected com.chad.library.adapter.base.BaseQuickAdapter getAdapter(final List<PoiItem> list) {
        adapter = new PoiSearchAdapter(list);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.e("adapterPosition****", position + "******");
                // The reported position is one past the list index, so position 1 reads
                // list.get(0).
                int adapterPosition=position-1;
                if(view.getId()==R.id.llContactMearchat){
                    // The phone is kept in a field because the call happens later. That is either
                    // right away or in callPhonePermissionSuccess after the permission result
                    // arrives.
                    phone=list.get(adapterPosition).getTel();
                    final PoiItem hotelBean = list.get(adapterPosition);
                    ScienFragmentPermissionsDispatcher.callPhonePermissionSuccessWithCheck(ScienFragment.this);

                }else {
                    final PoiItem hotelBean = list.get(adapterPosition);
                    ((SciencMapActivity)getActivity()).navaction(new LatLng(hotelBean.getLatLonPoint().getLatitude(),hotelBean.getLatLonPoint().getLongitude()));
                }
            }
        });
        return adapter;
    }

    @Override
    protected RefreshInterface getPreser() {
        // Null until toLoadData has run, since that is where the presenter is created.
        return preser;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        return manager;
    }

    @Override
    protected XRecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    protected void loadData() {
        super.loadData();
        hidenTitleGroup();
        showLoading();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View  view=super.onCreateView(inflater, container, savedInstanceState);
        unbinder= ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fires only if setmViewCreated was called before this lifecycle step. A callback
        // registered later is not replayed.
        if(mViewCreated!=null){
            mViewCreated.onViewCreate();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();;
    }

    public void setmViewCreated(onViewCreate viewCreated) {
        mViewCreated = viewCreated;
    }

    public interface onViewCreate{
        public void onViewCreate();
    }

    /**
     * Stays true until toLoadData first runs, so callers can tell whether this tab has started a
     * search.
     */
    public boolean isFirst() {
        return isFirst;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ScienFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void callPhonePermissionSuccess() {
        // ACTION_CALL dials directly and needs the CALL_PHONE permission checked by the
        // dispatcher. A null or empty phone shows a toast instead.
        if(!TextUtils.isEmpty(phone)) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phone));
            startActivity(intent);
        }else{
            ToastUtils.show("未能正确获取到商家电话");
        }
    }

    void callPhonePermissionDone() {
        // The dialog is created once and then reused. Each call sets its retry action, which opens
        // the permission screen, and its message again.
        if (dialog == null) {
            dialog = new PermissDialog(getActivity());
        }
        dialog.setPermissionAgain(new PermissDialog.onRequestPermissionAgain() {
            @Override
            public void onRequestAgaginClick() {
                ActivityUtils.toPremissionActivity(getActivity());
            }
        });
        dialog.showDialog();
        dialog.setCenterText(getString(R.string.call_phone_permissiondone));
    }

    void callPhonePermissionNeverAsk() {
        // Runs after a denial the user asked not to be shown again. It shows the same dialog and
        // message as callPhonePermissionDone.
        if (dialog == null) {
            dialog = new PermissDialog(getActivity());
        }
        dialog.setPermissionAgain(new PermissDialog.onRequestPermissionAgain() {
            @Override
            public void onRequestAgaginClick() {
                ActivityUtils.toPremissionActivity(getActivity());
            }
        });
        dialog.showDialog();
        dialog.setCenterText(getString(R.string.call_phone_permissiondone));
    }

    public void toLoadData(LatLng lng,String addrs,int tabPosition){
        LogUtils.e("***8laodData****"+hashCode());
        isFirst=false;
        loadData();
        // A new presenter is made on every call and replaces the one that getPreser returns.
        preser=new PoiSerachPresenter(this);
        // tabPosition counts from 1, so tab 1 uses the array's first entry as both the search
        // keyword and the name in the empty-list message. A value of 0, or one greater than the
        // array length, throws ArrayIndexOutOfBoundsException.
        emptTitle=getResources().getStringArray(R.array.scient_poi_type)[tabPosition-1];
        preser.toSearchPoi(emptTitle,lng,addrs,1);
    }

    @Override
    public void onListDataAllEmpty() {
        super.onListDataAllEmpty();
        // Appends the keyword chosen in toLoadData to the empty-list message.
        setEmptyDesctripton("附近暂无相关"+emptTitle);
    }


}
