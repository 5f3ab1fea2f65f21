/*
 * Fills the shared order list using an empty status string and handles the two bottom buttons on
 * each row. A tap goes first to the base class handler. After that, the row's status string
 * decides what each button does: pay, open room control, open the product page, review, fetch map
 * info or delete. Deletes go through a lazily created DeleteOrderPresenter, and a successful
 * delete reloads the list from page 1.
 */
package com.cyrotor.chengduteam.order.allorder;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.homepage.child.productdetail.ProductDetailActivity;
import com.cyrotor.chengduteam.homepage.child.scienc.presenter.PermissDialog;
import com.cyrotor.chengduteam.homepage.child.webview.WebViewActivity;
import com.cyrotor.chengduteam.order.allorder.adapter.AllOrderAdapter;
import com.cyrotor.chengduteam.order.allorder.bean.OrderList;
import com.cyrotor.chengduteam.order.hasfinish.HhxLoveZF1314;
import com.cyrotor.chengduteam.order.map.OrderMapHelper;
import com.cyrotor.chengduteam.order.myevaluate.MyEvaluateActivity;
import com.cyrotor.chengduteam.order.ordercancel.contract.DeleteOrderContract;
import com.cyrotor.chengduteam.order.ordercancel.presenter.DeleteOrderPresenter;
import com.cyrotor.chengduteam.order.orderdetail.bean.OrderDetail;
import com.cyrotor.chengduteam.order.payorder.PayOrderActivity;
import com.cyrotor.chengduteam.utils.LogUtils;

import java.util.List;

public class AllOrderFragment extends BaseOrderListFragment implements DeleteOrderContract.View{
    private AllOrderAdapter adapter;
    private PermissDialog dialog;
    private OrderMapHelper mapHelper;
    private String orderId;
    private DeleteOrderPresenter presenter;
    @Override
    protected String getStratus() {
        // This empty status is handed to OrderListPresenter when the presenter is created.
        return "";
    }

    @Override
    protected BaseQuickAdapter getAdapter(List<OrderList> datas) {
        // The adapter is built once, from the first list passed in; later calls return it
        // unchanged and ignore their argument.
        if (adapter==null){
            adapter=new AllOrderAdapter(datas);
            adapter.setOnItemChildClickListener(this);
        }
        return adapter;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The base handler runs first, so taps on the row itself are handled there.
        super.onItemChildClick(adapter,view,position);
        // Adapter positions are one ahead of indexes into datas, hence position - 1. The same
        // index is passed on for deletion.
        OrderList item = datas.get(position - 1);
        LogUtils.e("clickId***");
        switch (view.getId()){
            case R.id.tvBottomLeft:
                onleftClick(item,position-1,view);
                break;
            case R.id.tvBottomReight:
                onReightClick(item,view);
                break;
        }
    }
    /**
     * Status strings 0 to 4 map straight to cases 0 to 4. Any other string leaves -1, and the
     * button does nothing.
     */
    private void onReightClick(OrderList item, View view) {
        int stauts=-1;
        switch (item.getStauts()){
            case "0":
                stauts=0;break;
            case "1":
                stauts=1;break;
            case "2":
                stauts=2;break;
            case "3":
                stauts=3;break;
            case "4":
                stauts=4;break;
        }
        switch (stauts){
            case 0:
                PayOrderActivity.startActivity(getActivity(), item.getId());
                break;
            case 1:
                WebViewActivity.roomContral(getContext(), "智能房控", view, item.getId(), true);
                break;
            case 2:
                WebViewActivity.roomContral(getContext(), "智能房控", view, item.getId(), true);
                break;
            case 3:
                ProductDetailActivity.startActivity(getActivity(),null,item.getPid(),item.getPname(),false);
                break;
            // For status 4 with commentFlag set, an OrderDetail is filled from the row's fields
            // and passed to MyEvaluateActivity. Otherwise the order id opens HhxLoveZF1314 under
            // the orderCode extra.
            case 4:
                if (item.isCommentFlag()){
                    OrderDetail orderDetail=new OrderDetail();
                    orderDetail.setId(item.getId());
                    orderDetail.setpCover(item.getCover());
                    orderDetail.setpName(item.getPname());
                    orderDetail.setBookingPeriod(item.getBookingPeriod());
                    orderDetail.setBookingRoom(item.getBookingRoom());
                    orderDetail.setConsumptionMoney(item.getConsumptionMoney());
                    MyEvaluateActivity.startActivity(getContext(),orderDetail);
                }else{
                    startActivity(HhxLoveZF1314.class, item.getId());
                }
                break;
        }
    }

    /**
     * Here the mapping is shifted by one: status 1 gives the map, 2 gives room control, and 3 and
     * 4 both delete. Status 0 or any other string matches no case, so the left button does
     * nothing.
     */
    private void onleftClick(OrderList item, int positon, View view) {
        int stauts=-1;
        switch (item.getStauts()){
            case "1":
                stauts=0;break;
            case "2":
                stauts=1;break;
            case "3":
                stauts=2;break;
            case "4":
                stauts=3;break;
        }
       switch (stauts){
           case 0:
                // The field orderId gets the row's product id, and moveToThere reads it from that
                // field.
                orderId = item.getPid();
               moveToThere();
               break;
           case 1:
               WebViewActivity.roomContral(getContext(), "智能房控", view, item.getId(), true);
              break;
           case 2:
               deleteOrder(item.getId(),positon);
              break;
           case 3:
               deleteOrder(item.getId(),positon);
              break;
       }
    }



    /**
     * The orderId parameter hides the field of the same name; it carries the row's order id.
     */
    private void deleteOrder(String orderId, int position) {
        if (presenter==null){
            presenter=new DeleteOrderPresenter(this);
        }
        presenter.doDeleteOrder(orderId,position);
    }

    @Override
    public void onDeleteOrderSuccess(int positon) {
        // The deleted position is not used. The whole list is reset and page 1 is reloaded, the
        // same way onStart does.
        REFRESH_IMG=1;
        getRecyclerView().reset();
        pageNumber = 1;
        getPreser().doRefresh(pageNumber);
    }

    @Override
    public void onDeleteOrderFailed(int position) {

    }

    private void moveToThere(){
        if (mapHelper==null)
            mapHelper=new OrderMapHelper();
        mapHelper.getMapInfo(getContext(),orderId);
    }
}
