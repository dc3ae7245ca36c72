package com.zallalin.f.fake.messenger.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zallalin.f.fake.messenger.base.AppHost;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import app.util.UserPreferences;

/**
 * The host's part for the fandom screens (with AppHost): the providers Robolectric does not start,
 * a member made on the server, and waiting for the server's answers on the main looper.
 */
final class SocialHost {
    static final String HOST = "http://" + System.getProperty("server.host", "127.0.0.1") + ":1101";

    static android.content.SharedPreferences start() {
        UserPreferences.instance = null; // the singleton would keep the previous test's app
        AppHost.startProviders();
        return RuntimeEnvironment.getApplication().getSharedPreferences("preferences", 0);
    }

    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("server did not answer");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** POSTs a body to the group chat's REST API and returns the member it answers with. */
    static JSONObject post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(HOST + "/groupchat/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes("UTF-8"));
        }
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONObject("member");
        }
    }
}
