/*
 * Checks what starting the app sets up, and where the splash screen sends the user. Creating the
 * application sets up the API services, the chat socket and the logger, and queues a start of
 * BrainService with ACTION_START. The service is bound once the main looper idles. The splash
 * screen then routes by the stored isLogin flag: without it to profile setup, with it to the home
 * screen.
 */
package com.zallalin.f.fake.messenger.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.zallalin.f.fake.messenger.MainActivity;
import com.zallalin.f.fake.messenger.service.BrainService;
import com.zallalin.f.fake.messenger.ui.activity.SettingProfileActivity;
import com.zallalin.f.fake.messenger.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.client.ApiClient;
import app.brain.BrainLogger;

@RunWith(RobolectricTestRunner.class)
public class AppStartJobTest {
    @Test
    public void startSetsUpTheAppAndSplashRoutesByLogin() {
        BaseApp app = (BaseApp) RuntimeEnvironment.getApplication();
        assertNotNull(ApiClient.getService());
        assertNotNull(ApiClient.getContextService());
        assertNotNull(app.chatSocket);
        assertNotNull(BrainLogger.getInstance());
        // Only the application's own creation queued this start; the test has started nothing yet.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(BrainService.class.getName(), start.getComponent().getClassName());
        assertEquals(BrainService.ACTION_START, start.getAction());
        // The bind completes in a callback posted to the main looper, so the looper must run
        // before isBound and the service are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(BaseApp.isBound);
        assertNotNull(BaseApp.getBrainService());

        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // With no isLogin flag stored, the splash screen opens profile setup and finishes itself.
        assertEquals(SettingProfileActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // With isLogin set to true, a fresh splash screen routes to MainActivity instead.
        app.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit().putBoolean("isLogin", true).commit();
        splash = Robolectric.setupActivity(SplashActivity.class);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
