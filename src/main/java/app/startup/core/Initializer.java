package app.startup.core;

import android.content.Context;

import java.util.List;

/**
 * A startup component that AppInitializer creates once, after the ones it depends on.
 */
public interface Initializer<T> {
    T create(Context context);

    /**
     * These are classes, not instances. Each listed initializer is created before this one's
     * create runs.
     */
    List<Class<? extends Initializer<?>>> dependencies();
}
