/*
 * Test helpers that do host work. startProviders creates each provider that the package declares.
 * await alternates real sleeps with main-looper time until a condition holds. runStartedServices
 * drains the queue of started-service intents and runs each one. Tests call startProviders before
 * activities that need providers, and runStartedServices once something has queued a service
 * start.
 */
package com.zallalin.f.fake.messenger.base;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import com.zallalin.f.fake.messenger.service.BrainService;
import com.zallalin.f.fake.messenger.service.LoadBrainService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The host's part, what Android does and Robolectric does not: it starts the manifest's providers
 * and runs the started services. Bound services are real: the build sets
 * robolectric.bindRealServices, else bindService would hand a null binder.
 */
public final class AppHost {
    /**
     * Reads the providers declared in the app's own package and has Robolectric create each one
     * under its authority, so that its content URIs resolve in tests.
     */
    public static void startProviders() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            ProviderInfo[] providers = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo provider : providers) {
                Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            // A missing package or provider class means the test setup is broken, so it is
            // rethrown unchecked and the test fails at once.
            throw new IllegalStateException(e);
        }
    }

    /** Lets the main looper, the clock and background work move on until done (at most 20 s). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 400 rounds, each with 25 ms of real sleep for background threads (10 s in all) and
        // 50 ms of main-looper clock (20 s in all). The loop stops as soon as the condition holds.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // One more idle runs callbacks posted during the last round, and the assert fails the test
        // if the condition never held.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(done.getAsBoolean());
    }

    public static void runStartedServices() {
        Application app = RuntimeEnvironment.getApplication();
        // Idling first lets pending main-thread work queue its service starts before the queue is
        // drained.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent;
        // getNextStartedService removes the intent it returns. A start queued by a service run
        // inside this loop is therefore picked up too, and the loop ends when the queue is empty.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            if (name.equals(BrainService.class.getName())) {
                // BrainService goes to the instance BaseApp already holds from binding, so the
                // start command reaches that same instance rather than a new one.
                BaseApp.getBrainService().onStartCommand(intent, 0, 1);
            } else if (name.equals(LoadBrainService.class.getName())) {
                // onHandleIntent is called directly on this thread, so the intent service's work
                // is finished before the next intent is taken.
                Robolectric.buildIntentService(LoadBrainService.class, intent).create().get().onHandleIntent(intent);
            } else {
                try {
                    // Any other service is created fresh and given one start command with start id
                    // 1.
                    Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create().startCommand(0, 1);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        // Runs whatever the services posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
