/*
 * Presenter for the payment detail screen. It builds its own OrderPayDetaiModel, forwards load
 * requests with itself as the callback, and passes failures straight to the view. On success it
 * rewrites the list in place before the view sees it.
 */
package com.cyrotor.chengduteam.order.orderpaydetail.presenter;

import com.cyrotor.chengduteam.order.orderpaydetail.bean.OrderPayDetail;
import com.cyrotor.chengduteam.order.orderpaydetail.contract.OrderPayDetaiContract;
import com.cyrotor.chengduteam.order.orderpaydetail.model.OrderPayDetaiModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderPayDetaiPresenter implements OrderPayDetaiContract.Presenter {
    private OrderPayDetaiContract.View view;
    private OrderPayDetaiContract.Model model;

    public OrderPayDetaiPresenter(OrderPayDetaiContract.View view) {
        this.view = view;
        model=new OrderPayDetaiModel();
    }

    @Override
    public void toLoadOrderPayDetail(String orderId) {
        // Passing this lets the model call back onOrdePayDetialSuccess or onOrderPayDetialFailed.
        model.toLoadOrderPayDetail(orderId,this);
    }

    @Override
    public void onOrderPayDetialFailed() {
      view.onOrderPayDetialFailed();
    }

    @Override
    public void onOrdePayDetialSuccess(List<OrderPayDetail> data) {
        // Only the first entry of each number keeps it; repeats are blanked
        Map<String,String> numbers=new HashMap<>();
        // Example: numbers A, A, B become A, "", B. The map acts as a set, and HashMap accepts a
        // null key, so a repeated null number is also blanked to an empty string.
        for (int i=0;i<data.size();i++) {
            String number = data.get(i).getNumber();
            if(numbers.containsKey(number)){
                data.get(i).setNumber("");
            }else{
                numbers.put(number,number);
            }
        }
        numbers.clear();
        // The view receives the same list object that was just changed.
        view.onOrdePayDetialSuccess(data);
    }
}
