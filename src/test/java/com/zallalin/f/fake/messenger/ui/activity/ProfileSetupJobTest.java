/*
 * Walks the setup screen from an empty name to a stored profile. Without the camera and storage
 * permissions, the avatar tap only requests them, with request code 101. Once they are granted,
 * the same tap starts an image picker for a result, and the chosen Uri is handed back through the
 * shadow. The login button then writes name, avatar_profile and isLogin into the preferences file
 * named "preferences" and starts MainActivity.
 */
package com.zallalin.f.fake.messenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.zallalin.f.fake.messenger.MainActivity;
import com.zallalin.f.fake.messenger.blackpink.R;
import com.zallalin.f.fake.messenger.base.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileSetupJobTest {
    @Before
    public void providers() {
        // Providers are started before each test, ahead of the activity the test creates.
        AppHost.startProviders();
    }

    @Test
    public void nameAndPickedAvatarAreStoredAndHomeOpens() {
        SettingProfileActivity activity = Robolectric.setupActivity(SettingProfileActivity.class);
        ShadowActivity shadow = shadowOf(activity);
        SharedPreferences prefs = activity.getSharedPreferences("preferences", Context.MODE_PRIVATE);

        activity.findViewById(R.id.buttonLogin).performClick();
        assertEquals("Please input your name!", ShadowToast.getTextOfLatestToast());
        // After the empty-name click, isLogin is still unset, so nothing was stored.
        assertFalse(prefs.getBoolean("isLogin", false));

        activity.findViewById(R.id.imageViewUpdateAvatar).performClick();
        assertEquals(101, shadow.getLastRequestedPermission().requestCode);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.imageViewUpdateAvatar).performClick();
        // Idling the main looper lets any work posted by the click run before the started activity
        // is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadow.peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        Uri image = Uri.parse("content://media/external/images/media/7");
        // The Uri is just a parsed string that no provider serves, and the screen stores it as
        // given, which the avatar_profile check compares.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));

        ((EditText) activity.findViewById(R.id.editTextInputName)).setText("Lisa");
        activity.findViewById(R.id.buttonLogin).performClick();
        assertEquals("Lisa", prefs.getString("name", null));
        assertEquals(image.toString(), prefs.getString("avatar_profile", null));
        assertTrue(prefs.getBoolean("isLogin", false));
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
