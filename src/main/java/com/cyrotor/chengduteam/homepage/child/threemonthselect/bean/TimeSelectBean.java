/*
 * Holds one cell of the date picker: a month title, an empty padding cell, or a day with its year,
 * month, day, week day, formatted date string and check-in or check-out marker. getItemType picks
 * the row layout from whether a title is set, and the two getwebView methods zero-pad month and
 * day for building date strings.
 */
package com.cyrotor.chengduteam.homepage.child.threemonthselect.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 选中入住离开类型的bean 用于 recyle数据显示  需要实现接口方便多条目显示
 */

public class TimeSelectBean implements MultiItemEntity{

    /**
     * These values go in selectType; the default of 0 means the day is neither check-in nor
     * check-out.
     */
    public static final int ENTER_ROOM = 1;
    public static final int LEVE_ROOM = 2;

    //是否是有效日期,是（真） 否（假）
    private boolean isTimeData = true;
    // 标题
    private String timeTiltel;
    //是否超出可选日期范围
    private boolean isOutTime;

    //跳转网页所需要的时间
    private String date;
    // 年份
    private String year;
    // 月份
    private String month;
    // 日
    private String day;
    //每周几
    private String weekOfDay;

    // 是否是开始时间
    private boolean beginTime;
    // 是否是结束时间
    private boolean endTime;

    // 选中类型 1代表 入住 2代表离开
    private int selectType;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Set false only for the padding cells placed before a month's first day.
     */
    public boolean isTimeData() {
        return isTimeData;
    }

    public void setTimeData(boolean timeData) {
        isTimeData = timeData;
    }

    public boolean isOutTime() {
        return isOutTime;
    }

    public void setOutTime(boolean outTime) {
        isOutTime = outTime;
    }

    public String getTimeTiltel() {
        return timeTiltel;
    }

    public void setTimeTiltel(String timeTiltel) {
        this.timeTiltel = timeTiltel;
    }


    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getWeekOfDay() {
        return weekOfDay;
    }

    public void setWeekOfDay(String weekOfDay) {
        this.weekOfDay = weekOfDay;
    }

    public boolean isBeginTime() {
        return beginTime;
    }

    public void setBeginTime(boolean beginTime) {
        this.beginTime = beginTime;
    }

    public boolean isEndTime() {
        return endTime;
    }

    public void setEndTime(boolean endTime) {
        this.endTime = endTime;
    }

    // 1 标题类型, 2 日期类型
    @Override
    public int getItemType() {
        // Only month rows are given a title, so padding cells and days both report type 2 and are
        // drawn with the day layout.
        if (TextUtils.isEmpty(timeTiltel)) {
            return 2;
        } else {
            return 1;
        }

    }

    @Override
    public String toString() {
        // Includes only title, day and week day.
        return "TimeSelectBean{" +
                "timeTiltel='" + timeTiltel + '\'' +
                ", day='" + day + '\'' +
                ", weekOfDay='" + weekOfDay + '\'' +
                '}';
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    /**
     * Parses the month as an int, so a null or non-numeric month throws NumberFormatException; "3"
     * becomes "03" and "12" stays "12".
     */
    public String getwebViewMoney() {
        if (Integer.valueOf(getMonth()) < 10) {
            return "0" + getMonth();
        } else {
            return getMonth();
        }
    }

    /**
     * Same padding rule for the day: "7" becomes "07" and "25" stays "25"; titles and padding
     * beans have no day and would throw here.
     */
    public String getwebViewDay() {
        if (Integer.valueOf(getDay()) < 10) {
            return "0" + getDay();
        } else {
            return getDay();
        }
    }
}
