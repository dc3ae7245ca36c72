/*
 * Checks the chat list. Its first row is a horizontal strip of five idols. The not-found text
 * shows while no history is saved. After a pause and resume, a saved history entry becomes a row
 * that shows its last message and opens that room with the idol's name.
 */
package com.zallalin.f.fake.messenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalin.f.fake.messenger.blackpink.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChatListJobTest {
    @Test
    public void listShowsIdolsAndSavedChatsAndOpensTheRoom() {
        ActivityController<ListBotChatActivity> controller = Robolectric.buildActivity(ListBotChatActivity.class).setup();
        ListBotChatActivity list = controller.get();
        assertEquals(View.VISIBLE, list.findViewById(R.id.txt_notfound).getVisibility());
        RecyclerView rows = list.findViewById(R.id.rc_chatlist);
        RecyclerView idols = rows.getChildAt(0).findViewById(R.id.rc_list_ido);
        // Row 0 is the idol strip, so saved chats start at row 1.
        assertEquals(5, idols.getAdapter().getItemCount());

        // A comma-joined history with two lines; the row is expected to show the last one.
        list.getSharedPreferences("LoadHistory", Context.MODE_PRIVATE).edit().putString("Lisa", "hi,Hey you!").commit();
        // The entry was written after setup, so the list has to read history again; the pause and
        // resume give it that chance.
        controller.pause().resume();
        // Measures and lays out by hand so that the new row exists as child 1 before it is read.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        assertEquals(View.GONE, list.findViewById(R.id.txt_notfound).getVisibility());
        View row = rows.getChildAt(1);
        assertEquals("Lisa", ((TextView) row.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("Hey you!", ((TextView) row.findViewById(R.id.txt_message)).getText().toString());

        row.findViewById(R.id.ll_item).performClick();
        Intent room = shadowOf(list).getNextStartedActivity();
        assertEquals(BotChatRoomActivity.class.getName(), room.getComponent().getClassName());
        // The clicked row's name is passed as name_ido, the extra the room takes its name from.
        assertEquals("Lisa", room.getStringExtra("name_ido"));
    }
}
