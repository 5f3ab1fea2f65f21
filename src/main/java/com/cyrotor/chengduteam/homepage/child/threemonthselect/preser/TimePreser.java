/*
 * Builds the picker's date list on an IO thread and hands it to the main thread through
 * onPreserTimeSuccess. getTimSelectData splits its "start_end" argument, fixes the first start
 * date it sees in the static globalBeginTime, then walks day by day from the first of that month.
 * At each month start it adds a title and week-day padding, and setNormalDay adds one bean per day
 * until the walk reaches a month end with about 90 days counted. setNormalDay marks days before
 * globalBeginTime or past the 90-day window as out of time, tags the check-in and check-out days,
 * and records their list indexes and whether scrolling is needed. Before delivery, onNext may
 * re-enable the day before today when the time is no later than noon; isNeedScroll and
 * getSelectType should be read after the callback.
 */
package com.cyrotor.chengduteam.homepage.child.threemonthselect.preser;

import android.text.TextUtils;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.homepage.child.threemonthselect.bean.TimeSelectBean;
import com.cyrotor.chengduteam.utils.LogUtils;
import com.cyrotor.chengduteam.utils.TimeUtils;
import com.cyrotor.chengduteam.utils.UIUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * @Description: 选择时间的业务处理类
 */


public class TimePreser {
    private onPreserTimeSuccess preserTimeSuccess;
    /**
     * Both are written by setNormalDay on the worker thread during a build; each call to
     * getTimSelectData appends further indexes to selectType.
     */
    private boolean isNeedScroll = false;
    private List<Integer> selectType = new ArrayList<>();
    /**
     * Created on the first month-end check and reused for every later day, instead of allocating a
     * Calendar per day.
     */
    private Calendar compareCalendar;
    //系统最初的日期
    public static String globalBeginTime;
    //计算系统查询90以内的天数
    private int num;


    public TimePreser(onPreserTimeSuccess preserTimeSuccess) {
        this.preserTimeSuccess = preserTimeSuccess;
    }

    //异步回调给activity显示的状态程列表
    public interface onPreserTimeSuccess {
        void onPreserTimeSuccess(List<TimeSelectBean> timeSelectBeenList);
    }

