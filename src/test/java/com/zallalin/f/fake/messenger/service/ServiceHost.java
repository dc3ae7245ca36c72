package com.zallalin.f.fake.messenger.service;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.zallalin.f.fake.messenger.base.BaseApp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The host's part: Robolectric records started services; this runs them as Android would. */
public final class ServiceHost {
    public static void runStartedServices() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            if (name.equals(BrainService.class.getName())) {
                BaseApp.getBrainService().onStartCommand(intent, 0, 1);
            } else if (name.equals(LoadBrainService.class.getName())) {
                Robolectric.buildIntentService(LoadBrainService.class, intent).create().get().onHandleIntent(intent);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
