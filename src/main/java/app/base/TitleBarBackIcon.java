/*
 * Exposes one constant integer resource id, assigned once in a static initializer.
 */
package app.base;

public final class TitleBarBackIcon {
    public static final int resourceId;

    static {
        resourceId = 2131558406;
    }
}
