package app.base;

public final class ResIdBlockD {
    public static final int resourceId;

    static {
        resourceId = 2131558406;
    }
}
