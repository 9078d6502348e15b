/*
 * Controls brightness while a QR code is shown. setBrightness changes only the current window,
 * while stopAutoBrightness and restoreBrightness switch the system mode through setMode. setMode
 * skips the write when the setting may not be written. The caller raises brightness and stops auto
 * mode on showing, then calls restoreBrightness on leaving.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * 屏幕亮度：展示二维码时调到最亮，离开后恢复
 */
public class BrightnessUtils {

    public static boolean isAutoBrightness(Context context) {
        // If the mode was never stored, manual is assumed, so this reports false.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
    }

    /**
     * From Android 6 the system setting may only be written with the user's WRITE_SETTINGS
     * grant; without it the mode stays and only the window brightness applies.
     */
    public static void stopAutoBrightness(Context context) {
        setMode(context, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

    /**
     * 当前窗口亮度，0..255
     */
    public static void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Window brightness is a fraction: 255 gives 1.0, 128 about 0.5.
        params.screenBrightness = brightness / 255f;
        activity.getWindow().setAttributes(params);
    }

    /**
     * 恢复自动亮度，窗口亮度交还系统
     */
    public static void restoreBrightness(Activity activity) {
        setMode(activity, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        activity.getWindow().setAttributes(params);
    }

    private static void setMode(Context context, int mode) {
        // Below API 23 no grant is needed; from 23 canWrite checks it, and without it the call
        // does nothing.
        if (Build.VERSION.SDK_INT < 23 || Settings.System.canWrite(context)) {
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, mode);
        }
    }
}
