/*
 * Formats and parses time strings, mostly in yyyy-MM-dd HH:mm:ss or yyyy-MM-dd, through a lazily
 * created singleton. Each method builds a new SimpleDateFormat, so no formatter is shared between
 * calls or threads. Several date methods chain together: the String overload of formatDateYYYYMMdd
 * parses the input that the others then reformat, and it returns null on text it cannot parse.
 */
package com.cyrotor.chengduteam.utils;

import com.cyrotor.chengduteam.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtils {
    private TimeUtils() {

    }

    static private TimeUtils instance = null;

    /**
     * The null check is repeated inside the lock, so two threads that both pass the first check
     * still create just one instance.
     */
    public static TimeUtils getInstance() {
        if (instance == null) {
            synchronized (TimeUtils.class) {
                if (instance == null) {
                    instance = new TimeUtils();
                }
            }
        }
        return instance;
    }

    public String getCurrentTime() {
        Date curDate = new Date(System.currentTimeMillis());
        return getSimpleDaformat().format(curDate);
    }

    public String getCurrentTimeFileName() {
        Date curDate = new Date(System.currentTimeMillis());
        // Uses underscores between the date parts, with no spaces or colons anywhere in the
        // result.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_ddHHmmss");
        return sdf.format(curDate);
    }

    public SimpleDateFormat getSimpleDaformat() {
        // A fresh instance per call lets getCurrentTime8 change its time zone without affecting
        // other callers; otherwise it uses the device's default zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    public String getCurrentTime8() {
        String currentTime = "";

        try {
            Date curDate = new Date(System.currentTimeMillis());
            SimpleDateFormat sdf = getSimpleDaformat();
            sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            String beijingTime = sdf.format(curDate);

            // Parsing with the same Shanghai-zoned formatter undoes the formatting, so the net
            // result is the current epoch time with milliseconds dropped; for example
            // 1234567890123 becomes 1234567890000.
            Date date = sdf.parse(beijingTime);
            currentTime = date.getTime() + "";
            // The first 10 digits of a 13-digit millisecond value are the epoch seconds, here
            // "1234567890".
            return currentTime.substring(0, 10);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return currentTime;
    }

    /**
     * All four strings must match yyyy-MM-dd HH:mm:ss, or the result is false. True when startTime
     * is at or after timeStr and endTime is at or before currentTime.
     */
    public boolean timeInRange(String timeStr, String currentTime,
                               String startTime, String endTime) {
        SimpleDateFormat sdf = getSimpleDaformat();
        try {
            Date date = sdf.parse(timeStr);
            Date date1 = sdf.parse(currentTime);
            Date date2 = sdf.parse(startTime);
            Date date3 = sdf.parse(endTime);
            // Together the branches mean startTime >= timeStr and endTime <= currentTime. For
            // example, timeStr 08:00:00, startTime 08:00:00, endTime 17:00:00 and currentTime
            // 18:00:00 takes the equal-start branch and returns true.
            if (date2.after(date) && date3.before(date1)) {
                return true;
            } else if (date.equals(date2) && date1.equals(date3)) {
                return true;
            } else if (date.equals(date2)) {
                if (date3.before(date1)) {
                    return true;
                } else {
                    return false;
                }
            } else if (date1.equals(date3)) {
                if (date2.after(date)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    public String formatDateYYYYMMdd(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    public Date formatDateYYYYMMdd(String time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // parse(String) reads only a leading date, so trailing text such as a time of day is
            // ignored.
            return simpleDateFormat.parse(time);
        } catch (ParseException e) {
        }
        return null;
    }

    public String parseStringYYYYMMDD(String time) {
        // Normalizes a date string: a single-digit month and day gain leading zeros, and any time
        // part is dropped. Input that cannot be parsed makes the inner call return null.
        return formatDateYYYYMMdd(formatDateYYYYMMdd(time));
    }

    public String getDateOfWeek(String time) {
        String[] weeks = UIUtils.getStrings(R.array.week_ofwaigduo);
        Date date = formatDateYYYYMMdd(time);
        String formatStr = parseStringMMDD(time);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the index spans 0 to 6 and
        // week_ofwaigduo needs seven entries starting with Sunday. The weekday name follows MM-dd
        // with no separator.
        return formatStr + weeks[cal.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public String parseStringMMDD(String time) {
        Date date = formatDateYYYYMMdd(time);
        return new SimpleDateFormat("MM-dd").format(date);
    }

    public String parseStringMMChineseDD(String time) {
        Date date = formatDateYYYYMMdd(time);
        // Month 3, day 7 gives 03月07日.
        return new SimpleDateFormat("MM月dd日").format(date);
    }

    public String formatDateMMdd(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日");
        return simpleDateFormat.format(date);
    }

    /**
     * Input must match yyyy-MM-dd HH:mm:ss, or the result is empty. The output drops the seconds.
     */
    public String parseStringYYMMDDhh(String time) {
        Date date = null;
        SimpleDateFormat s1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            date = getSimpleDaformat().parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        return s1.format(date);

    }

}
