/*
 * Shows up to four room tabs for a hotel and tracks which tab is highlighted. The constructor
 * inflates the layout and binds the fields; setData fills in tab labels from the bean's room list
 * and highlights the first tab. A tap goes through onClick, which highlights that tab and posts an
 * EventHotelBean with its index on the default EventBus. setClickRoomPosiiton changes only the
 * highlight and posts nothing, so outside code can keep the highlight in step without sending an
 * event back.
 */
package com.cyrotor.chengduteam.homepage.child.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.homepage.child.hotel.bean.EventHotelBean;
import com.cyrotor.chengduteam.homepage.child.hotel.bean.HotelDetailBean;
import com.cyrotor.chengduteam.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;

public class NavactionHolder{

    private View view;
    TextView ctvRoomNum01;
    TextView ctvRoomNum02;
    TextView ctvRoomNum03;
    TextView ctvRoomNum04;
    LinearLayout llmoreRoomGroup;

    /**
     * These four colours are resolved on first use, and 0 marks them as not yet loaded.
     */
    private int defaultBgColor;
    private int defaultTvColor;
    private int setlectBgColor;
    private int selectTvColor;
    private HotelDetailBean bean;

    public NavactionHolder(Context context) {
        // With a null root, the layout's own root layout parameters are ignored until the view is
        // added to a parent.
        view = LayoutInflater.from(context).inflate(R.layout.hotel_item_navaction, null, false);
        // The tab fields stay null until this bind, so no other method may run before the
        // constructor finishes.
        ButterKnife.bind(this, view);
    }

    public View getView() {
        return view;
    }

