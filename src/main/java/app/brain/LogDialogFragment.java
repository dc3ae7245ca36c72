package app.brain;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zallalin.f.fake.messenger.blackpink.R;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public class LogDialogFragment extends AppCompatDialogFragment {
    public View logView;
    public boolean shown = false;

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();
        // drop the dismiss message so destroying the view does not report a dismiss
        if ((dialog != null) && getShowsDialog())
            dialog.setDismissMessage(null);
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // This reset has to come first. Without it, every later show(manager, tag) call would be
        // ignored.
        shown = false;
        super.onDismiss(dialog);
    }

    /**
     * A second show while one is already up is ignored. Only onDismiss clears shown again.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        if (shown) {
            return;
        } else {
            super.show(manager, tag);
            shown = true;
        }
    }

    // shows the retained dialog again when the fragment starts
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        logView = requireActivity().getLayoutInflater().inflate(R.layout.dialog_brain_log, null, false);
        if (savedInstanceState != null) {
            ((TextView) logView.findViewById(R.id.text_dialog)).setText(savedInstanceState.getString("log"));
        } else {
            // Logs are walked only on a fresh creation, not when restoring from saved state.
            loadLogs();
        }

        Dialog dialog = new AlertDialog.Builder(requireActivity())
                .setView(logView)
                .create();

        setCancelable(false);

        return dialog;
    }

    // walks a snapshot of the collected log lines
    public void loadLogs() {
        // The list is cloned so that log calls made during the walk cannot change the list being
        // iterated.
        ArrayList<String> logs = (ArrayList<String>) BrainLogger.getInstance().logs.clone();
        for (String log : logs) {
            addLog(log);
        }
    }

    // shows one logged line in the dialog's view
    public void addLog(String log) {
        ((TextView) logView.findViewById(R.id.text_dialog)).append(log + "\n");
    }

    public void dismissDialog() {
        AlertDialog alertDialog = (AlertDialog) getDialog();
        if ((alertDialog != null)) {
            alertDialog.dismiss();
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The view exists only once the dialog has been built.
        if (logView != null) {
            outState.putString("log", ((TextView) logView.findViewById(R.id.text_dialog)).getText().toString());
        }
    }
}
