/*
 * Calls initPresenter right after the activity's own onCreate, so subclasses can set presenter
 * there. The progress dialog is built on the first showProgress and reused after that.
 */
package app.base;

import android.app.ProgressDialog;
import android.os.Bundle;

/** A screen driven by a presenter, with a progress dialog while it waits. */
public abstract class MessageHost<P extends BasePresenter> extends BaseActivity {
    public final String tag = getClass().getSimpleName();
    public P presenter;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    public void initPresenter() {
    }

    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.show();
    }

    public void hideProgress() {
        // Dismissing only while it is showing makes hideProgress harmless before any showProgress,
        // or when it is called twice.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
