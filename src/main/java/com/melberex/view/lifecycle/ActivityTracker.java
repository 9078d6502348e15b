/*
 * Keeps every Activity that has been created and not yet destroyed, in creation order, by
 * listening to the application's lifecycle callbacks; only the created and destroyed callbacks
 * change the list.
 */
package com.melberex.view.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录存活的 Activity (按创建顺序), 最后创建且未销毁的为栈顶
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    private final List<Activity> activities = new ArrayList<>();

    public Activity getTopActivity() {
        // Returns the most recently created Activity that is still alive, or null when none is; it
        // is not necessarily the one in the foreground.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removing the destroyed Activity ensures the list no longer holds it.
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
