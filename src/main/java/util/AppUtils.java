/*
 * Reads the app's version name and manifest meta-data through the PackageManager for the app's own
 * package; the channel is one such meta-data entry.
 */
package util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 应用版本与渠道
 */
public class AppUtils {

    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // On lookup failure the version reads as an empty text, not null as in getMetaData.
            return "";
        }
    }

    /**
     * A manifest meta-data value of the application, or null when it is not set.
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // GET_META_DATA is needed for metaData to be filled; an app with no meta-data gives a
            // null bundle, handled here.
            return info.metaData == null ? null : info.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 渠道号，与 TD_CHANNEL_ID 同一个 meta-data
     */
    public static String getChannel(Context context) {
        return getMetaData(context, "TD_CHANNEL_ID");
    }
}
