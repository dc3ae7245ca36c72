/*
 * Profile setup screen that collects a display name and an optional avatar and stores them through
 * UserPreferences. onCreate fills the avatar and name from the stored values. Tapping the avatar
 * opens ImagePicker once the camera permission check passes, or when the permission result
 * arrives. The button saves the profile, posts a MediaContent event, sets the login flag that
 * SplashActivity reads and opens MainActivity.
 */
package com.zallalin.f.fake.messenger.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.squareup.picasso.Picasso;
import com.zallalin.f.fake.messenger.MainActivity;
import com.zallalin.f.fake.messenger.blackpink.R;
import de.hdodenhof.circleimageview.CircleImageView;

import app.base.BaseActivity;
import app.model.BoolValue;
import app.model.MediaContent;
import app.ui.listener.LoadImageCallback;
import app.util.PermissionUtil;
import app.util.UserPreferences;

import imagepicker.ImagePicker;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public final class SettingProfileActivity extends BaseActivity implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Integer id = v != null ? v.getId() : null;
        if (id != null && id == R.id.imageViewUpdateAvatar) {
            if (PermissionUtil.checkCameraPermissions(this)) {
                ImagePicker.with(this).show(new LoadImageCallback(this));
            }
        } else if (id != null && id == R.id.buttonLogin) {
            String name = String.valueOf(nameInput != null ? nameInput.getText() : null);
            // Only an empty name is rejected; in that case nothing is saved and the screen stays
            // open.
            if (TextUtils.isEmpty(name)) {
                showMessage("Please input your name!");
            } else {
                if (preferences != null) {
                    preferences.setName(name);
                }
                // A null avatarPath leaves any previously stored avatar untouched.
                if (avatarPath != null) {
                    if (preferences != null) {
                        SharedPreferences.Editor editor = preferences.editor;
                        if (editor != null) {
                            editor.putString(preferences.keyAvatar, avatarPath);
                            // commit writes synchronously, so the values are stored before the
                            // steps below run and before MainActivity starts.
                            editor.commit();
                        }
                    }
                }
                showMessage("Update information successfully!");
                // The event is posted after the name and avatar are stored, so MediaContent
                // subscribers on EventBus, such as SelfieActivity.OnCustomEvent when it is
                // registered, run after the save.
                EventBus.getDefault().post(new MediaContent(new BoolValue(true)));
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.editor;
                    if (editor != null) {
                        editor.putBoolean(preferences.keyIsLogin, true);
                        editor.commit();
                    }
                }
                // This activity is not finished, so it stays below MainActivity in the back stack.
                startActivity(new Intent(this, MainActivity.class));
            }
        }
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_setting_profile);
        initViews();
        preferences = new UserPreferences(this);
        nameInput = findViewById(R.id.editTextInputName);
        avatarView = findViewById(R.id.imageViewUpdateAvatar);
        loginButton = findViewById(R.id.buttonLogin);
        String bitmapPath = null;
        if (preferences != null && preferences.prefs != null) {
            // "No image" is the fallback when no avatar was stored. The error drawable, identical
            // to the placeholder, covers any path that cannot be loaded.
            bitmapPath = preferences.prefs.getString(preferences.keyAvatar, "No image");
        }
        Picasso.get().load(bitmapPath).noFade().placeholder(R.drawable.ic_up_photo).error(R.drawable.ic_up_photo).priority(Picasso.Priority.HIGH).into(avatarView, null);
        String storedName = preferences != null ? preferences.getName() : null;
        // A stored name containing "No Name" is treated as unset and leaves the input field empty.
        if (!storedName.contains("No Name")) {
            if (nameInput != null) {
                nameInput.setText(preferences != null ? preferences.getName() : null);
            }
        }
        if (avatarView != null) {
            avatarView.setOnClickListener(this);
        }
        if (nameInput != null) {
            nameInput.setOnClickListener(this);
        }
        if (loginButton != null) {
            loginButton.setOnClickListener(this);
        }
    }

    public UserPreferences preferences;
    public CircleImageView avatarView;
    public EditText nameInput;
    public Button loginButton;
    /**
     * Never assigned within this class; the button click saves it only when it is non-null.
     */
    public String avatarPath;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // camera permission request code
        if (requestCode == 101) {
            // A granted result opens the picker with the same LoadImageCallback that the avatar
            // tap uses.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ImagePicker.with(this).show(new LoadImageCallback(this));
            } else {
                showMessage("Camera permission denied");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public HashMap<Integer, View> viewCache;

    @Override
    public View findCachedViewById(int viewId) {
        // The cache is created lazily, and a null lookup result is looked up again on the next
        // call, as in SelfieActivity.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }
}
