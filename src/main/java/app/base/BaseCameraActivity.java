package app.base;

import android.view.View;

/** A screen with a camera whose buttons it handles itself. */
public abstract class BaseCameraActivity extends BaseActivity implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
