package com.zallalin.f.fake.messenger.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.chatbot.android.core.app.library.brain.loader.BrainLoader;
import com.zallalin.f.fake.messenger.blackpink.R;

/**
 * Keeps the chat brain: BaseApp starts it (in the foreground on 26+) and binds it; on start it has
 * LoadBrainService load the brain, and the chat room asks it for replies once it is ready.
 */
public class BrainService extends Service {
    public static final String ACTION_START = "com.magic.dream.autochatbot.BrainService.ACTION_START";
    public static final String CHANNEL_ID = "brain_service";
    public static final int NOTIFICATION_ID = 1;

    private final IBinder binder = new BrainBinder();

    public class BrainBinder extends Binder {
        public BrainService getService() {
            return BrainService.this;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_START.equals(intent.getAction())) {
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
                getSystemService(NotificationManager.class).createNotificationChannel(channel);
                startForeground(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setSmallIcon(android.R.drawable.stat_notify_chat)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText("Chat brain is running")
                        .build());
            }
            if (!isReady()) {
                startService(new Intent(this, LoadBrainService.class));
            }
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** True once LoadBrainService has loaded the brain. */
    public boolean isReady() {
        return BrainLoader.instance != null;
    }

    /** The brain's reply to a message; call it only when ready. */
    public String reply(String message) {
        return BrainLoader.instance.respond(message);
    }
}
