/*
 * Checks the avatar picker that the profile screen opens. open clicks the profile's avatar button,
 * builds the picker from the intent it sent, and waits until the carousel is ready. Picking a
 * child finishes the picker and hands its path to the profile, and the update button then stores
 * that path in the preferences returned by ProfileJobTest.member. The other tests check that
 * reloading keeps a single scroll listener, that empty lists clear the carousel, and that children
 * are scaled by their distance from the centre.
 */
package com.zallalin.f.fake.messenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.chat.fake.app.core.adapter.AvatarAdapter;
import com.zallalin.f.fake.messenger.adapter.HorizontalCarouselRecyclerView;
import com.zallalin.f.fake.messenger.blackpink.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChooseAvatarJobTest {
    /**
     * Shared by all three tests. It waits for five images in the adapter, at least two laid-out
     * children and a non-zero left padding, because the tests index child 1 and read positions.
     */
    ChooseAvatarActivity open(ProfileActivity profile) {
        profile.findViewById(R.id.imageViewUpdateAvatar).performClick();
        ChooseAvatarActivity avatars = Robolectric.buildActivity(ChooseAvatarActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        HorizontalCarouselRecyclerView carousel = avatars.findViewById(R.id.recyclerAvatar);
        SocialHost.await(() -> carousel.getAdapter().getItemCount() == 5 && carousel.getChildCount() > 1
                && carousel.getPaddingLeft() > 0);
        return avatars;
    }

    @Test
    public void pickedAvatarIsSentWithTheProfile() throws Exception {
        SharedPreferences prefs = ProfileJobTest.member();
        ProfileActivity profile = Robolectric.setupActivity(ProfileActivity.class);
        ChooseAvatarActivity avatars = open(profile);
        HorizontalCarouselRecyclerView carousel = avatars.findViewById(R.id.recyclerAvatar);
        // Child 1 is the avatar whose path is avatar/diamond.png.
        carousel.getChildAt(1).performClick();
        assertTrue(avatars.isFinishing());
        assertEquals("avatar/diamond.png", profile.avatarUrl);

        // The picked path reaches the preferences only after the update is sent and the profile
        // finishes.
        profile.findViewById(R.id.buttonUpdate).performClick();
        SocialHost.await(profile::isFinishing);
        assertEquals("avatar/diamond.png", prefs.getString("picture", null));
    }

    @Test
    public void carouselKeepsOneScrollListenerAndTakesAnEmptyList() throws Exception {
        ProfileJobTest.member();
        ChooseAvatarActivity avatars = open(Robolectric.setupActivity(ProfileActivity.class));
        HorizontalCarouselRecyclerView carousel = avatars.findViewById(R.id.recyclerAvatar);
        // Passing the adapter's own images back reloads the carousel without changing its
        // contents.
        avatars.onImagesLoaded(((AvatarAdapter) carousel.getAdapter()).images);
        shadowOf(Looper.getMainLooper()).idle();
        // mScrollListeners is RecyclerView's private list of listeners; a size of one shows that
        // reloading did not add another.
        assertEquals(1, ((List<?>) ReflectionHelpers.getField(carousel, "mScrollListeners")).size());
        // Two empty loads in a row check that an empty list is accepted more than once and removes
        // every child.
        for (int i = 0; i < 2; i++) {
            avatars.onImagesLoaded(new ArrayList<>());
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, carousel.getChildCount());
    }

    @Test
    public void carouselScalesChildrenByTheirDistanceFromTheCentre() throws Exception {
        ProfileJobTest.member();
        HorizontalCarouselRecyclerView carousel = open(Robolectric.setupActivity(ProfileActivity.class))
                .findViewById(R.id.recyclerAvatar);
        // One pixel each way leaves the position unchanged but sends scroll events, which trigger
        // the rescaling.
        carousel.scrollBy(1, 0);
        carousel.scrollBy(-1, 0);
        SocialHost.await(() -> carousel.getChildAt(0).getScaleX() != 1f);
        View first = carousel.getChildAt(0);
        View second = carousel.getChildAt(1);
        assertEquals(carousel.getWidth() / 2, (first.getLeft() + first.getRight()) / 2);
        assertEquals(2f, first.getScaleX(), 1e-3); // in the centre: twice the size
        double away = second.getLeft() - first.getLeft();
        // Scale is 1 plus a Gaussian of the distance d with a spread of 150. For example, d = 0
        // gives 2, and d = 150 gives 1 + e^-0.5, about 1.61.
        assertEquals(1 + Math.exp(-away * away / (2 * 150 * 150)), second.getScaleX(), 1e-3);
        // Both axes use the same factor.
        assertEquals(second.getScaleX(), second.getScaleY(), 0);
    }
}
