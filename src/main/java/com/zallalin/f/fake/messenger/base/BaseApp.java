/*
 * Sets up process-wide state when the application starts: two configurations on the shared
 * ApiClient, a socket.io connection kept in chatSocket, the screen size in pixels, logging, and
 * the BrainService. The service is both started and bound with the same intent.
 * BrainServiceConnection fills the static brainService and isBound once binding completes, and
 * isBrainServiceBound reads them. The static instance, set in the constructor, lets other code
 * reach the application object.
 */
package com.zallalin.f.fake.messenger.base;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.os.Build;
import android.os.StrictMode;
import android.util.DisplayMetrics;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import app.brain.BrainLogger;
import app.util.AppConfig;
import app.api.client.ApiClient;
import app.api.client.ServerConfig;
import com.zallalin.f.fake.messenger.service.BrainService;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.URISyntaxException;

public final class BaseApp extends MultiDexApplication {
    public static boolean isBound;
    public static BaseApp instance;
    public Socket chatSocket;
    public static BrainService brainService;
    public final ServiceConnection serviceConnection = new BrainServiceConnection();
    public float screenHeight;
    public float screenWidth;

    public BaseApp() {
        instance = this;
    }

    /**
     * True only when bound and the service reports ready. Checking isBound first keeps isReady
     * from being called before onServiceConnected has set brainService.
     */
    public static final boolean isBrainServiceBound() {
        boolean ready;
        if (isBound) {
            BrainService service = getBrainService();
            ready = service.isReady();
        } else {
            ready = false;
        }
        return ready;
    }

    public static final BrainService getBrainService() {
        return brainService;
    }

    public static final void setBrainService(BrainService brainService) {
        BaseApp.brainService = brainService;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        ServerConfig.Builder builder = new ServerConfig.Builder(null, null, null, 7);
        builder.setBaseUrl("http://" + AppConfig.serverHost + ":3650/api/fakeVideo/");
        builder.setContext(this.getApplicationContext());
        ServerConfig serverConfig = builder.build();
        ApiClient.Companion.getInstance().init(serverConfig);
        // A fresh builder is used for the second configuration, which goes to the same singleton
        // through initWithContext with the base context.
        builder = new ServerConfig.Builder(null, null, null, 7);
        builder.setBaseUrl("http://" + AppConfig.serverHost + ":1101/groupchat/");
        builder.setContext(this.getApplicationContext());
        serverConfig = builder.build();
        ApiClient sharedClient = ApiClient.Companion.getInstance();
        Context baseContext = this.getBaseContext();
        sharedClient.initWithContext(serverConfig, baseContext);
        try {
            // IO.socket throws only for a malformed URI, which is rethrown unchecked so startup
            // fails. connect begins connecting without waiting for the connection to open.
            Socket chatSocketClient = IO.socket("http://" + AppConfig.serverHost + ":1101");
            chatSocketClient.connect();
            this.chatSocket = chatSocketClient;
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }
        // An empty builder sets a VM policy with no checks enabled, replacing whatever policy was
        // in effect.
        StrictMode.VmPolicy.Builder policyBuilder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(policyBuilder.build());
        Resources resources = this.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        this.screenHeight = (float) displayMetrics.heightPixels;
        this.screenWidth = (float) displayMetrics.widthPixels;
        BrainLogger.setup(this);
        Intent startBrainService = new Intent(this, BrainService.class);
        startBrainService.setAction(BrainService.ACTION_START);
        // From API 26 startForegroundService is used, which obliges the service to call
        // startForeground shortly after it starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.startForegroundService(startBrainService);
        } else {
            this.startService(startBrainService);
        }

        // Binds on top of the start call. isBound stays false until the connection callback runs.
        this.bindService(startBrainService, this.serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Unbinds only after a connection was made, since unbinding an unregistered connection
        // throws.
        if (isBound) {
            this.unbindService(this.serviceConnection);
            isBound = false;
        }

    }
}
