/*
 * Drives a panel of four room rows and a currentNotRoom label. getView inflates the layout once,
 * binds its views and rebuilds the ordered row list. onRoomSelect then fills the rows from an
 * EventHotelBean on the main thread. A tap on a row hides that row and reports its 0-based index
 * to the WebViewHolder. getView must run before the other methods, because the view fields and
 * relativeLayouts stay null until it does.
 */
package com.cyrotor.chengduteam.homepage.child.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.homepage.child.hotel.bean.EventHotelBean;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SelectRoomGroupHolder {

    private Context context;
    private View view;
    TextView ctvRoom01;
    TextView ctvRoom02;
    TextView ctvRoom03;
    TextView ctvRoom04;
    RelativeLayout rlroom01;
    RelativeLayout rlroom02;
    RelativeLayout rlroom03;
    RelativeLayout rlroom04;
    TextView currentNotRoom;

    /**
     * The rows are held in display order, rlroom01 first, and onRoomSelect writes room name i into
     * the row at index i.
     */
    private List<RelativeLayout> relativeLayouts;

    /**
     * This holder receives the index of each row the user taps, through doDelectRoomNumber.
     */
    private WebViewHolder holder;
    public SelectRoomGroupHolder( Context context, WebViewHolder holder){
        this.context = context;
        this.holder = holder;
    }

    public View getView(){

        if ( view == null ){
            // The layout is inflated with a null parent, so the layout params of its root element
            // are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.select_room_group,null,false);
            ButterKnife.bind(this,view);
        }
        // The list is recreated on every call, even when the view is reused, but it always holds
        // the same four bound rows.
        relativeLayouts = new ArrayList<RelativeLayout>();
        relativeLayouts.add(rlroom01);
        relativeLayouts.add(rlroom02);
        relativeLayouts.add(rlroom03);
        relativeLayouts.add(rlroom04);
        return view;
    }

    /**
     * This is reached through the binder's click listeners. For example, tapping rlroom03 hides it
     * and calls doDelectRoomNumber(2). Other ids are ignored.
     */
    public void onClick( View view ){
        switch (view.getId()){
            case R.id.rlroom01:
                view.setVisibility(View.INVISIBLE);
                holder.doDelectRoomNumber(0);
                break;
            case R.id.rlroom02:
                view.setVisibility(View.INVISIBLE);
                holder.doDelectRoomNumber(1);
                break;
            case R.id.rlroom03:
                view.setVisibility(View.INVISIBLE);
                holder.doDelectRoomNumber(2);
                break;
            case R.id.rlroom04:
                view.setVisibility(View.INVISIBLE);
                holder.doDelectRoomNumber(3);
                break;
        }
    }


    /**
     * 根据房间数据更新显示的房间
     * @param bean
     */
    public void onRoomSelect(final EventHotelBean bean){
        //在主线程刷新页面
        Observable.just("")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // Click tag 1 only shows currentNotRoom and leaves the rows untouched. Any
                        // other tag hides currentNotRoom and redraws the rows.
                        if (bean.getClickTag() != 1){
                            currentNotRoom.setVisibility(View.GONE);

                            // All four rows are hidden first, so rows left over from a longer
                            // earlier list do not stay visible.
                            rlroom01.setVisibility(View.INVISIBLE);
                            rlroom02.setVisibility(View.INVISIBLE);
                            rlroom03.setVisibility(View.INVISIBLE);
                            rlroom04.setVisibility(View.INVISIBLE);
                            // The loop stops at the shorter of the name list and the four rows.
                            // With three names, rows 1 to 3 are filled and row 4 stays hidden; a
                            // fifth name would be dropped.
                            for( int i=0;i<bean.getRoomName().size() && i<relativeLayouts.size();i++ ){
                                RelativeLayout rl = relativeLayouts.get(i);
                                // This relies on the first child of each row being its TextView;
                                // otherwise the cast fails.
                                TextView roomText = (TextView) rl.getChildAt(0);
                                rl.setVisibility(View.VISIBLE);
                                roomText.setVisibility(View.VISIBLE);
                                roomText.setText(bean.getRoomName().get(i));
                            }
                        }else{
                            currentNotRoom.setVisibility(View.VISIBLE);
                        }
                    }
                });


    }


    /**
     * Unlike onRoomSelect, this changes the views on the caller's thread and leaves currentNotRoom
     * as it is.
     */
    public void hiddenAllRoom(){
        rlroom01.setVisibility(View.INVISIBLE);
        rlroom02.setVisibility(View.INVISIBLE);
        rlroom03.setVisibility(View.INVISIBLE);
        rlroom04.setVisibility(View.INVISIBLE);
    }

    public void showNotuserRoom(){
        currentNotRoom.setVisibility(View.VISIBLE);
    }
}
