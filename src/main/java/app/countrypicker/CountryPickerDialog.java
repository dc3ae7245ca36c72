package app.countrypicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.countrypicker.listener.PickerViews;

public class CountryPickerDialog extends e.e.b.c.o.c_2 {

    public PickerViews listener;

    /**
     * A "theme" value of 2 in the bundle from g_4 selects the Material dialog style. A missing
     * bundle or any other value uses the plain dialog style.
     */
    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        Bundle bundle = this.g_4;
        a(
                0,
                bundle != null && bundle.getInt("theme", 0) == 2
                        ? com.zallalin.f.fake.messenger.blackpink.R.style.MaterialDialogStyle
                        : com.zallalin.f.fake.messenger.blackpink.R.style.DialogStyle
        );
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.zallalin.f.fake.messenger.blackpink.R.layout.country_picker, container, false);
    }

    /**
     * The listener must be set before the view is created. Header and search are set up before the
     * dialog and the list.
     */
    @Override
    public void a(View view, Bundle savedInstanceState) {
        listener.initHeader(view);
        listener.initSearch(view);
        listener.initDialog();
        listener.initList(view);
    }
}
