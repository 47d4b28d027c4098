package framework.core.app;

import android.app.Application;

/**
 * Root of the application classes; the framework layer adds nothing to Android's Application yet.
 */
public class CoreApplication extends Application {
}
