package app.startup.core;

/**
 * Any failure while discovering or running startup initializers.
 */
public final class StartupException extends RuntimeException {
    /**
     * The message becomes the cause's toString, as RuntimeException(Throwable) sets it.
     */
    public StartupException(Throwable throwable) {
        super(throwable);
    }
}
