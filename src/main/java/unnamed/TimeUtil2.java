/*
 * Returns the wall-clock time under three names and turns a millisecond timestamp into a relative
 * label in Chinese. format compares the time with now in fixed millisecond steps, then falls back
 * to a calendar date. formatTime only delegates to format.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The current time, and times shown as text relative to it.
 */
public class TimeUtil2 {
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /**
     * Under a minute "刚刚", under an hour "N分钟前", under a day "N小时前", then "昨天", then "MM-dd"
     * within this year and "yyyy-MM-dd" before it.
     */
    public static String format(long time) {
        long now = currentTimeMillis();
        // A time in the future gives a negative difference, which passes the first test and shows
        // "刚刚".
        long diff = now - time;
        if (diff < 60 * 1000L) {
            return "刚刚";
        }
        if (diff < 60 * 60 * 1000L) {
            // Integer division rounds down: 59 minutes and 59 seconds is 3,599,000 ms and shows as
            // 59分钟前.
            return diff / (60 * 1000L) + "分钟前";
        }
        if (diff < 24 * 60 * 60 * 1000L) {
            return diff / (60 * 60 * 1000L) + "小时前";
        }
        // Counts 24 to 48 elapsed hours rather than calendar days, so 30 hours ago shows 昨天 even
        // when that falls two dates back.
        if (diff < 2 * 24 * 60 * 60 * 1000L) {
            return "昨天";
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(now);
        // Both calendars use the default time zone, so the year boundary follows that zone.
        String pattern = then.get(Calendar.YEAR) == today.get(Calendar.YEAR) ? "MM-dd" : "yyyy-MM-dd";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    public static String formatTime(long time) {
        return format(time);
    }
}
