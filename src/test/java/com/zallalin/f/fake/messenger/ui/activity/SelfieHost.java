package com.zallalin.f.fake.messenger.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.zallalin.f.fake.messenger.base.AppHost;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The host's part for the selfie screens (call AppHost.bindRealServices from @BeforeClass): the
 * providers, a device with a camera whose permissions are granted, and waiting on the looper.
 */
final class SelfieHost {
    static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.startProviders();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        return app;
    }

    /** Runs the main looper (background tasks post their results there) until done holds. */
    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
