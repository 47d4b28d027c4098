package app.startup.core;

public final class StartupResources {
    // String resource whose value marks startup initializers in the provider metadata
    public static final int startupTagRes;

    static {
        // Generated resource id; it must match the resource table built with the app.
        startupTagRes = 2131755065;
    }
}
