/*
 * Data-binding adapters and Button extensions for the room selection screen.
 * initializeRoomsRecyclerView attaches an empty RoomAdapter, then feeds it from the view model's
 * LiveData, so rooms arrive by observation rather than at bind time. The mode LiveData also sets
 * the adapter's mode. The other two adapters restyle the increment and decrement image buttons and
 * the Single, BedSitter and Other buttons from the current RoomSelectionMode. The extension
 * functions switch a button between a dark-blue filled look and a white one.
 */
package alex.mkeja.rooms

import alex.mkeja.R
import alex.mkeja.propertylistingkotlin.rooms.RoomsKotlinViewModel
import android.os.Build
import android.widget.Button
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

@BindingAdapter("initializeRoomsRecyclerView")
fun initializeRoomsRecyclerView(recyclerView: RecyclerView,
                              viewModel: RoomsKotlinViewModel?){
    // Binding can run before the view model variable is set; nothing is wired until it is
    // non-null.
    if (viewModel == null) return

    // Starts empty; the rooms observer below supplies the list through setFilter.
    val rooms = listOf<RoomKotlin>()
    val selectedRooms = viewModel.getSelectedRoomsAsMap()

    val adapter = RoomAdapter(rooms, selectedRooms)
    recyclerView.adapter = adapter

    // The list's context is the activity showing it; throws ClassCastException if that is not a
    // LifecycleOwner. Each call builds a new adapter and registers new observers.
    viewModel.roomsLiveData.observe(recyclerView.context as LifecycleOwner, Observer {
        it?.let {
            Timber.d("rooms live data updated")
            adapter.setFilter(it)
            // The progress bar is hidden only once a non-null room list has arrived.
            viewModel.hideProgressBar()
        }
    })

    viewModel.modeLiveData.observe(recyclerView.context as LifecycleOwner, Observer {
        it?.let { mode ->
            adapter.mode = mode
        }
    })
}

@BindingAdapter("showIncrementDecrementView")
fun showIncrementDecrementView(imageButton: ImageButton, mode: RoomKotlin.RoomSelectionMode?) {
    mode?.let {
        // Only Other enables the plus and minus buttons; Single and BedSitter disable them and
        // show grey drawables.
        val isOtherMode = it == RoomKotlin.RoomSelectionMode.Other

        Timber.d("is other mode: $isOtherMode")

        if(isOtherMode) {
            imageButton.isEnabled = true
            // The same adapter serves both buttons, so the view id picks the minus or plus
            // drawable.
            imageButton.background = if (imageButton.id == R.id.iv_decrement)
                ContextCompat.getDrawable(imageButton.context, R.drawable.remove_accent)
            else ContextCompat.getDrawable(imageButton.context, R.drawable.add_accent)

        } else {
            imageButton.isEnabled = false
            imageButton.background = if (imageButton.id == R.id.iv_decrement)
                ContextCompat.getDrawable(imageButton.context, R.drawable.remove_gray)
            else ContextCompat.getDrawable(imageButton.context, R.drawable.add_gray)
        }
    }
}

@BindingAdapter("formatRoomSelectionButton")
fun formatRoomSelectionButton(button: Button, mode: RoomKotlin.RoomSelectionMode?){
    mode?.let {
        when {
            // Each of the three buttons gets this call, and only the one whose id matches the mode
            // is selected; for example, mode BedSitter selects bt_bedsitter and deselects
            // bt_single and bt_other.
            it == RoomKotlin.RoomSelectionMode.Single -> button.isSelected = button.id == R.id.bt_single
            it == RoomKotlin.RoomSelectionMode.BedSitter -> button.isSelected = button.id == R.id.bt_bedsitter
            it == RoomKotlin.RoomSelectionMode.Other -> button.isSelected = button.id == R.id.bt_other
        }
    }
}

fun Button.activateRoomButtonSelectedMode() : Button {
    val white = ContextCompat.getColor(context, android.R.color.white)
    val dark_blue = ContextCompat.getColor(context, R.color.dark_blue)

    // From API 21 the background is tinted; older versions replace the background with a solid
    // colour.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        backgroundTintList = ContextCompat.getColorStateList(context, R.color.dark_blue)
        Timber.d("button tint changed to dark blue")
    } else {
        setBackgroundColor(dark_blue)
        Timber.d("background changed to blue")
    }
    setTextColor(white)
    Timber.d("text color changed to white")
    // Returns the same button so calls can be chained.
    return this
}

/**
 * Reverses the selected look: white background with dark-blue text.
 */
fun Button.deactivateRoomButtonSelectedMode() : Button {
    val white = ContextCompat.getColor(context, android.R.color.white)
    val dark_blue = ContextCompat.getColor(context, R.color.dark_blue)

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        backgroundTintList = ContextCompat.getColorStateList(context, R.color.white)
    } else {
        setBackgroundColor(white)
    }
    setTextColor(dark_blue)
    return this
}
