/*
 * Counterpart of the house holder for Land rows: create inflates the land preview layout with the
 * parent's context, and bind puts the Land and its click listener into the binding.
 */
package alex.mkeja.propertypaging

import alex.mkeja.databinding.HomeFragmentLandPreviewWithoutConstraintLayoutBinding
import alex.mkeja.property.Land
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class LandPreviewViewHolder(
    val binding: HomeFragmentLandPreviewWithoutConstraintLayoutBinding,
    private val landPreviewClickListener: PropertyPagingAdapter.LandPreviewClickListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(land: Land) {
        binding.land = land
        binding.clickListener = landPreviewClickListener
        // Forces the binding to run at once, so the row shows this Land before it is measured.
        binding.executePendingBindings()
    }

    companion object {
        fun create(
            parent: ViewGroup,
            landPreviewClickListener: PropertyPagingAdapter.LandPreviewClickListener
        ): LandPreviewViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // Inflated with attachToParent false because RecyclerView adds the row to its parent
            // itself.
            val landPreviewBinding =
                HomeFragmentLandPreviewWithoutConstraintLayoutBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )

            return LandPreviewViewHolder(landPreviewBinding, landPreviewClickListener)
        }
    }
}
