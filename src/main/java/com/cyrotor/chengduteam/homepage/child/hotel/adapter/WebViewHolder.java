/*
 * Builds and drives a hotel item made of a date row, room selection widgets and an embedded web
 * page. The constructor inflates the layout, binds the views and starts a room type query that is
 * handed roomStyleMap. setData fills the hotel name, works out the stay dates, rebuilds the room
 * selector children and loads the page. Dates in yyyy-MM-dd form pass through setShowAndNormalTime
 * into the visible label, the night count and normalData, which goes to WebViewHelper when the
 * guest count changes. Room choices arrive through setChoiseRoomData, while date taps and room
 * removals go out as EventHotelBean posts on the default EventBus.
 */
package com.cyrotor.chengduteam.homepage.child.hotel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.homepage.child.hotel.bean.EventHotelBean;
import com.cyrotor.chengduteam.homepage.child.hotel.bean.HotelDetailBean;
import com.cyrotor.chengduteam.homepage.child.hotel.model.QueryRoomTypeMode;
import com.cyrotor.chengduteam.utils.LogUtils;
import com.cyrotor.chengduteam.utils.TimeUtils;
import com.cyrotor.chengduteam.utils.UIUtils;
import com.cyrotor.chengduteam.view.RecyclerViewWebView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

public class WebViewHolder {
    private  View view;
    private Context context;
    @BindView(R.id.tvHotelName)
    TextView tvHotelName;
    @BindView(R.id.tvSelectTime)
    TextView tvSelectTime;
    @BindView(R.id.tvSelectTotalTime)
    TextView tvSelectTotalTime;
    @BindView(R.id.llSelectTime)
    LinearLayout llSelectTime;
    @BindView(R.id.llRoomSelectGroup)
    LinearLayout llRoomSelectGroup;
    @BindView(R.id.webView)
    RecyclerViewWebView webView;
    @BindView(R.id.llWebViewGroup)
    LinearLayout llWebViewGroup;

    @BindView(R.id.tvRoomType)
    TextView tvRoomType;

    private ClickRoomNumberHolder roomInfoHolder;
    private SelectRoomGroupHolder selectRoomGroupHolder;
    /**
     * Stay dates joined as begin_end, built in setShowAndNormalTime and sent to the web helper.
     */
    private String normalData;
    /**
     * Night count for the stay; it stays 1 until the dates are set.
     */
    private int evening=1;
    /**
     * Ids of the chosen rooms; it is null until setChoiseRoomData gets an event whose clickTag is
     * not -1.
     */
    private List<String> roomId;
    private int currentSelectRoom;
    private int userWantSelectRoom=1;
    private WebViewHelper webViewHelper;
    private Map<String, String> roomStyleMap;
    private QueryRoomTypeMode mode;

    /**
     * Inflates with no parent, so the caller must add getView() to its own container; hotelId goes
     * straight to the room type query.
     */
    public WebViewHolder(Context context,String hotelId) {
        this.context = context;
        view=LayoutInflater.from(context).inflate(R.layout.hotel_item_web_view,null,false);
        ButterKnife.bind(this,view);
        queryRoomType(hotelId);
    }

    /**
     * Reuses the mode object across calls but gives it a fresh map each time, so getRoomStyleMap
     * returns the map of the latest query.
     */
    private void queryRoomType(String hotelId) {
        if (mode==null){
            mode=new QueryRoomTypeMode(tvRoomType);
        }
        roomStyleMap = new HashMap<>();
        mode.setMap(roomStyleMap);
        mode.queryRoomType(hotelId);
    }

    public View getView() {
        return view;
    }

    /**
     * Reads the name from the static HotelDetailBean.globalData, not from the argument, so
     * globalData must be assigned first. Each call discards the old room child holders and makes
     * new ones. The WebViewHelper is created only once and keeps the normalData present at that
     * first call.
     */
    public void setData(HotelDetailBean hotelDetailBean) {
        tvHotelName.setText(HotelDetailBean.globalData.getName());

        setShowTIme(hotelDetailBean);

        roomInfoHolder = new ClickRoomNumberHolder(context,this);
        llRoomSelectGroup.removeAllViews();
        llRoomSelectGroup.addView(roomInfoHolder.getContextView());
        selectRoomGroupHolder = new SelectRoomGroupHolder(context,this);
        llRoomSelectGroup.addView(selectRoomGroupHolder.getView());
        if (webViewHelper==null) {
            webViewHelper = new WebViewHelper(webView, normalData);
        }
        webView.loadUrl("https://www.lodging.example/mobile/dt/");
    }

