/*
 * Holds one process-wide stack of activities: addActivity pushes and removeActivity drops an
 * entry. getStack hands out the live stack rather than a copy, which AppAplication peeks to find
 * the current screen.
 */
package com.telletra.business.internet;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity 栈管理
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public Stack<Activity> getStack() {
        return activityStack;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }
}
