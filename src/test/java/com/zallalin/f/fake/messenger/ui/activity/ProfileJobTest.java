/*
 * Checks the profile screen against a member made by member(). member() posts a user and seeds its
 * id, name, picture, colour, flag and a unique nationalCode into the preferences. One test edits
 * the nick name, rejects an empty one, and confirms that the update keeps the picture and colour.
 * The other test first opens the group chat on the country group. It then switches that open chat
 * to the group for everybody from the profile screen and waits for the new title.
 */
package com.zallalin.f.fake.messenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import com.zallalin.f.fake.messenger.blackpink.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util.ColorPalette;

@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {
    /**
     * A fixed palette entry at index 2, so the stored colour can be compared after the update.
     */
    static final int COLOR = new ColorPalette().getColors().get(2);

    /** A member of the server, stored as logged in. */
    static SharedPreferences member() throws Exception {
        SharedPreferences prefs = SocialHost.start();
        String id = SocialHost.post("users", "{\"social_id\":\"pr" + System.nanoTime() + "\",\"name\":\"Rose\"}").getString("_id");
        prefs.edit().putString("idUser", id).putString("userFANDOMName", "Rose").putString("picture", "avatar/circle.png")
                .putInt("colorMessage", COLOR).putString("nationalCode", "P" + System.nanoTime()).putInt("Flag", R.drawable.flag_kr).commit();
        return prefs;
    }

    @Test
    public void updateSendsTheNickNameAndStoresTheMember() throws Exception {
        SharedPreferences prefs = member();
        ProfileActivity profile = Robolectric.setupActivity(ProfileActivity.class);
        EditText name = profile.findViewById(R.id.editTextInputName);
        assertEquals("Rose", name.getText().toString());
        name.setText("");
        profile.findViewById(R.id.buttonUpdate).performClick();
        assertEquals("Please input your nick name!", ShadowToast.getTextOfLatestToast());

        name.setText("Rosie");
        profile.findViewById(R.id.buttonUpdate).performClick();
        // The button is disabled while the update runs, before the finish that the next line waits
        // for.
        assertFalse(profile.findViewById(R.id.buttonUpdate).isEnabled());
        SocialHost.await(profile::isFinishing);
        assertEquals("Update Success!", ShadowToast.getTextOfLatestToast());
        assertEquals("Rosie", prefs.getString("userFANDOMName", null));
        assertEquals("avatar/circle.png", prefs.getString("picture", null));
        assertEquals(COLOR, prefs.getInt("colorMessage", 0));
    }

    @Test
    public void chatButtonSwitchesTheOpenGroupChatToEverybody() throws Exception {
        SharedPreferences prefs = member();
        ChatGroupActivity chat = Robolectric.buildActivity(ChatGroupActivity.class).setup().get();
        TextView name = chat.findViewById(R.id.textViewNameGroup);
        // The group chat first shows the country group, whose name contains the stored
        // nationalCode.
        SocialHost.await(() -> name.getText().toString().contains(prefs.getString("nationalCode", null)));
        ProfileActivity profile = Robolectric.setupActivity(ProfileActivity.class);
        profile.findViewById(R.id.buttonChatWithYourCountry).performClick();
        // The click clears isPrivateChatting at once, while the open chat's title changes
        // asynchronously, so only the title is awaited.
        assertFalse(prefs.getBoolean("isPrivateChatting", true));
        SocialHost.await(() -> name.getText().toString().startsWith("Fans group chat NONC-"));
    }
}
