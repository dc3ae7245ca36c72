/*
 * Drives the login screen under Robolectric, using the preferences that SocialHost.start() returns
 * for every check. The first two tests click the inner child of the sign-in button and take the
 * sign-in intent that the screen started for a result. They then feed back a success carrying an
 * account, or a cancel carrying a status, through the shadow activity. The third test sets
 * isFirstLogin to false before the screen is created, and the screen then skips sign-in entirely.
 * Asynchronous work is waited out with SocialHost.await on a condition rather than by idling the
 * looper.
 */
package com.zallalin.f.fake.messenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.zallalin.f.fake.messenger.blackpink.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;

import app.util.ColorPalette;

@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    @Test
    public void firstLoginSignsInThenStoresTheServersMember() {
        SharedPreferences prefs = SocialHost.start();
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((ViewGroup) login.findViewById(R.id.sign_in_button)).getChildAt(0).performClick(); // the button inside
        ShadowActivity screen = shadowOf(login);
        // The shadow records this intent with its request code, so receiveResult below can route
        // the answer back to the matching onActivityResult request.
        Intent signIn = screen.getNextStartedActivityForResult().intent;
        // The sign-in screen answers with the chosen account, as Google sign-in would.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("g-" + System.nanoTime(), null, "rose@example.com",
                "Rose", "Rose", "Park", null, 0L, "rose", new HashSet<>());
        screen.receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        // The sign-in result leads to work that ends by finishing the screen, so waiting on
        // isFinishing keeps the preference checks from running before the values are written.
        SocialHost.await(login::isFinishing);

        assertEquals(InformPersonalInfoActivity.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());
        assertEquals("Rose", prefs.getString("userFANDOMName", null));
        assertEquals("rose@example.com", prefs.getString("emailKey", null));
        assertEquals(account.getId(), prefs.getString("socialID", null));
        assertEquals("noImage", prefs.getString("picture", null)); // the account has no photo
        // The id comes back from the server, so only its length is fixed here, not its value.
        assertEquals(24, prefs.getString("idUser", "").length());
        // Which palette colour is picked is not fixed, so the test checks that the stored colour
        // is one of the palette's colours rather than comparing a value.
        assertTrue(new ColorPalette().getColors().contains(prefs.getInt("colorMessage", 0)));
        assertTrue(prefs.getBoolean("isAutoLogin", false));
    }

    @Test
    public void failedSignInAsksToRetry() {
        SocialHost.start();
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((ViewGroup) login.findViewById(R.id.sign_in_button)).getChildAt(0).performClick(); // the button inside
        ShadowActivity screen = shadowOf(login);
        // A cancelled result with a status extra stands for a failed sign-in, and the screen
        // answers with a toast instead of moving on.
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED,
                new Intent().putExtra("googleSignInStatus", new Status(12501)));
        assertEquals("Cannot login with google, please retry again!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void laterLoginGoesStraightToPersonalInfo() {
        // Clearing isFirstLogin before the activity is created makes the screen redirect during
        // setup, so no click or await is needed before the checks.
        SocialHost.start().edit().putBoolean("isFirstLogin", false).commit();
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        assertTrue(login.isFinishing());
        assertEquals(InformPersonalInfoActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
