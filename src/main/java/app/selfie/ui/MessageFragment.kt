/*
 * Base fragment that rebuilds its views on every resume through the overridable setupViews, and
 * routes user messages to a MessageHost activity, falling back to a long Toast otherwise.
 */
package app.selfie.ui

import android.widget.Toast
import androidx.fragment.app.Fragment
import app.base.MessageHost

open class MessageFragment : Fragment() {

    override fun onResume() {
        super.onResume()
        setupViews()
    }

    open fun setupViews() {}

    fun showMessage(message: String) {
        val activity = this.activity
        if (activity is MessageHost<*>) {
            (activity as MessageHost<*>).showMessage(message)
        } else Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }

}
