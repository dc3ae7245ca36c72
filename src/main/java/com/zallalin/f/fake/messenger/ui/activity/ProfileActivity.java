/*
 * Lets the user edit an avatar image, a message color and a nick name, and toggles between general
 * and country chatting. onCreate fills the views from UserPreferences. The avatar and color
 * buttons open ChooseAvatarActivity and ChoiceColorActivity. MediaContent events from the
 * EventBus, registered in onStart and unregistered in onDestroy, reach OnCustomEvent, which routes
 * an image to loadAvatar and otherwise a number to setAvatarColor; these keep avatarUrl and
 * avatarColor current. The update button sends both values with the name through the
 * UserPresenter, and onUserLoaded saves the returned user and finishes.
 */
package com.zallalin.f.fake.messenger.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.zallalin.f.fake.messenger.blackpink.R;

import app.model.ImageItem;
import app.model.MediaContent;
import app.model.UserItem;
import app.api.response.ImagesCallback;
import app.api.response.MemberResponseHandler;
import app.api.response.UserErrorHandler;
import app.api.response.UserPresenter;
import app.brain.BrainApi;
import app.base.MessageHost;
import app.ui.listener.EnableButtonRunnable;
import app.util.AppConfig;
import app.util.UserPreferences;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class ProfileActivity extends MessageHost<UserPresenter>
        implements ImagesCallback, View.OnClickListener {
    /**
     * Last color passed to setAvatarColor, sent as the color field of the update.
     */
    public int avatarColor;
    /**
     * Path appended to imageBaseUrl; it must be non-null when the update is sent, or onClick
     * throws.
     */
    public String avatarUrl;
    /**
     * Raw map from boxed view id to View, created on first use by findCachedViewById.
     */
    public HashMap viewCache;
    public ImageView avatarView;
    public EditText nameInput;
    public Button colorButton;
    public Button updateButton;

    /**
     * Receive message from event bus.
     */
    @Subscribe
    public final void OnCustomEvent(final MediaContent message) {
        // color is never assigned, so a null message leads to setAvatarColor(null), which throws.
        String imageUrl = null;
        Integer color = null;
        ImageItem imageContent;

        if (message != null && (imageContent = message.imageContent) != null) {
            imageUrl = imageContent.url;
        }

        // Has image from results.
        if (imageUrl != null) {
            // With a non-null url both message and imageContent are non-null here, so the re-read
            // hands loadAvatar the same url.
            imageContent = message.imageContent;
            loadAvatar(imageContent != null ? imageContent.url : null);
        }
        // User choice a color.
        else {
            // Without an image url, message.number is taken as the color; a null number throws in
            // setAvatarColor.
            setAvatarColor(message != null ? message.number : color);
        }
    }

    /**
     * On the user loaded.
     */
    @Override
    public void onUserLoaded(final UserItem user) {
        // A null user is tolerated for the name and picture, which are stored as null, but the
        // missing color then throws before the success message.
        hideProgress();
        UserPreferences preferences = UserPreferences.Factory.getInstance(this);
        String fandomName = user != null ? user.name : null;
        SharedPreferences.Editor editor = preferences.editor;

        if (editor != null) {
            editor.putString(preferences.keyFandomName, fandomName);
        }

        // The name goes through the shared editor and is committed synchronously.
        SharedPreferences.Editor commitEditor = preferences.editor;

        if (commitEditor != null) {
            commitEditor.commit();
        }

        UserPreferences.Factory.getInstance(this).setPicture(user != null ? user.photoUrl : null);
        UserPreferences colorPreferences = UserPreferences.Factory.getInstance(this);
        String colorMessage = user != null ? user.color : null;

        if (colorMessage == null) {
            throw new NullPointerException();
        }

        // The color string must be a decimal int or parseInt throws NumberFormatException; only
        // after it is stored does the screen report success and close.
        colorPreferences.setColorMessage(Integer.parseInt(colorMessage));
        showMessage("Update Success!");
        finish();
    }

    /**
     * Load avatar of user.
     */
    public final void loadAvatar(String pictureUrl) {
        // avatarUrl keeps the relative path, which onClick sends as photo_profile; the full URL
        // goes only to Picasso.
        this.avatarUrl = pictureUrl;
        // String concatenation turns a null path into the text "null", and a failed load shows
        // ic_user_default instead.
        String url = AppConfig.imageBaseUrl + pictureUrl;
        RequestCreator requestCreator = Picasso
                .get()
                .load(url);
        requestCreator.noFade();
        requestCreator.error(R.drawable.ic_user_default);
        requestCreator.priority(Picasso.Priority.HIGH);
        // The load is asynchronous and no callback is attached, so nothing here waits for the
        // image.
        requestCreator.into(avatarView, null);
    }

    /**
     * Init presenter.
     */
    @Override
    public void initPresenter() {
        presenter = new UserPresenter();

        if (presenter != null) {
            presenter.view = this;
        }
    }

    /**
     * Click on the other views.
     */
    @Override
    public void onClick(View view) {
        // A null view gives a null id, which matches none of the branches, so the click does
        // nothing.
        Integer viewId = view != null ? view.getId() : null;

        // Update avatar.
        if (viewId == null || viewId != R.id.imageViewUpdateAvatar) {
            if (viewId == null || viewId != R.id.buttonChangeColorMessage) {
                if (viewId == null || viewId != R.id.buttonUpdate) {
                    // The country-chat button flips the stored private-chatting flag, which
                    // onCreate reads to label this button, and then leaves the screen.
                    if (viewId != null && viewId == R.id.buttonChatWithYourCountry) {
                        UserPreferences preferences = UserPreferences.Factory.getInstance(this);
                        Boolean isPrivate = UserPreferences.Factory.getInstance(this).isPrivateChatting();

                        if (isPrivate == null) {
                            throw new NullPointerException();
                        }

                        preferences.setPrivateChatting(!isPrivate);
                        // Unregistering first keeps this activity's own OnCustomEvent from
                        // receiving the MediaContent it posts next.
                        EventBus.getDefault().unregister(this);
                        EventBus.getDefault().post(new MediaContent(true));
                        finish();
                    }
                }
                else {
                    EditText nameInput = this.nameInput;
                    String name = String.valueOf(nameInput != null ? nameInput.getText() : null);

                    // Only an empty name is rejected; a name of spaces passes.
                    if (TextUtils.isEmpty(name)) {
                        showMessage("Please input your nick name!");
                    }
                    else {
                        showProgress();
                        if (updateButton != null) {
                            updateButton.setEnabled(false);
                        }
                        // The update button is disabled and an EnableButtonRunnable is posted to
                        // run 1000 ms later on the main looper.
                        new Handler().postDelayed((Runnable)(new EnableButtonRunnable(this)), 1000L);
                        UserPresenter userPresenter = presenter;
                        if (userPresenter != null) {
                            String userId = UserPreferences.Factory.getInstance(this).getUserId();

                            // A missing stored user id or avatarUrl throws before anything is
                            // sent, leaving the progress visible.
                            if (userId == null) {
                                throw new NullPointerException();
                            }

                            int color = avatarColor;
                            String photoUrl = avatarUrl;

                            if (photoUrl == null) {
                                throw new NullPointerException();
                            }

                            JsonObject body = new JsonObject();
                            body.addProperty("id_user", userId);
                            body.addProperty("name", name);
                            // avatarColor is a primitive int, so the boxed value is never null and
                            // the color always goes out as a JSON number.
                            Integer colorValue = color;
                            body.add("color", colorValue == null ? JsonNull.INSTANCE : new JsonPrimitive(colorValue));
                            body.addProperty("photo_profile", photoUrl);

                            BrainApi api = userPresenter.repository;

                            if (api == null) {
                                throw new NullPointerException();
                            }

                            // updateUser runs on the io scheduler and is observed on the main one;
                            // the subscription is stored in the presenter's disposable field and
                            // in its CompositeDisposable.
                            Disposable disposable = userPresenter.disposable = api.updateUser(body)
                                    .subscribeOn(userPresenter.ioScheduler)
                                    .observeOn(userPresenter.mainScheduler)
                                    .subscribe(new MemberResponseHandler(userPresenter), new UserErrorHandler(userPresenter));
                            CompositeDisposable disposables = userPresenter.disposables;

                            if (disposables == null) {
                                throw new NullPointerException();
                            }

                            disposables.add(disposable);
                        }
                    }
                }
            }
            else {
                startActivity(new Intent(this, ChoiceColorActivity.class));
            }
        }
        else {
            startActivity(new Intent(this, ChooseAvatarActivity.class));
        }
    }

    /**
     * Create lifecycle event.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        avatarView = findViewById(R.id.imageViewUpdateAvatar);
        nameInput = findViewById(R.id.editTextInputName);
        colorButton = findViewById(R.id.buttonChangeColorMessage);
        updateButton = findViewById(R.id.buttonUpdate);
        Button chatCountry = findViewById(R.id.buttonChatWithYourCountry);
        chatCountry.setOnClickListener(this);

        Boolean isPrivate = UserPreferences.Factory.getInstance(this).isPrivateChatting();

        if (isPrivate == null) {
            throw new NullPointerException();
        }

        boolean insPrivate = isPrivate;
        // With private chatting on, the button shows the button_chat_general text, otherwise
        // button_chat_country.
        chatCountry.setText((CharSequence)(
            insPrivate ? this.getString(R.string.button_chat_general)
                        : this.getString(R.string.button_chat_country)));
        UserPreferences picturePreferences = UserPreferences.Factory.getInstance(this);
        SharedPreferences pictureSharedPreferences = picturePreferences.prefs;
        // Without a stored picture the path "default" is loaded. With no SharedPreferences the
        // path is null, which leaves avatarUrl null, so an update click would throw.
        loadAvatar(pictureSharedPreferences != null
                ? pictureSharedPreferences.getString(picturePreferences.keyPicture, "default") : null);
        // getColorMessage must return non-null or setAvatarColor throws.
        setAvatarColor(UserPreferences.Factory.getInstance(this).getColorMessage());

        if (nameInput != null) {
            UserPreferences namePreferences = UserPreferences.Factory.getInstance(this);
            SharedPreferences nameSharedPreferences = namePreferences.prefs;
            // The stored fandom name, or "default" when none is saved, prefills the name field.
            nameInput.setText((CharSequence)(nameSharedPreferences != null
                    ? nameSharedPreferences.getString(namePreferences.keyFandomName, "default") : null));
        }

        if (avatarView != null) {
            avatarView.setOnClickListener(this);
        }

        if (nameInput != null) {
            nameInput.setOnClickListener((View.OnClickListener)this);
        }

        if (colorButton != null) {
            colorButton.setOnClickListener((View.OnClickListener)this);
        }

        if (updateButton != null) {
            updateButton.setOnClickListener(this);
        }
    }

    /**
     * Destroy lifecycle event.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart; the country-chat branch may already have
        // unregistered.
        EventBus.getDefault().unregister(this);
        UserPresenter basePresenter = presenter;

        if (basePresenter != null) {
            basePresenter.view = null;
        }

        if (presenter != null) {
            presenter.disposeRequests();
        }
    }

    /**
     * Error on updating the user.
     */
    @Override
    public void onError(int errorCode) {
        hideProgress();
    }

    /**
     * Change view color of user event.
     */
    public final void setAvatarColor(Integer color) {
        // A null color throws before avatarColor or the button changes.
        if (color == null) {
            throw new NullPointerException();
        }

        avatarColor = color;
        GradientDrawable shape = new GradientDrawable();
        // A new rounded drawable is built on each call, with a radius of 25 pixels, and replaces
        // the color button's background.
        shape.setCornerRadius(25.0F);
        shape.setColor(color.intValue());
        if (colorButton != null) {
            colorButton.setBackground(shape);
        }
    }

    /**
     * Images loaded event.
     */
    @Override
    public void onImagesLoaded(ArrayList<ImageItem> images) {
    }

    @Override
    public View findCachedViewById(int var) {
        // The map is created lazily; a null lookup is stored but repeated on the next call, since
        // get returns null for it.
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View objectView = (View) viewCache.get(var);

        if (objectView == null) {
            objectView = findViewById(var);
            viewCache.put(var, objectView);
        }

        return objectView;
    }

    /**
     * Start lifecycle event.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus eventBus = EventBus.getDefault();

        // onStart runs each time the activity becomes visible, so the check keeps the same
        // subscriber from being registered twice.
        if (!eventBus.isRegistered(this)) {
            eventBus = EventBus.getDefault();
            eventBus.register(this);
        }
    }
}
