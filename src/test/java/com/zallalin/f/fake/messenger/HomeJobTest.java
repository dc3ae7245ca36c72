/*
 * Drives the home screen with Robolectric. A name stored in the "preferences" file appears on the
 * home label. Three views each open the profile setup screen, and saving a new name there changes
 * the label of the home screen that is already running. Four tiles each open their own screen, and
 * the share button wraps a text intent in a chooser. Content providers are started before each
 * test through AppHost.
 */
package com.zallalin.f.fake.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.zallalin.f.fake.messenger.blackpink.R;
import com.zallalin.f.fake.messenger.ui.activity.ListBotChatActivity;
import com.zallalin.f.fake.messenger.ui.activity.LoginActivity;
import com.zallalin.f.fake.messenger.ui.activity.SelfieActivity;
import com.zallalin.f.fake.messenger.ui.activity.SettingProfileActivity;
import com.zallalin.f.fake.messenger.ui.activity.VideoCallActivity;
import com.zallalin.f.fake.messenger.base.AppHost;

import app.model.MediaContent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {
    /**
     * Runs before each test so that the manifest's providers exist by the time MainActivity
     * starts.
     */
    @Before
    public void providers() {
        AppHost.startProviders();
    }

    @Test
    public void homeShowsProfileRefreshesAndOpensEachScreen() {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the name is stored before setupActivity runs the home
        // screen's create and resume.
        app.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit().putString("name", "Rose").commit();
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        TextView name = home.findViewById(R.id.textViewName);
        assertEquals("Rose", name.getText().toString());

        // Keeps the intent from the last click so that the setup screen below is built from the
        // same intent the home screen sent.
        Intent opened = null;
        for (int view : new int[] {R.id.imageButtonSetting, R.id.imageViewAvatar, R.id.textViewName}) {
            home.findViewById(view).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is checked
            // against the activity it started and not an earlier one.
            opened = shadowOf(home).getNextStartedActivity();
            assertEquals(SettingProfileActivity.class.getName(), opened.getComponent().getClassName());
        }
        // Building from the captured intent gives the setup screen whatever extras the home screen
        // put in.
        SettingProfileActivity setup = Robolectric.buildActivity(SettingProfileActivity.class, opened).setup().get();
        EditText input = setup.findViewById(R.id.editTextInputName);
        assertEquals("Rose", input.getText().toString());
        input.setText("Jisoo");
        setup.findViewById(R.id.buttonLogin).performClick();
        // The label was read before the setup screen opened, so this checks that the save reached
        // the running home activity without recreating it.
        assertEquals("Jisoo", name.getText().toString());
        home.OnCustomEvent(new MediaContent(true)); // another screen's event (the group chat's flag) is let be

        // tiles and screens are parallel arrays: tile i must open screens[i].
        int[] tiles = {R.id.relativeSelfie, R.id.relativeChatting, R.id.relativeCallVideo, R.id.relativeFandom};
        Class<?>[] screens = {SelfieActivity.class, ListBotChatActivity.class, VideoCallActivity.class, LoginActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }

        home.findViewById(R.id.imageButtonShare).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real share intent in EXTRA_INTENT, and its text must contain the
        // store address for the app's package.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.zallalin.f.fake.messenger.blackpink"));
    }
}
