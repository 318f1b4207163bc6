/*
 * Shows property features in a RecyclerView, binding each row through data binding to its feature,
 * the shared selected-ID list, its position and a click listener. The adapter keeps the ArrayList
 * it was constructed with and changes it in place when a row is clicked, so whoever passed it in
 * sees the toggles. setFilter swaps the displayed features and redraws every row.
 * selectedFeaturesAsList maps the selected IDs back to the features currently shown.
 */
package alex.mkeja.propertylistingkotlin.propertyfeatures

import alex.mkeja.databinding.PropertyFeaturesRecyclerViewLayoutBinding
import alex.mkeja.propertyfeatures.PropertyFeatureKotlin
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class PropertyFeaturesKotlinAdapter(private var selectedFeatures: ArrayList<Int>) :
    RecyclerView.Adapter<PropertyFeaturesKotlinAdapter.FeaturesViewHolder>() {

    var features = emptyList<PropertyFeatureKotlin>()

    val clickListener by lazy { FeaturesClickListener() }

    /**
     * Only features in the current list are returned, so a selected ID whose feature was filtered
     * out by setFilter is left out.
     */
    val selectedFeaturesAsList: List<PropertyFeatureKotlin> get() {
        return features.filter {
            selectedFeatures.contains(it.id)
        }.toList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturesViewHolder {
        return FeaturesViewHolder.create(parent)
    }

    override fun getItemCount() = features.size

    override fun onBindViewHolder(holder: FeaturesViewHolder, position: Int) {
        val current = features[position]
        // Every row gets the same selectedFeatures object, so the layout reads the live selection
        // rather than a copy.
        holder.bind(current, selectedFeatures, position, clickListener)
    }

    fun setFilter(newFeatures: List<PropertyFeatureKotlin>) {
        features = newFeatures
        // A full redraw is used because the new list may differ from the old one in size and
        // order.
        notifyDataSetChanged()
    }

    class FeaturesViewHolder(val binding: PropertyFeaturesRecyclerViewLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun bind(
            feature: PropertyFeatureKotlin,
            selectedFeatures: ArrayList<Int>,
            position: Int,
            clickListener: FeaturesClickListener
        ) {
            binding.feature = feature
            binding.selectedFeatures = selectedFeatures
            binding.position = position
            binding.clickListener = clickListener
            // Forces the bindings to apply now, so a recycled row doesn't briefly show the feature
            // it held before.
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup): FeaturesViewHolder {
                val binding = PropertyFeaturesRecyclerViewLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return FeaturesViewHolder(binding)
            }
        }
    }


    /**
     * Declared inner so it can change the adapter's selectedFeatures and call notifyItemChanged.
     */
    inner class FeaturesClickListener() {
        // Toggles the feature's selection and redraws its row
        fun onClick(feature: PropertyFeatureKotlin, position: Int) {
            // An ID is added only when it is absent, so toggling never creates duplicates.
            if (selectedFeatures.contains(feature.id)) {
                selectedFeatures.remove(feature.id)
            } else {
                selectedFeatures.add(feature.id)
            }
            notifyItemChanged(position)
        }
    }

}
