/*
 * Builds the picker's country list once, in the constructor, from the JDK's ISO codes, keeping
 * only codes that have a drawable named flag_ plus the lowercased code, and sorts it by shown
 * name. The PickerViews overrides style the sheet's header and search field, take the Dialog from
 * pickerDialog, and attach a RecyclerView adapter over a copy of the list. Each edit of the search
 * field runs filter, which hands the adapter a new, narrowed list. filter does nothing until
 * initList has built the adapter. onDestroy runs when an observed lifecycle is destroyed; it
 * dismisses the dialog and drops the dialog and adapter references.
 */
package com.zallalin.f.fake.messenger.library.countrypicker;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalin.f.fake.messenger.blackpink.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import app.countrypicker.CountryAdapter;
import app.countrypicker.CountryPickerDialog;
import app.countrypicker.listener.CountrySelectListener;
import app.countrypicker.listener.PickerHost;
import app.countrypicker.listener.PickerViews;

/**
 * The country list of the JDK (ISO codes and their names in the default locale), each with its
 * flag drawable flag_<code>, shown as a searchable sheet. The chosen country goes to the listener.
 */
public class CountryPicker implements PickerViews, LifecycleObserver {

    /**
     * Used for the flag lookups in the constructor and for the adapter and layout manager in
     * initList.
     */
    public final Context context;
    /**
     * Full sorted list; filter only reads it and gives the adapter new lists, so an empty query
     * brings every country back.
     */
    public final List<Country> countries = new ArrayList<>();
    public int theme;
    public boolean canSearch;
    public CountrySelectListener countrySelectListener;
    public CountryPickerDialog pickerDialog;
    public Dialog dialog;
    /**
     * For this and the next three fields, 0 means unset, and the init methods then leave the
     * layout's own styling in place.
     */
    public int textColor;
    public int hintColor;
    public int backgroundColor;
    public int searchIconId;
    public CountryAdapter adapter;

    /**
     * Builder.context must be set, because the loop below reads resources through it straight
     * away.
     */
    public CountryPicker(Builder builder) {
        this.context = builder.context;
        this.countrySelectListener = builder.listener;
        this.theme = builder.style;
        this.canSearch = builder.canSearch;
        for (String code : Locale.getISOCountries()) {
            // getIdentifier returns 0 when there is no such drawable, e.g. a code with no flag_
            // file. Lowercasing with Locale.ENGLISH keeps a device language from changing the
            // letters, as Turkish would turn "IT" into a dotless form.
            int flag = context.getResources().getIdentifier("flag_" + code.toLowerCase(Locale.ENGLISH),
                    "drawable", context.getPackageName());
            if (flag != 0) {
                // getDisplayCountry uses the default locale as it is at construction, so names do
                // not follow a later language change. Both name fields start equal.
                String name = new Locale("", code).getDisplayCountry();
                countries.add(new Country(code, name, name, flag));
            }
        }
        // The comparator uses String.compareTo, which orders by UTF-16 code units rather than
        // locale collation, so "Åland Islands" sorts after "Zimbabwe".
        Collections.sort(countries, new CountryComparator());
    }

    /**
     * The country whose shown name is the given one, or null.
     */
    public Country getCountryByName(String name) {
        // Linear scan with an exact, case-sensitive match; the first match wins.
        for (Country country : countries) {
            if (country.nameSelected.equals(name)) {
                return country;
            }
        }
        return null;
    }

    @Override
    public void initHeader(View view) {
        TextView header = view.findViewById(R.id.title_layout);
        // Only colours that were set are applied; the background goes on the whole sheet view, not
        // just the title.
        if (textColor != 0) {
            header.setTextColor(textColor);
        }
        if (backgroundColor != 0) {
            view.setBackgroundColor(backgroundColor);
        }
    }

    @Override
    public void initSearch(View view) {
        EditText search = view.findViewById(R.id.country_code_picker_search);
        // With search off, the field is hidden and no watcher is added, so filter is never run
        // from the sheet.
        if (!canSearch) {
            search.setVisibility(View.GONE);
            return;
        }
        if (textColor != 0) {
            search.setTextColor(textColor);
        }
        if (hintColor != 0) {
            search.setHintTextColor(hintColor);
        }
        if (searchIconId != 0) {
            search.setCompoundDrawablesWithIntrinsicBounds(searchIconId, 0, 0, 0);
        }
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged fires after every edit, and filter always works on the whole
                // current text, so a deletion widens the list again.
                filter(s.toString());
            }
        });
    }

    @Override
    public void initDialog() {
        // Without a pickerDialog, dialog keeps its previous value.
        if (pickerDialog != null) {
            dialog = pickerDialog.getDialog();
        }
    }

    @Override
    public void initList(View view) {
        RecyclerView list = view.findViewById(R.id.countries_recycler_view);
        // The adapter gets a copy, so nothing it does to its list reaches countries. Host gives
        // its rows a way back to this picker.
        adapter = new CountryAdapter(context, new ArrayList<>(countries), new Host(this), textColor);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
    }

    /**
     * Narrows the shown list to the countries whose name contains the text, ignoring case.
     */
    public void filter(String text) {
        // Before initList, or after onDestroy has cleared the adapter, typing has no effect.
        if (adapter == null) {
            return;
        }
        // Trimmed and lowercased, so "  fr " matches "France". Matching uses name, while sorting
        // and lookup use nameSelected; the constructor sets both to the same value.
        String query = text.trim().toLowerCase(Locale.getDefault());
        List<Country> shown = new ArrayList<>();
        for (Country country : countries) {
            if (country.name.toLowerCase(Locale.getDefault()).contains(query)) {
                shown.add(country);
            }
        }
        // The adapter's list is replaced rather than edited, so notifyDataSetChanged redraws every
        // row.
        adapter.countries = shown;
        adapter.notifyDataSetChanged();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // isAdded guards against dismissing a dialog that is not showing. The state-loss variant
        // still works after the host has saved its state.
        if (pickerDialog != null && pickerDialog.isAdded()) {
            pickerDialog.dismissAllowingStateLoss();
        }
        pickerDialog = null;
        dialog = null;
        adapter = null;
    }

    /**
     * Orders countries by their shown name; the list is sorted and searched with it.
     */
    public static class CountryComparator implements Comparator<Country> {
        @Override
        public int compare(Country first, Country second) {
            // Case-sensitive, so a lowercase initial would sort after every uppercase one.
            return first.nameSelected.compareTo(second.nameSelected);
        }
    }

    /**
     * Lets a list row reach the picker it belongs to.
     */
    public static class Host implements PickerHost {
        public final CountryPicker picker;

        public Host(CountryPicker picker) {
            this.picker = picker;
        }
    }

    /**
     * The constructor copies these four fields; the builder is not kept.
     */
    public static class Builder {
        public Context context;
        public CountrySelectListener listener;
        public int style;
        public boolean canSearch;
    }
}
