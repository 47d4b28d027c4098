/*
 * Tracks the resumed activity through the application's lifecycle callbacks, using one eagerly
 * built static instance that getInstance returns. Only resume and destroy change anything: resume
 * records the activity, and destroy clears it if it is that same activity.
 */
package app.lib.base.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Registered by the application; remembers the activity currently in the foreground.
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private static final ActivityLifecycleTracker instance = new ActivityLifecycleTracker();

    /**
     * Null before any activity has resumed, and again after the recorded activity is destroyed; it
     * is public and written only from the lifecycle callbacks.
     */
    public Activity currentActivity;

    private ActivityLifecycleTracker() {
    }

    public static ActivityLifecycleTracker getInstance() {
        return instance;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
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

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Compared by identity, so destroying an older activity does not clear a newer one that
        // has resumed since.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
