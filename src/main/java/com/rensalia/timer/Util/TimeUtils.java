/*
 * Formats the current clock time into several fixed patterns and turns the gap between two
 * timestamps into a Chinese-labelled duration. Each method builds its own formatter per call, so
 * no state is shared. getCurrentTime produces the same "yyyy-MM-dd HH:mm:ss" pattern that
 * getDuration parses, so its results can be passed straight back in.
 */
package com.rensalia.timer.Util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static String getTime() {
        long time = new Date().getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
        return simpleDateFormat.format(time);
    }
    // 生产ID
    public static String createID() {
        long time =new Date().getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHmmss", Locale.getDefault());
        return simpleDateFormat.format(time);
    }
    public static String getHourMinute() {
        long time = new Date().getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd.HH:mm:ss", Locale.getDefault());
        // The first eleven characters are the date plus its trailing dot, so characters 11 to 15
        // are exactly the "HH:mm" part.
        return simpleDateFormat.format(time).substring(11, 16);
    }


    public static String getChineseDateTime() {
        long time = new Date().getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒", Locale.getDefault());
        return simpleDateFormat.format(time);
    }
    public static String getCurrentTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 时长，为0的天、时、分不显示
     */
    public static String getDuration(String startTime, String endTime) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // If either string fails to parse, the catch below returns an empty string. An end
            // earlier than the start gives a negative diff, and long division truncates toward
            // zero.
            long diff = df.parse(endTime).getTime() - df.parse(startTime).getTime();
            long days = diff / (1000 * 60 * 60 * 24);
            // Each unit subtracts what the larger units already cover. For example, a diff of
            // 90061000 ms gives days 1, hours 25-24=1, minutes 1501-1440-60=1 and seconds
            // 90061-86400-3600-60=1, printed as 时长：1天1时1分1秒.
            long hours = diff / (1000 * 60 * 60) - days * 24;
            long minutes = diff / (1000 * 60) - days * 24 * 60 - hours * 60;
            long seconds = diff / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60;
            // Only leading zero units are dropped; once a larger unit is non-zero, every smaller
            // one is printed even when it is zero.
            if (days != 0) {
                return "时长：" + days + "天" + hours + "时" + minutes + "分" + seconds + "秒";
            } else if (hours != 0) {
                return "时长：" + hours + "时" + minutes + "分" + seconds + "秒";
            } else if (minutes != 0) {
                return "时长：" + minutes + "分" + seconds + "秒";
            }
            return "时长：" + seconds + "秒";
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }
}
