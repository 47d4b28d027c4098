/*
 * Checks that AppInitializer turns manifest provider metadata into initializer runs. Classes
 * tagged with the startup value are created once each, dependencies before dependents, and their
 * results are cached in initializedComponents. The static created list records creation order
 * across the nested initializers and is cleared before each test. A cycle between initializers, or
 * a name that cannot be loaded, is expected to surface as StartupException.
 */
package app.startup.core;

import android.content.Context;
import android.content.pm.ProviderInfo;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {
    /**
     * Static so that initializer instances, which the code under test builds itself, can report
     * into it; setUp clears it because it outlives a single test.
     */
    static final List<String> created = new ArrayList<>();
    private Context context;

    public static class First implements Initializer<String> {
        @Override
        public String create(Context context) {
            created.add("first");
            return "first result";
        }

        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.emptyList();
        }
    }

    public static class Second implements Initializer<String> {
        @Override
        public String create(Context context) {
            created.add("second");
            return "second result";
        }

        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.singletonList(First.class);
        }
    }

    /**
     * LoopA and LoopB reuse Second's create and only point at each other, so discovery from either
     * one never reaches a class without dependencies.
     */
    public static class LoopA extends Second {
        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.singletonList(LoopB.class);
        }
    }

    public static class LoopB extends Second {
        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.singletonList(LoopA.class);
        }
    }

    @Before
    public void setUp() {
        created.clear();
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * Marks each name with the value discovery looks for, and adds one key ending in "Other" with
     * a different value; if that key were picked up, loading the class it names would fail and the
     * first test could not pass.
     */
    private static Bundle tagged(String... classNames) {
        Bundle metadata = new Bundle();
        for (String name : classNames) {
            metadata.putString(name, "androidx.startup");
        }
        metadata.putString(First.class.getName() + "Other", "something else");
        return metadata;
    }

    @Test
    public void initializeRunsTheManifestsInitializersOnceDependenciesFirst() {
        for (ProviderInfo provider : shadowOf(context.getPackageManager())
                .getInternalMutablePackageInfo(context.getPackageName()).providers) {
            // Second is listed before First, so the expected order of first then second shows that
            // dependencies run first rather than in metadata order.
            provider.metaData = tagged(Second.class.getName(), First.class.getName());
        }
        AppInitializer initializer = new AppInitializer(context);
        initializer.initialize();
        assertEquals(Arrays.asList("first", "second"), created);
        assertEquals("first result", initializer.initializedComponents.get(First.class));
        // Asking again for Second returns the cached result, and the size check below shows that
        // no create ran a second time.
        assertEquals("second result", initializer.initializeComponent(Second.class, new HashSet<>()));
        assertEquals(2, created.size());
    }

    @Test
    public void cyclesAndUnknownClassesEndInStartupException() {
        StartupException cycle = assertThrows(StartupException.class,
                () -> new AppInitializer(context).discoverComponents(tagged(LoopA.class.getName())));
        // Walks to the innermost cause because the cycle error may be wrapped by the discovery
        // step; only the root message is checked.
        Throwable cause = cycle;
        while (cause.getCause() != null) {
            cause = cause.getCause();
        }
        assertTrue(cause.getMessage().contains("Cycle detected"));

        StartupException unknown = assertThrows(StartupException.class,
                () -> new AppInitializer(context).discoverComponents(tagged("app.startup.core.Missing")));
        // An unloadable name is expected to arrive as the direct cause, with no further wrapping.
        assertTrue(unknown.getCause() instanceof ClassNotFoundException);
    }
}
