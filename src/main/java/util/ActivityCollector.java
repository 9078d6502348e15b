/*
 * A single shared instance holding a list of Activities that callers add to and remove from.
 */
package util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录相关页面的集合
 */
public class ActivityCollector {
    private static ActivityCollector instance;
    private List<Activity> activities = new ArrayList<>();

    /**
     * Created on the first call and returned on every later call.
     */
    public static ActivityCollector getInstance() {
        if (instance == null) {
            instance = new ActivityCollector();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
