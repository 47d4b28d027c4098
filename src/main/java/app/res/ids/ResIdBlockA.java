package app.res.ids;

public final class ResIdBlockA {
    public static final int resourceId;

    static {
        resourceId = 2131492910;
    }
}
