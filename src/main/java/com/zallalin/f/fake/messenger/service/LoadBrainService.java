/*
 * Builds the shared BrainLoader on the IntentService worker thread, then announces over a local
 * broadcast that loading finished.
 */
package com.zallalin.f.fake.messenger.service;

import android.app.IntentService;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.chatbot.android.core.app.library.brain.loader.BrainLoader;
import com.zallalin.f.fake.messenger.ui.activity.BotChatRoomActivity;

public class LoadBrainService extends IntentService {
    
    public LoadBrainService() {
        super("LoadBrainService");
    }
    
    @Override
    public void onHandleIntent(Intent intent) {
        BrainLoader.instance = new BrainLoader(this, new String[0]);
        // The broadcast is sent only after the loader is assigned, so a receiver reading
        // BrainLoader.instance finds it set.
        Intent stateIntent = new Intent(BotChatRoomActivity.ACTION_BRAIN_STATUS).putExtra(BotChatRoomActivity.EXTRA_BRAIN_STATUS, 1);
        LocalBroadcastManager.getInstance(this).sendBroadcast(stateIntent);
    }
}
