// Stand-in for MVPArms 2.5 (me.jessyan:arms:2.5.x, not served here), written from the app's calls:
// keeps the created activities in order (ActivityLifecycle adds and removes them) to answer the top one.
package com.jess.arms.integration;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class AppManager {
    private static volatile AppManager sAppManager;
    private final List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (sAppManager == null) {
            synchronized (AppManager.class) {
                if (sAppManager == null) sAppManager = new AppManager();
            }
        }
        return sAppManager;
    }

    synchronized void addActivity(Activity activity) {
        if (!activities.contains(activity)) activities.add(activity);
    }

    synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public synchronized Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }
}
