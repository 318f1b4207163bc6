/*
 * Shows counties in a RecyclerView and narrows them with a case-insensitive substring search. The
 * full list is fixed once, from the shared county list minus its last entry. The filter builds a
 * new array in performFiltering, which Filter runs off the main thread, then swaps it into
 * countyFilterList in publishResults and redraws every row. Each row binds its county and the
 * click listener through data binding, so row clicks reach the caller's lambda through
 * CountyClickListener.
 */
package alex.mkeja.locationselector

import alex.mkeja.R
import alex.mkeja.databinding.CountyRecyclerViewLayoutBinding
import alex.mkeja.location.County
import alex.mkeja.location.LocationLists
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView

class CountyAdapter(private val countyClickListener: CountyClickListener) :
    RecyclerView.Adapter<CountyAdapter.CountyViewHolder>(),Filterable {

    // All counties except the last entry of the shared list
    private val counties: Array<County> by lazy {
        LocationLists.counties.dropLast(1).toTypedArray()
    }

    /**
     * Starts as the same array as counties, so an unfiltered adapter shows every county; only
     * publishResults replaces it.
     */
    private var countyFilterList = counties

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountyViewHolder {
        return CountyViewHolder.create(parent)
    }

    class CountyViewHolder(val binding : CountyRecyclerViewLayoutBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(county: County, countyClickListener: CountyClickListener) {
            binding.county = county
            binding.clickListener = countyClickListener
            // Applies the bindings now, so a recycled holder does not briefly show the previous
            // county.
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup) : CountyViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView attaches the row view itself.
                val binding = CountyRecyclerViewLayoutBinding.bind(layoutInflater.inflate(R.layout.county_recycler_view_layout, parent, false))
                return CountyViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: CountyViewHolder, position: Int) {
        holder.bind(countyFilterList[position], countyClickListener)
    }

    override fun getItemCount(): Int {
        return countyFilterList.count()
    }

    override fun getFilter(): Filter {

        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val charSearch = charSequence.toString()
                // An empty query returns the full array, so clearing the search box restores all
                // counties.
                val filteredList = if (charSearch.isEmpty()) {
                    counties
                } else {
                    val resultList = ArrayList<County>()
                    for (county in counties) {
                        // Both sides are lowercased, so the query "AB" matches a name containing
                        // "ab".
                        if (county.name.toLowerCase().contains(charSearch.toLowerCase())) {
                            resultList.add(county)
                        }
                    }
                    resultList.toTypedArray()
                }
                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, results: FilterResults?) {
                // The cast relies on values being the Array<County> set in performFiltering.
                countyFilterList = results?.values as Array<County>
                // Refreshes the whole list because the new array may differ in length and contents
                // from the old one.
                notifyDataSetChanged()
            }
        }
    }


    /**
     * Wraps the caller's lambda so the row layout's binding can call onClick with its county.
     */
    class CountyClickListener(val onCountyClick: (county: County) -> Unit) {
        fun onClick(county: County) {
            onCountyClick(county)
        }
    }
}
