package app.lib.base.util;

import android.content.Context;

/**
 * Keeps the application context for code that has no context of its own, such as the network
 * client.
 */
public final class AppContextHolder {
    private static Context context;

    private AppContextHolder() {
    }

    /**
     * Stores the application context, not the one passed in. getContext returns null until this
     * runs.
     */
    public static void init(Context context) {
        AppContextHolder.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
