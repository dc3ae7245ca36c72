/*
 * Group chat screen: onCreate adds a ChatGroupFragment under its tag, and the options menu shows a
 * flag icon that Picasso loads from a drawable id kept in UserPreferences. The activity subscribes
 * to the default EventBus from onStart until onDestroy. Each MediaContent event with flag set
 * makes the fragment reload its settings and views, then redraws the flag icon. The back key asks
 * for confirmation in a dialog, and the chatting menu item opens ProfileActivity.
 */
package com.zallalin.f.fake.messenger.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.base.BaseActivity;
import app.model.MediaContent;
import app.selfie.ui.ChatGroupFragment;
import app.ui.listener.NoOpClickListener;
import app.ui.listener.OpenPersonalInfoListener;
import app.util.UserPreferences;
import com.squareup.picasso.Picasso;
import com.zallalin.f.fake.messenger.blackpink.R;

import java.util.HashMap;

import kotlin.jvm.internal.Ref;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Hosts the group chat fragment and shows a flag icon in the menu. Both are refreshed when a
 * MediaContent event with flag set arrives.
 */
public final class ChatGroupActivity extends BaseActivity {
    /**
     * Maps view ids to the views found by findCachedViewById.
     */
    public HashMap viewCache;
    /**
     * Set in onCreateOptionsMenu; until then updateFlagIcon has no menu to update and returns
     * early.
     */
    public Menu optionsMenu;
    /** Picasso holds its target only weakly, so the one loading the flag icon is kept here. */
    public FlagIconTarget flagIconTarget;

    /**
     * Returns null when no fragment with this tag has been added, so callers check for null.
     */
    public final ChatGroupFragment getChatFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        return (ChatGroupFragment) fragmentManager.findFragmentByTag(ChatGroupFragment.TAG);
    }

    /**
     * The icon is the drawable id saved under keyFlag, or ic_splash when none was saved. When
     * private chatting is off, ic_splash is used instead.
     */
    public final void updateFlagIcon() {
        // Holds the drawable id chosen below and is handed to FlagIconTarget along with the menu
        // item.
        Ref.IntRef ref = new Ref.IntRef();
        UserPreferences userPreferences = UserPreferences.Factory.getInstance(this);
        SharedPreferences preferences = userPreferences.prefs;
        Integer indexFlag;
        if (preferences != null) {
            indexFlag = preferences.getInt(userPreferences.keyFlag, R.drawable.ic_splash);
        } else {
            indexFlag = null;
        }
        ref.element = indexFlag.intValue();
        Boolean privateChatting = UserPreferences.Factory.getInstance(this).isPrivateChatting();
        if (!privateChatting.booleanValue()) {
            ref.element = R.drawable.ic_splash;
        }
        // This check comes after the id is worked out, so an event that arrives before the menu
        // exists changes nothing visible.
        Menu menu = this.optionsMenu;
        if (menu == null) {
            return;
        }
        MenuItem findItem = menu.findItem(R.id.item_flag);
        if (findItem != null) {
            this.flagIconTarget = new FlagIconTarget(findItem, this, ref);
            Picasso.get().load(ref.element).into(this.flagIconTarget);
        }
    }

    @Override
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A null lookup result is also stored, but get then returns null, so such an id is
        // searched for again on every call.
        View view = (View) this.viewCache.get(id);
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this.viewCache.put(id, findViewById);
        return findViewById;
    }

    @Subscribe
    public final void OnCustomEvent(MediaContent mediaContent) {
        // Events without flag set are ignored.
        if (mediaContent.flag) {
            // The fragment is fetched again before each call, and updateViews runs after
            // updateSettings.
            ChatGroupFragment chatFragment = getChatFragment();
            if (chatFragment != null) {
                chatFragment.updateSettings();
            }
            ChatGroupFragment chatFragment2 = getChatFragment();
            if (chatFragment2 != null) {
                chatFragment2.updateViews();
            }
            updateFlagIcon();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly: OK runs OpenPersonalInfoListener and Cancel only
        // dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.dialog_leave_title);
        OpenPersonalInfoListener openPersonalInfoListener = new OpenPersonalInfoListener(this);
        builder.setPositiveButton(R.string.action_ok, openPersonalInfoListener);
        NoOpClickListener noOpClickListener = NoOpClickListener.INSTANCE;
        builder.setNegativeButton(R.string.action_cancel, noOpClickListener);
        builder.create().show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_chat_group);
        FragmentManager fragmentManager = getSupportFragmentManager();
        ChatGroupFragment fragment = new ChatGroupFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The tag must match the one getChatFragment searches for. A recreated activity gets its
        // fragment back from the fragment manager.
        if (bundle == null) {
            transaction.add(R.id.fragmentChatRoom, fragment, ChatGroupFragment.TAG);
            transaction.commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // The menu is stored before updateFlagIcon runs so the flag item can be found in it.
        menuInflater.inflate(R.menu.group_chat_menu, menu);
        this.optionsMenu = menu;
        updateFlagIcon();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only item_chatting is handled here; every other item goes to the superclass.
        if (menuItem.getItemId() != R.id.item_chatting) {
            return super.onOptionsItemSelected(menuItem);
        }
        startActivity(new Intent(this, ProfileActivity.class));
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with onStart, so events keep arriving while the activity is
        // stopped but not after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the screen returns to the foreground, and EventBus throws if a
        // subscriber that is already registered registers again, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
