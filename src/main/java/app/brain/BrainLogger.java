/*
 * Keeps one process-wide list of log lines and sends each new line over LocalBroadcastManager,
 * using the action and extra key that BotChatRoomActivity defines. setup must run before
 * getInstance, which throws otherwise. A second setup call replaces the instance and starts a
 * fresh list.
 */
package app.brain;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zallalin.f.fake.messenger.ui.activity.BotChatRoomActivity;

import java.util.ArrayList;

public class BrainLogger {
    public ArrayList<String> logs;
    public Context context;


    public static BrainLogger instance;

    public static BrainLogger getInstance() {
        if (instance == null) {
            throw new UnsupportedOperationException(
                    "You forgot to call setup method to inizialize BrainLogger");
        }

        return instance;
    }

    public static void setup(Context context) {
        instance = new BrainLogger(context);
    }

    public BrainLogger(Context context) {
        this.context = context;
        this.logs = new ArrayList();
    }

    public void log(String log) {
        // The line is stored before it is broadcast, so a reader that starts later, such as the
        // log dialog's loadLogs, still sees it.
        logs.add(log);
        Intent intent = new Intent(BotChatRoomActivity.ACTION_LOGGER)
                .putExtra(BotChatRoomActivity.EXTRA_LOGGER_INFO, log);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
