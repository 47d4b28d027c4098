package app.base;

public final class ResIdBlockC {
    public static final int resourceId;

    static {
        resourceId = 2131492943;
    }
}
