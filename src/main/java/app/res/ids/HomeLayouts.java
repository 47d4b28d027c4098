/*
 * Holds one layout resource id as a constant assigned in a static block.
 */
package app.res.ids;

public final class HomeLayouts {
    public static final int homeActivity;

    static {
        homeActivity = 2131492910;
    }
}
