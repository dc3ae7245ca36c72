/*
 * Runs the group chat against a live chat server through SocialHost. openChat creates two users
 * with SocialHost.post and stores the first as the app's user, using this test's token as its
 * national code. It then uses a second socket as the other member to find the room and leave one
 * stored message before the chat opens. The tests check sending and receiving, the pull for older
 * messages, the member count when someone leaves, the toolbar menu, leaving through personal info
 * for another room, recreation with no saved flag, and which side a message is drawn on. Each test
 * closes the fan socket at its end.
 */
package com.zallalin.f.fake.messenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalin.f.fake.messenger.base.BaseApp;
import com.zallalin.f.fake.messenger.blackpink.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.adapter.ChatAdapter;
import app.model.MessageItem;
import app.model.MessageType;
import app.model.UserItem;
import app.selfie.ui.ChatGroupFragment;
import io.socket.client.IO;
import io.socket.client.Socket;

@RunWith(RobolectricTestRunner.class)
public class GroupChatJobTest {
    /**
     * Category id sent with find_group.
     */
    static final String CATEGORY = "5ea254eb8a98141ddfdcf1a6";
    /**
     * Unique for each test instance, so the users and room key made by one run never meet those of
     * earlier runs on the same server.
     */
    String token = "T" + System.nanoTime();
    /**
     * Server id of the second member, used to send as that member and to tell their messages
     * apart.
     */
    String fanId;
    /**
     * Id of the room the second member joined, taken from info_group.
     */
    String room;
    /**
     * Second client socket acting as the other member of the room.
     */
    Socket fan;
    /**
     * Kept so the back test can drive the first chat through to destroy.
     */
    ActivityController<ChatGroupActivity> shown;

    /** Stores a member of the country room "token"; a second member (a Japanese woman) is in it already. */
    ChatGroupActivity openChat() throws Exception {
        SharedPreferences prefs = SocialHost.start();
        // The _id in the response is the server id the app will use as its own user.
        String me = SocialHost.post("users", "{\"social_id\":\"me" + token + "\",\"name\":\"Jennie\",\"color\":-16776961}").getString("_id");
        fanId = SocialHost.post("users", "{\"social_id\":\"fan" + token + "\",\"name\":\"Fan\"}").getString("_id");
        SocialHost.post("update_info_user", "{\"id_user\":\"" + fanId + "\",\"gender\":\"1\",\"national_code\":\"JP\"}");
        // The token is stored as the national code so that the app looks for the same room key the
        // fan used in find_group.
        prefs.edit().putString("idUser", me).putString("nationalCode", token).putInt("Flag", R.drawable.flag_kr).commit();
        fan = IO.socket(SocialHost.HOST);
        // The room id arrives as the second argument of info_group.
        fan.on("info_group", args -> room = ((JSONObject) args[1]).optString("_id"));
        fan.connect();
        fan.emit("find_group", CATEGORY, fanId, token);
        // The room must be known before a message can be sent to it.
        SocialHost.await(() -> room != null);
        boolean[] stored = {false}; // "older" must be history before the app joins, not a live message
        fan.once("send_message", args -> stored[0] = true);
        fan.emit("send_message", room, fanId, "older");
        SocialHost.await(() -> stored[0]);
        // Opening only after the message is stored keeps it out of the live list, so only the pull
        // can bring it in.
        shown = Robolectric.buildActivity(ChatGroupActivity.class).setup();
        ChatGroupActivity chat = shown.get();
        TextView people = chat.findViewById(R.id.textViewNumberPeople);
        // A filled-in member count shows that the app has joined the room.
        SocialHost.await(() -> people.getText().length() > 0);
        return chat;
    }

