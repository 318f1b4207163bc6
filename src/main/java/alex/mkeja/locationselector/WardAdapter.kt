/*
 * Shows the wards of one constituency in a RecyclerView and supports live text filtering. The full
 * list is loaded lazily from LocationLists by constituency id. wardFilterList is the list actually
 * displayed, and the Filter swaps it for the matches before calling notifyDataSetChanged. Each row
 * is bound through data binding to its ward and to a click listener that forwards the ward to the
 * supplied callback.
 */
package alex.mkeja.locationselector

import alex.mkeja.R
import alex.mkeja.databinding.WardRecyclerViewLayoutBinding
import alex.mkeja.location.LocationLists
import alex.mkeja.location.Ward

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import java.util.Locale

import kotlin.TypeCastException

class WardAdapter(
    private val constituencyId: Int, private val wardClickListener: WardClickListener
) :
    RecyclerView.Adapter<WardAdapter.WardViewHolder>(), Filterable {

    class WardViewHolder(val binding: WardRecyclerViewLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(ward: Ward, wardClickListener: WardClickListener) {
            binding.ward = ward
            binding.clickListener = wardClickListener
            // Applies the bindings now instead of on the next frame, so a recycled row never shows
            // the previous ward.
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup): WardViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = WardRecyclerViewLayoutBinding.bind(
                    layoutInflater.inflate(
                        R.layout.ward_recycler_view_layout, parent, false
                    )
                )
                return WardViewHolder(binding)
            }
        }
    }

    class WardClickListener(val onWardClick: (ward: Ward) -> Unit) {
        fun onClick(ward: Ward) {
            onWardClick(ward)
        }
    }

    private val wards: List<Ward> by lazy {
        LocationLists.getWardsUsingConstituencyId(constituencyId)
    }

    /**
     * Reading wards here forces the lazy load during construction; the filter later replaces this
     * reference without changing wards.
     */
    private var wardFilterList = wards

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WardViewHolder {
        return WardViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: WardViewHolder, position: Int) {
        val ward = wardFilterList[position]

        holder.bind(ward, wardClickListener)
    }

    override fun getItemCount(): Int {
        return wardFilterList.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val charString = constraint.toString()
                // An empty query restores the full list; otherwise matching is a case-insensitive
                // substring test, so "ki" matches a ward named "Kilimani".
                val resultList = if (charString.isEmpty()){
                    wards
                } else {
                    val filteredList: MutableList<Ward> = ArrayList<Ward>()
                    for (ward in wards) {
                        if (ward.name.lowercase(Locale.getDefault())
                                .contains(charString.lowercase(Locale.getDefault()))
                        ) {
                            filteredList.add(ward)
                        }
                    }
                    filteredList
                }

                val filterResults = FilterResults()
                filterResults.values = resultList

                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // A null values field throws TypeCastException instead of leaving the previous
                // list in place.
                wardFilterList = if (results?.values != null) {
                    @Suppress("UNCHECKED_CAST")
                    results.values as List<Ward>
                } else {
                    throw TypeCastException("null cannot be cast to non-null type kotlin.collections.List<alex.mkeja.location.Ward>")
                }
                // Refreshes every row, since the filtered list may differ in length from the one
                // shown before.
                notifyDataSetChanged()
            }
        };
    }
}
