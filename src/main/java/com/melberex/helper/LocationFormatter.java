/*
 * Turns an AMap location fix into a multi-line readable report. On a successful fix it also
 * forwards the coordinates to AnalyticsTracker.recordLocation. Both methods synchronize on the
 * class because they share one cached SimpleDateFormat, whose pattern formatTime resets on each
 * call.
 */
package com.melberex.helper;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class LocationFormatter {
    /**
     * Created lazily by the first formatTime call and reused afterwards through applyPattern.
     * SimpleDateFormat is not thread-safe, hence the class-level locking.
     */
    private static SimpleDateFormat dateFormat = null;

    /**
     * Returns null for a null location. Otherwise the report always ends with the callback-time
     * line, on success and on failure.
     */
    public synchronized static String describeLocation(AMapLocation location) {
        if (null == location) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        // errCode等于0代表定位成功，其他的为定位失败
        if (location.getErrorCode() == 0) {
            AnalyticsTracker.recordLocation(location.getLatitude(), location.getLongitude());
            sb.append("定位成功\n");
            sb.append("定位类型: " + location.getLocationType() + "\n");
            sb.append("经    度    : " + location.getLongitude() + "\n");
            sb.append("纬    度    : " + location.getLatitude() + "\n");
            sb.append("精    度    : " + location.getAccuracy() + "米" + "\n");
            sb.append("提供者    : " + location.getProvider() + "\n");

            // gps fixes add speed, bearing and satellite count; other providers add address fields
            // and the fix time instead.
            if (location.getProvider().equalsIgnoreCase("gps")) {
                // 提供者是GPS时输出以下信息
                sb.append("速    度    : " + location.getSpeed() + "米/秒" + "\n");
                sb.append("角    度    : " + location.getBearing() + "\n");
                // 获取当前提供定位服务的卫星个数
                sb.append("星    数    : "
                        + location.getSatellites() + "\n");
            } else {
                // 提供者不是GPS时输出以下信息
                sb.append("国    家    : " + location.getCountry() + "\n");
                sb.append("省            : " + location.getProvince() + "\n");
                sb.append("市            : " + location.getCity() + "\n");
                sb.append("城市编码 : " + location.getCityCode() + "\n");
                sb.append("区            : " + location.getDistrict() + "\n");
                sb.append("区域 码   : " + location.getAdCode() + "\n");
                sb.append("地    址    : " + location.getAddress() + "\n");
                sb.append("兴趣点    : " + location.getPoiName() + "\n");
                // 定位完成的时间
                sb.append("定位时间: " + LocationFormatter.formatTime(location.getTime(), "yyyy-MM-dd HH:mm:ss") + "\n");
            }
        } else {
            // 定位失败
            sb.append("定位失败" + "\n");
            sb.append("错误码:" + location.getErrorCode() + "\n");
            sb.append("错误信息:" + location.getErrorInfo() + "\n");
            sb.append("错误描述:" + location.getLocationDetail() + "\n");
        }

        sb.append("回调时间: "
                + formatTime(System.currentTimeMillis(),
                "yyyy-MM-dd HH:mm:ss") + "\n");
        return sb.toString();
    }

    /**
     * A null or empty pattern falls back to yyyy-MM-dd HH:mm:ss.
     */
    public synchronized static String formatTime(long time, String format) {
        if (TextUtils.isEmpty(format)) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        if (dateFormat == null) {
            try {
                // If construction throws, dateFormat stays null and the method returns "NULL"; the
                // next call tries to construct it again.
                dateFormat = new SimpleDateFormat(format, Locale.CHINA);
            } catch (Throwable ignore) {
            }
        } else {
            // On this path an invalid pattern throws from applyPattern to the caller, unlike the
            // construction path above.
            dateFormat.applyPattern(format);
        }
        // time is epoch milliseconds, which DateFormat.format(Object) accepts as a boxed Number.
        return dateFormat == null ? "NULL" : dateFormat.format(time);
    }
}
