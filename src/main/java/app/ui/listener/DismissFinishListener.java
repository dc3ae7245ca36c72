/*
 * On any click, dismisses the stored dialog and then finishes the activity. Dismissing first means
 * the dialog is closed before its host activity goes away.
 */
package app.ui.listener;

import android.app.Dialog;
import android.view.View;

import com.zallalin.f.fake.messenger.ui.activity.InformPersonalInfoActivity;

public final class DismissFinishListener implements View.OnClickListener {
    public final InformPersonalInfoActivity activity;
    public final Dialog dialog;

    public DismissFinishListener(InformPersonalInfoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        this.activity.finish();
    }
}
