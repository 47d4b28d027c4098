package app.lib.base.util;

/**
 * Process-wide debug switch, set once at application start.
 */
public final class DebugConfig {
    /**
     * False until setDebug runs. It is public, so any code may also write it directly.
     */
    public static boolean debug;

    private DebugConfig() {
    }

    public static void setDebug(boolean debug) {
        DebugConfig.debug = debug;
    }
}
