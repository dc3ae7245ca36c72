package app.brain;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.chatbot.android.core.app.library.brain.loader.BrainLoader;
import com.zallalin.f.fake.messenger.blackpink.R;
import com.zallalin.f.fake.messenger.service.ServiceHost;
import com.zallalin.f.fake.messenger.ui.activity.BotChatRoomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BrainLogJobTest {
    @Test
    public void logDialogListsLoadingLinesUntilTheBrainIsReady() {
        BrainLoader.instance = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BotChatRoomActivity.class).putExtra("name_ido", "Rose");
        BotChatRoomActivity room = Robolectric.buildActivity(BotChatRoomActivity.class, intent).setup().get();
        LogDialogFragment dialog = (LogDialogFragment) room.getSupportFragmentManager().findFragmentByTag("brain_log");
        assertTrue(dialog.getDialog().isShowing());

        ServiceHost.runStartedServices();
        String lines = ((TextView) dialog.logView.findViewById(R.id.text_dialog)).getText().toString();
        assertTrue(lines, lines.startsWith("Loading brain rules from brain/rules.txt\n"));
        assertTrue(lines, lines.contains("Brain loaded: 10 keyword rules and a fallback of 4 replies"));
        assertFalse(dialog.shown);
    }
}
