/*
 * Exercises the personal-info screen: picking a country in the picker sheet, the three gender
 * boxes, logout, and the prompt shown on back. The first test registers a user through
 * SocialHost.post and stores its _id as idUser before opening the screen. It then checks what
 * Continue writes to the preferences and that a second visit restores those values. Several tests
 * change the default Locale because the screen preselects a country from it. The locale field
 * keeps the JVM's starting locale so that the @After method can put it back for later tests.
 */
package com.zallalin.f.fake.messenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalin.f.fake.messenger.blackpink.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import app.countrypicker.CountryPickerDialog;

@RunWith(RobolectricTestRunner.class)
public class PersonalInfoJobTest {
    final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    @Test
    public void pickCountryAndGenderThenContinueToTheGroupChat() throws Exception {
        SharedPreferences prefs = SocialHost.start();
        String id = SocialHost.post("users", "{\"social_id\":\"p-" + System.nanoTime() + "\",\"name\":\"Lisa\"}").getString("_id");
        prefs.edit().putString("idUser", id).commit();
        Locale.setDefault(new Locale("en")); // a locale without a country: none matches
        InformPersonalInfoActivity screen = Robolectric.setupActivity(InformPersonalInfoActivity.class);
        // With no country in the locale, the screen shows this toast on start and leaves the
        // country unset, which the Continue click below relies on.
        assertEquals("Country not found", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.buttonContinue).performClick();
        assertEquals("Please select your national!", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the progress went again

        screen.findViewById(R.id.buttonNational).performClick();
        // The sheet is added through the fragment manager and may appear only after a later
        // commit, so the test waits for the tag instead of looking it up at once.
        SocialHost.await(() -> screen.getSupportFragmentManager().findFragmentByTag("bottomsheet") != null);
        CountryPickerDialog sheet = (CountryPickerDialog) screen.getSupportFragmentManager().findFragmentByTag("bottomsheet");
        RecyclerView list = sheet.requireView().findViewById(R.id.countries_recycler_view);
        assertEquals(249, list.getAdapter().getItemCount());
        ((EditText) sheet.requireView().findViewById(R.id.country_code_picker_search)).setText("japa");
        // Typing filters the adapter count at once, down to one row, but the row's view is laid
        // out later, hence the await on getChildCount before clicking it.
        assertEquals(1, list.getAdapter().getItemCount());
        SocialHost.await(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        assertEquals("Country: Japan", ((TextView) screen.findViewById(R.id.textViewLanguage)).getText().toString());
        // The picker stores the chosen flag's drawable id under Flag, the same key ProfileJobTest
        // presets.
        assertEquals(R.drawable.flag_jp, prefs.getInt("Flag", 0));

        screen.findViewById(R.id.checkBoxViewWomanChoice).performClick();
        screen.findViewById(R.id.buttonContinue).performClick();
        // Continue sends the choice and finishes the screen once the sending is done, so the
        // preference checks must follow the wait.
        SocialHost.await(screen::isFinishing);
        assertEquals(ChatGroupActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Japan", prefs.getString("national", null));
        assertEquals("JP", prefs.getString("nationalCode", null));
        // gender holds the index of the ticked box in the order man, woman, unspecified, so the
        // woman box gives 1.
        assertEquals(1, prefs.getInt("gender", 0));

        // The next visit restores the saved country, and Continue can send again.
        InformPersonalInfoActivity again = Robolectric.setupActivity(InformPersonalInfoActivity.class);
        assertEquals("Country: Japan", ((TextView) again.findViewById(R.id.textViewLanguage)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.checkBoxViewWomanChoice)).isChecked());
    }

    @Test
    public void theLocalesCountryIsPreselected() {
        SocialHost.start();
        Locale.setDefault(new Locale("en", "AT"));
        // With AT in the default locale, Austria is matched while the screen is being created,
        // without opening the picker.
        InformPersonalInfoActivity screen = Robolectric.setupActivity(InformPersonalInfoActivity.class);
        assertEquals("Country: Austria", ((TextView) screen.findViewById(R.id.textViewLanguage)).getText().toString());
    }

    @Test
    public void genderBoxesActAsOneChoice() {
        SocialHost.start();
        InformPersonalInfoActivity screen = Robolectric.setupActivity(InformPersonalInfoActivity.class);
        int[] boxes = {R.id.checkBoxViewManChoice, R.id.checkBoxViewWomanChoice, R.id.checkBoxViewUnspecifiedChoice};
        // The taps 1, 2, 2, 0 include a repeat: tapping the ticked box again keeps it ticked.
        // After each tap exactly one box is ticked, and its index equals gender.
        for (int tap : new int[]{1, 2, 2, 0}) {
            screen.findViewById(boxes[tap]).performClick();
            for (int i = 0; i < 3; i++) {
                assertEquals(i == tap, ((CheckBox) screen.findViewById(boxes[i])).isChecked());
            }
            assertEquals(tap, screen.gender);
        }
    }

    @Test
    public void logoutResetsTheAccountAndOpensLogin() {
        SharedPreferences prefs = SocialHost.start();
        // A logged-in state is seeded so that logout has something to reset: idUser goes back to
        // the literal "default" and isFirstLogin back to true.
        prefs.edit().putString("idUser", "u1").putBoolean("isFirstLogin", false).commit();
        InformPersonalInfoActivity screen = Robolectric.setupActivity(InformPersonalInfoActivity.class);
        screen.findViewById(R.id.buttonLogout).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("default", prefs.getString("idUser", null));
        assertTrue(prefs.getBoolean("isFirstLogin", false));
    }

    @Test
    public void backAsksBeforeClosing() {
        SocialHost.start();
        InformPersonalInfoActivity screen = Robolectric.setupActivity(InformPersonalInfoActivity.class);
        // Each back press opens a dialog. Cancel keeps the screen, rate starts an activity whose
        // data ends with id= plus the package name, and ok finishes the screen.
        screen.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_rate).performClick();
        assertTrue(shadowOf(screen).getNextStartedActivity().getDataString().endsWith("id=" + screen.getPackageName()));
        screen.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertTrue(screen.isFinishing());
    }
}
