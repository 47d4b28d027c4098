/*
 * Runs startup initializers listed in the manifest metadata of the app's InitializationProvider
 * entry. initialize reads that provider's metadata and passes it to discoverComponents.
 * discoverComponents keeps each key whose value equals the startup tag string and that names an
 * Initializer subclass, then initializes every discovered class. initializeComponent creates each
 * initializer reflectively and initializes its dependencies first. It caches the create result in
 * initializedComponents, so a component shared by several dependents runs once, and an
 * initializing set passed down the calls catches dependency cycles. getInstance keeps one shared
 * instance.
 */
package app.startup.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;

import androidx.startup.InitializationProvider;
import androidx.tracing.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppInitializer {
    public static final Object instanceLock = new Object();

    /**
     * Volatile so that a thread skipping the lock in getInstance sees a fully constructed
     * instance.
     */
    public static volatile AppInitializer instance;

    // Initializers discovered from manifest
    public final Set<Class<? extends Initializer<?>>> discoveredClasses;

    // Initialized components information
    public final Map<Class<?>, Object> initializedComponents;

    public final Context context;

    public AppInitializer(Context context) {
        // Keeps the application context rather than the one passed in, so the shared instance
        // never holds an activity or service context.
        this.context = context.getApplicationContext();
        discoveredClasses = new HashSet<>();
        initializedComponents = new HashMap<>();
    }

    public static AppInitializer getInstance(Context context) {

        // Double-checked locking: only the first creation takes the lock and builds the instance,
        // and the context given on later calls is ignored.
        if (instance == null) {
            synchronized (instanceLock) {

                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }

        return instance;
    }

    @SuppressWarnings("unused")
    public void initialize() {
        try {

            // Trace the beginning of the application startup.
            Trace.beginSection("Startup");
            // The provider is looked up under this app's own package name, so the metadata comes
            // from this app's manifest entry for InitializationProvider.
            ComponentName provider = new ComponentName(context.getPackageName(),
                    InitializationProvider.class.getName());

            ProviderInfo providerInfo = context.getPackageManager()
                    .getProviderInfo(provider, PackageManager.GET_META_DATA);

            Bundle metadata = providerInfo.metaData;
            discoverComponents(metadata);
        } catch (PackageManager.NameNotFoundException exception) {
            // A missing provider entry surfaces as a StartupException wrapping the lookup failure;
            // the trace section still closes in finally.
            throw new StartupException(exception);
        } finally {
            // End the startup trace section.
            Trace.endSection();
        }
    }

    public void discoverComponents(Bundle metadata) {
        // The tag is read even when metadata is null; with null metadata nothing is discovered or
        // initialized.
        final String startupTag = context.getString(StartupResources.startupTagRes);
        if (metadata != null) {
            // Discover components whose metadata value equals the startup tag
            // and initialize them.
            try {
                Set<Class<?>> initializing = new HashSet<>();
                Set<String> keys = metadata.keySet();
                for (String key : keys) {
                    String value = metadata.getString(key, null);
                    if (startupTag.equals(value)) {
                        // All keys are scanned before anything runs, so a tagged key that names no
                        // loadable class stops the pass before any initializer is created.
                        Class<?> clazz = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            @SuppressWarnings("unchecked")
                            Class<? extends Initializer<?>> component =
                                    (Class<? extends Initializer<?>>) clazz;
                            // A set, so a class listed twice collapses to one entry; HashSet order
                            // means independent components run in no fixed order, and only
                            // dependencies impose order.
                            discoveredClasses.add(component);
                        }
                    }
                }

                for (Class<? extends Initializer<?>> component : discoveredClasses) {
                    initializeComponent(component, initializing);
                }
            } catch (ClassNotFoundException exception) {
                throw new StartupException(exception);
            }
        }
    }

    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    public final <T> T initializeComponent(Class<? extends Initializer<?>> component,
                                           Set<Class<?>> initializing) {
        // Trace each component's initialization when tracing is enabled.
        boolean traceEnabled = Trace.isEnabled();
        try {
            if (traceEnabled) {
                Trace.beginSection(component.getSimpleName());
            }
            // Example: A depends on B and B depends on A; A enters the set, then B, then B's
            // dependency A is found still in the set and this throws.
            if (initializing.contains(component)) {
                String message = String.format("Cannot initialize "
                        + "%s. Cycle detected.", component.getName());
                throw new IllegalStateException(message);
            }

            Object result;
            // containsKey rather than a null check, because create may return null and that result
            // is still cached.
            if (!initializedComponents.containsKey(component)) {
                initializing.add(component);

                try {

                    // Needs a no-argument constructor; its absence or any failure below is wrapped
                    // in StartupException by the catch.
                    Object instance = component.getDeclaredConstructor().newInstance();
                    Initializer<?> initializer = (Initializer<?>) instance;

                    List<Class<? extends Initializer<?>>> dependencies =
                            initializer.dependencies();

                    // Recursively invoke dependencies.
                    if (!dependencies.isEmpty()) {
                        for (Class<? extends Initializer<?>> clazz : dependencies) {
                            // Cached dependencies are skipped, and the recursive call gets the
                            // same initializing set so a cycle back to this component is seen.
                            if (!initializedComponents.containsKey(clazz)) {
                                initializeComponent(clazz, initializing);
                            }
                        }
                    }
                    result = initializer.create(context);
                    initializing.remove(component);

                    // Store the result of the component initialization so that it can be
                    // reused when the dependency graph is unwinding.
                    initializedComponents.put(component, result);
                } catch (Throwable throwable) {
                    // Catches Throwable, so a cycle IllegalStateException from a nested call
                    // reaches the top-level caller wrapped in StartupException once per level on
                    // the path.
                    throw new StartupException(throwable);
                }
            } else {
                result = initializedComponents.get(component);
            }
            //noinspection unchecked
            return (T) result;
        } finally {

            // Trace ending the previous section.
            Trace.endSection();
        }
    }

}
