/*
 * The chat room loads the idol's saved history into entries and shows it through MessageAdapter.
 * It listens on local broadcasts for brain log lines and status, and shows the log dialog while
 * BaseApp reports the brain service unbound. On each send, sendMessage adds the message and a
 * synchronous reply from the bound BrainService, then rewrites the whole history. onCreate
 * registers the receiver and starts the countdown, and onDestroy cancels the countdown and
 * unregisters the receiver, so the two must stay paired.
 */
package com.zallalin.f.fake.messenger.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zallalin.f.fake.messenger.base.BaseApp;
import com.zallalin.f.fake.messenger.blackpink.R;

import java.util.ArrayList;
import java.util.Arrays;

import app.base.BaseActivity;
import app.brain.LogDialogFragment;
import app.ui.listener.CallCountDownTimer;

/**
 * Chat with the idol named by the name_ido extra. Each message the user sends is answered by the
 * brain; both go into the idol's history in the LoadHistory preferences (comma-joined, newest
 * last), where the chat list reads it, so the entries alternate user, idol. The brain log dialog
 * shows while the brain is not ready. The call countdown runs while the room is open and shows
 * its icon when it ends.
 */
public class BotChatRoomActivity extends BaseActivity {
    /**
     * The receiver tells the two actions apart by action. A status extra of 1 dismisses the log
     * dialog; any other value, or a missing extra read as 0, leaves the dialog showing.
     */
    public static final String ACTION_BRAIN_STATUS = "com.magic.dream.autochatbot.BROADCAST_ACTION_BRAIN_STATUS";
    public static final String EXTRA_BRAIN_STATUS = "com.magic.dream.autochatbot.BRAIN_STATUS";
    public static final String ACTION_LOGGER = "com.magic.dream.autochatbot.BROADCAST_ACTION_LOGGER";
    public static final String EXTRA_LOGGER_INFO = "com.magic.dream.autochatbot.LOGGER_INFO";
    /**
     * 30 seconds; onCreate passes it to CallCountDownTimer with a 1000 ms tick.
     */
    public static final long CALL_COUNTDOWN_MILLIS = 30000;

    public String idolName;
    public SharedPreferences historyPrefs;
    /**
     * Even indexes hold the user's messages and odd ones the idol's replies. sendMessage always
     * adds a pair, which keeps this split.
     */
    public final ArrayList<String> entries = new ArrayList<>();
    public ListView messageList;
    public EditText messageInput;
    public ImageView sendButton;
    public ImageView finishIcon;
    public MessageAdapter adapter;
    public LogDialogFragment logDialog;
    public CallCountDownTimer countDownTimer;
    public long millisUntilFinished;
    public boolean isTimerRunning;

    /**
     * Registered in onCreate and unregistered in onDestroy through LocalBroadcastManager, so it
     * only hears this app's broadcasts.
     */
    public final BroadcastReceiver brainReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_LOGGER.equals(intent.getAction())) {
                // The dialog's logView is null until its view is built, so lines that arrive
                // before then are dropped, not queued.
                if (logDialog != null && logDialog.logView != null) {
                    logDialog.addLog(intent.getStringExtra(EXTRA_LOGGER_INFO));
                }
            } else if (intent.getIntExtra(EXTRA_BRAIN_STATUS, 0) == 1 && logDialog != null) {
                logDialog.dismissDialog();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.botchat_room);
        idolName = getIntent().getStringExtra("name_ido");
        setTitle(idolName);
        ((TextView) findViewById(R.id.tv_name)).setText(idolName);
        messageList = findViewById(R.id.chat_listView);
        messageInput = findViewById(R.id.chat_editText);
        sendButton = findViewById(R.id.img_input);
        finishIcon = findViewById(R.id.call);

        historyPrefs = getSharedPreferences("LoadHistory", Context.MODE_PRIVATE);
        String history = historyPrefs.getString(idolName, "");
        // The guard matters: "".split(",") yields one empty string, which would show up as a blank
        // user message.
        if (!TextUtils.isEmpty(history)) {
            entries.addAll(Arrays.asList(history.split(",")));
        }
        // The adapter reads entries directly, so any change to the list needs
        // notifyDataSetChanged.
        adapter = new MessageAdapter();
        messageList.setAdapter(adapter);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage();
            }
        });

        IntentFilter filter = new IntentFilter(ACTION_BRAIN_STATUS);
        filter.addAction(ACTION_LOGGER);
        LocalBroadcastManager.getInstance(this).registerReceiver(brainReceiver, filter);
        // after a restart the dialog comes back with the fragments
        logDialog = (LogDialogFragment) getSupportFragmentManager().findFragmentByTag("brain_log");
        // On a restart the dialog may already be restored under the tag. showLogDialog reuses it
        // and will not show it a second time.
        if (!BaseApp.isBrainServiceBound()) {
            showLogDialog();
        }

        // isTimerRunning is set here and cleared in onDestroy.
        countDownTimer = new CallCountDownTimer(this, CALL_COUNTDOWN_MILLIS, CALL_COUNTDOWN_MILLIS, 1000);
        isTimerRunning = true;
        countDownTimer.start();
    }

    public void showLogDialog() {
        // The same instance is kept across calls, and isAdded stops a second show while the first
        // is still attached.
        if (logDialog == null) {
            logDialog = new LogDialogFragment();
        }
        if (!logDialog.isAdded()) {
            logDialog.show(getSupportFragmentManager(), "brain_log");
        }
    }

    /** Shows the typed message and the brain's reply, and saves both; waits for the brain first. */
    public void sendMessage() {
        // Whitespace-only input counts as empty and is ignored.
        String message = messageInput.getText().toString().trim();
        if (message.isEmpty()) {
            return;
        }
        // The typed text stays in the field, so the user can send it again once the brain is
        // ready.
        if (!BaseApp.isBrainServiceBound()) {
            showLogDialog();
            return;
        }
        messageInput.setText("");
        // The message goes in before its reply, which keeps the user at even indexes.
        entries.add(message);
        // reply runs on the UI thread, and the activity waits for it to return.
        entries.add(BaseApp.getBrainService().reply(message));
        // The whole list is rewritten under the idol's name each time. apply saves in the
        // background.
        historyPrefs.edit().putString(idolName, TextUtils.join(",", entries)).apply();
        adapter.notifyDataSetChanged();
        // Scrolls to the reply just added.
        messageList.setSelection(entries.size() - 1);
    }

    @Override
    protected void onDestroy() {
        // The timer must be stopped here, or it could fire on a destroyed activity.
        countDownTimer.cancel();
        isTimerRunning = false;
        LocalBroadcastManager.getInstance(this).unregisterReceiver(brainReceiver);
        super.onDestroy();
    }

    /** The conversation: even entries are the user's (right), odd ones the idol's (left). */
    public class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return entries.size();
        }

        @Override
        public String getItem(int position) {
            return entries.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // Position 3 gives 1, the idol layout, and position 4 gives 0, the user layout.
            return position % 2;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            // ListView only recycles a row of the same view type, so a reused row already has the
            // right layout and needs only its text.
            if (row == null) {
                int layout = getItemViewType(position) == 0 ? R.layout.botchat_item_user : R.layout.botchat_item_idol;
                row = LayoutInflater.from(BotChatRoomActivity.this).inflate(layout, parent, false);
            }
            ((TextView) row.findViewById(R.id.txt_message)).setText(getItem(position));
            return row;
        }
    }
}
