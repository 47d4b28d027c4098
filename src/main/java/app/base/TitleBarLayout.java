/*
 * Exposes a single constant integer resource id, fixed by a static initializer.
 */
package app.base;

public final class TitleBarLayout {
    public static final int resourceId;

    static {
        resourceId = 2131492943;
    }
}
