/*
 * Exposes one constant integer resource id, set once in its static initializer.
 */
package app.base;

public final class TitleBarBackground {
    public static final int resourceId;

    static {
        resourceId = 2131099707;
    }
}
