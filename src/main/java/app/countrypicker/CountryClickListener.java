/*
 * Handles a tap on a country row by handing the country to the picker's select listener and then
 * closing and clearing the picker's dialogs. After that it also zeroes the picker's colors and
 * search icon and drops its adapter. When no select listener is set, the tap does nothing and the
 * dialogs stay open.
 */
package app.countrypicker;

import android.app.Dialog;
import android.view.View;

import app.countrypicker.listener.CountrySelectListener;

import com.zallalin.f.fake.messenger.library.countrypicker.Country;
import com.zallalin.f.fake.messenger.library.countrypicker.CountryPicker;

public class CountryClickListener implements View.OnClickListener {
    public final CountryAdapter countryAdapter;
    public final Country country;

    public CountryClickListener(CountryAdapter countryAdapter, Country country) {
        this.countryAdapter = countryAdapter;
        this.country = country;
    }

    @Override
    public void onClick(View view) {
        // The adapter's host must be a CountryPicker.Host, otherwise this cast throws
        // ClassCastException.
        CountryPicker.Host host = (CountryPicker.Host) countryAdapter.host;
        CountryPicker picker = host.picker;
        CountrySelectListener selectListener = picker.countrySelectListener;
        if (selectListener != null) {
            selectListener.onCountrySelected(country);
            // The listener is notified before anything closes. Each dialog is dismissed before its
            // field is set to null, because nulling the field first would lose the only reference
            // to that dialog.
            CountryPickerDialog pickerDialog = picker.pickerDialog;
            if (pickerDialog != null) {
                pickerDialog.dismiss();
            }
            Dialog dialog = picker.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            // Reset the picker's dialog state after a selection
            picker.dialog = null;
            picker.pickerDialog = null;
            picker.textColor = 0;
            picker.hintColor = 0;
            picker.backgroundColor = 0;
            picker.searchIconId = 0;
            picker.adapter = null;
        }
    }
}
