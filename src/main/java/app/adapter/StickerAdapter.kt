/*
 * Shows a list of sticker icons from StyleSettings entries and highlights one selected entry.
 * Binding sets each row's icon and attaches a click listener to its selection layout. The selected
 * row gets the highlight drawable and every other row a white background. A click updates
 * selectedPosition, tells the optional listener and rebinds all rows so the highlight moves. It
 * reuses the image gallery row layout.
 */
package app.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.model.StyleSettings
import com.zallalin.f.fake.messenger.blackpink.R

class StickerAdapter(context: Activity?,
                    dataList: ArrayList<StyleSettings>?,
                    listener: StickerClickListener?) : RecyclerView.Adapter<StickerAdapter.StickerViewHolder>() {
    private val TAG = StickerAdapter::class.java.simpleName

    /**
     * Starts at 0, so the first entry is highlighted before any click.
     */
    @JvmField var selectedPosition = 0
    private var context: Context? = context
    private var dataList: ArrayList<StyleSettings>? = dataList
    @JvmField var listener: StickerClickListener? = listener

    override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {

        val item = dataList?.get(position)

        holder.image.setImageDrawable(item?.icon)

        holder.selectedLayout.setOnClickListener(SelectionClickListener(position, item))

        if (selectedPosition == position) {
            val highlight = context?.getResources()?.getDrawable(R.drawable.ic_selected_sticker)
            holder.selectedLayout.setBackground(highlight)
        } else {
            holder.selectedLayout.setBackgroundColor(context!!.getResources().getColor(R.color.colorWhite))
        }
    }

    // create a new view
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder {
        val v =
            LayoutInflater.from(context).inflate(R.layout.activity_image_gallary_row, null)

        return StickerViewHolder(v)
    }

    // static view holder
    class StickerViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var image = itemView.findViewById<ImageView>(R.id.image_gallary)!!
        var selectedImage = itemView.findViewById<ImageView>(R.id.imgview_selected)!!
        /**
         * These two lookups are not asserted, so they stay null if the layout lacks those ids.
         */
        var rowLayout = itemView.findViewById<LinearLayout>(R.id.lin_image_gallary_row)
        val cardView = itemView.findViewById<CardView>(R.id.cardViewChooseImage)
        val selectedLayout = itemView.findViewById<RelativeLayout>(R.id.layoutSelectedSticker)!!

        init {
            selectedImage.visibility = View.GONE
        }

    }

    // item count
    override fun getItemCount(): Int {
        // dataList must be non-null here, although binding tolerates it being null.
        return dataList!!.size
    }

    inner class SelectionClickListener(private val position: Int, private val item: StyleSettings?) :
        View.OnClickListener {
        override fun onClick(v: View) {
            this@StickerAdapter.selectedPosition = position
            // The selection change and rebind happen even when no listener is set.
            listener?.onStickerSelected(selectedPosition, item)
            notifyDataSetChanged()
        }
    }

    interface StickerClickListener {
        fun onStickerSelected(selectedPosition: Int, item: StyleSettings?)
    }


}
