package util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间格式化。An int argument is a Unix time in seconds (as the beans carry it); a long argument
 * is in milliseconds (callers pass getVenueTime() * 1000L). formatDateTime is the exception: it
 * takes seconds as a long so any bean's time field fits.
 */
public class DateFormatter {

    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * 当前时间（秒）
     */
    public static int getCurrentTime() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    public static int getCurrentHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    /**
     * 今天，yyyy-MM-dd
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * 今天 00:00（秒）
     */
    public static int getStartTime() {
        return (int) (startOfDay(0).getTimeInMillis() / 1000);
    }

    /**
     * 明天 00:00（秒）
     */
    public static int getEndTime() {
        return (int) (startOfDay(1).getTimeInMillis() / 1000);
    }

    private static Calendar startOfDay(int dayOffset) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DATE, dayOffset);
        return calendar;
    }

    /**
     * MM月dd日
     */
    public static String formatDate(int seconds) {
        return formatDate(seconds * 1000L);
    }

    public static String formatDate(long millis) {
        return new SimpleDateFormat("MM月dd日").format(new Date(millis));
    }

    /**
     * 周一 … 周日
     */
    public static String formatWeek(int seconds) {
        return formatWeek(seconds * 1000L);
    }

    public static String formatWeek(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 今天、明天，其余为周几
     */
    public static String formatDay(long millis) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        if (isSameDay(day, startOfDay(0))) {
            return "今天";
        }
        if (isSameDay(day, startOfDay(1))) {
            return "明天";
        }
        return formatWeek(millis);
    }

    private static boolean isSameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * HH:mm
     */
    public static String formatTime(int seconds) {
        return new SimpleDateFormat("HH:mm").format(new Date(seconds * 1000L));
    }

    /**
     * yyyy-MM-dd HH:mm
     */
    public static String formatDateTime(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000L));
    }

    /**
     * 卡券有效期，yyyy.MM.dd
     */
    public static String format(int seconds) {
        return new SimpleDateFormat("yyyy.MM.dd").format(new Date(seconds * 1000L));
    }

    private static Calendar calendarOf(int seconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(seconds * 1000L);
        return calendar;
    }

    /**
     * Year, month and day follow java.util.Date's constructor, which the caller feeds them to:
     * the year less 1900 and the month from 0.
     */
    public static int getYear(int seconds) {
        return calendarOf(seconds).get(Calendar.YEAR) - 1900;
    }

    public static int getMonth(int seconds) {
        return calendarOf(seconds).get(Calendar.MONTH);
    }

    public static int getDay(int seconds) {
        return calendarOf(seconds).get(Calendar.DAY_OF_MONTH);
    }

    public static int getHour(int seconds) {
        return calendarOf(seconds).get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(int seconds) {
        return calendarOf(seconds).get(Calendar.MINUTE);
    }

    /**
     * The device clock may differ from the server's, so the server time taken at load is moved
     * on by the device time passed since then. Returns null inside [start, end], else the toast
     * text.
     */
    public static String purchaseWindowError(int serverTs, int clientTsAtLoad, int start, int end, int clientNow) {
        int now = serverTs + (clientNow - clientTsAtLoad);
        if (now < start) {
            return "未到购买时间";
        }
        if (now > end) {
            return "已过购买时间";
        }
        return null;
    }
}
