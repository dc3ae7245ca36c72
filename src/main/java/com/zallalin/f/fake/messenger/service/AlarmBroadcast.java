/*
 * Turns any received broadcast into a start request for AlarmService, without reading the intent's
 * action or extras.
 */
package com.zallalin.f.fake.messenger.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class AlarmBroadcast extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent serviceIntent = new Intent(context, AlarmService.class);
        context.startService(serviceIntent);
    }
}
