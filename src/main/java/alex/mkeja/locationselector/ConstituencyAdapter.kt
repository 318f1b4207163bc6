/*
 * Lists the constituencies of one county in a RecyclerView and narrows them by a search string.
 * Each row's data-binding layout receives the constituency and a shared click listener. getFilter
 * swaps the displayed list for a case-insensitive name match. The full list is kept unchanged, so
 * each new query is matched against every constituency of the county.
 */
package alex.mkeja.locationselector

import alex.mkeja.R
import alex.mkeja.databinding.ConstituencyRecyclerViewLayoutBinding
import alex.mkeja.location.Constituency
import alex.mkeja.location.LocationLists
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView

class ConstituencyAdapter(
    private val countyId: Int,
    private val constituencyClickListener: ConstituencyClickListener
) : RecyclerView.Adapter<ConstituencyAdapter.ConstituencyViewHolder>(),Filterable {

    /**
     * Loaded from LocationLists on first access only, and then reused by every filter pass.
     */
    private val constituencies: List<Constituency> by lazy {
        LocationLists.getConstituenciesUsingCountyId(countyId)
    }

    /**
     * Starts unfiltered. This initializer reads the lazy list above, so the lazy property must
     * stay declared before it.
     */
    private var constituencyFilterList: List<Constituency> = getConstituencies()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConstituencyViewHolder {
        return ConstituencyViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: ConstituencyViewHolder, position: Int) {
        holder.bind(constituencyFilterList[position],constituencyClickListener)
    }

    override fun getItemCount(): Int = constituencyFilterList.size

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * An empty query restores the full list. Otherwise a constituency is kept when its
             * lowercased name contains the lowercased query, so "AB" keeps "xaby". Matching order
             * follows the source list.
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val charSearch = charSequence.toString()
                val filteredList = if (charSearch.isEmpty()) {
                    getConstituencies()
                } else {
                    val resultList = ArrayList<Constituency>()
                    for (constituency in getConstituencies()) {
                        if (constituency.name.toLowerCase().contains(charSearch.toLowerCase())) {
                            resultList.add(constituency)
                        }
                    }
                    resultList
                }
                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, results: FilterResults?) {
                // Replaces the displayed list and redraws every row, since no per-item change set
                // is computed.
                constituencyFilterList = results?.values as List<Constituency>
                notifyDataSetChanged()
            }

        }
    }

    class ConstituencyViewHolder(val binding: ConstituencyRecyclerViewLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun create(parent: ViewGroup): ConstituencyViewHolder {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(
                        R.layout.constituency_recycler_view_layout,
                        parent,
                        false
                    )
                return ConstituencyViewHolder(
                    ConstituencyRecyclerViewLayoutBinding.bind(view)
                )
            }
        }
        /**
         * executePendingBindings applies the new values at once, so a recycled row does not
         * briefly show its previous constituency.
         */
        fun bind(constituency: Constituency,constituencyClickListener: ConstituencyClickListener) {
            binding.constituency = constituency
            binding.clickListener = constituencyClickListener
            binding.executePendingBindings()
        }
    }

    /**
     * Compiled under the JVM name constituencyList. The filter calls it for the full, unfiltered
     * list.
     */
    @JvmName("constituencyList") private fun getConstituencies() = constituencies

    /**
     * Turns a Kotlin lambda into an object that the row layout can call through onClick.
     */
    class ConstituencyClickListener(val onConstituencyClick : (constituency: Constituency) -> Unit) {
        fun onClick(constituency: Constituency) = onConstituencyClick(constituency)
    }
}
