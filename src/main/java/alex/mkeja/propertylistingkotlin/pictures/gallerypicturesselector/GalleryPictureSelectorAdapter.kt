/*
 * Shows the gallery pictures in a list and lets the user pick up to limit of them, keeping track
 * of the order they were picked in. Each bound row gets its picture, its list index, the limit and
 * one shared click listener through data binding. A click toggles the picture in selectedPictures,
 * renumbers each picture's 1-based selectPosition and redraws only the rows that changed.
 */
package alex.mkeja.propertylistingkotlin.pictures.gallerypicturesselector

import alex.mkeja.R
import alex.mkeja.databinding.GalleryPicturesSelectorRecyclerViewLayoutBinding
import alex.mkeja.propertylistingkotlin.pictures.PictureKotlin
import alex.mkeja.propertypicture.PropertyPicKotlin
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

class GalleryPictureSelectorAdapter(
    private val context: Context,
    private val pictures: List<PictureKotlin>,
    private val limit: Int
) : RecyclerView.Adapter<GalleryPictureSelectorAdapter.GalleryPictureSelectorViewHolder>() {


    /**
     * List indices of the chosen pictures in picking order; an entry's place here plus one is that
     * picture's selectPosition.
     */
    private val selectedPictures = ArrayList<Int>()

    private val galleryPictureClickListener by lazy { GalleryPictureClickListener() }

    /**
     * Keeps picking order and gives every new PropertyPicKotlin the id -1; no selection gives an
     * empty array.
     */
    fun getSelectedPicturesAsPropertyPics() = selectedPictures.map {
        PropertyPicKotlin(-1, pictures[it].path)
    }.toTypedArray()

    inner class GalleryPictureClickListener {

        fun onClick(picture: PictureKotlin) = effectSelectedPicture(picture)

    }

    class GalleryPictureSelectorViewHolder(val binding: GalleryPicturesSelectorRecyclerViewLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            picture: PictureKotlin,
            position: Int,
            limit: Int,
            clickListener: GalleryPictureClickListener
        ) {
            // A click finds the picture's slot through this index, so clicks depend on bind having
            // run.
            picture.position = position
            binding.apply {

                this.limit = limit
                this.picture = picture
                this.clickListener = clickListener

                executePendingBindings()

            }
        }

        companion object {
            fun create(parent: ViewGroup): GalleryPictureSelectorViewHolder {

                val inflater = LayoutInflater.from(parent.context)

                val binding = GalleryPicturesSelectorRecyclerViewLayoutBinding.bind(
                    inflater.inflate(
                        R.layout.gallery_pictures_selector_recycler_view_layout,
                        parent,
                        false
                    )
                )

                return GalleryPictureSelectorViewHolder(binding)
            }
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GalleryPictureSelectorViewHolder = GalleryPictureSelectorViewHolder.create(parent)

    override fun onBindViewHolder(
        holder: GalleryPictureSelectorViewHolder,
        position: Int
    ) = holder.bind(pictures[position], position, limit, galleryPictureClickListener)

    override fun getItemCount() = pictures.size


    private fun effectSelectedPicture(picture: PictureKotlin) {

        val selected = selectedPictures.contains(picture.position)

        if (selected) {


            Timber.d("picture is already selected")

            // Taken before removal so that the entries which shift down can be renumbered.
            val indexOf = selectedPictures.indexOf(picture.position)

            selectedPictures.remove(picture.position)

            // Zero marks the picture as not selected.
            picture.selectPosition = 0

            // renumber the selections that came after the removed one
            selectedPictures.forEachIndexed { index, i ->
                if (index >= indexOf) {
                    // Example: with [3, 5, 8] numbered 1, 2, 3, deselecting 5 gives indexOf 1 and
                    // the list [3, 8], so picture 8 becomes 2 and picture 3 keeps 1.
                    pictures[i].selectPosition = index + 1
                    notifyItemChanged(i)
                }
            }

            notifyItemChanged(picture.position)

        } else {

            // At the limit a new pick is refused with a toast and nothing changes, but deselecting
            // still works.
            if (selectedPictures.size >= limit) {
                Toast.makeText(context, R.string.limit_reached, Toast.LENGTH_SHORT).show()
            } else {
                selectedPictures.add(picture.position)
                // The pick is numbered after all earlier ones, so with two already chosen it gets
                // 3.
                picture.selectPosition = selectedPictures.size
                notifyItemChanged(picture.position)

            }
        }

    }
}
