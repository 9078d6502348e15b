/*
 * A lazily created single instance holding the application context. It reports the device model
 * and a device id that falls back to a random UUID kept in SharedPreferences via SpUtils.
 */
package util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

/**
 * 设备信息
 */
public class DeviceUtils {
    private static DeviceUtils instance;
    private Context context;

    private DeviceUtils(Context context) {
        // The application context is kept so the held instance does not pin an activity.
        this.context = context.getApplicationContext();
    }

    public static DeviceUtils getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceUtils(context);
        }
        return instance;
    }

    public String getModel() {
        return Build.MODEL;
    }

    /**
     * ANDROID_ID; a device that reports none gets a random id, kept so it stays the same.
     */
    public String getDeviceId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (StringUtils.isEmpty(id)) {
            // The stored fallback is read first, so each call returns the same random id.
            id = (String) SpUtils.get(context, "device_id", "");
            if (StringUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString();
                SpUtils.put(context, "device_id", id);
            }
        }
        return id;
    }
}
