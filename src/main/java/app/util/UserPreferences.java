/*
 * Wraps one private SharedPreferences file named "preferences" that stores profile and session
 * values under key strings kept in fields. Each setter writes through one shared editor and
 * commits right away, and each getter reads with a fixed default. Factory.getInstance builds one
 * instance from the application context and caches it in the static field. With a null context,
 * prefs and editor stay null, so every getter returns null and every setter does nothing.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class UserPreferences {
    /**
     * Written only by Factory.getInstance; volatile so that other threads see the published
     * instance.
     */
    public static volatile UserPreferences instance;
    public SharedPreferences prefs;
    /**
     * One editor is created in the constructor and reused by every setter, so each put is followed
     * by a commit on that same editor.
     */
    public SharedPreferences.Editor editor;
    /**
     * Each key field holds the stored key name; changing a value here leaves data saved under the
     * old name unreadable.
     */
    public final String keyFandomName;
    public String keyName;
    public final String keyIsAutoLogin;
    public String keyAvatar;
    public final String keyUserId;
    public final String keyEmail;
    public final String keySocialId;
    public final String keyPicture;
    public String keyIsLogin;
    public final String keyIsFaceLogin;
    public String keyGroupId;
    public String keyColorMessage;
    public String keyGender;
    public String keyNational;
    public String keyNationalCode;
    public String keyIsFirstLogin;
    public String keyIsPrivateChatting;
    public String keyFlag;
    public String keyPhone;
    public String keyToken;
    public String keyIsNationalUnset;
    public String keyCounter;
    public static final Factory Factory = new Factory();
    /**
     * Assigned before the constructor's getSharedPreferences calls, which depend on it.
     */
    public String prefsName;
    public Context context;

    public final Integer getColorMessage() {
        SharedPreferences preferences = this.prefs;
        // Returns 0 when no colour has been stored; it returns null only when there are no
        // preferences at all.
        return preferences != null ? Integer.valueOf(preferences.getInt(keyColorMessage, 0)) : null;
    }

    public final void setColorMessage(int colorMessage) {
        SharedPreferences.Editor edit = this.editor;
        if (edit != null) {
            edit.putInt(keyColorMessage, colorMessage);
        }
        SharedPreferences.Editor commitEditor = this.editor;
        if (commitEditor != null) {
            // commit writes to disk synchronously on the calling thread; its success flag is
            // ignored here.
            commitEditor.commit();
        }
    }

    public final String getUserId() {
        SharedPreferences preferences = this.prefs;
        // Returns "default" when no id has been stored.
        return preferences != null ? preferences.getString(keyUserId, "default") : null;
    }

    public UserPreferences(Context context) {
        super();
        this.keyFandomName = "userFANDOMName";
        this.prefsName = "preferences";
        this.keyName = "name";
        this.keyIsAutoLogin = "isAutoLogin";
        this.keyAvatar = "avatar_profile";
        this.keyUserId = "idUser";
        this.keyEmail = "emailKey";
        this.keySocialId = "socialID";
        this.keyPicture = "picture";
        this.keyIsLogin = "isLogin";
        this.keyIsFaceLogin = "isFaceLogin";
        this.keyGroupId = "id_group";
        this.keyColorMessage = "colorMessage";
        this.keyGender = "gender";
        this.keyNational = "national";
        this.keyNationalCode = "nationalCode";
        this.keyIsFirstLogin = "isFirstLogin";
        this.keyIsPrivateChatting = "isPrivateChatting";
        this.keyFlag = "Flag";
        this.keyPhone = "phone";
        this.keyToken = "token";
        this.keyIsNationalUnset = "isNationalUnset";
        this.keyCounter = "counter";
        // the context field is not set yet here, so this first pass yields null
        SharedPreferences preferences;
        if (this.context != null) {
            preferences = this.context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
        } else {
            preferences = null;
        }

        this.prefs = preferences;
        this.editor = this.prefs != null ? this.prefs.edit() : null;
        // The context is assigned only here, so this second lookup is the one that actually opens
        // the file and replaces the nulls from the first pass.
        this.context = context;
        if (this.context != null) {
            preferences = this.context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
        } else {
            preferences = null;
        }

        this.prefs = preferences;
        this.editor = this.prefs != null ? this.prefs.edit() : null;
    }

    public final void setEmail(String email) {
        SharedPreferences.Editor edit = this.editor;
        if (edit != null) {
            edit.putString(keyEmail, email);
        }
        SharedPreferences.Editor commitEditor = this.editor;
        if (commitEditor != null) {
            commitEditor.commit();
        }
    }

    /**
     * Per SharedPreferences, putting a null string removes the key, so after setName(null),
     * getName returns "No Name" again.
     */
    public final void setName(String name) {
        SharedPreferences.Editor edit = this.editor;
        if (edit != null) {
            edit.putString(keyName, name);
        }
        SharedPreferences.Editor commitEditor = this.editor;
        if (commitEditor != null) {
            commitEditor.commit();
        }
    }

    public final void setSocialId(String social) {
        SharedPreferences.Editor edit = this.editor;
        if (edit != null) {
            edit.putString(keySocialId, social);
        }
        SharedPreferences.Editor commitEditor = this.editor;
        if (commitEditor != null) {
            commitEditor.commit();
        }
    }

    public final void setUserId(String userId) {
        SharedPreferences.Editor edit = this.editor;
        if (edit != null) {
            edit.putString(keyUserId, userId);
        }
        SharedPreferences.Editor commitEditor = this.editor;
        if (commitEditor != null) {
            commitEditor.commit();
        }
    }

    public final void setToken(String token) {
        SharedPreferences.Editor edit = this.editor;
        if (edit != null) {
            edit.putString(keyToken, token);
        }
        SharedPreferences.Editor commitEditor = this.editor;
        if (commitEditor != null) {
            commitEditor.commit();
        }
    }

    /**
     * Stored as a boolean under isNationalUnset.
     */
    public final void setNationalUnset(boolean isNationalUnset) {
        SharedPreferences.Editor edit = this.editor;
        if (edit != null) {
            edit.putBoolean(keyIsNationalUnset, isNationalUnset);
        }
        SharedPreferences.Editor commitEditor = this.editor;
        if (commitEditor != null) {
            commitEditor.commit();
        }
    }

    /**
     * Stored as an int under counter.
     */
    public final void setCounter(int counter) {
        SharedPreferences.Editor edit = this.editor;
        if (edit != null) {
            edit.putInt(keyCounter, counter);
        }
        SharedPreferences.Editor commitEditor = this.editor;
        if (commitEditor != null) {
            commitEditor.commit();
        }
    }

    public final String getName() {
        SharedPreferences preferences = this.prefs;
        return preferences != null ? preferences.getString(keyName, "No Name") : null;
    }

    public final void setAutoLogin(boolean isAutoLogin) {
        SharedPreferences.Editor edit = this.editor;
        if (edit != null) {
            edit.putBoolean(keyIsAutoLogin, isAutoLogin);
        }
        SharedPreferences.Editor commitEditor = this.editor;
        if (commitEditor != null) {
            commitEditor.commit();
        }
    }

    public final void setPicture(String imageUrl) {
        SharedPreferences.Editor edit = this.editor;
        if (edit != null) {
            edit.putString(keyPicture, imageUrl);
        }
        SharedPreferences.Editor commitEditor = this.editor;
        if (commitEditor != null) {
            commitEditor.commit();
        }
    }

    public final void setPrivateChatting(boolean isPrivateChatting) {
        SharedPreferences.Editor edit = this.editor;
        if (edit != null) {
            edit.putBoolean(keyIsPrivateChatting, isPrivateChatting);
        }
        SharedPreferences.Editor commitEditor = this.editor;
        if (commitEditor != null) {
            commitEditor.commit();
        }
    }

    public final Boolean isFirstLogin() {
        SharedPreferences preferences = this.prefs;
        // Defaults to true, so a key that has never been written reads as a first login.
        return preferences != null ? Boolean.valueOf(preferences.getBoolean(keyIsFirstLogin, true)) : null;
    }

    public final Boolean isPrivateChatting() {
        SharedPreferences preferences = this.prefs;
        // Also defaults to true when nothing has been stored.
        return preferences != null ? Boolean.valueOf(preferences.getBoolean(keyIsPrivateChatting, true)) : null;
    }

    public static final class Factory {
        public final UserPreferences getInstance(Context context) {
            UserPreferences current = UserPreferences.instance;
            if (current == null) {
                synchronized (this) {
                    // The application context is used so the cached instance does not hold on to
                    // an activity. Once an instance is cached, later calls return it and ignore
                    // their context argument.
                    current = new UserPreferences(context != null ? context.getApplicationContext() : null);
                    UserPreferences.instance = current;
                }
            }
            return current;
        }

        /**
         * Private, so the only Factory is the static one held by UserPreferences.
         */
        private Factory() {
            super();
        }
    }
}
