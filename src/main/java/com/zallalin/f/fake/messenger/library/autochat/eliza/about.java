/*
 * Declares an empty activity with no layout or behaviour of its own.
 */
package com.zallalin.f.fake.messenger.library.autochat.eliza;

import android.app.Activity;

public class about extends Activity {
}
