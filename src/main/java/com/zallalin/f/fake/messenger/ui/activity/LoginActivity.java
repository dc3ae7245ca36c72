package com.zallalin.f.fake.messenger.ui.activity;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.Status;
import com.google.firebase.iid.FirebaseInstanceId;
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

import e.e.b.b.b.a.d.c_2;
import e.e.b.b.b.a.d.d.h_2;
import e.e.b.b.b.a.d.i_2;
import e.e.b.b.g.a.zi;
import e.e.b.b.k.c0;
import e.e.b.b.k.g_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Stack;

/**
 * Login screen. If the first-login flag is false, it skips straight to InformPersonalInfoActivity.
 * Otherwise it runs Google sign-in and then sends the account to the member login request through
 * MemberPresenter.
 */
public final class LoginActivity extends MessageHost<MemberPresenter>
        implements MemberCallback, View.OnClickListener {
    /**
     * The same request code starts the sign-in intent in onClick and is matched in
     * onActivityResult, so both uses must stay equal.
     */
    private static final int RC_SIGN_IN = 105;

    public e.e.b.b.b.a.d.b signInClient;
    /**
     * Filled in later by the listener registered in onCreate, and left null if that lookup fails
     * or has not finished. A login sent before then carries a null tokenfirebase.
     */
    public String firebaseToken;
    public HashMap viewCache;

    /**
     * Init presenter.
     */
    @Override
    public void initPresenter() {
        // The presenter reports results back through host; onDestroy clears it again.
        presenter = new MemberPresenter();

        if (presenter != null) {
            ((MemberPresenter)presenter).host = this;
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
            // Turn the sign-in result into a task that either holds the account or fails.
            c_2 result = h_2.a(data);
            e.e.b.b.d.m.b apiException;
            c0<GoogleSignInAccount> failedTask;
            g_2<GoogleSignInAccount> task;

            // A missing result is turned into a failure, so it ends in the same catch below as a
            // rejected sign-in.
            if (result == null) {
                apiException = e.d.a.d.a.a(Status.g);
                failedTask = new c0<>();
                failedTask.a(apiException);
                task = failedTask;
            }
            else {
                GoogleSignInAccount signedInAccount;

                // Success needs both the status check and a non-null account; if either is
                // missing, the path becomes a failure.
                if (result.b.c() && (signedInAccount = result.c) != null) {
                    task = zi.c(signedInAccount);
                }
                else {
                    apiException = e.d.a.d.a.a(result.b);
                    failedTask = new c0<>();
                    failedTask.a(apiException);
                    task = failedTask;
                }
            }

            // The failure paths above store an exception of the caught type. A failed sign-in
            // therefore hides the progress and asks the user to retry instead of calling
            // signInWithGoogle.
            try {
                signInWithGoogle(task.a(e.e.b.b.d.m.b.class));
            }
            catch (e.e.b.b.d.m.b error) {
                Log.w(tag, "signInResult:failed code=" + error.b.c);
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
        if (view == null) {
            throw new NullPointerException();
        }

        // Progress is shown here and hidden by onActivityResult on failure, by signInWithGoogle on
        // a null account, or by onMemberLoaded and onError once the request ends.
        if (view.getId() == R.id.sign_in_button) {
            showProgress();
            e.e.b.b.b.a.d.b client = signInClient;

            if (client == null) {
                throw new NullPointerException();
            }

            Context context = client.a_4;
            Intent signInIntent;

            // Pick the sign-in intent that matches the client's implementation.
            switch (i_2.a_4[client.b() - 1]) {
                // Case 1 and the default build the same intent but tag it with different actions;
                // case 2 leaves the action as built.
                case 1: {
                    GoogleSignInOptions options = client.c;
                    h_2.a.a("getFallbackSignInIntent()");
                    signInIntent = h_2.a(context, options);
                    signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                    break;
                }
                case 2:
                    signInIntent = h_2.a(context, client.c);
                    break;
                default: {
                    GoogleSignInOptions options = client.c;
                    h_2.a.a("getNoImplementationSignInIntent()");
                    signInIntent = h_2.a(context, options);
                    signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                    break;
                }
            }

            // The result comes back to onActivityResult under RC_SIGN_IN.
            startActivityForResult(signInIntent, RC_SIGN_IN);
        }
    }

    /**
     * Create lifecycle event.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Boolean isLogin = UserPreferences.Factory.get(this).isFirstLogin();

        if (isLogin == null) {
            throw new NullPointerException();
        }

        // When the flag is false, the activity finishes before any layout, button or sign-in
        // client exists. The return keeps onCreate from touching them.
        if (!isLogin) {
            startActivity(new Intent(this, InformPersonalInfoActivity.class));
            finish();

            return;
        }

        // Must come before findViewById below, or the button lookup finds nothing.
        setContentView(R.layout.activity_login);
        // Build the sign-in options from the default ones with an extra scope.
        GoogleSignInOptions gso = GoogleSignInOptions.p;
        new HashSet<>();
        new HashMap<>();
        e.d.a.d.a.b(gso);
        ArrayList defaultScopes = gso.c;
        // Copied into a set so that adding scope l to defaults that already hold it leaves one
        // copy.
        HashSet scopes = new HashSet<>(defaultScopes);
        boolean serverAuthCodeRequested = gso.f;
        boolean forceCodeForRefreshToken = gso.g;
        boolean idTokenRequested = gso.e_4;
        String serverClientId = gso.h;
        Account account = gso.d;
        String hostedDomain = gso.i;
        Map<Integer, e.e.b.b.b.a.d.d.a> extensions = GoogleSignInOptions.a(gso.j);
        scopes.add(GoogleSignInOptions.l);

        // When both o and n are present, only o is kept.
        if (scopes.contains(GoogleSignInOptions.o) && scopes.contains(GoogleSignInOptions.n)) {
            scopes.remove(GoogleSignInOptions.n);
        }

        // Scope m is added only when an ID token is requested and there is either no account or at
        // least one scope.
        if (idTokenRequested && (account == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.m);
        }

        ArrayList scopeList = new ArrayList<>(scopes);
        GoogleSignInOptions options = new GoogleSignInOptions(3, scopeList, account, idTokenRequested,
                serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions);
        e.d.a.d.a.b(options);

        // onClick reads this client; it stays null only on the early-finish path above.
        signInClient = new e.e.b.b.b.a.d.b(this, options);

        SignInButton button = findViewById(R.id.sign_in_button);
        button.setSize(SignInButton.SIZE_STANDARD);
        button.setOnClickListener(this);

        // The Firebase token is fetched asynchronously. The listener writes firebaseToken only on
        // success and logs failures.
        FirebaseInstanceId instanceId = FirebaseInstanceId.f();
        g_2<e.e.c.h.a> instanceIdTask = instanceId.a(e.e.c.h.k_2.a(instanceId.b), "*");
        e.e.b.b.k.c_2<e.e.c.h.a> listener = new e.e.b.b.k.c_2<e.e.c.h.a>() {
            @Override
            public final void a(g_2<e.e.c.h.a> task) {
                if (!task.d()) {
                    Log.w(
                        LoginActivity.this.tag,
                        "getInstanceId failed",
                        task.a()
                    );
                    return;
                }

                e.e.c.h.a result = task.b();
                firebaseToken = result != null ? result.a() : null;
            }
        };
        ((c0) instanceIdTask).a(e.e.b.b.k.i_2.a, listener);
    }

    /**
     * Destroy lifecycle event.
     */
    @Override
    public void onDestroy() {
        // Clearing host stops the presenter from calling back into a destroyed activity. Pending
        // requests are then disposed.
        super.onDestroy();
        MemberPresenter basePresenter = (MemberPresenter) presenter;

        if (basePresenter != null) {
            basePresenter.host = null;
        }

        if (presenter != null) {
            presenter.disposeRequests();
        }
    }

    /**
     * On Member loaded event.
     */
    @Override
    public void onMemberLoaded(MemberResponse feeds) {
        hideProgress();

        UserItem member = feeds.member;

        // A response without a member throws here, before anything is saved.
        if (member == null) {
            throw new NullPointerException();
        }
        else {
            UserPreferences userIdPreferences = UserPreferences.Factory.get(this);
            String userId = member.userId;
            // userId and fandomName go through the shared editor and are committed synchronously.
            // A null editor skips both the put and the commit.
            SharedPreferences.Editor userIdEditor = userIdPreferences.editor;

            if (userIdEditor != null) {
                userIdEditor.putString(userIdPreferences.keyUserId, userId);
            }

            SharedPreferences.Editor userIdCommitEditor = userIdPreferences.editor;

            if (userIdCommitEditor != null) {
                userIdCommitEditor.commit();
            }

            UserPreferences.Factory.get(this).setAutoLogin(true);

            UserPreferences namePreferences = UserPreferences.Factory.get(this);
            String fandomName = member.fandomName;
            SharedPreferences.Editor nameEditor = namePreferences.editor;

            if (nameEditor != null) {
                nameEditor.putString(namePreferences.keyFandomName, fandomName);
            }

            SharedPreferences.Editor nameCommitEditor = namePreferences.editor;

            if (nameCommitEditor != null) {
                nameCommitEditor.commit();
            }

            UserPreferences emailPreferences = UserPreferences.Factory.get(this);
            String email = member.email;

            // email, picture, socialId and colorMessage must all be non-null. The first null one
            // throws, leaving the values saved before it in place.
            if (email == null) {
                throw new NullPointerException();
            }

            emailPreferences.setEmail(email);

            UserPreferences picturePreferences = UserPreferences.Factory.get(this);
            String picture = member.picture;

            if (picture == null) {
                throw new NullPointerException();
            }

            picturePreferences.setPicture(picture);

            UserPreferences socialIdPreferences = UserPreferences.Factory.get(this);
            String socialId = member.socialId;

            if (socialId == null) {
                throw new NullPointerException();
            }

            socialIdPreferences.setSocialId(socialId);

            UserPreferences colorPreferences = UserPreferences.Factory.get(this);
            String color = member.colorMessage;

            if (color == null) {
                throw new NullPointerException();
            }

            // Parses the signed decimal string sent at login, e.g. "-1" gives -1. Text that is not
            // a number throws NumberFormatException.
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
        // No account means no request is sent; the user sees the retry message.
        if (account == null) {
            showMessage("Cannot login with google, please retry again!");
            hideProgress();

            return;
        }

        String name = account.f;
        String token = account.d;
        String email = account.e_4;
        String socialId = account.c;
        String picture = String.valueOf(account.g);

        // TextUtils.isEmpty is true for null as well as "", so either becomes "notfound".
        if (TextUtils.isEmpty(token)) {
            token = "notfound";
        }

        if (TextUtils.isEmpty(picture)) {
            picture = "noImage";
        }

        // Both stacks are new on every call, so the refill below always runs. The pick is a
        // shuffled choice among the 20 palette entries.
        Stack shuffledColors = new Stack<>();
        Stack colors = new Stack<>();
        // Each long is above Integer.MAX_VALUE, and the (int) cast keeps the low 32 bits, so each
        // entry becomes a negative int. For example, 4294967295L would become -1.
        int[] colorElsets = {(int) 4294198070L, (int) 4293467747L, (int) 4288423856L, (int) 4284955319L, (int) 4282339765L,
                (int) 4280391411L, (int) 4278430196L, (int) 4278238420L, (int) 4278228616L, (int) 4283215696L,
                (int) 4287349578L, (int) 4291681337L, (int) 4294961979L, (int) 4294951175L, (int) 4294940672L,
                (int) 4294924066L, (int) 4286141768L, (int) 4288585374L, (int) 4284513675L, (int) 4281545523L};
        colors.addAll(new i.j.c_2(colorElsets));

        UserPreferences preferences = UserPreferences.Factory.get(this);
        SharedPreferences sharedPreferences = preferences.sharedPreferences;

        // The face-login flag is cleared with apply, which writes asynchronously. Any null step
        // along the way skips the write.
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();

            if (editor != null) {
                SharedPreferences.Editor faceLoginEditor = editor.putBoolean(preferences.keyFaceLogin, false);

                if (faceLoginEditor != null) {
                    faceLoginEditor.apply();
                }
            }
        }

        BasePresenter basePresenter = presenter;

        if (basePresenter == null) {
            throw new NullPointerException();
        }

        // initPresenter always installs a MemberPresenter, so this cast holds.
        MemberPresenter memberPresenter = (MemberPresenter) basePresenter;
        // Slots 0 to 7 map one-to-one onto the body keys below. Slot 0 is the fixed id_category
        // value.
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
            while (!colors.isEmpty()) {
                shuffledColors.push((Integer) colors.pop());
            }

            Collections.shuffle(shuffledColors);
        }

        Object picked = shuffledColors.pop();
        int varColor = ((Number) picked).intValue();
        colors.push(varColor);
        // Sent as a signed decimal string, e.g. -1 becomes "-1"; onMemberLoaded parses it back
        // with Integer.parseInt.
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

        BrainApi api = memberPresenter.api;

        if (api == null) {
            throw new NullPointerException();
        }

        // The subscription is stored on the presenter and added to its disposables, so it is held
        // alongside the presenter's other requests.
        h.b.n.b disposable = memberPresenter.disposable = api.login(body)
                .b(memberPresenter.subscribeScheduler)
                .a(memberPresenter.observeScheduler)
                .a(new MemberSuccessHandler(memberPresenter), new MemberErrorHandler(memberPresenter));
        h.b.n.a disposables = memberPresenter.disposables;

        if (disposables == null) {
            throw new NullPointerException();
        }

        disposables.c(disposable);
    }

    /**
     * On error event.
     */
    @Override
    public void onError(int errorCode) {
        // Any login error ends the same way as a failed sign-in: progress hidden and a retry
        // message shown.
        hideProgress();
        showMessage("Cannot login with google, please retry again!");
    }

    @Override
    public View findCachedViewById(int var) {
        // Created lazily on the first lookup.
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View objectView = (View) viewCache.get(var);

        // A missing view is cached as null, but a null hit is indistinguishable from no entry, so
        // findViewById runs again next time.
        if (objectView == null) {
            objectView = findViewById(var);
            viewCache.put(var, objectView);
        }

        return objectView;
    }
}
