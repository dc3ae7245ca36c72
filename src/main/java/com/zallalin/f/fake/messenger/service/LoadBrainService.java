package com.zallalin.f.fake.messenger.service;

import android.app.IntentService;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.chatbot.android.core.app.library.brain.loader.BrainLoader;

public class LoadBrainService extends IntentService {
    
    public LoadBrainService() {
        super("LoadBrainService");
    }
    
    @Override
    public void onHandleIntent(Intent intent) {
        BrainLoader.instance = new BrainLoader(this, new String[0]);
        Intent stateIntent = new Intent("com.magic.dream.autochatbot.BROADCAST_ACTION_BRAIN_STATUS").putExtra("com.magic.dream.autochatbot.BRAIN_STATUS", 1);
        LocalBroadcastManager.getInstance(this).sendBroadcast(stateIntent);
    }
}
