/*
 * Bottom-sheet fragment that shows the country picker layout and hands the filling of its contents
 * to a PickerViews object. The style is chosen in onCreate from the arguments bundle. Once the
 * view is inflated, onViewCreated runs the four init steps in a fixed order: header, search,
 * dialog, then list.
 */
package app.countrypicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.countrypicker.listener.PickerViews;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class CountryPickerDialog extends BottomSheetDialogFragment {

    /**
     * Must be assigned before the view is created, because onViewCreated calls it without a null
     * check.
     */
    public PickerViews listener;

    /**
     * A "theme" value of 2 in the arguments bundle selects the Material dialog style. A missing
     * bundle or any other value uses the plain dialog style.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // setStyle has to run before the fragment builds its dialog, which is why it is called in
        // onCreate.
        setStyle(
                STYLE_NORMAL,
                bundle != null && bundle.getInt("theme", 0) == 2
                        ? com.zallalin.f.fake.messenger.blackpink.R.style.MaterialDialogStyle
                        : com.zallalin.f.fake.messenger.blackpink.R.style.DialogStyle
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(com.zallalin.f.fake.messenger.blackpink.R.layout.country_picker, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        listener.initHeader(view);
        listener.initSearch(view);
        listener.initDialog();
        listener.initList(view);
    }
}
