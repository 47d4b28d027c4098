package app.support;

import android.os.Looper;

import androidx.room.RoomDatabase;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared test steps: process-wide singletons start fresh for each test, and the main looper runs
 * until background work has posted its result.
 */
public final class TestSupport {
    /**
     * A single thread makes submitted work run one task at a time, in submission order.
     */
    private static final ExecutorService background = Executors.newSingleThreadExecutor();

    private TestSupport() {
    }

    /**
     * Each listed class must declare a static field named "instance". A database held there is
     * closed before the field is cleared, so the next test starts on a new one.
     */
    public static void resetSingletons() throws Exception {
        for (String name : new String[]{"app.sedentary.store.SedentaryRepository",
                "cn.belvetro.demo.sedentary.data.AppDatabase", "app.base.network.NetworkClient"}) {
            Field field = Class.forName(name).getDeclaredField("instance");
            field.setAccessible(true);
            if (field.get(null) instanceof RoomDatabase) {
                ((RoomDatabase) field.get(null)).close();
            }
            field.set(null, null);
        }
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds. Each round runs what was posted to the
        // main looper.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** Room refuses the main thread, which is the test's thread. */
    public static <T> T inBackground(Callable<T> work) throws Exception {
        // get() blocks the caller and rethrows a failure of the work wrapped in
        // ExecutionException.
        return background.submit(work).get();
    }
}
