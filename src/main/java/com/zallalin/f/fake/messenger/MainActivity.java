/*
 * Shows the home screen: four feature tiles, a share button, and the user's name and avatar read
 * from stored preferences. onCreate looks up each view, makes the activity the click listener for
 * all of them, then draws the profile. onResume redraws the profile each time the screen returns,
 * and an EventBus event carrying a true flag redraws it on demand. Registration with the default
 * EventBus happens in onStart and removal in onDestroy, so events can still arrive while the
 * activity is stopped but not yet destroyed. onClick routes by view id to the other screens and
 * calls showAd after each feature tile.
 */
package com.zallalin.f.fake.messenger;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallalin.f.fake.messenger.blackpink.R;
import com.zallalin.f.fake.messenger.ui.activity.ListBotChatActivity;
import com.zallalin.f.fake.messenger.ui.activity.LoginActivity;
import com.zallalin.f.fake.messenger.ui.activity.SelfieActivity;
import com.zallalin.f.fake.messenger.ui.activity.SettingProfileActivity;
import com.zallalin.f.fake.messenger.ui.activity.VideoCallActivity;
import de.hdodenhof.circleimageview.CircleImageView;

import app.base.BaseActivity;
import app.model.BoolValue;
import app.model.MediaContent;
import app.util.UserPreferences;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class MainActivity extends BaseActivity implements View.OnClickListener {

    public UserPreferences profile;
    public RelativeLayout selfieLayout;
    public RelativeLayout chattingLayout;
    public RelativeLayout callVideoLayout;
    public RelativeLayout fandomLayout;
    public ImageButton settingButton;
    public CircleImageView avatarView;
    public TextView nameView;
    public ImageButton shareButton;
    /**
     * Raw map from boxed view id to View, created lazily by findCachedViewById.
     */
    public HashMap viewCache;


    /**
     * EventBus calls this for each posted MediaContent. A null event, a null boolContent, or a
     * null or false value all leave the screen unchanged, and Boolean.TRUE.equals handles the null
     * case without unboxing.
     */
    @Subscribe
    public final void OnCustomEvent(MediaContent mediaContent) {
        Boolean shouldUpdate;
        BoolValue boolContent;
        if (mediaContent != null && (boolContent = mediaContent.boolContent) != null) {
            shouldUpdate = boolContent.value;
        } else {
            shouldUpdate = null;
        }

        if (Boolean.TRUE.equals(shouldUpdate)) {
            this.updateProfile();
        }

    }

    public final void updateProfile() {
        UserPreferences currentProfile = this.profile;
        // Only show the stored name when it is not the default placeholder
        if (!"No Name".equals(currentProfile != null ? currentProfile.getName() : null)) {
            TextView nameText = this.nameView;
            if (nameText != null) {
                // The profile is read again here. If it is null, the name check above passes
                // because null is not "No Name", and the text is cleared to null.
                UserPreferences nameProfile = this.profile;
                nameText.setText(nameProfile != null ? nameProfile.getName() : null);
            }
        }


        Picasso imageLoader = Picasso.get();
        UserPreferences avatarProfile = this.profile;
        SharedPreferences preferences;
        String avatarPath;
        // Reads the avatar path straight from the profile's SharedPreferences under keyAvatar. A
        // missing key yields the literal "No image", and a null profile or null prefs yields null.
        if (avatarProfile != null && (preferences = avatarProfile.prefs) != null) {
            avatarPath = preferences.getString(avatarProfile.keyAvatar, "No image");
        } else {
            avatarPath = null;
        }
        RequestCreator image = imageLoader.load(avatarPath);
        image.noFade();
        // The same drawable serves as placeholder and error, so the default avatar shows while
        // loading and whenever the path cannot be loaded.
        image.placeholder(R.drawable.ic_avatar_boy);
        image.error(R.drawable.ic_avatar_boy);
        image.priority(Picasso.Priority.HIGH);
        // No callback is passed, so load failures show up only as the error drawable.
        image.into(this.avatarView, null);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        this.profile = new UserPreferences(this);
        this.selfieLayout = (RelativeLayout) this.findViewById(R.id.relativeSelfie);
        this.chattingLayout = (RelativeLayout) this.findViewById(R.id.relativeChatting);
        this.callVideoLayout = (RelativeLayout) this.findViewById(R.id.relativeCallVideo);
        this.fandomLayout = (RelativeLayout) this.findViewById(R.id.relativeFandom);
        this.settingButton = (ImageButton) this.findViewById(R.id.imageButtonSetting);
        this.avatarView = (CircleImageView) this.findViewById(R.id.imageViewAvatar);
        this.nameView = (TextView) this.findViewById(R.id.textViewName);
        this.shareButton = (ImageButton) this.findViewById(R.id.imageButtonShare);

        // Each lookup is null-checked, so a layout lacking one of these ids skips that listener
        // instead of throwing.
        if (this.callVideoLayout != null) {
            this.callVideoLayout.setOnClickListener(this);
        }

        if (this.chattingLayout != null) {
            this.chattingLayout.setOnClickListener(this);
        }

        if (this.selfieLayout != null) {
            this.selfieLayout.setOnClickListener(this);
        }

        if (this.fandomLayout != null) {
            this.fandomLayout.setOnClickListener(this);
        }

        if (this.settingButton != null) {
            this.settingButton.setOnClickListener(this);
        }

        if (this.avatarView != null) {
            this.avatarView.setOnClickListener(this);
        }

        if (this.nameView != null) {
            this.nameView.setOnClickListener(this);
        }

        if (this.shareButton != null) {
            this.shareButton.setOnClickListener(this);
        }

        // The profile is drawn here, and onResume, which follows onCreate, draws it again right
        // after.
        this.updateProfile();
        this.loadAds();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws on every return to the foreground, so preference changes made on another screen
        // show up.
        this.updateProfile();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return from the stopped state, while unregistering waits for
        // onDestroy. The check stops a second register call for the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageButtonShare:
                // Shares a plain-text invite containing the app name through the system chooser.
                // No ad is shown on this path.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                String shareBody = "Let's take a funny with " +
                        this.getString(R.string.app_name) + " and join with big fan\n https://play.google.com/store/apps/details?id=com.zallalin.f.fake.messenger.blackpink";
                String shareSub = "Let's take a link!";
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                this.startActivity(Intent.createChooser(shareIntent, "Share App Link Via :"));
                break;
            case R.id.relativeCallVideo:
                this.startActivity(new Intent(this, VideoCallActivity.class));
                this.showAd();
                break;
            case R.id.relativeChatting:
                this.startActivity(new Intent(this, ListBotChatActivity.class));
                this.showAd();
                break;
            case R.id.relativeSelfie:
                this.startActivity(new Intent(this, SelfieActivity.class));
                this.showAd();
                break;
            case R.id.relativeFandom:
                this.startActivity(new Intent(this, LoginActivity.class));
                this.showAd();
                break;
            // The settings button, the avatar and the name all open profile settings.
            case R.id.imageButtonSetting:
            case R.id.imageViewAvatar:
            case R.id.textViewName:
                this.startActivity(new Intent(this, SettingProfileActivity.class));
                break;
            // Clicks on any other id are ignored.
            default:
                return;
        }
    }

    @Override
    public View findCachedViewById(int viewId) {
        // Lookups are cached by id. A null result from findViewById is stored too but still misses
        // on the next get, so a missing id is looked up again on each call.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }
}
