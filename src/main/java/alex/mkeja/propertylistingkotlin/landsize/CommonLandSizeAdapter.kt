/*
 * Shows a list of land sizes in a RecyclerView, binding each row through data binding to its
 * LandSize, its position, the selected index and a shared click listener. The row layout reads
 * those variables itself, so the adapter only hands them over. Clicks come back through the
 * listener's lambda with the size and position. Calling filter swaps the whole list and redraws
 * every row.
 */
package alex.mkeja.propertylistingkotlin.landsize

import alex.mkeja.databinding.CommonLandSizeRecyclerViewLayoutBinding
import alex.mkeja.landsize.LandSize
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class CommonLandSizeAdapter(private var landSizes: List<LandSize>? = null,
                            private val clickListener: CommonLandSizeClickListener) :
    RecyclerView.Adapter<CommonLandSizeAdapter.CommonLandSizeViewHolder>() {

    /**
     * Passed unchanged into every row's binding when the row is bound; the default -1 equals no
     * row position, since positions start at 0.
     */
    var selectedLandSize: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): CommonLandSizeViewHolder {
        return CommonLandSizeViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: CommonLandSizeViewHolder, position: Int) {
        // getItemCount reports 0 while the list is null, so this is only skipped when there are no
        // rows to bind anyway.
        landSizes?.let {
            holder.bind(it[position], position, selectedLandSize, clickListener)
        }
    }

    override fun getItemCount(): Int {
        return landSizes?.size ?: 0
    }

    class CommonLandSizeViewHolder(val binding: CommonLandSizeRecyclerViewLayoutBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(landSize: LandSize,
                 position: Int,
                 selectedLandSize: Int,
                 clickListener: CommonLandSizeClickListener) {
            binding.landSize = landSize
            binding.position = position
            binding.selectedLandSize = selectedLandSize
            binding.clickListener = clickListener
            // Applies the new values at once, so a recycled row does not briefly show the previous
            // item's data.
            binding.executePendingBindings()

        }

        companion object {
            fun create(parent: ViewGroup): CommonLandSizeViewHolder {
                val binding = CommonLandSizeRecyclerViewLayoutBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return CommonLandSizeViewHolder(binding)
            }
        }
    }

    /**
     * Wraps the lambda in a class with an onClick method, so the data-bound layout can call it
     * with the row's size and position.
     */
    class CommonLandSizeClickListener(private val onLandSizeClick: (landSize: LandSize,
                                                                    position: Int) -> Unit) {
        fun onClick(landSize: LandSize,
                    position: Int) {
            onLandSizeClick(landSize, position)
        }
    }

    /**
     * Keeps the given list reference and redraws every row, because no item-level change is
     * reported.
     */
    fun filter(landSizes: List<LandSize>) {
        this.landSizes = landSizes
        notifyDataSetChanged()
    }
}