    //获取时间的方法
    public void getTimSelectData(final String firstTime) {
        final long startTime = new Date().getTime();

        Observable.just("").subscribeOn(Schedulers.io())
                .map(new Func1<String, List<TimeSelectBean>>() {
                    @Override
                    public List<TimeSelectBean> call(String s) {
                        // 日历类
                        Calendar calendar = Calendar.getInstance();
                        //分割入住和离开时间
                        String[] split = firstTime.split("_");
                        // firstTime must have a non-empty part after "_", because setNormalDay
                        // reads index 1 and throws when it is missing.
                        LogUtils.e("tag****adapter" + split[0]);
                        // Static, so it is set only by the first call with an empty value; later
                        // calls with another start date still begin the calendar at this date's
                        // month.
                        if (TextUtils.isEmpty(globalBeginTime)) {
                            globalBeginTime = split[0];
                        }
                        calendar.setTime(TimeUtils.getInstance().formatDateYYYYMMdd(globalBeginTime));
                        //获取年份
                        int year = calendar.get(Calendar.YEAR);
                        //获取月份
                        int moth = calendar.get(Calendar.MONTH);
                        // 获取一个集合
                        List<TimeSelectBean> timeSelectBeenList = new ArrayList<>();
                        // 从当月1号开始
                        calendar.set(Calendar.DAY_OF_MONTH, 1);
                        // 逐日循环, 直到满90天后的月末
                        num = 1;
                        // The loop ends only after a month's last day is added with num already at
                        // 90 or more, so the list always ends on a month end.
                        for (boolean i = true; i; ) {
                            if (isFirstDayOfMonth(calendar.getTime())) {
                                // 创建一条月bean
                                TimeSelectBean monthTimeSelectBean = new TimeSelectBean();
                                // 获取日历的年,月
                                int dateYear = calendar.get(Calendar.YEAR);
                                // calendar返回的月份从0开始,所以要+1操作
                                int dateMoth = calendar.get(Calendar.MONTH) + 1;
                                // 获取这个月的一号是星期几, 星期日为0
                                int weekDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                                monthTimeSelectBean.setTimeTiltel(dateYear + UIUtils.getString(R.string.year) + dateMoth + UIUtils.getString(R.string.month));
                                // 添加月份标题
                                timeSelectBeenList.add(monthTimeSelectBean);
                                // 计算出了第一天是星期几,在这个星期前添加占位item
                                for (int j = 0; j < weekDay; j++) {
                                    TimeSelectBean weekTimeSelectBean = new TimeSelectBean();
                                    // 此数据无效
                                    weekTimeSelectBean.setTimeData(false);
                                    timeSelectBeenList.add(weekTimeSelectBean);
                                }
                                // 添加当月1号
                                setNormalDay(calendar, timeSelectBeenList, firstTime);
                            } else {
                                if (isLastDateOfMonth(calendar.getTime())) {
                                    // 设置标记为false所以等下一日,不进入该循环条件,执行结束
                                    if (num >= 90) {
                                        i = false;
                                    }

                                }
                                //添加普通日期
                                setNormalDay(calendar, timeSelectBeenList, firstTime);
                            }
                            // Calendar.add rolls over into the next month and year, so month
                            // starts are detected by isFirstDayOfMonth.
                            calendar.add(Calendar.DATE, 1);
                        }
                        return timeSelectBeenList;
                    }
                }).observeOn(AndroidSchedulers.mainThread()).

                subscribe(new Subscriber<List<TimeSelectBean>>() {
                    @Override
                    public void onCompleted() {
                        LogUtils.e("dkfjkadkjfjk完成");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Exceptions thrown while building the list, such as a missing "_" part,
                        // end here and the callback is never invoked.
                        LogUtils.e("dkfjkadkjfjk出现异常");
                        e.printStackTrace();
                        LogUtils.e(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(List<TimeSelectBean> timeSelectBeens) {
                        long endTime = new Date().getTime();
                        try {
                            Date nowStr = new Date();
                            // Both the noon constant and the formatted current time are parsed
                            // with a time-only pattern, so the comparison below looks only at time
                            // of day.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                            Date nowDate = simpleDateFormat.parse("12:00:00");
                            // 定义一个时间便于截取时间
                            String format = simpleDateFormat.format(nowStr);
                            String now = TimeUtils.getInstance().formatDateYYYYMMdd(nowStr);
                            // 12点以前让今天的前一天也可选
                            if (!simpleDateFormat.parse(format).after(nowDate)) {
                                for (int i = 0; i < timeSelectBeens.size(); i++) {
                                    TimeSelectBean timeSelectBean = timeSelectBeens.get(i);
                                    String date = timeSelectBean.getDate();
                                    if (!timeSelectBean.isOutTime()) {
                                        // Today's bean is found by its date string and must itself
                                        // be in range.
                                        if (now.equals(date)) {
                                            // The day before today is taken as the nearest dated
                                            // bean before today's in the list.
                                            int nowDay = i - 1;
                                            // Titles and padding beans never get a date, so this
                                            // steps back over them; on the first of a month it
                                            // reaches the previous month's last day.
                                            while (nowDay >= 0 && TextUtils.isEmpty(timeSelectBeens.get(nowDay).getDate())) {
                                                nowDay--;
                                            }
                                            if (nowDay >= 0) {
                                                if (timeSelectBeens.get(nowDay) != null) {
                                                    timeSelectBeens.get(nowDay).setOutTime(false);
                                                    // Only one bean is re-enabled, then the search
                                                    // stops.
                                                    break;
                                                }

                                            }

                                        }

                                    }
                                }
                            }

                            // The callback sits inside the try, so a ParseException would skip
                            // delivery.
                            if (timeSelectBeens != null) {
                                preserTimeSuccess.onPreserTimeSuccess(timeSelectBeens);
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 添加普通日期, 将其封装给bean对象
     *
     * @param calendar
     */
    private void setNormalDay(Calendar calendar, List<TimeSelectBean> list,
                              String firstTime) {
        // 获取有效的日期
        TimeSelectBean timeSelectBean = new TimeSelectBean();
        // 获取年份
        int year = calendar.get(Calendar.YEAR);
        // 获取月份+1操作
        int month = calendar.get(Calendar.MONTH) + 1;
        // 获取日
        final int day = calendar.get(Calendar.DATE);
        // 获取星期几
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK);

        // 获取开始时间和结束时间
        final String startTime = firstTime.split("_")[0];
        // Split again for every day; both parts are compared against the padded date built below.
        final String endTime = firstTime.split("_")[1];
        Date globadate = TimeUtils.getInstance().formatDateYYYYMMdd(TimePreser.globalBeginTime);
        LogUtils.e("currentTime11111->", firstTime + "******" + startTime + "******" + TimeUtils.getInstance().formatDateYYYYMMdd(calendar.getTime()) + "****" + num);
        // Days before the start date are out of time and do not advance num.
        if (globadate.after(calendar.getTime())) {
            timeSelectBean.setOutTime(true);

        } else {
            // num is 1 on the start date and grows once per day from there, so days 1 to 90 are
            // selectable and the 91st onward is out of time.
            if (num >= 91) {
                timeSelectBean.setOutTime(true);
            }
            num++;
        }

        // 一位数补0
        String currentDay = day > 0 && day <= 9 ? "0" + day : "" + day;
        String currentMonth = month > 0 && month <= 9 ? "0" + month : "" + month;
        if ((year + "-" + currentMonth + "-" + currentDay).equals(startTime)) {
            //等于入住一天类型
            timeSelectBean.setSelectType(TimeSelectBean.ENTER_ROOM);
            // list.size() before the add is the index this bean will occupy, which is also its
            // adapter position.
            selectType.add(list.size());

            Calendar calendar1 = Calendar.getInstance();
            calendar1.set(year, month - 1, day);
            // For example, in a 31-day month a check-in on the 24th or later (24 >= 31 - 7) sets
            // the scroll flag.
            if (day >= calendar1.getActualMaximum(Calendar.DATE) - 7) {
                isNeedScroll = true;
            }
        } else if ((year + "-" + currentMonth + "-" + currentDay).equals(endTime)) {
            //等于离开类型
            timeSelectBean.setSelectType(TimeSelectBean.LEVE_ROOM);
            selectType.add(list.size());

        }

        timeSelectBean.setYear(year + "");
        timeSelectBean.setDay(day + "");
        timeSelectBean.setMonth(month + "");
        // This string is what onNext compares with today's formatted date.
        timeSelectBean.setDate(TimeUtils.getInstance().formatDateYYYYMMdd(calendar.getTime()));
        // Stored as Calendar's 1 to 7 value, unlike the zero-based padding count.
        timeSelectBean.setWeekOfDay(weekDay + "");
        list.add(timeSelectBean);
    }

    /**
     * 用于判断是否需要滚动到指定位置
     */
    public boolean isNeedScroll() {
        return isNeedScroll;
    }

    /**
     * 获取入住离开type
     */
    public List<Integer> getSelectType() {
        return selectType;
    }

    /**
     * 是否是当月的第一天
     */
    private boolean isFirstDayOfMonth(Date calendar) {
        // Uses the default time zone, like the Calendar that drives the loop.
        Calendar dateCalendar = Calendar.getInstance();// 先获取默认时区的日历
        dateCalendar.setTime(calendar);
        // 获取当月的第一天
        int actualMinimum = 1;
        int date = dateCalendar.get(Calendar.DATE);
        return (date == actualMinimum);
    }

    /**
     * 是否是当月的最后一天
     */
    private boolean isLastDateOfMonth(Date calendar) {
        if (compareCalendar == null) {
            compareCalendar = Calendar.getInstance();// 先获取默认时区的日历
        }

        compareCalendar.setTime(calendar);
        // getActualMaximum gives 28 to 31 depending on month and year, so leap-year Februaries end
        // on the 29th.
        return compareCalendar.get(Calendar.DATE) == compareCalendar.getActualMaximum(Calendar.DATE);
    }


}