    @Test
    public void chatInTheRoomWithAnotherMember() throws Exception {
        ChatGroupActivity chat = openChat();
        assertEquals("Fans group chat " + token + "-1", ((TextView) chat.findViewById(R.id.textViewNameGroup)).getText().toString());
        TextView people = chat.findViewById(R.id.textViewNumberPeople);
        // The app's user and the fan make two members.
        assertEquals("2 members", people.getText().toString());

        View send = chat.findViewById(R.id.textViewMessage);
        send.performClick();
        // Sending with an empty box only shows a toast.
        assertEquals("Input message please!", ShadowToast.getTextOfLatestToast());
        ((EditText) chat.findViewById(R.id.editTextInputMessage)).setText("hello");
        send.performClick();
        RecyclerView list = chat.findViewById(R.id.recyclerRoomGroup);
        int[] inserted = {0}; // rows the list was told of, one for each message
        // Registered after the send but before its row arrives, so it counts the echoed message,
        // the fan's message and the pulled one.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted[0] += count;
            }
        });
        SocialHost.await(() -> list.getAdapter().getItemCount() == 1);
        fan.emit("send_message", room, fanId, "hi");
        // Waits for the row's view holder as well as the count, because the row must be bound
        // before its views are read.
        SocialHost.await(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);

        ChatAdapter.ChatAdapterAltItem mine = (ChatAdapter.ChatAdapterAltItem) list.findViewHolderForAdapterPosition(0);
        assertEquals("hello", mine.messageText.getText().toString());
        // Own messages use the colour the app's user was created with on the server.
        assertEquals(-16776961, ((GradientDrawable) mine.messageText.getBackground()).getColor().getDefaultColor());
        ChatAdapter.ChatAdapterItem theirs = (ChatAdapter.ChatAdapterItem) list.findViewHolderForAdapterPosition(1);
        assertEquals("hi", theirs.messageText.getText().toString());
        // The badge and gender icons follow the fan's server profile from update_info_user:
        // national code JP and gender "1".
        assertEquals(R.drawable.flag_jp, shadowOf(theirs.badgeImage.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_female, shadowOf(theirs.genderImage.getDrawable()).getCreatedFromResId());

        chat.getChatFragment().onRefresh(); // the pull
        // The pull brings back the message sent before the app joined, placed at the top.
        SocialHost.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("older", ((MessageItem) ((ChatAdapter<?>) list.getAdapter()).items.get(0)).content);
        // One inserted row per message, so no message was announced twice.
        assertEquals(3, inserted[0]);

        fan.emit("out_room", room, fanId);
        // When the fan leaves, the count drops to one and a toast names the member who left.
        SocialHost.await(() -> people.getText().toString().equals("1 members"));
        assertEquals("Fan left room", ShadowToast.getTextOfLatestToast());

        Toolbar toolbar = chat.findViewById(R.id.toolbarGroupChat);
        // Waits for the flag icon to load as a bitmap before using the menu.
        SocialHost.await(() -> toolbar.getMenu().findItem(R.id.item_flag).getIcon() instanceof BitmapDrawable);
        // The chatting item opens the profile screen.
        toolbar.getMenu().performIdentifierAction(R.id.item_chatting, 0);
        assertEquals(ProfileActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        fan.close();
    }

    @Test
    public void backLeavesForPersonalInfoWhichSwitchesRoom() throws Exception {
        ChatGroupActivity chat = openChat();
        // Back asks for confirmation, and the positive button leaves the chat.
        chat.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SocialHost.await(chat::isFinishing);
        // Destroys the first chat before the next one opens, so the listener count below covers
        // the destroyed screen.
        shown.pause().stop().destroy();
        Intent info = shadowOf(chat).getNextStartedActivity();
        // The old room id is passed on, and the next room differs from it: its name ends in -2.
        assertEquals(room, info.getStringExtra("id_old_room"));
        InformPersonalInfoActivity screen = Robolectric.buildActivity(InformPersonalInfoActivity.class, info).setup().get();
        screen.findViewById(R.id.buttonContinueWithAnotherRoom).performClick();
        ChatGroupActivity other = Robolectric.buildActivity(ChatGroupActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        TextView name = other.findViewById(R.id.textViewNameGroup);
        SocialHost.await(() -> name.getText().toString().endsWith(token + "-2"));
        // The shared socket holds a single send_message listener, so the destroyed chat left none
        // behind.
        assertEquals(1, BaseApp.instance.chatSocket.listeners("send_message").size());
        fan.close();
    }

    @Test
    public void recreatedChatWithNoSavedFlagShowsOneChat() throws Exception {
        // Removes the saved flag so that the next chat is created with none.
        openChat().getSharedPreferences("preferences", 0).edit().remove("Flag").commit();
        // After recreate there is one fragment, not a restored one plus a new one.
        ChatGroupActivity chat = Robolectric.buildActivity(ChatGroupActivity.class).setup().recreate().get();
        assertEquals(1, chat.getSupportFragmentManager().getFragments().size());
        fan.close();
    }

    @Test
    public void ownMessagesGoRightOthersLeft() throws Exception {
        ChatGroupActivity chat = openChat();
        ChatGroupFragment fragment = chat.getChatFragment();
        MessageItem message = new MessageItem();
        message.user = new UserItem();
        // The id that openChat stored as the app's user; SocialHost.start returns the same
        // preferences.
        message.user.userId = SocialHost.start().getString("idUser", null);
        // A message from the app's own user goes on the right, and anyone else's on the left.
        assertEquals(MessageType.MESSAGE_RIGHT, ChatGroupFragment.Companion.resolveMessageType(fragment, message));
        message.user.userId = fanId;
        assertEquals(MessageType.MESSAGE_LEFT, ChatGroupFragment.Companion.resolveMessageType(fragment, message));
        fan.close();
    }
}
