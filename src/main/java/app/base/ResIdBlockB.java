package app.base;

public final class ResIdBlockB {
    public static final int resourceId;

    static {
        resourceId = 2131099707;
    }
}
