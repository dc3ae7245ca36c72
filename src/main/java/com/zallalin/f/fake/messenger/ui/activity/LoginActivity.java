/*
 * Signs a user in with a Google account and registers them with the backend through a
 * MemberPresenter. onCreate either skips straight to InformPersonalInfoActivity or builds the
 * Google sign-in client, wires the button and fetches a Firebase instance token in the background.
 * A click starts the sign-in intent, and onActivityResult passes the resulting account to
 * signInWithGoogle. That method posts the profile, the tokens and a randomly picked palette color
 * to fetchUsers. The presenter's results end in onMemberLoaded, which saves the member to
 * UserPreferences and moves on, or in onError, which asks for a retry.
 */
package com.zallalin.f.fake.messenger.ui.activity;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.JsonObject;
import com.zallalin.f.fake.messenger.blackpink.R;

import app.model.MemberResponse;
import app.model.UserItem;
import app.api.response.MemberCallback;
import app.api.response.MemberErrorHandler;
import app.api.response.MemberPresenter;
import app.api.response.MemberSuccessHandler;
import app.brain.BrainApi;
import app.base.BasePresenter;
import app.base.MessageHost;
import app.util.UserPreferences;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Stack;

import kotlin.collections.ArraysKt;

public final class LoginActivity extends MessageHost<MemberPresenter>
        implements MemberCallback, View.OnClickListener {
    /**
     * Request code that ties the sign-in intent started in onClick to its result in
     * onActivityResult; any other code is ignored there.
     */
    private static final int RC_SIGN_IN = 105;

    /**
     * Created in onCreate only on the path that shows the login layout; onClick throws if it is
     * still null.
     */
    public GoogleSignInClient signInClient;
    /**
     * Filled asynchronously by the instance-id listener in onCreate and null until that task
     * succeeds; signInWithGoogle sends whatever it holds at that moment, and Gson stores a null
     * String as a JSON null under tokenfirebase.
     */
    public String firebaseToken;
    /**
     * Raw map from boxed view id to View, created on first use by findCachedViewById.
     */
    public HashMap viewCache;

    /**
     * Init presenter.
     */
    @Override
    public void initPresenter() {
        // The presenter reports results back through view; onDestroy clears it again.
        presenter = new MemberPresenter();

        if (presenter != null) {
            presenter.view = this;
        }
    }

    /**
     * Handle results from Activities.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Login result.
        if (requestCode == RC_SIGN_IN) {
            // Turn the sign-in result into a task that either holds the account or fails; a
            // missing result or a missing account is a failure too.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

            // A failed task holds an ApiException. A failed sign-in therefore hides the progress
            // and asks the user to retry instead of calling signInWithGoogle.
            try {
                // getResult rethrows the task's failure as an ApiException, so only a successful
                // task reaches signInWithGoogle.
                signInWithGoogle(task.getResult(ApiException.class));
            }
            catch (ApiException error) {
                Log.w(tag, "signInResult:failed code=" + error.getStatusCode());
                hideProgress();
                showMessage("Cannot login with google, please retry again!");
            }
        }
    }

    /**
     * Handle click events.
     */
    @Override
    public void onClick(View view) {
        // A null view throws NullPointerException instead of being ignored.
        if (view == null) {
            throw new NullPointerException();
        }

        if (view.getId() == R.id.sign_in_button) {
            // The progress shown here stays up until onActivityResult, signInWithGoogle,
            // onMemberLoaded or onError hides it.
            showProgress();
            GoogleSignInClient client = signInClient;

            if (client == null) {
                throw new NullPointerException();
            }

            // The client picks the sign-in intent that matches its implementation.
            Intent signInIntent = client.getSignInIntent();

            // The result returns to onActivityResult under RC_SIGN_IN.
            startActivityForResult(signInIntent, RC_SIGN_IN);
        }
    }

    /**
     * Create lifecycle event.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isFirstLogin returns a Boolean; a null value throws here.
        Boolean isFirstLogin = UserPreferences.Factory.getInstance(this).isFirstLogin();

        if (isFirstLogin == null) {
            throw new NullPointerException();
        }

        // When the stored flag is false the login screen is never built: the activity opens
        // InformPersonalInfoActivity, finishes and returns before signInClient or the button
        // exist.
        if (!isFirstLogin) {
            startActivity(new Intent(this, InformPersonalInfoActivity.class));
            finish();

            return;
        }

        setContentView(R.layout.activity_login);
        // Build the sign-in options from the default ones with the email scope added.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        signInClient = GoogleSignIn.getClient(this, options);

        SignInButton button = findViewById(R.id.sign_in_button);
        button.setSize(SignInButton.SIZE_STANDARD);
        // Clicks come back to onClick, which launches the sign-in intent.
        button.setOnClickListener(this);

        // The instance-id request runs while the user signs in, and its listener only stores the
        // token.
        FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
        Task<InstanceIdResult> instanceIdTask = instanceId.getInstanceId();
        OnCompleteListener<InstanceIdResult> listener = new OnCompleteListener<InstanceIdResult>() {
            @Override
            public final void onComplete(Task<InstanceIdResult> task) {
                // A failed request is logged and leaves firebaseToken null; sign-in still proceeds
                // without it.
                if (!task.isSuccessful()) {
                    Log.w(
                        LoginActivity.this.tag,
                        "getInstanceId failed",
                        task.getException()
                    );
                    return;
                }

                InstanceIdResult result = task.getResult();
                firebaseToken = result != null ? result.getToken() : null;
            }
        };
        // TaskExecutors.MAIN_THREAD runs the listener on the main thread, the same thread
        // onActivityResult and signInWithGoogle run on, so firebaseToken is written and read on
        // one thread.
        instanceIdTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
    }

    /**
     * Destroy lifecycle event.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view is detached before the presenter's requests are disposed, so the presenter no
        // longer holds this activity.
        MemberPresenter basePresenter = presenter;

        if (basePresenter != null) {
            basePresenter.view = null;
        }

        if (presenter != null) {
            presenter.disposeRequests();
        }
    }

    /**
     * On Member loaded event.
     */
    @Override
    public void onMemberLoaded(MemberResponse response) {
        // The progress is hidden first, so a null member throws only after the spinner is gone.
        hideProgress();

        UserItem member = response.member;

        if (member == null) {
            throw new NullPointerException();
        }
        else {
            // The user id and fandom name go through the shared editor and are committed
            // synchronously; UserPreferences.Factory.getInstance is called again for each value.
            UserPreferences userIdPreferences = UserPreferences.Factory.getInstance(this);
            String userId = member.userId;
            SharedPreferences.Editor userIdEditor = userIdPreferences.editor;

            if (userIdEditor != null) {
                userIdEditor.putString(userIdPreferences.keyUserId, userId);
            }

            SharedPreferences.Editor userIdCommitEditor = userIdPreferences.editor;

            if (userIdCommitEditor != null) {
                userIdCommitEditor.commit();
            }

            UserPreferences.Factory.getInstance(this).setAutoLogin(true);

            UserPreferences namePreferences = UserPreferences.Factory.getInstance(this);
            String fandomName = member.name;
            SharedPreferences.Editor nameEditor = namePreferences.editor;

            if (nameEditor != null) {
                nameEditor.putString(namePreferences.keyFandomName, fandomName);
            }

            SharedPreferences.Editor nameCommitEditor = namePreferences.editor;

            if (nameCommitEditor != null) {
                nameCommitEditor.commit();
            }

            UserPreferences emailPreferences = UserPreferences.Factory.getInstance(this);
            String email = member.email;

            // Email, photo URL, social id and color must be non-null. A null one throws, and the
            // values saved before it, such as the committed user id and name, stay stored.
            if (email == null) {
                throw new NullPointerException();
            }

            emailPreferences.setEmail(email);

            UserPreferences picturePreferences = UserPreferences.Factory.getInstance(this);
            String picture = member.photoUrl;

            if (picture == null) {
                throw new NullPointerException();
            }

            picturePreferences.setPicture(picture);

            UserPreferences socialIdPreferences = UserPreferences.Factory.getInstance(this);
            String socialId = member.socialId;

            if (socialId == null) {
                throw new NullPointerException();
            }

            socialIdPreferences.setSocialId(socialId);

            UserPreferences colorPreferences = UserPreferences.Factory.getInstance(this);
            String color = member.color;

            if (color == null) {
                throw new NullPointerException();
            }

            // The color string must be a decimal int. For example "-769226", the value
            // signInWithGoogle sends for the first palette entry, parses back to -769226, while a
            // non-numeric string throws NumberFormatException.
            colorPreferences.setColorMessage(Integer.parseInt(color));

            // Move to inform personal info page.
            startActivity(new Intent(this, InformPersonalInfoActivity.class));
            finish();
        }
    }

    /**
     * Sign in with google.
     */
    public final void signInWithGoogle(GoogleSignInAccount account) {
        // A null account shows the retry message and hides the progress without contacting the
        // backend.
        if (account == null) {
            showMessage("Cannot login with google, please retry again!");
            hideProgress();

            return;
        }

        String name = account.getDisplayName();
        String token = account.getIdToken();
        String email = account.getEmail();
        String socialId = account.getId();
        String picture = account.getPhotoUrl() != null ? account.getPhotoUrl().toString() : null;

        // An empty or missing id token or photo is replaced by a fixed placeholder string. Name,
        // email and social id are sent as they come, possibly null.
        if (TextUtils.isEmpty(token)) {
            token = "notfound";
        }

        if (TextUtils.isEmpty(picture)) {
            picture = "noImage";
        }

        Stack shuffledColors = new Stack<>();
        Stack colors = new Stack<>();
        // Each literal is above Integer.MAX_VALUE, so the int cast wraps it to a negative value;
        // for the first, 4294198070 - 4294967296 = -769226.
        int[] palette = {(int) 4294198070L, (int) 4293467747L, (int) 4288423856L, (int) 4284955319L, (int) 4282339765L,
                (int) 4280391411L, (int) 4278430196L, (int) 4278238420L, (int) 4278228616L, (int) 4283215696L,
                (int) 4287349578L, (int) 4291681337L, (int) 4294961979L, (int) 4294951175L, (int) 4294940672L,
                (int) 4294924066L, (int) 4286141768L, (int) 4288585374L, (int) 4284513675L, (int) 4281545523L};
        // ArraysKt.asList boxes the twenty ints into a List of Integer, which is why the pops
        // below cast to Integer.
        colors.addAll(ArraysKt.asList(palette));

        // Sets the keyIsFaceLogin flag to false before the request is built; apply queues the
        // write without blocking, and any null on the way skips it silently.
        UserPreferences preferences = UserPreferences.Factory.getInstance(this);
        SharedPreferences sharedPreferences = preferences.prefs;

        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();

            if (editor != null) {
                SharedPreferences.Editor faceLoginEditor = editor.putBoolean(preferences.keyIsFaceLogin, false);

                if (faceLoginEditor != null) {
                    faceLoginEditor.apply();
                }
            }
        }

        BasePresenter basePresenter = presenter;

        // A missing presenter throws before any request is built.
        if (basePresenter == null) {
            throw new NullPointerException();
        }

        MemberPresenter memberPresenter = (MemberPresenter) basePresenter;
        // params holds the eight request values in the order they are added to the JSON body
        // below; slot 0 is a fixed id sent as id_category.
        String[] params = new String[8];
        params[0] = "5ea254eb8a98141ddfdcf1a6";
        params[1] = socialId;
        params[2] = token;
        params[3] = firebaseToken;
        params[4] = name;
        params[5] = email;
        params[6] = picture;

        // Refill the pool from the palette in random order when it runs empty.
        if (shuffledColors.size() == 0) {
            // shuffledColors is created empty a few lines above, so this branch runs on each call.
            // All twenty palette values move into it and are shuffled, and then one is popped.
            while (!colors.isEmpty()) {
                shuffledColors.push((Integer) colors.pop());
            }

            Collections.shuffle(shuffledColors);
        }

        Object picked = shuffledColors.pop();
        int varColor = ((Number) picked).intValue();
        // The picked value is pushed back onto colors and sent as its decimal string, e.g. -769226
        // becomes "-769226".
        colors.push(varColor);
        params[7] = String.valueOf(varColor);

        JsonObject body = new JsonObject();
        body.addProperty("id_category", params[0]);
        body.addProperty("social_id", params[1]);
        body.addProperty("token", params[2]);
        body.addProperty("tokenfirebase", params[3]);
        body.addProperty("name", params[4]);
        body.addProperty("email", params[5]);
        body.addProperty("photoprofile", params[6]);
        body.addProperty("color", params[7]);

        BrainApi api = memberPresenter.repository;

        if (api == null) {
            throw new NullPointerException();
        }

        // fetchUsers runs on the presenter's io scheduler and is observed on its main scheduler;
        // the subscription is kept both in the presenter's disposable field and in its
        // CompositeDisposable.
        Disposable disposable = memberPresenter.disposable = api.fetchUsers(body)
                .subscribeOn(memberPresenter.ioScheduler)
                .observeOn(memberPresenter.mainScheduler)
                .subscribe(new MemberSuccessHandler(memberPresenter), new MemberErrorHandler(memberPresenter));
        CompositeDisposable disposables = memberPresenter.disposables;

        // A null CompositeDisposable throws only after the request has already been subscribed.
        if (disposables == null) {
            throw new NullPointerException();
        }

        disposables.add(disposable);
    }

    /**
     * On error event.
     */
    @Override
    public void onError(int errorCode) {
        // errorCode is not inspected; each failure shows the same retry message.
        hideProgress();
        showMessage("Cannot login with google, please retry again!");
    }

    @Override
    public View findCachedViewById(int var) {
        // The map is created lazily on the first lookup.
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View objectView = (View) viewCache.get(var);

        // A null result from findViewById is cached too, but because get then returns null the
        // lookup is simply repeated on the next call.
        if (objectView == null) {
            objectView = findViewById(var);
            viewCache.put(var, objectView);
        }

        return objectView;
    }
}
