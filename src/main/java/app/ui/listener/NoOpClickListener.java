/*
 * Dialog button listener that does nothing, shared through the single INSTANCE for buttons that
 * need no action.
 */
package app.ui.listener;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {

    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    public final void onClick(DialogInterface dialog, int which) {
    }
}
