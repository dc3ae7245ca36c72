/*
 * Shows a list of color swatches and tracks which one is chosen. Each bound row paints its swatch
 * from colors and gets a click listener that holds its position and color. A click stores the
 * position in selectedPosition and reports the position and color to itemClick. It then rebinds
 * every row, so only the chosen row shows its check image.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.zallalin.f.fake.messenger.blackpink.R

class ColorAdapter(private val itemClick: (Int, Int) -> Unit) :
    RecyclerView.Adapter<ColorAdapter.ColorViewHolder>() {
    private val TAG = ColorAdapter::class.java.simpleName
    @JvmField
    var colors: ArrayList<Int>? = null
    @JvmField
    var selectedPosition = -1

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        val color = colors?.get(position)
        holder.colorImage.setBackgroundColor(color!!)

        holder.itemView.setOnClickListener(ColorClickListener(position, color))

        holder.selectedImage.visibility = if (selectedPosition == position) View.VISIBLE else View.GONE

    }

    // create a new view
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val v =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_color, null)

        return ColorViewHolder(v)
    }

    // static view holder
    class ColorViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var colorImage: ImageView = itemView.findViewById(R.id.imageViewColor)!!
        var selectedImage: ImageView = itemView.findViewById(R.id.imageViewSelected)!!
        val cardView: CardView = itemView.findViewById(R.id.cardViewChooseImage)!!

        init {
            selectedImage.visibility = View.GONE
        }
    }

    // item count
    override fun getItemCount(): Int {
        return colors?.size ?: 0
    }

    // item click listener
    inner class ColorClickListener(private val position: Int, private val color: Int) :
        View.OnClickListener {

        override fun onClick(v: View) {
            selectedPosition = position
            itemClick(this@ColorAdapter.selectedPosition, color)
            // Rebinding all rows hides the check image on the previously chosen row.
            notifyDataSetChanged()
        }
    }

}
