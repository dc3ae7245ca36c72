/*
 * Bundles an Intent with a ResultCallback in one holder whose two fields stay public and mutable.
 */
package app.intent;

import android.content.Intent;

import app.result.ResultCallback;

public class IntentRequest {

    public Intent intent;
    public ResultCallback callback;

    public IntentRequest(Intent intent, ResultCallback callback) {
        this.intent = intent;
        this.callback = callback;
    }

}
