/*
 * RecyclerView adapter that shows a property's pictures through data binding. Each row gets its
 * picture, the shared click listener and its own position, so a click reports both the picture and
 * where it sits. setFilter swaps in a whole new list and redraws every row, while changeSinglePic
 * edits one picture's URL in place and redraws only that row.
 */
package alex.mkeja.propertylistingkotlin.pictures

import alex.mkeja.R
import alex.mkeja.databinding.PropertyPicturesRecyclerViewLayoutBinding
import alex.mkeja.propertypicture.PropertyPicKotlin

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import timber.log.Timber

class PicturesAdapter(private val pictureClickListener: PictureClickListener)
    : RecyclerView.Adapter<PicturesAdapter.PicturesViewHolder>() {

    /**
     * Rows are read from this list; replace it through setFilter so the view is told to redraw.
     */
    var propertyPics = listOf<PropertyPicKotlin>()

    var selectedPropertyPictureIds = ArrayList<Int>()

    class PicturesViewHolder(val binding: PropertyPicturesRecyclerViewLayoutBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            propertyPic: PropertyPicKotlin,
            pictureClickListener: PictureClickListener,
            position: Int,
            selectedPropertyPictureIds: ArrayList<Int>
        ) {
            binding.propertyPic = propertyPic
            binding.clickListener = pictureClickListener

            /**
             * The picture position is passed on to the click listener
             */
            binding.position = position

            // Applies the bindings now rather than on the next frame, so a recycled row does not
            // briefly show its previous picture.
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup): PicturesViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)

                // The parent supplies layout params, but attachToRoot is false because
                // RecyclerView attaches the row itself.
                val binding = PropertyPicturesRecyclerViewLayoutBinding
                    .bind(
                        layoutInflater.inflate(R.layout.property_pictures_recycler_view_layout,
                            parent,
                            false)
                    )

                return PicturesViewHolder(binding)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PicturesViewHolder {
        return PicturesViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: PicturesViewHolder, position: Int) {
        return holder.bind(propertyPics[position], pictureClickListener, position, selectedPropertyPictureIds)
    }

    override fun getItemCount(): Int = propertyPics.size

    /**
     * Wraps the lambda in a class whose onClick the row layout can call.
     */
    class PictureClickListener(val onPictureClick: (PropertyPicKotlin, Int) -> Unit) {
        fun onClick(propertyPic: PropertyPicKotlin, position: Int) = onPictureClick(propertyPic, position)
    }

    /**
     * Changes the object already in the list, so position must be inside the list or an
     * IndexOutOfBoundsException is thrown; only picUrl is copied from pic.
     */
    fun changeSinglePic(position: Int, pic: PropertyPicKotlin) {
        propertyPics[position].picUrl = pic.picUrl

        notifyItemChanged(position)
    }

    fun setFilter(pictures: List<PropertyPicKotlin>) {
        propertyPics = pictures

        Timber.d("current pic size: ${propertyPics.size}")

        // No diff is computed, so every row is rebound.
        notifyDataSetChanged()
    }
}
