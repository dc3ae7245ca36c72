/*
 * Steps that CountryPickerDialog calls in order: header, search, dialog, list.
 */
package app.countrypicker.listener;

import android.view.View;

public interface PickerViews {
    void initDialog();
    void initSearch(View view);
    void initList(View view);
    void initHeader(View view);
}
