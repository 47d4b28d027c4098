/*
 * Application base that, on creation, publishes itself as the static instance, asks the subclass
 * for a base URL and runs init. Init sets up shared helpers, registers the lifecycle tracker and
 * copies that URL into BaseUrlHolder. It also keeps a duplicate-free list of activities that
 * callers add and remove.
 */
package app.base.application;

import android.app.Activity;

import app.base.BaseUrlHolder;
import app.lib.base.util.ActivityLifecycleTracker;
import app.lib.base.util.AppContextHolder;
import app.lib.base.util.DebugConfig;

import framework.core.app.CoreApplication;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseApplication extends CoreApplication {
    public String baseUrl;
    public static BaseApplication instance;
    public List<Activity> activities = new ArrayList<>();

    public static BaseApplication getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void init() {
        AppContextHolder.init(this);
        DebugConfig.setDebug(true);
        // 注册 activity 生命周期回调
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker.getInstance());
        BaseUrlHolder.setBaseUrl(baseUrl);
    }

    public abstract String getBaseUrl();

    public void removeActivity(Activity activity) {
        if (activities.contains(activity)) {
            activities.remove(activity);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The URL is fetched before init because init copies this field into BaseUrlHolder.
        this.baseUrl = this.getBaseUrl();
        init();
    }
}
