/*
 * Keeps a shared static list of live activities so they can be finished together or looked up by
 * class.
 */
package com.zalrifen.network;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动管理：BaseActivity 创建时加入，销毁时移除
 */
public class ActivityCollector {
    public static List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭全部活动（退出应用）
     */
    public static void removeAllActivity() {
        // Iterates over a copy so the list can change while activities finish, then empties the
        // list.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    /**
     * 是否有该类的活动还在
     */
    public static boolean isActivityExist(Class<?> clz) {
        for (Activity activity : activities) {
            // Matches the exact class only, so a subclass instance does not count.
            if (activity.getClass() == clz) {
                return true;
            }
        }
        return false;
    }
}
