package alex.mkeja.propertyfeatures

import alex.mkeja.databinding.FeaturesDisplayRecyclerViewLayoutBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class FeaturesDisplayAdapter(private val features: List<PropertyFeatureKotlin>) : RecyclerView.Adapter<FeaturesDisplayAdapter.FeaturesViewHolder>() {

    /**
     * onCreateViewHolder should inflate view
     * , create a view holder
     * , and return
     * the holder
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FeaturesViewHolder {
         // The holder inflates its own binding, so each new holder gets a fresh item layout.
         return FeaturesViewHolder.from(parent)
    }

    /**
     * Returns the number of results that is available
     * @return Number of results
     */
    override fun getItemCount(): Int {
        return features.size
    }

    /**
     * bind() takes as input the [features] that
     * need to be bound and present in the [FeaturesViewHolder]
     */
    override fun onBindViewHolder(holder: FeaturesViewHolder, position: Int) {
        // RecyclerView only passes positions from 0 until getItemCount, so this index stays inside
        // the list.
        val feature = features[position]
        holder.bind(feature)
    }

    /**
     * The click listener for property features.
     */
    class FeatureClickListener() {
        fun onClick() {}
    }

    /**
     * The [FeaturesViewHolder] constructor takes the [binding], which is an
     * [FeaturesDisplayRecyclerViewLayoutBinding], and grabs the [binding]'s root
     * [View] to use as the constructor's [itemView] parameter.
     */
    class FeaturesViewHolder(val binding: FeaturesDisplayRecyclerViewLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * An instance of the [FeatureClickListener] class that is passed to the binding.
         */
        private val featureClickListener = FeatureClickListener()

        /**
         * bind the feature class to the recycler view holder.
         */
        fun bind(feature: PropertyFeatureKotlin) {
            binding.feature = feature
            binding.featureClickListener = featureClickListener
            // Applies the bindings now rather than on the next frame, so a recycled holder does
            // not briefly show the previous feature.
            binding.executePendingBindings()
        }

        companion object {
            /*
             * from() inflates the [FeaturesDisplayRecyclerViewLayoutBinding]
             * and returns the holder
             */
            fun from(parent: ViewGroup): FeaturesViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding =
                    FeaturesDisplayRecyclerViewLayoutBinding.inflate(layoutInflater,parent,false)
                return FeaturesViewHolder(binding)
            }
        }
    }
}
