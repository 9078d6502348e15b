/*
 * Looks for this app's process among the running processes and tests whether it has foreground
 * importance.
 */
package util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * 应用是否退到后台
 */
public class ForegroundChecker {

    /**
     * True unless this app's process is reported as the foreground one.
     */
    public static boolean isBackground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.processName.equals(context.getPackageName())) {
                    // Any lower importance, such as visible or service, counts as background.
                    return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        // A null list or no matching process is taken as background.
        return true;
    }
}
