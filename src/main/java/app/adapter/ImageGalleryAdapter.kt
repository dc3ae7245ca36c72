/*
 * Shows a list of images from SimpleInfo entries and forwards row clicks. Binding takes each
 * entry's first value as the url and passes it, with the row's image view, to a BitmapLoadTask on
 * AsyncTask's shared thread pool, so several rows can load at once. A click on a row sends its
 * position and the entry at that position to the ItemClickListener given at construction.
 */
package app.adapter

import android.app.Activity
import android.content.Context
import android.os.AsyncTask
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.model.SimpleInfo
import app.util.BitmapLoadTask
import com.zallalin.f.fake.messenger.blackpink.R

class ImageGalleryAdapter(
    context: Activity,
    dataList: ArrayList<SimpleInfo>,
    listener: ItemClickListener
    ) : RecyclerView.Adapter<ImageGalleryAdapter.ImageGalleryViewHolder>() {

    private val TAG = ImageGalleryAdapter::class.java.simpleName
    private var context: Context = context
    @JvmField var dataList: ArrayList<SimpleInfo>? = dataList
    @JvmField var listener: ItemClickListener = listener

    override fun onBindViewHolder(holder: ImageGalleryViewHolder, position: Int) {

        val model = dataList?.get(position)
        val url = model?.first

        val imageView = holder.imageView

        try {
            val task: BitmapLoadTask = BitmapLoadTask(imageView)
            // THREAD_POOL_EXECUTOR lets tasks run in parallel rather than one after another on the
            // serial executor. The catch only covers failures while starting the task, and in that
            // case the placeholder drawable is shown.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url)
        } catch (ex: Exception) {
            Log.e("Utils", "" + ex.message)
            imageView.setImageResource(R.drawable.vector_image_place_holder)
        }

        holder.rowLayout.setOnClickListener(RowClickListener(position))

    }

    // create a new view
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageGalleryViewHolder {
        val v =
            LayoutInflater.from(context).inflate(R.layout.activity_image_gallary_row, null)

        return ImageGalleryViewHolder(v)
    }

    // view holder
    inner class ImageGalleryViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        val selectedView = itemView.findViewById<ImageView>(R.id.imgview_selected)!!
        val imageView = itemView.findViewById<ImageView>(R.id.image_gallary)!!
        val rowLayout = itemView.findViewById<LinearLayout>(R.id.lin_image_gallary_row)!!

        init {
            selectedView.visibility = View.GONE
        }

    }

    // item count
    override fun getItemCount(): Int {
        // dataList must not be null here. In onBindViewHolder, by contrast, a null list only
        // yields a null url.
        return dataList!!.size
    }

    // item click listener
    inner class RowClickListener(private val position: Int) : View.OnClickListener {

        override fun onClick(v: View) {
            listener.onItemClick(position, dataList!![position])
        }
    }

    interface ItemClickListener {
        fun onItemClick(position: Int, item: SimpleInfo?)
    }

}
