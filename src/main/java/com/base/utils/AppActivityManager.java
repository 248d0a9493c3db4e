/*
 * Lazy singleton holding a list of live activities. addActivity and removeActivity keep the list
 * current, and exitApp finishes each activity in the order it was added, then empties the list.
 */
package com.base.utils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity管理类, BaseActivity 在 onCreate / onDestroy 时加入和移除
 */
public class AppActivityManager {
    private static AppActivityManager instance;
    private List<Activity> activities = new ArrayList<>();

    private AppActivityManager() {
    }

    public static AppActivityManager getInstance() {
        if (instance == null) {
            instance = new AppActivityManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 退出应用: 关闭所有保存的Activity
     */
    public void exitApp(Context context) {
        for (Activity activity : activities) {
            activity.finish();
        }
        // The list is cleared after the loop rather than inside it, because removing entries
        // during a for-each would throw ConcurrentModificationException.
        activities.clear();
    }
}
