package app.brain;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.zallalin.f.fake.messenger.blackpink.R;

import d.b.k.r;
import d.m.a.j_2;

import java.util.ArrayList;

public class LogDialogFragment extends r {
    public View logView;
    public boolean shown = false;

    @Override
    public void D() {
        Dialog dialog = e0;
        // drop the dismiss message so destroying the view does not report a dismiss
        if ((dialog != null) && B)
            dialog.setDismissMessage(null);
        super.D();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // This reset has to come first. Without it, every later a(manager, tag) call would be
        // ignored.
        shown = false;
        if (!f0)
            a(true, true);
    }

    /**
     * A second show while one is already up is ignored. Only onDismiss clears shown again.
     */
    @Override
    public void a(j_2 manager, String tag) {
        if (shown) {
            return;
        } else {
            super.a(manager, tag);
            shown = true;
        }
    }

    // shows the retained dialog again when the fragment starts
    @Override
    public void H() {
        F = true;
        if (e0 != null) {
            f0 = false;
            e0.show();
        }
    }

    @Override
    public Dialog f(Bundle savedInstanceState) {
        logView = l().getLayoutInflater().inflate(R.layout.dialog_brain_log, null, false);
        if (savedInstanceState != null) {
            savedInstanceState.getString("log");
        } else {
            // Logs are walked only on a fresh creation, not when restoring from saved state.
            loadLogs();
        }

        Dialog dialog = new AlertDialog.Builder(l())
                .setView(logView)
                .create();

        b0 = false;
        if ((e0 != null))
            e0.setCancelable(false);

        return dialog;
    }

    // walks a snapshot of the collected log lines
    public void loadLogs() {
        // The list is cloned so that log calls made during the walk cannot change the list being
        // iterated.
        ArrayList<String> logs = (ArrayList<String>) BrainLogger.getInstance().logs.clone();
        for (String log : logs) {

        }
    }

    public void dismissDialog() {
        AlertDialog alertDialog = (AlertDialog) e0;
        if ((alertDialog != null)) {
            alertDialog.dismiss();
        }
    }


    @Override
    public void d(Bundle outState) {
        throw null;
    }
}