    public void setShowTIme(HotelDetailBean hotelDetailBean) {
        //开始时间为空
        if (TextUtils.isEmpty(hotelDetailBean.getSelectBeginTime())){
            // Before 06:00 today the begin date moves back one day. For example, at 02:30 begin is
            // yesterday and end is today; at 06:00 or later, begin is today and end is tomorrow.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            String threshold = TimeUtils.getInstance().formatDateYYYYMMdd(calendar.getTime())+" "+"06:00:00";
            try {
                Date date=TimeUtils.getInstance().getSimpleDaformat().parse(threshold);
                if (calendar.getTime().before(date)){
                    calendar.add(Calendar.DAY_OF_MONTH,-1);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String beginTime=TimeUtils.getInstance().formatDateYYYYMMdd(calendar.getTime());//开始时间
            hotelDetailBean.setSelectBeginTime(beginTime);
            // The default stay is one night; writing the dates back to the bean makes later calls
            // take the else branch.
            calendar.add(Calendar.DAY_OF_MONTH,1);
            String endTime=TimeUtils.getInstance().formatDateYYYYMMdd(calendar.getTime());//结束时间
            hotelDetailBean.setSelectEndTime(endTime);
            
            setShowAndNormalTime(beginTime,endTime);
        }else {
            setShowAndNormalTime(hotelDetailBean.getSelectBeginTime(),hotelDetailBean.getSelectEndTime());
        }

        LogUtils.e("normalData***",normalData);
    }

    /**
     * Both inputs must have at least two dashes, or index 2 throws. Parts 1 and 2 are shown as
     * month and day, each followed by its localized unit string.
     */
    private void setShowAndNormalTime(String beginTime, String endTime) {
        String[] beginSplit = beginTime.split("-");
        String[] endSplit = endTime.split("-");
        //设置界面时间显示
        String showTIme=beginSplit[1]+UIUtils.getString(R.string.month)+beginSplit[2]+UIUtils.getString(R.string.day)+"-"
                +endSplit[1]+UIUtils.getString(R.string.month)+endSplit[2]+UIUtils.getString(R.string.day);
        tvSelectTime.setText(showTIme);
        evening=getInterval(beginTime,endTime);
        tvSelectTotalTime.setText("共"+evening+"晚");
        //拼接后台时间格式
        normalData = beginTime + "_" + endTime;
    }

    public int getTotalEvening(){
        return evening;
    }


    /**
     * Parses both dates as UTC midnights so a daylight-saving change cannot push the difference
     * off a whole day. For example, dates three days apart give 259200000 ms / 86400000 = 3.
     * Integer division truncates, an end before the begin gives a negative count, and a parse
     * failure returns 0.
     */
    public int getInterval(String beginTime, String endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date beginDate = sdf.parse(beginTime);
            long beginMS = beginDate.getTime();
            Date endDate = sdf.parse(endTime);
            long endMS = endDate.getTime();
            return (int) ((endMS - beginMS) / (1000 * 60 * 60 * 24));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * An event tagged -1 keeps the previous roomId list, so an earlier event must have set it.
     * currentSelectRoom takes roomId.size() only for the first log and is then replaced by the
     * event's roomNumber. Both child holders must exist, so setData must have run before this.
     */
    public void setChoiseRoomData(EventHotelBean eventHotelBean) {
        if (eventHotelBean.getClickTag()!=-1) {
            roomId = eventHotelBean.getRoomId();
        }
        currentSelectRoom=roomId.size();
        LogUtils.e("roomNumber*****roomNumber****first",""+currentSelectRoom);
        currentSelectRoom=eventHotelBean.getRoomNumber();
        LogUtils.e("roomNumber*****roomNumber****second",""+currentSelectRoom);
        selectRoomGroupHolder.onRoomSelect(eventHotelBean);
        roomInfoHolder.setRoomClickDefaultSelect();
        roomInfoHolder.onRoomChoise(eventHotelBean.getRoomNumber());
    }

    /**
     * Posts an event tagged -1 with room click and entry turned off. Then, if the position is
     * inside roomId, it calls the page's delete_room script with that room's id; an out-of-range
     * position only posts the event.
     */
    public void doDelectRoomNumber(int delectRoomPositon) {
        EventHotelBean eventHotelBean=new EventHotelBean();
        eventHotelBean.setRoomClick(false);
        eventHotelBean.setClickTag(-1);
        eventHotelBean.setCanEnter(false);
        EventBus.getDefault().post(eventHotelBean);
        //网页删除房间
        if (delectRoomPositon < roomId.size()) {
            webView.loadUrl("javascript:delete_room('"+roomId.get(delectRoomPositon)+"')");
        }
    }

    /**
     *
     * @return 当前选择的房间数量
     */
    public int getCurrentSelectRoom() {
        return currentSelectRoom;
    }

    /**
     * @return 用于选择房间界面-人数选择使用，初始值-默认1个房间1个人
     */
    public int getUserWantSelectRoom() {
        return userWantSelectRoom;
    }

    /**
     * 人数选择
     * @param personNumberSelectPosition
     */
    public void onSelectRoomNumberClick(int personNumberSelectPosition) {
        userWantSelectRoom = personNumberSelectPosition;
        webViewHelper.setWevViewInfoData(normalData, personNumberSelectPosition+"");
    }

    public void setCurrentSelectRoom(int currentSelectRoom) {
        this.currentSelectRoom = currentSelectRoom;
    }

    /**
     * Time of the last tap, updated on every tap, even an ignored one, so a burst of taps each
     * under 500 ms apart keeps being ignored.
     */
    private long historyClick;
    /**
     * Posts a clickTag 0 event only if more than 500 ms have passed since the previous tap. For
     * example, taps at 1000, 1300 and 1700 ms post only at 1000, because 1700 is measured from
     * 1300.
     */
    @OnClick(R.id.llSelectTime)
    public void onClick() {
        //设置日历
        if (System.currentTimeMillis()-historyClick>500){
            EventHotelBean eventHotelBean=new EventHotelBean();
            eventHotelBean.setClickTag(0);
            EventBus.getDefault().post(eventHotelBean);
        }
        historyClick=System.currentTimeMillis();

    }

    /**
     * These two methods use the child holders made in setData, so they must not run before it.
     */
    public void hiddallChoiseRoom() {
        selectRoomGroupHolder.hiddenAllRoom();
        roomInfoHolder.onHiddenRoomNumberSelect();
    }

    public void notUserRoom() {
        selectRoomGroupHolder.hiddenAllRoom();
        selectRoomGroupHolder.showNotuserRoom();
        roomInfoHolder.onHiddenRoomNumberSelect();
    }

    /**
     * Returns the same map that was handed to mode, not a copy.
     */
    public Map<String, String> getRoomStyleMap() {
        return roomStyleMap;
    }
}