    public void setData(HotelDetailBean  bean) {
        this.bean = bean;
        // Only lists of 2, 3 or 4 rooms show the row. For example, 3 rooms show tabs 1 to 3 with
        // room numbers, hide tab 4 and highlight tab 1. Lists of 0, 1 or more than 4 rooms go to
        // the last branch.
        if(bean.getList().size() == 2){
            //显示两个roomNumTextview
            llmoreRoomGroup.setVisibility(View.VISIBLE);
            ctvRoomNum01.setVisibility(View.VISIBLE);
            // The label is the room number with a fixed suffix appended.
            ctvRoomNum01.setText(bean.getList().get(0).getRoom().getNumber()+"号房");
            ctvRoomNum02.setVisibility(View.VISIBLE);
            ctvRoomNum02.setText(bean.getList().get(1).getRoom().getNumber()+"号房");
            ctvRoomNum03.setVisibility(View.GONE);
            ctvRoomNum04.setVisibility(View.GONE);
            // Each call to setData resets the highlight to the first tab, whatever was selected
            // before.
            setTextClickStyle(ctvRoomNum01);
        } else if(bean.getList().size() == 3){

            llmoreRoomGroup.setVisibility(View.VISIBLE);
            //显示三个roomNumTextview
            ctvRoomNum01.setVisibility(View.VISIBLE);
            ctvRoomNum01.setText(bean.getList().get(0).getRoom().getNumber()+"号房");
            ctvRoomNum02.setVisibility(View.VISIBLE);
            ctvRoomNum02.setText(bean.getList().get(1).getRoom().getNumber()+"号房");
            ctvRoomNum03.setVisibility(View.VISIBLE);
            ctvRoomNum03.setText(bean.getList().get(2).getRoom().getNumber()+"号房");
            ctvRoomNum04.setVisibility(View.GONE);
            setTextClickStyle(ctvRoomNum01);

        }else if(bean.getList().size() == 4){
            llmoreRoomGroup.setVisibility(View.VISIBLE);
            //显示四个个roomNumTextview
            ctvRoomNum01.setVisibility(View.VISIBLE);
            ctvRoomNum01.setText(bean.getList().get(0).getRoom().getNumber()+"号房");
            ctvRoomNum02.setVisibility(View.VISIBLE);
            ctvRoomNum02.setText(bean.getList().get(1).getRoom().getNumber()+"号房");
            ctvRoomNum03.setVisibility(View.VISIBLE);
            ctvRoomNum03.setText(bean.getList().get(2).getRoom().getNumber()+"号房");
            ctvRoomNum04.setVisibility(View.VISIBLE);
            ctvRoomNum04.setText(bean.getList().get(3).getRoom().getNumber()+"号房");
            setTextClickStyle(ctvRoomNum01);

        } else {
            // Only the row is hidden; the tabs keep their earlier text and visibility.
            llmoreRoomGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Called by the generated binder for any of the four tabs.
     */
    public void onClick(View v) {
        EventHotelBean eventHotelBean = new EventHotelBean();
        eventHotelBean.setRoomClick(true);
        // The fixed click id marks this row as the event source, and the tag below carries the tab
        // index from 0 to 3.
        eventHotelBean.setClickId("navaction");
        // For an id outside the four tabs, no highlight changes and the tag keeps its default, but
        // the event is still posted.
        switch (v.getId()){
            case R.id.ctvRoomNum01:
                setTextClickStyle(this.ctvRoomNum01);
                eventHotelBean.setClickTag(0);
                break;
            case R.id.ctvRoomNum02:
                setTextClickStyle(this.ctvRoomNum02);
                eventHotelBean.setClickTag(1);
                break;
            case R.id.ctvRoomNum03:
                setTextClickStyle(this.ctvRoomNum03);
                eventHotelBean.setClickTag(2);
                break;
            case R.id.ctvRoomNum04:
                setTextClickStyle(this.ctvRoomNum04);
                eventHotelBean.setClickTag(3);
                break;
        }

        EventBus.getDefault().post(eventHotelBean);

    }

    /**
     * Resets all four tabs to the default colours, then gives only the passed tab the selected
     * background and text colour.
     */
    private void setTextClickStyle(TextView viewById) {
        if(defaultBgColor == 0){
            defaultBgColor = UIUtils.getColor(R.color.white);
            setlectBgColor = UIUtils.getColor(R.color.tv_000000);
            defaultTvColor = UIUtils.getColor(R.color.tv_666666);
            selectTvColor = UIUtils.getColor(R.color.white);
        }
        ctvRoomNum01.setBackgroundColor(defaultBgColor);
        ctvRoomNum02.setBackgroundColor(defaultBgColor);
        ctvRoomNum03.setBackgroundColor(defaultBgColor);
        ctvRoomNum04.setBackgroundColor(defaultBgColor);
        ctvRoomNum01.setTextColor(defaultTvColor);
        ctvRoomNum02.setTextColor(defaultTvColor);
        ctvRoomNum03.setTextColor(defaultTvColor);
        ctvRoomNum04.setTextColor(defaultTvColor);

        viewById.setBackgroundColor(setlectBgColor);
        viewById.setTextColor(selectTvColor);
    }

    public void setClickRoomPosiiton(int position) {
        if(defaultBgColor == 0){
            defaultBgColor = UIUtils.getColor(R.color.white);
            setlectBgColor = UIUtils.getColor(R.color.tv_000000);
            defaultTvColor = UIUtils.getColor(R.color.tv_666666);
            selectTvColor = UIUtils.getColor(R.color.white);
        }
        TextView viewById = null;
        // Any position outside 0 to 3 leaves viewById null, so the highlight stays as it was.
        if(position == 0){
            viewById = this.ctvRoomNum01;
        }else if(position == 1){
            viewById = this.ctvRoomNum02;
        }else if(position == 2){
            viewById = this.ctvRoomNum03;
        }else if(position == 3){
            viewById = this.ctvRoomNum04;
        }

        if(viewById != null){
            setTextClickStyle(viewById);
        }
    }

    /**
     * 是否需要居中显示
     */
    public boolean canNeedShowCenter() {
        // Returns false before setData has run.
        if(this.bean == null){
            return false;
        }
        // Example: two rooms give true, one room gives false.
        return this.bean.getList() != null && this.bean.getList().size() > 1;
    }

    public int getViewHeight() {
        // Returns 0 until the view has been laid out.
        return view.getHeight();
    }
}
