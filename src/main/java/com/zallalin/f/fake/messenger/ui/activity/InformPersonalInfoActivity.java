/*
 * Collects a user's nationality and gender and sends them to the server, and also offers logout,
 * switching rooms and a back-press dialog. onCreate restores gender and national code from
 * UserPreferences and ticks the matching checkbox. It hides the choice controls unless this is the
 * first login, and preselects a country either from the saved nationality or from the device
 * locale's country code. Checkbox clicks update gender, and the nationality controls open a
 * CountryPicker dialog whose selection arrives in onCountrySelected. Continue sends the fields
 * through the presenter, whose view is this activity. onMemberLoaded stores the returned member,
 * clears the first-login flag and opens ChatGroupActivity, while onError only reports failure.
 */
package com.zallalin.f.fake.messenger.ui.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.JsonObject;
import app.ui.ids.ViewIds;
import app.brain.BrainApi;
import app.base.MessageHost;
import com.zallalin.f.fake.messenger.blackpink.R;
import com.zallalin.f.fake.messenger.library.countrypicker.Country;
import com.zallalin.f.fake.messenger.library.countrypicker.CountryPicker;
import app.countrypicker.CountryPickerDialog;
import app.countrypicker.listener.CountrySelectListener;
import app.model.MemberResponse;
import app.model.UserItem;
import app.api.response.MemberCallback;
import app.api.response.MemberErrorHandler;
import app.api.response.MemberPresenter;
import app.api.response.MemberSuccessHandler;
import app.util.UserPreferences;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class InformPersonalInfoActivity extends MessageHost<MemberPresenter> implements MemberCallback, View.OnClickListener, CountrySelectListener {

    /**
     * Gender code: 0 man, 1 woman, 2 unspecified. checkGender treats any other value as
     * unspecified.
     */
    public int gender;

    /**
     * Display name of the chosen country; while it is null or empty, the continue click refuses to
     * send anything.
     */
    public String nationalName;

    /**
     * Code of the chosen country. It starts from the stored national code ("default" when none is
     * stored) and is replaced by selectCountry.
     */
    public String countryCode;

    /**
     * Kept so that showCountryPicker and the locale lookup in onCreate can reach its country list.
     */
    public CountryPicker countryPicker;

    public HashMap viewCache;

    /**
     * Writes nationality, gender, national code, picture, auto-login and first-login from the
     * response. Each value is written and committed separately, and a write is skipped when the
     * editor is null. It then opens the chat screen and finishes, so Back does not return here.
     */
    @Override
    public void onMemberLoaded(MemberResponse response) {
        hideProgress();
        UserItem member = response.member;
        UserPreferences preferences = UserPreferences.Factory.getInstance(this);
        String national = member != null ? member.nationality : null;
        if (preferences.editor != null) preferences.editor.putString(preferences.keyNational, national);
        if (preferences.editor != null) preferences.editor.commit();
        preferences = UserPreferences.Factory.getInstance(this);
        Integer memberGender = member != null ? member.gender : null;
        // The gender is unboxed into an int before it is stored.
        int genderValue = memberGender;
        if (preferences.editor != null) preferences.editor.putInt(preferences.keyGender, genderValue);
        if (preferences.editor != null) preferences.editor.commit();
        preferences = UserPreferences.Factory.getInstance(this);
        if (preferences.editor != null) preferences.editor.putString(preferences.keyNationalCode, member.nationalCode);
        if (preferences.editor != null) preferences.editor.commit();
        UserPreferences.Factory.getInstance(this).setPicture(member.photoUrl);
        UserPreferences.Factory.getInstance(this).setAutoLogin(true);
        preferences = UserPreferences.Factory.getInstance(this);
        // Storing false here makes the next onCreate hide the nationality and gender controls.
        if (preferences.editor != null) preferences.editor.putBoolean(preferences.keyIsFirstLogin, false);
        if (preferences.editor != null) preferences.editor.commit();
        startActivity(new Intent(this, ChatGroupActivity.class));
        finish();
    }

    @Override
    public void onError(int errorCode) {
        // Hides the progress shown by the continue click. errorCode is not examined, so every
        // failure gives the same message.
        hideProgress();
        showMessage("Please retry again! Some problem occurred");
    }

    @Override
    public void initPresenter() {
        // The back-reference set here is cleared again in onDestroy.
        this.presenter = new MemberPresenter();
        if (this.presenter != null) {
            this.presenter.view = this;
        }
    }

    @Override
    public void onCountrySelected(Country country) {
        selectCountry(country);
    }

    /**
     * Keeps the country's name and code for submission, shows the name through the languages
     * string and the flag image, and stores the flag resource id under keyFlag. The nationality
     * itself is stored only when the server answers in onMemberLoaded.
     */
    public final void selectCountry(Country country) {
        this.nationalName = country != null ? country.nameSelected : null;
        this.countryCode = country != null ? country.code : null;
        ((TextView) findCachedViewById(ViewIds.textViewLanguage)).setText(getString(R.string.languages, new Object[]{country != null ? country.nameSelected : null}));
        ((ImageView) findCachedViewById(ViewIds.imageViewFlag)).setImageResource(country.flag);
        UserPreferences preferences = UserPreferences.Factory.getInstance(this);
        if (preferences.editor != null) preferences.editor.putInt(preferences.keyFlag, country.flag);
        if (preferences.editor != null) preferences.editor.commit();
    }

    /**
     * Builds a searchable picker with style 2 and keeps it in countryPicker. It stops with
     * IllegalArgumentException if the list is empty or null, and observes the activity lifecycle.
     * Its dialog receives the picker's theme as the "theme" argument and has the picker as its
     * listener. The picker's listener is this activity, which receives the choice in
     * onCountrySelected.
     */
    public final void showCountryPicker() {
        CountryPicker.Builder builder = new CountryPicker.Builder();
        builder.context = this;
        builder.listener = this;
        builder.style = 2;
        builder.canSearch = true;
        CountryPicker picker = new CountryPicker(builder);
        this.countryPicker = picker;
        if (picker != null) {
            List<Country> countries = picker.countries;
            if (countries == null || countries.isEmpty()) {
                throw new IllegalArgumentException(picker.context.getString(R.string.error_no_countries_found));
            }
            getLifecycle().addObserver(picker);
            CountryPickerDialog dialog = new CountryPickerDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("theme", picker.theme);
            dialog.setArguments(bundle);
            picker.pickerDialog = dialog;
            dialog.listener = picker;
            dialog.show(getSupportFragmentManager(), "bottomsheet");
        }
    }

    /**
     * Leaves exactly one of the three boxes checked: 0 checks man, 1 checks woman, and anything
     * else, such as 2 or a stray stored 7, checks unspecified.
     */
    public final void checkGender(int gender) {
        switch (gender) {
            case 0:
                ((CheckBox) findCachedViewById(ViewIds.checkBoxViewWomanChoice)).setChecked(false);
                ((CheckBox) findCachedViewById(ViewIds.checkBoxViewManChoice)).setChecked(true);
                ((CheckBox) findCachedViewById(ViewIds.checkBoxViewUnspecifiedChoice)).setChecked(false);
                break;
            case 1:
                ((CheckBox) findCachedViewById(ViewIds.checkBoxViewManChoice)).setChecked(false);
                ((CheckBox) findCachedViewById(ViewIds.checkBoxViewWomanChoice)).setChecked(true);
                ((CheckBox) findCachedViewById(ViewIds.checkBoxViewUnspecifiedChoice)).setChecked(false);
                break;
            default:
                ((CheckBox) findCachedViewById(ViewIds.checkBoxViewWomanChoice)).setChecked(false);
                ((CheckBox) findCachedViewById(ViewIds.checkBoxViewManChoice)).setChecked(false);
                ((CheckBox) findCachedViewById(ViewIds.checkBoxViewUnspecifiedChoice)).setChecked(true);
                break;

        }
    }


    /**
     * Code for woman, matching case 1 in checkGender.
     */
    public final int genderWoman = 1;

    /**
     * Code for unspecified; it falls into checkGender's default branch.
     */
    public final int genderUnspecified = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);

        CheckBox checkBoxView = this.findViewById(R.id.checkBoxViewManChoice);
        final CheckBox checkBoxViewWoman = this.findViewById(R.id.checkBoxViewWomanChoice);
        final CheckBox checkBoxViewUnSpecified = this.findViewById(R.id.checkBoxViewUnspecifiedChoice);
        final Button buttonChooseNational = this.findViewById(R.id.buttonNational);
        Button buttonContinue = this.findViewById(R.id.buttonContinue);
        final Button buttonContinueWithAnotherRoom = this.findViewById(R.id.buttonContinueWithAnotherRoom);
        final ConstraintLayout layoutChooseNational = this.findViewById(R.id.layoutChooseNational);
        Button buttonLogout = this.findViewById(R.id.buttonLogout);

        checkBoxViewUnSpecified.setOnClickListener(this);
        checkBoxView.setOnClickListener(this);
        checkBoxViewWoman.setOnClickListener(this);
        buttonChooseNational.setOnClickListener(this);
        buttonContinue.setOnClickListener(this);
        buttonContinueWithAnotherRoom.setOnClickListener(this);
        layoutChooseNational.setOnClickListener(this);
        buttonLogout.setOnClickListener(this);

        // The switch-room button is shown only when the starting intent sets this extra to true;
        // it defaults to false.
        boolean isShowSwitchRoom = this.getIntent().getBooleanExtra("isShowSwitchRoom", false);
        if (isShowSwitchRoom) {
            buttonContinueWithAnotherRoom.setVisibility(View.VISIBLE);
        } else {
            buttonContinueWithAnotherRoom.setVisibility(View.GONE);
        }

        UserPreferences genderPreferences = UserPreferences.Factory.getInstance(this);
        SharedPreferences genderPrefs = genderPreferences.prefs;
        // With no stored value, getInt returns 0, so a first visit starts with the man box
        // checked.
        Integer savedGender = genderPrefs != null ? genderPrefs.getInt(genderPreferences.keyGender, 0) : null;
        this.gender = savedGender;
        UserPreferences codePreferences = UserPreferences.Factory.getInstance(this);
        SharedPreferences codePrefs = codePreferences.prefs;
        this.countryCode = codePrefs != null ? codePrefs.getString(codePreferences.keyNationalCode, "default") : null;
        checkGender(gender);

        Boolean isFirstLogin = UserPreferences.Factory.getInstance(this).isFirstLogin();

        // After the first login, the nationality button, its layout and the gender row are hidden,
        // so continue sends the values restored above.
        if (isFirstLogin) {
            LinearLayout linearLayout = this.findViewById(R.id.layoutView);
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            buttonChooseNational.setVisibility(View.GONE);
            layoutChooseNational.setVisibility(View.GONE);
            ((LinearLayout) findCachedViewById(ViewIds.linearLayoutGenderChoice)).setVisibility(View.GONE);
        }
        UserPreferences nationalPreferences = UserPreferences.Factory.getInstance(this);
        SharedPreferences nationalPrefs = nationalPreferences.prefs;
        // "default" means no nationality has been saved; logout writes the same value, which sends
        // the next visit down the locale path.
        String registeredCountry = nationalPrefs != null ? nationalPrefs.getString(nationalPreferences.keyNational, "default") : null;
        if (!TextUtils.equals(registeredCountry, "default")) {
            UserPreferences savedPreferences = UserPreferences.Factory.getInstance(this);
            SharedPreferences savedPrefs = savedPreferences.prefs;
            String savedNational = savedPrefs != null ? savedPrefs.getString(savedPreferences.keyNational, "default") : null;
            CountryPicker.Builder builder = new CountryPicker.Builder();
            builder.context = this;
            builder.listener = this;
            // A name that does not match only shows a message and leaves nationalName unset, so
            // continue will refuse until a country is picked.
            Country country = new CountryPicker(builder).getCountryByName(savedNational);
            if (country == null) showMessage("Country not found");
            else selectCountry(country);
        } else {
            CountryPicker.Builder builder = new CountryPicker.Builder();
            builder.context = this;
            builder.listener = this;
            this.countryPicker = new CountryPicker(builder);
            // Uses the default locale's two-letter country, lowercased. For example, "AT" gives
            // "at"; a locale without a country gives "", which matches no country.
            String userCodeLang = Locale.getDefault().getCountry().toLowerCase();
            Country country = null;

            List<Country> countryList = this.countryPicker.countries;
            // Sorts the picker's list in place. binarySearch below needs the list ordered by the
            // same comparator it is given, so both calls use CountryComparator.
            Collections.sort(countryList, new CountryPicker.CountryComparator());

            // The probe carries the code and, if its name is empty, the locale's display name for
            // that code; for example "at" gives "Austria" when the display language is English.
            Country findCountry = new Country();
            findCountry.code = userCodeLang;

            if (TextUtils.isEmpty(findCountry.nameSelected)) {
                Locale locale = new Locale("", userCodeLang);
                findCountry.nameSelected = locale.getDisplayName();
            }
            int i = Collections.binarySearch(countryList, findCountry, new CountryPicker.CountryComparator());
            // binarySearch returns a negative insertion point when there is no match, which leaves
            // country null.
            if (i >= 0) {
                country = countryList.get(i);
            }

            if (country == null) showMessage("Country not found");
            else {
                // Only the locale path clears the national-unset flag; the saved-name path above
                // does not touch it.
                UserPreferences.Factory.getInstance(this).setNationalUnset(false);
                selectCountry(country);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Nested tests: man, woman and unspecified set gender; continue, switch room and logout
        // are handled inline. buttonNational and layoutChooseNational both fall through to
        // showCountryPicker, and any other id returns.
        Integer id = view != null ? view.getId() : null;
        if (id == null || id != R.id.checkBoxViewManChoice) {
            if (id == null || id != R.id.checkBoxViewWomanChoice) {
                if (id == null || id != R.id.checkBoxViewUnspecifiedChoice) {
                    if (id == null || id != R.id.buttonNational) {
                        if (id != null && id == R.id.buttonContinue) {
                            showProgress();
                            // showProgress has already run, but with no nationality chosen nothing
                            // is sent and it is hidden again.
                            if (TextUtils.isEmpty(nationalName)) {
                                hideProgress();
                                showMessage("Please select your national!");
                            } else {
                                MemberPresenter memberPresenter = this.presenter;
                                if (memberPresenter != null) {
                                    String userId = UserPreferences.Factory.getInstance(this).getUserId();
                                    // The array order matches the property keys below. Gender goes
                                    // as a decimal string, so 1 becomes "1".
                                    String[] fields = new String[]{userId, nationalName, String.valueOf(gender), countryCode};

                                    JsonObject params = new JsonObject();
                                    params.addProperty("id_user", fields[0]);
                                    params.addProperty("national", fields[1]);
                                    params.addProperty("gender", fields[2]);
                                    params.addProperty("national_code", fields[3]);
                                    BrainApi brainApi = memberPresenter.repository;
                                    // The request subscribes on the presenter's io scheduler and
                                    // delivers on its main scheduler. The Disposable is kept in
                                    // the presenter's field and in its CompositeDisposable.
                                    Disposable disposable = memberPresenter.disposable = brainApi.updateUserInfo(params).subscribeOn(memberPresenter.ioScheduler).observeOn(memberPresenter.mainScheduler).subscribe(new MemberSuccessHandler(memberPresenter), new MemberErrorHandler(memberPresenter));
                                    CompositeDisposable disposables = memberPresenter.disposables;
                                    disposables.add(disposable);
                                }
                            }
                            return;
                        } else if (id != null && id == R.id.buttonContinueWithAnotherRoom) {
                            Bundle bundle = this.getIntent().getExtras();
                            // The old room id read as "id_old_room" is passed on as
                            // "id_old_group_chat", together with isSwitchRoom set to true.
                            String oldRoomId = bundle != null ? bundle.getString("id_old_room") : null;
                            Intent intent = new Intent(this, ChatGroupActivity.class);
                            intent.putExtra("id_old_group_chat", oldRoomId);
                            intent.putExtra("isSwitchRoom", true);
                            startActivity(intent);
                            finish();
                            return;
                        } else if (id == null || id != R.id.layoutChooseNational) {
                            if (id == null || id != R.id.buttonLogout) {
                                return;
                            }
                            // reset the stored account to its defaults
                            UserPreferences preferences = UserPreferences.Factory.getInstance(this);
                            // "default" is the sentinel the rest of this screen checks. Setting
                            // the first-login flag back to true makes the next visit show the
                            // choice controls again.
                            preferences.setPicture("default");
                            if (preferences.editor != null) preferences.editor.putString(preferences.keyEmail, "default");
                            if (preferences.editor != null) preferences.editor.commit();
                            if (preferences.editor != null) preferences.editor.putString(preferences.keyNational, "default");
                            if (preferences.editor != null) preferences.editor.commit();
                            if (preferences.editor != null) preferences.editor.putInt(preferences.keyGender, 0);
                            if (preferences.editor != null) preferences.editor.commit();
                            if (preferences.editor != null) preferences.editor.putString(preferences.keyNationalCode, "default");
                            if (preferences.editor != null) preferences.editor.commit();
                            preferences.setPicture("default");
                            preferences.setAutoLogin(false);
                            if (preferences.editor != null) preferences.editor.putString(preferences.keyPhone, "default");
                            if (preferences.editor != null) preferences.editor.commit();
                            preferences.setUserId("default");
                            preferences.setName("default");
                            preferences.setToken("default");
                            if (preferences.editor != null) preferences.editor.putBoolean(preferences.keyIsFirstLogin, true);
                            if (preferences.editor != null) preferences.editor.commit();
                            preferences.setNationalUnset(true);
                            preferences.setCounter(0);
                            // Finishing after starting the login screen removes this screen from
                            // the back stack.
                            Intent intent = new Intent(this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                            return;
                        }
                    }
                    showCountryPicker();
                } else {
                    checkGender(genderUnspecified);
                    gender = genderUnspecified;
                }
            } else {
                checkGender(genderWoman);
                gender = genderWoman;
            }
        } else {
            checkGender(0);
            gender = 0;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the presenter's view reference first, then asks the presenter to dispose its
        // requests.
        if (this.presenter != null) this.presenter.view = null;
        if (this.presenter != null) this.presenter.disposeRequests();
    }

    /**
     * Back does not leave at once. A dialog offers OK, which finishes, Cancel, which only
     * dismisses, and Rate.
     */
    @Override
    public void onBackPressed() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_logout);

        TextView btnPositive = dialog.findViewById(R.id.btn_ok);
        btnPositive.setOnClickListener(
                ( view -> {
                    finish();
                    dialog.dismiss();
                })
        );
        TextView btnNegative = dialog.findViewById(R.id.btn_cancel);
        btnNegative.setOnClickListener(
                ( view -> {
                    dialog.dismiss();
                })
        );
        TextView btnRate = dialog.findViewById(R.id.btn_rate);
        btnRate.setOnClickListener(
                ( view -> {
                    final String appPackageName = InformPersonalInfoActivity.this.getPackageName();
                    // Opens the store app's page for this package and falls back to the web page
                    // if no activity handles the market scheme.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                    dialog.dismiss();
                })
        );
        dialog.show();
    }

    @Override
    public View findCachedViewById(int var) {
        if (this.viewCache == null)
            this.viewCache = new HashMap();
        View view = (View) this.viewCache.get(var);
        View view2 = view;
        if (view == null) {
            view2 = this.findViewById(var);
            this.viewCache.put(var, view2);
        }
        return view2;
    }
}
