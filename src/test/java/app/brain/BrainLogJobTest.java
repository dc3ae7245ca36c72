/*
 * Robolectric tests of the brain log dialog in the chat room. Before each test,
 * BrainLoader.instance is cleared so no brain is loaded, and the room is opened for one idol. The
 * tests check that the dialog shows load lines and leaves once loading is done, that a room that
 * was only created can save its state, and that logged lines come back after a restart.
 */
package app.brain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.chatbot.android.core.app.library.brain.loader.BrainLoader;
import com.zallalin.f.fake.messenger.base.AppHost;
import com.zallalin.f.fake.messenger.blackpink.R;
import com.zallalin.f.fake.messenger.ui.activity.BotChatRoomActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BrainLogJobTest {
    private ActivityController<BotChatRoomActivity> room;

    @Before
    public void openRoomBeforeTheBrainLoads() {
        // The field is static and shared by every test, so it has to be reset each time.
        BrainLoader.instance = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BotChatRoomActivity.class).putExtra("name_ido", "Rose");
        room = Robolectric.buildActivity(BotChatRoomActivity.class, intent).setup();
    }

    /**
     * Reads the text shown in the dialog's own view; this fails if that view has not been built.
     */
    private static String logText(LogDialogFragment dialog) {
        return ((TextView) dialog.logView.findViewById(R.id.text_dialog)).getText().toString();
    }

    @Test
    public void logDialogListsLoadingLinesUntilTheBrainIsReady() {
        LogDialogFragment dialog = room.get().logDialog;
        assertTrue(dialog.getDialog().isShowing());

        // Running the started services must log the load from its first line through the rule
        // counts, and then close the dialog.
        AppHost.runStartedServices();
        String lines = logText(dialog);
        assertTrue(lines, lines.startsWith("Loading brain rules from brain/rules.txt\n"));
        assertTrue(lines, lines.contains("Brain loaded: 10 keyword rules and a fallback of 4 replies"));
        assertFalse(dialog.shown);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void aRoomPutAwayBeforeItsDialogIsBuiltSavesItsState() {
        // The room is only created, never started, so its dialog view does not exist; saving state
        // must still not throw.
        Robolectric.buildActivity(BotChatRoomActivity.class, room.get().getIntent()).create().saveInstanceState(new Bundle());
    }

    @Test
    public void loggedLinesSurviveARestartOfTheRoom() {
        BrainLogger.getInstance().log("warming up");
        // Lets the posted log line reach the dialog before the room is rebuilt.
        shadowOf(Looper.getMainLooper()).idle();
        room.recreate();
        LogDialogFragment dialog = room.get().logDialog;
        // After the restart the dialog holds exactly the one line, with its newline, and is
        // showing again.
        assertEquals("warming up\n", logText(dialog));
        assertTrue(dialog.getDialog().isShowing());
    }
}
