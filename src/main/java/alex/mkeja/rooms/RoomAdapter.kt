/*
 * Shows a list of rooms with per-row quantity controls and stores each room's selected count on
 * the RoomKotlin objects themselves. At construction and on every setFilter, preset counts from
 * the optional id-to-count map are copied onto matching rooms. Changing mode overwrites the counts
 * with a preset layout. Row buttons change one count and redraw that row. getSelectedRooms reads
 * back every room whose count is positive.
 */
package alex.mkeja.rooms

import alex.mkeja.R
import alex.mkeja.databinding.RoomsRecyclerViewLayoutBinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class RoomAdapter(
    var rooms: List<RoomKotlin>,
    private val selectedRooms: Map<Int, Int>?,
) : RecyclerView.Adapter<RoomAdapter.RoomsViewHolder>() {

    /**
     * One listener instance is created on first bind and shared by every row holder.
     */
    private val clickListener by lazy { RoomClickListener() }

    /**
     * The default value is set without running the setter, so bedSitterMode is not applied until
     * mode is assigned.
     */
    var mode: RoomKotlin.RoomSelectionMode = RoomKotlin.RoomSelectionMode.BedSitter
        set(value) {
            field = value
            when (value) {
                RoomKotlin.RoomSelectionMode.Single -> singleMode()
                RoomKotlin.RoomSelectionMode.BedSitter -> bedSitterMode()
                // Other keeps the current counts and only redraws with the new mode.
                RoomKotlin.RoomSelectionMode.Other -> notifyDataSetChanged()
            }
        }

    init {
        setSelectedRooms()
    }

    /**
     * A null map leaves both the counts and the display untouched, and rooms whose id is absent
     * keep their current count.
     */
    private fun setSelectedRooms() {
        selectedRooms?.let {
            rooms.forEach { room ->
                if (selectedRooms.containsKey(room.id))
                    // containsKey was checked just before, so this lookup supplies that room's
                    // preset count.
                    room.quantity = selectedRooms[room.id] ?: error(-1)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * The preset map is reapplied to the new list, so filtered rooms start with the same preset
     * counts.
     */
    fun setFilter(rooms: List<RoomKotlin>) {
        this.rooms = rooms
        setSelectedRooms()
        notifyDataSetChanged()
    }

    /**
     * returns selected rooms
     */
    fun getSelectedRooms(): List<RoomKotlin> {
        // Counts live on the room objects, so this reflects mode changes, button clicks and living
        // rooms raised to one during bind.
        val roomList = mutableListOf<RoomKotlin>()
        rooms.forEach { room ->
            if (room.quantity > 0)
                roomList.add(room)
        }
        return roomList.toList()
    }

    /**
     * Example: bedroom, living room, bathroom and toilet become 1, 1, 0 and 1, because bathrooms
     * get no preset in this mode.
     */
    private fun bedSitterMode() {
        rooms.forEach { room ->
            room.quantity = when {
                room.isBedroom() -> 1
                room.isLivingRoom() -> 1
                room.isToilet() -> 1
                else -> 0
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Only a living room keeps a count of 1, and every other room is cleared to 0.
     */
    private fun singleMode() {
        rooms.forEach { room ->
            room.quantity = when {
                room.isLivingRoom() -> 1
                else -> 0
            }
        }
        notifyDataSetChanged()
    }

    class RoomsViewHolder(val binding: RoomsRecyclerViewLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            room: RoomKotlin,
            position: Int,
            mode: RoomKotlin.RoomSelectionMode,
            clickListener: RoomClickListener
        ) {

            // a living room is always present
            if (room.isLivingRoom() && room.quantity == 0)
                // This writes back into the shared room object, so getSelectedRooms includes the
                // living room once it has been bound.
                room.quantity = 1

            binding.room = room
            binding.position = position
            binding.clickListener = clickListener
            binding.mode = mode
            // Bindings are applied now rather than on the next frame, so a recycled row never
            // shows the previous room.
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup): RoomsViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView attaches the row itself.
                val binding = RoomsRecyclerViewLayoutBinding.bind(
                    layoutInflater.inflate(
                        R.layout.rooms_recycler_view_layout,
                        parent,
                        false
                    )
                )
                return RoomsViewHolder(binding)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomsViewHolder {
        return RoomsViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RoomsViewHolder, position: Int) {
        holder.bind(
            room = rooms[position],
            position = position,
            mode = mode,
            clickListener = clickListener
        )
    }

    override fun getItemCount(): Int {
        return rooms.size
    }

    /**
     * Declared inner so it can call the adapter's notify methods.
     */
    inner class RoomClickListener {

        fun onIncrement(room: RoomKotlin, position: Int) {
            room.incrementQuantity()
            // Redraws only the row at the position passed in at bind time.
            notifyItemChanged(position)
        }

        fun onDecrement(room: RoomKotlin, position: Int) {
            room.decrementQuantity()
            notifyItemChanged(position)
        }

    }

}
