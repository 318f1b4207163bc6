/*
 * Shows a fixed list of realtor actions in a RecyclerView inside a bottom sheet. newInstance
 * stores the click listener on the fragment, and onViewCreated passes it to the adapter together
 * with RealtorPropertyDashboardItem.getList. The adapter then gives each row's binding its item
 * and that same listener. The listener must therefore be set before the view is created, because
 * the adapter reads it only once.
 */
package alex.mkeja.realtorpropertydashboard

import alex.mkeja.R
import alex.mkeja.databinding.FragmentRealtorPropertyDashoardDialogListDialogBinding
import alex.mkeja.databinding.RealtorPropertyDashboardBottomSheetRecyclerViewLayoutBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet listing the realtor's actions on one of their properties (Edit, Book, Delete). A tap
 * on an item is handed to the click listener given to newInstance; the listener decides what
 * happens next, including dismissing this sheet.
 */
class RealtorPropertyDashoardDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and read in onViewCreated; any use before onCreateView throws.
     */
    private lateinit var binding: FragmentRealtorPropertyDashoardDialogListDialogBinding

    /**
     * Set by newInstance. A listener cannot go into the arguments bundle, so a sheet recreated by
     * the system has none and its items do nothing.
     */
    private var clickListener: RealtorPropertyDashboardItemClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRealtorPropertyDashoardDialogListDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        // The adapter keeps the listener value it is given here, so setting clickListener after
        // this point does not reach the rows.
        binding.list.adapter = RealtorPropertyDashboardAdapter(
            RealtorPropertyDashboardItem.getList(requireContext()),
            clickListener
        )
    }

    /**
     * Gives the row binding a plain object with an onClick method that forwards the tapped item to
     * the wrapped lambda.
     */
    class RealtorPropertyDashboardItemClickListener(val clickListener: (item: RealtorPropertyDashboardItem) -> Unit) {
        fun onClick(item: RealtorPropertyDashboardItem) = clickListener(item)
    }

    private class RealtorPropertyDashboardViewHolder(val binding: RealtorPropertyDashboardBottomSheetRecyclerViewLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: RealtorPropertyDashboardItem, clickListener: RealtorPropertyDashboardItemClickListener?) {
            binding.item = item
            binding.clickListener = clickListener
            // Applies item and listener at once, so a recycled row does not keep showing its
            // previous item until the next frame.
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup): RealtorPropertyDashboardViewHolder {
                // Inflated against the parent for its layout params but not attached, since
                // RecyclerView attaches rows itself.
                val binding = RealtorPropertyDashboardBottomSheetRecyclerViewLayoutBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.realtor_property_dashboard_bottom_sheet_recycler_view_layout, parent, false)
                )
                return RealtorPropertyDashboardViewHolder(binding)
            }
        }
    }

    private class RealtorPropertyDashboardAdapter(
        private val items: List<RealtorPropertyDashboardItem>,
        private val clickListener: RealtorPropertyDashboardItemClickListener?
    ) : RecyclerView.Adapter<RealtorPropertyDashboardViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RealtorPropertyDashboardViewHolder {
            return RealtorPropertyDashboardViewHolder.create(parent)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: RealtorPropertyDashboardViewHolder, position: Int) {
            // The position indexes straight into the fixed items list, and every row shares one
            // listener.
            holder.bind(items[position], clickListener)
        }
    }

    companion object {
        /**
         * A sheet made with the plain constructor instead of this factory has no listener at all.
         */
        fun newInstance(clickListener: RealtorPropertyDashboardItemClickListener): RealtorPropertyDashoardDialogFragment {
            val fragment = RealtorPropertyDashoardDialogFragment()
            fragment.clickListener = clickListener
            return fragment
        }
    }
}
