/*
 * Background task that lists the asset folder named by its first argument, decodes each file into
 * a Drawable and wraps it in a StyleSettings whose first, second and third fields are all "1". The
 * listener hears the start and then the finished list on the main thread through AsyncTask
 * callbacks. Files that fail to open or to decode are skipped, so the result can be shorter than
 * the listing.
 */
package app.sticker.asset

import android.content.Context
import android.content.res.AssetManager
import android.graphics.drawable.Drawable
import android.os.AsyncTask
import app.model.StyleSettings
import java.io.IOException
import java.io.InputStream

class AssetStickerLoader(
        var context: Context,
        private var listener: StickerLoadListener) :
    AsyncTask<String, Int, ArrayList<StyleSettings>>() {

    private val assets: AssetManager = context.getAssets()

    override fun doInBackground(vararg params: String?): ArrayList<StyleSettings> {
        val stickerSet = ArrayList<StyleSettings>()

        // A null path yields an empty list.
        val assetPath = params[0] ?: return stickerSet

        var selfieList: Array<String>
        try {
            selfieList = context.assets!!.list(assetPath) as Array<String>
            for (asset in selfieList) {
                val model = StyleSettings()
                model.first = "1"
                model.second = "1"
                model.third = "1"
                var d: Drawable? = try {
                    val ims: InputStream = context.assets!!.open("$assetPath/$asset")
                    ims.use { Drawable.createFromStream(it, null) }
                } catch (ex: IOException) {
                    ex.printStackTrace()
                    null
                }
                if (d != null) {
                    model.icon = d
                    stickerSet.add(model)
                }
            }
            return stickerSet
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return stickerSet
    }

    override fun onPostExecute(result: ArrayList<StyleSettings>) =
            listener.onImagesLoaded(result)

    override fun onProgressUpdate(vararg values: Int?) =
            listener.onLoadProgress(values[0]!!)

    override fun onPreExecute() = listener.onLoadStarted()


}
