/*
 * Supplies the custom info window for AMap markers. Each time the map asks for a window, a new
 * view is inflated and filled with the title and money last passed to the setters, so those
 * setters must run before the window is requested. Tapping the window reads the shared
 * ProductDetail.productBean at click time, not when the window is built.
 */
package com.cyrotor.chengduteam.homepage.child.scienc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;
import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.homepage.callphone.CallPhoneActivity;
import com.cyrotor.chengduteam.homepage.child.hotel.HotelDetail;
import com.cyrotor.chengduteam.homepage.child.hotel.dialog.CanOrderHotelDialog;
import com.cyrotor.chengduteam.homepage.child.productdetail.bean.ProductDetail;

public class ScinecWindowAdapter implements AMap.InfoWindowAdapter{
    private Context context;
    /**
     * Holds the most recently inflated window. hidenView acts on this view, so it only affects a
     * window that getInfoWindow has already built.
     */
    private View view;
    private String title;
    private String money;
    private CanOrderHotelDialog canOrderHotelDialog;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMoney(String money) {
        this.money = money;
    }
    public ScinecWindowAdapter(Context context){
        this.context=context;
    }
    @Override
    public View getInfoWindow(Marker marker) {
        return initView();
    }

    @Override
    public View getInfoContents(Marker marker) {
        // getInfoWindow already returns a full custom view, so no separate contents view is
        // supplied.
        return null;
    }

    private View initView() {
        view = LayoutInflater.from(context).inflate(R.layout.scient_maker_infowindo, null);
        TextView textView=view.findViewById(R.id.title);
        TextView tvMoney=view.findViewById(R.id.tvMoney);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the shared productBean's status is true, the hotel detail screen opens with
                // its hid, id and name. Otherwise its reception phone is passed to moveToHodetail.
                if(ProductDetail.productBean.isStatus()){
                    HotelDetail.startActivity(context, ProductDetail.productBean.getHid(),ProductDetail.productBean.getId(),ProductDetail.productBean.getName());
                }else{
                    moveToHodetail(ProductDetail.productBean.getReceptionPhone());
                }
            }
        });
        textView.setText(title);
        tvMoney.setText(money);
        return view;
    }

    /**
     *有前台电话时弹出不可预订提示框，否则跳转到拨号页
     */
    private void moveToHodetail(String phone) {
        // A new dialog is created on every call. With a non-empty phone the dialog is shown, and
        // its call button opens the call screen with that phone. A null or empty phone skips the
        // dialog and opens the call screen without a number.
        canOrderHotelDialog=new CanOrderHotelDialog(context);
        if(!TextUtils.isEmpty(phone)){
            canOrderHotelDialog.setId(phone);
            canOrderHotelDialog.showDialog();
            canOrderHotelDialog.setOnPhoneClick(new CanOrderHotelDialog.onCallPhoneClick() {
                @Override
                public void onCallPhoneClick(String phone) {
                    CallPhoneActivity.startActivity(context,phone);
                }
            });
        }else {
            CallPhoneActivity.startActivity(context);
        }

    }

    /**
     *
     * 根据参数隐藏或显示浮窗
     */
    public void hidenView(boolean hiden){
        if(hiden){
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
        }
    }
}
