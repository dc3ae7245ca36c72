/*
 * Callback that receives the country tapped in the picker list.
 */
package app.countrypicker.listener;

import com.zallalin.f.fake.messenger.library.countrypicker.Country;

public interface CountrySelectListener {
    void onCountrySelected(Country country);
}
