/*
 * Shows one page of an image slider. It inflates fragment_screen_slider and, once the activity
 * exists, loads the image for its position off the main thread with BitmapLoadTask on the shared
 * thread pool. The position and list come in through the constructor, and the lint warning about
 * that is suppressed.
 */
package app.selfie.ui

import android.annotation.SuppressLint
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.model.SimpleInfo
import app.util.BitmapLoadTask
import com.zallalin.f.fake.messenger.blackpink.R

@SuppressLint("ValidFragment")
internal class ScreenSliderFragment(val position: Int, var imageList: ArrayList<SimpleInfo>?) :
    MessageFragment() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // view is non-null here because onCreateView has already run.
        val imageView = view!!.findViewById<View>(R.id.imageview_screen_slider) as ImageView

        // imageList must be non-null and position must be in range. A failure here throws outside
        // the try.
        val path = imageList!![position].first

        try {
            BitmapLoadTask(imageView).executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR,
                path
            )
        } catch (e: Exception) {
            // Only a failure while starting the task falls back to the placeholder image.
            Log.e("Utils", "" + e.message)
            imageView.setImageResource(R.drawable.vector_image_place_holder)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_screen_slider, container, false)
    }
}
