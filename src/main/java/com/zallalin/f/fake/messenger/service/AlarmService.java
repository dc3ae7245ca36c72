/*
 * Opens OutCommingActivity on every start command and refuses binding by returning null.
 */
package com.zallalin.f.fake.messenger.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zallalin.f.fake.messenger.ui.activity.OutCommingActivity;

public final class AlarmService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent activityIntent = new Intent(this.getApplicationContext(), OutCommingActivity.class);
        // NEW_TASK is required because the activity is launched from a service context, not from
        // an activity.
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivity(activityIntent);
        // NOT_STICKY means the system won't recreate the service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        this.stopSelf();
        super.onDestroy();
    }
}
