/*
 * Shows a fixed list of rooms in a RecyclerView, inflating each row from a data-binding layout
 * that receives the room and a click listener. View holders are created through
 * RoomsViewHolder.from and filled in bind. bind flushes pending bindings at once, so a recycled
 * row shows its new room immediately.
 */
package alex.mkeja.rooms

import alex.mkeja.databinding.RoomsDisplayRecyclerViewLayoutBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class RoomsDisplayAdapter(private val rooms: List<RoomKotlin>) : RecyclerView.Adapter<RoomsDisplayAdapter.RoomsViewHolder>() {
    class RoomClickListener{
        fun onClick(){}
    }

    class RoomsViewHolder(val binding: RoomsDisplayRecyclerViewLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * One listener per view holder, reused for every room bound to it.
         */
        private val roomClickListener = RoomClickListener()

        fun bind(room: RoomKotlin) {
            binding.room = room
            binding.roomClickListener = roomClickListener
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): RoomsViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = RoomsDisplayRecyclerViewLayoutBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )

                return RoomsViewHolder(binding)
            }
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomsViewHolder {
        return RoomsViewHolder.from(parent)
    }

    /**
     * The list is fixed at construction, so the count never changes for this adapter.
     */
    override fun getItemCount(): Int = rooms.size

    override fun onBindViewHolder(holder: RoomsViewHolder, position: Int) {
        holder.bind(rooms[position])
    }

}
