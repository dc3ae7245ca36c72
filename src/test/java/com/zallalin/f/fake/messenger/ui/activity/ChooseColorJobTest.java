/*
 * Checks the colour picker that the profile screen opens. A seven-column grid shows twenty
 * swatches from ColorPalette, and swatch 2 is marked when the picker opens. Clicking swatch 5
 * moves the mark and recolours the preview bubble. Choose finishes the picker and gives the colour
 * to the profile's avatarColor and to its button background.
 */
package com.zallalin.f.fake.messenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalin.f.fake.messenger.blackpink.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.util.ColorPalette;

@RunWith(RobolectricTestRunner.class)
public class ChooseColorJobTest {
    @Test
    public void pickedColourGoesToTheProfile() throws Exception {
        ProfileJobTest.member();
        // A fresh ColorPalette gives the list the grid is checked against, so swatch i should
        // match palette.get(i).
        List<Integer> palette = new ColorPalette().getColors();
        ProfileActivity profile = Robolectric.setupActivity(ProfileActivity.class);
        profile.findViewById(R.id.buttonChangeColorMessage).performClick();
        ChoiceColorActivity choice = Robolectric.buildActivity(ChoiceColorActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        RecyclerView grid = choice.findViewById(R.id.recyclerViewColor);
        assertEquals(7, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // All twenty swatches are laid out at once, so each one can be reached by its child index.
        assertEquals(20, grid.getChildCount());
        // Swatch 2 is the one marked when the picker opens.
        assertEquals(View.VISIBLE, grid.getChildAt(2).findViewById(R.id.imageViewSelected).getVisibility());
        assertEquals((int) palette.get(5), ((ColorDrawable) grid.getChildAt(5).findViewById(R.id.imageViewColor).getBackground()).getColor());

        grid.getChildAt(5).performClick();
        // The mark moves only after the click has been handled, so the test waits for it before
        // checking that the old mark is hidden.
        SocialHost.await(() -> grid.getChildAt(5).findViewById(R.id.imageViewSelected).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, grid.getChildAt(2).findViewById(R.id.imageViewSelected).getVisibility());
        GradientDrawable preview = (GradientDrawable) choice.findViewById(R.id.textViewTryColorMessage).getBackground();
        assertEquals((int) palette.get(5), preview.getColor().getDefaultColor());

        choice.findViewById(R.id.buttonChoose).performClick();
        assertEquals(true, choice.isFinishing());
        // The colour reaches the profile activity that is still open, without that activity being
        // recreated.
        assertEquals((int) palette.get(5), profile.avatarColor);
        assertEquals((int) palette.get(5),
                ((GradientDrawable) profile.findViewById(R.id.buttonChangeColorMessage).getBackground()).getColor().getDefaultColor());
    }
}
