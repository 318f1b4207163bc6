/*
 * Builds and fills one RecyclerView row for a House from a data-binding layout. The adapter calls
 * create to inflate the row, then calls bind each time the holder is given a House. The click
 * listener is stored once and set again on every bind.
 */
package alex.mkeja.propertypaging

import alex.mkeja.databinding.HomeFragmentHousePreviewWithoutConstraintLayoutBinding
import alex.mkeja.property.House
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class HousePreviewViewHolder(
    val binding: HomeFragmentHousePreviewWithoutConstraintLayoutBinding,
    private val housePreviewClickListener: PropertyPagingAdapter.HousePreviewClickListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(house: House) {
        binding.house = house
        binding.clickListener = housePreviewClickListener
        // Applies the new values now rather than on the next frame, so a recycled row never draws
        // the previous House.
        binding.executePendingBindings()
    }

    companion object {
        fun create(
            parent: ViewGroup,
            housePreviewClickListener: PropertyPagingAdapter.HousePreviewClickListener
        ): HousePreviewViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val housePreviewBinding =
                HomeFragmentHousePreviewWithoutConstraintLayoutBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )

            return HousePreviewViewHolder(housePreviewBinding, housePreviewClickListener)

        }
    }
}
