/*
 * Feeds the more-menu RecyclerView by building its rows from MoreFragmentMenuItem.getMenuList and
 * inflating each row through a data-binding layout. Every bound row gets the same click listener,
 * so a tap comes back to the caller as the tapped menu item. refreshList replaces the stored list
 * without notifying the RecyclerView, so rows redraw only through a notify call made elsewhere.
 */
package alex.mkeja.morebottommenu

import alex.mkeja.R
import alex.mkeja.databinding.MoreFragmentRecyclerViewLayoutBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class MoreFragmentAdapter(
        private val context: Context,
        private val moreFragmentClickListener: MoreFragmentClickListener)
    : RecyclerView.Adapter<MoreFragmentAdapter.MoreFragmentViewHolder>() {

    /**
     * Built once at construction, which fixes the account row's title at that moment; a login
     * change shows only after refreshList.
     */
    private var menus = MoreFragmentMenuItem.getMenuList(context)

    fun refreshList() {
        this.menus = MoreFragmentMenuItem.getMenuList(context)
    }

    class MoreFragmentClickListener(val clickListener: (item: MoreFragmentMenuItem) -> Unit) {
        fun onClick(item: MoreFragmentMenuItem) = clickListener(item)
    }

    class MoreFragmentViewHolder(val binding: MoreFragmentRecyclerViewLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MoreFragmentMenuItem, moreFragmentClickListener: MoreFragmentClickListener) {
            binding.item = item
            binding.clickListener = moreFragmentClickListener
            // Flushes the bindings now, so a recycled row shows the new item in this frame and not
            // the item it held before.
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup): MoreFragmentViewHolder {
                val binding = MoreFragmentRecyclerViewLayoutBinding.bind(LayoutInflater.from(parent.context)
                        .inflate(R.layout.more_fragment_recycler_view_layout, parent, false))
                return MoreFragmentViewHolder(binding)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreFragmentViewHolder {
        return MoreFragmentViewHolder.create(parent)
    }

    override fun getItemCount(): Int {
        return menus.size
    }

    override fun onBindViewHolder(holder: MoreFragmentViewHolder, position: Int) {
        holder.bind(menus[position], moreFragmentClickListener)
    }
}
