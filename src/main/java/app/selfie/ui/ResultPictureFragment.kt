/*
 * Shows the bitmap held in ImageUtils.resultBitmap and writes it as a JPEG to the public Pictures
 * folder, optionally sharing it. saveAndShare saves the file, asks the media scanner to index it,
 * and opens a share chooser when isShare is true. Whether saving worked or not, it then finishes
 * the host activity, for any non-null bitmap. What each button does comes from the listeners
 * attached in onCreateView.
 */
package app.selfie.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.util.ImageUtils
import com.zallalin.f.fake.messenger.blackpink.R
import java.io.File
import java.io.FileOutputStream
import unnamed.ClickActionListener

/**
 * Previews the bitmap held in ImageUtils.resultBitmap, with save, share and back buttons.
 */
class ResultPictureFragment : MessageFragment() {
    private var previewImage: ImageView? = null

    /**
     * This is set from ImageUtils.resultBitmap in onViewCreated; a null value leaves the preview
     * blank.
     */
    @JvmField var bitmap: Bitmap? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View? {
        val layout = inflater.inflate(R.layout.fragment_show_image, container, false)
        val imageViewSave = layout.findViewById<View>(R.id.imageViewSave) as ImageView
        val imageViewShare = layout.findViewById<View>(R.id.imageViewShare) as ImageView
        val imageViewBack = layout.findViewById<View>(R.id.imageViewBack) as ImageView
        previewImage = layout.findViewById<View>(R.id.imageViewPreview) as ImageView
        imageViewSave.isEnabled = true
        // Share and back use the same listener type and are told apart by the codes 0 and 1.
        imageViewSave.setOnClickListener(SaveClickListener(this, imageViewSave))
        imageViewShare.setOnClickListener(ClickActionListener(0, this))
        imageViewBack.setOnClickListener(ClickActionListener(1, this))

        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The bitmap is read when the view is created, so the image shown is whatever
        // ImageUtils.resultBitmap holds at that moment.
        bitmap = ImageUtils.resultBitmap
        previewImage?.setImageBitmap(bitmap)
    }

    fun saveAndShare(bitmap: Bitmap?, isShare: Boolean) {
        // A null bitmap writes nothing and leaves the activity open.
        if (bitmap != null) {
            val path = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES).toString()
            val folder = File(path, "selfile")
            folder.mkdirs()
            // The millisecond timestamp gives each save its own name, dreammagic_<millis>.jpg, so
            // earlier pictures are not overwritten. mkdirs returns false when the folder already
            // exists, and the file is still written into it.
            val file = File(folder, "dreammagic_" + System.currentTimeMillis() + ".jpg")
            try {
                val fOut = FileOutputStream(file)
                fOut.use {
                    // The JPEG is written at quality 90 out of 100.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOut)
                    fOut.flush()
                }
                // Scanning runs after use closes the stream, so the gallery indexes the complete
                // file.
                scanMediaFile(file.toString())
                if (isShare) {
                    val shareActivity = activity
                    // Starting the chooser needs an Activity. When the fragment is detached,
                    // activity is null and only an error is logged.
                    if (shareActivity is Activity) {
                        val shareIntent = Intent(Intent.ACTION_SEND)
                        shareIntent.putExtra(Intent.EXTRA_TEXT,
                                "Let's take a selfie with "
                                        + shareActivity.getString(R.string.app_name)
                                        + "\n https://play.google.com/store/apps/details?id=YOUR_APP_ID")
                        shareIntent.type = "image/jpg"
                        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
                        shareActivity.startActivity(Intent.createChooser(shareIntent, "Share Classmate Snapshot"))
                    } else {
                        Log.e("shareSnapShot ", "passing parameter is not instance of Activity")
                    }
                }
            } catch (e: Exception) {
                // Any failure, including a file that cannot be created, is only logged.
                Log.e(SelfieCameraFragment.TAG, "saveScreenCaptureToExternalStorage " + e.message)
            } finally {
                // This runs after success and after failure alike, so the screen closes either
                // way.
                activity?.finish()
            }
        }
    }



    fun scanMediaFile(path: String?) {
        // The broadcast asks the media scanner to add the file to the gallery.
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val file = File(path)
        mediaScanIntent.data = Uri.fromFile(file)
        activity?.sendBroadcast(mediaScanIntent)
    }

    companion object {
        @JvmField val TAG = ResultPictureFragment::class.java.simpleName
    }
}
