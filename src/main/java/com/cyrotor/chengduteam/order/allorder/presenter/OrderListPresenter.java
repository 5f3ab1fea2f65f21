/*
 * Loads one status of orders page by page and regroups each page into day sections, each led by a
 * header item, newest day first, before the base class gets the list; the fields below carry the
 * last page and its oldest day across calls.
 */
package com.cyrotor.chengduteam.order.allorder.presenter;

import com.cyrotor.chengduteam.base.http.iml.ListDataView;
import com.cyrotor.chengduteam.base.http.iml.ListPreserImpl;
import com.cyrotor.chengduteam.order.allorder.bean.OrderList;
import com.cyrotor.chengduteam.order.allorder.contract.OrderListContract;
import com.cyrotor.chengduteam.order.allorder.model.OrderListModel;
import com.cyrotor.chengduteam.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public   class OrderListPresenter extends ListPreserImpl<OrderList> implements OrderListContract.Presenter {

    /**
     * Reused and cleared after each page; TreeMap keeps the day keys in ascending order.
     */
    private Map<String,List<OrderList>> map;

    private OrderListContract.Model model;

    private String status;

    /**
     * Recorded in doRefresh so onListDataSuccess knows which page it is handling.
     */
    private int requestedPage;

    /**
     * MIN_VALUE means nothing has loaded yet, so the first page is never treated as a
     * continuation.
     */
    private int loadedPage = Integer.MIN_VALUE;

    /**
     * Oldest day of the last loaded page.
     */
    private String lastDay;

    public OrderListPresenter(ListDataView<OrderList> dataView, String stratus) {
        super(dataView);
        this.status = stratus;
        model = new OrderListModel();
    }

    @Override
    public void doRefresh(int pageNo) {
        requestedPage = pageNo;
        model.doRefresh(status, pageNo, this);
    }

    @Override
    public void onListDataSuccess(List<OrderList> result) {
        if(map == null){
            map = new TreeMap<>();
        }

        for(int i = 0 ;i < result.size();i ++){
            OrderList bean = result.get(i);
            // The first ten characters of addTime form the day key; a shorter addTime throws.
            String key = bean.getAddTime().substring(0,10);
            if(map.containsKey(key)){
                List<OrderList> orderList = map.get(key);
                orderList.add(bean);
            }else{
                List<OrderList>  datass= new ArrayList<>();
                OrderList headbean = new OrderList();
                headbean.setItemType(0);
                headbean.setDate(bean.getAddTime().substring(0,10));
                datass.add(headbean);

                datass.add(bean);
                map.put(key,datass);
            }

        }

        //每一组进行分组
        result.clear();
        String oldest = null;
        String newest = null;
        for(String s:map.keySet()){
            if(oldest == null){
                oldest = s;
            }
            newest = s;
            LogUtils.e("s*******"+s+"*******"+map.get(s).size());
            // Keys come out oldest first and each group is inserted at the front, so days A < B <
            // C end up ordered C, B, A.
            result.addAll(0,map.get(s));
        }

        // A page that continues the previous one drops the header of a day already shown.
        if(newest != null && requestedPage == loadedPage + 1 && newest.equals(lastDay)){
            // If page 1 ended on day X and page 2 begins with X, X's header sits at index 0 here
            // and is removed.
            result.remove(0);
        }
        loadedPage = requestedPage;
        if(oldest != null){
            lastDay = oldest;
        }


        map.clear();

        super.onListDataSuccess(result);
    }





}
