/*
 * Checks a chat room with a bot. The services queued at startup run first, then two typed messages
 * each get a scripted reply. All four lines are saved in the LoadHistory preferences under the
 * room's name as one comma-joined string. The hidden call button appears once the call countdown
 * has run out on the main-looper clock.
 */
package com.zallalin.f.fake.messenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.chatbot.android.core.app.library.brain.loader.BrainLoader;
import com.zallalin.f.fake.messenger.blackpink.R;
import com.zallalin.f.fake.messenger.base.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BotChatRoomJobTest {
    @Test
    public void messagesGetBrainRepliesAndAreSavedAndTheCallIconAppears() {
        // Clears the shared loader instance, so that the services run below load the brain afresh
        // instead of reusing one left behind by another test.
        BrainLoader.instance = null;
        // Runs the service starts the app queued at startup before the room opens.
        AppHost.runStartedServices();
        // The name_ido extra names the room; it becomes the title and the history key.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BotChatRoomActivity.class).putExtra("name_ido", "Jisoo");
        BotChatRoomActivity room = Robolectric.buildActivity(BotChatRoomActivity.class, intent).setup().get();
        assertEquals("Jisoo", room.getTitle().toString());
        // No brain_log fragment is added when the room opens this way.
        assertNull(room.getSupportFragmentManager().findFragmentByTag("brain_log"));

        EditText input = room.findViewById(R.id.chat_editText);
        input.setText("Hello Jisoo!");
        room.findViewById(R.id.img_input).performClick();
        input.setText("What did you do today");
        room.findViewById(R.id.img_input).performClick();
        ListView messages = room.findViewById(R.id.chat_listView);
        // Each send adds the user's line and then the reply, so two sends give four rows, with the
        // user at even positions and the bot at odd ones.
        assertEquals(4, messages.getAdapter().getCount());
        assertEquals("Hi! I am so happy you wrote to me!", messages.getAdapter().getItem(1));
        assertEquals("Really? Tell me more!", messages.getAdapter().getItem(3));
        // History is a single string of every line, joined by commas in send order.
        assertEquals("Hello Jisoo!,Hi! I am so happy you wrote to me!,What did you do today,Really? Tell me more!",
                room.getSharedPreferences("LoadHistory", Context.MODE_PRIVATE).getString("Jisoo", ""));

        assertEquals(View.GONE, room.findViewById(R.id.call).getVisibility());
        // Moving the main-looper clock one second past CALL_COUNTDOWN_MILLIS lets the countdown
        // finish without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BotChatRoomActivity.CALL_COUNTDOWN_MILLIS + 1000));
        assertEquals(View.VISIBLE, room.findViewById(R.id.call).getVisibility());
        // The timer flag is cleared once the countdown ends.
        assertFalse(room.isTimerRunning);
    }
}
