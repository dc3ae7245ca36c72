/*
 * Launch router with no layout of its own: it reads the login flag from UserPreferences and starts
 * MainActivity when the flag is set, otherwise SettingProfileActivity.
 */
package com.zallalin.f.fake.messenger.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zallalin.f.fake.messenger.MainActivity;

import app.util.UserPreferences;

public final class SplashActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserPreferences preferences = new UserPreferences(this);
        SharedPreferences sharedPreferences = preferences.prefs;
        // The flag defaults to false, so a first launch goes to profile setup;
        // SettingProfileActivity sets it to true when the profile is saved.
        Boolean isLogin = sharedPreferences != null ? sharedPreferences.getBoolean(preferences.keyIsLogin, false) : null;
        if (isLogin == null) {
            throw new NullPointerException();
        }
        startActivity(isLogin ? new Intent(this, MainActivity.class) : new Intent(this, SettingProfileActivity.class));
        // finish removes the splash from the back stack, so pressing Back on the next screen does
        // not return here.
        finish();
    }
}
