/*
 * Receives the binding result for BrainService and publishes it through BaseApp's static fields.
 */
package com.zallalin.f.fake.messenger.base;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.zallalin.f.fake.messenger.service.BrainService;

public final class BrainServiceConnection implements ServiceConnection {
    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        // The cast assumes the binder is the service's own BrainBinder.
        BaseApp.setBrainService(((BrainService.BrainBinder) service).getService());
        BaseApp.isBound = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        BaseApp.isBound = false;
    }
}
