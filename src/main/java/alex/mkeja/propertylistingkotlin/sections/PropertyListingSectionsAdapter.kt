/*
 * Feeds a fixed list of PropertyListingSection items to a RecyclerView with one row layout. Each
 * row gets its section and a shared click listener through data binding, and the layout sends taps
 * back to the fragment's lambda through that listener.
 */
package alex.mkeja.propertylistingkotlin.sections

import alex.mkeja.databinding.PropertyListingSectionRecyclerViewLayoutBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class PropertyListingSectionsAdapter(
    private val sections: List<PropertyListingSection>,
    private val clickListener: PropertyListingSectionClickListener
) : RecyclerView.Adapter<PropertyListingSectionsAdapter.PropertyListingSectionsViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PropertyListingSectionsViewHolder {
        return PropertyListingSectionsViewHolder.from(parent)
    }

    /**
     * An empty list shows no rows.
     */
    override fun getItemCount(): Int = sections.size

    override fun onBindViewHolder(holder: PropertyListingSectionsViewHolder, position: Int) {
        holder.bind(sections[position], clickListener)
    }


    /**
     * Wraps the fragment's lambda in a class so the row layout can take it as a binding variable
     * and call onClick with the row's section.
     */
    class PropertyListingSectionClickListener(private val onSectionClick: (PropertyListingSection) -> Unit) {
        fun onClick(section: PropertyListingSection) {
            onSectionClick(section)
        }
    }

    class PropertyListingSectionsViewHolder(private val binding: PropertyListingSectionRecyclerViewLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            section: PropertyListingSection,
            clickListener: PropertyListingSectionClickListener
        ) {
            binding.section = section
            binding.clickListener = clickListener
            // Applies the new section straight away, so a recycled row never shows the previous
            // item's data for a frame.
            binding.executePendingBindings()

        }

        companion object {
            /**
             * attachToParent is false because the RecyclerView attaches the row view itself.
             */
            fun from(parent: ViewGroup): PropertyListingSectionsViewHolder {
                val binding = PropertyListingSectionRecyclerViewLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return PropertyListingSectionsViewHolder(binding)
            }
        }
    }
}
