/*
 * Drives the room-selection step of a property listing or edit. It binds the view model to the
 * layout and observes its one-shot LiveData flags for the progress bar, navigation, update results
 * and the Next button. Each observer acts only on a non-null value and then calls the matching
 * reset method, so one event is handled once and is not replayed when the view is observed again.
 * Before leaving for house type or land size, and after a successful update, the rooms selected in
 * the RoomAdapter are copied into the listing bundle through the view model. Next either moves on
 * (listing) or saves right away (editing).
 */
package alex.mkeja.propertylistingkotlin.rooms

import alex.mkeja.R
import alex.mkeja.databinding.RoomsKotlinFragmentBinding
import alex.mkeja.propertylistingkotlin.util.getAvailableMessage
import alex.mkeja.propertylistingkotlin.util.isEditMode
import alex.mkeja.propertylistingkotlin.util.isListMode
import alex.mkeja.retrofit.RetrofitResult
import alex.mkeja.rooms.RoomAdapter
import alex.mkeja.utility.disable
import alex.mkeja.utility.enable
import alex.mkeja.utility.getMainViewModel
import alex.mkeja.utility.hideActivityProgressBar
import alex.mkeja.utility.showActivityProgressBar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.google.android.material.snackbar.Snackbar

class RoomsKotlin : Fragment() {

    private lateinit var binding: RoomsKotlinFragmentBinding
    private lateinit var viewModel: RoomsKotlinViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RoomsKotlinFragmentBinding.inflate(inflater, container, false)
        val activity = requireActivity() as AppCompatActivity
        val mainViewModel = getMainViewModel()

        val viewModelFactory = RoomsKotlinViewModelFactory(activity.application, mainViewModel)

        // The factory hands the application and the shared main view model to the view model;
        // scoping to this fragment keeps one instance across configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory).get(RoomsKotlinViewModel::class.java)

        binding.viewModel = viewModel
        // Using the view lifecycle lets binding expressions follow LiveData only while the view
        // exists, so they stop updating a destroyed view.
        binding.lifecycleOwner = viewLifecycleOwner

        // Without this flag the fragment's onCreateOptionsMenu is never called, so the refresh
        // menu item would not appear.
        setHasOptionsMenu(true)

        binding.swipeRefreshLayout.setOnRefreshListener {
            // The swipe spinner is cleared at once rather than waiting for the reload to finish.
            binding.swipeRefreshLayout.isRefreshing = false
            viewModel.getAllRooms()
        }

        // The activity-wide progress bar is shown or hidden only when the view model sets this
        // flag, and the flag is cleared right after.
        viewModel.showProgressBarLiveData.observe(viewLifecycleOwner, Observer { show ->
                if (show != null) {
                    if (show) showActivityProgressBar() else hideActivityProgressBar()
                    viewModel.resetShowProgressBar()
                }
            })

        viewModel.navigateToHouseTypeLiveData.observe(viewLifecycleOwner, Observer { navigate ->
            if (navigate != null && navigate) {
                // The current selection is stored in the bundle before navigating, so the next
                // step sees it.
                addRoomsToBundle()
                findNavController().navigate(R.id.action_roomsKotlin_to_houseTypeKotlin)
                viewModel.resetNavigateToHouseType()
            }
        })

        viewModel.navigateToLandSizeLiveData.observe(viewLifecycleOwner, Observer { navigate ->
            if (navigate != null && navigate) {
                addRoomsToBundle()
                findNavController().navigate(R.id.action_roomsKotlin_to_landSizeKotlin)
                viewModel.resetNavigateToLandSize()
            }
        })

        // Success waits for its snackbar to close before storing rooms and asking for navigation
        // to the sections screen. Cancelled navigates the same way but skips storing rooms. Error
        // shows the message and stays here with Next enabled, so the user can try again.
        viewModel.updateRoomsResultLiveData.observe(viewLifecycleOwner, Observer { updatedRoomsResult ->
            if (updatedRoomsResult != null) {
                when (updatedRoomsResult) {
                    is RetrofitResult.Success -> {
                        Snackbar.make(binding.coordinatorLayout, R.string.success, Snackbar.LENGTH_SHORT)
                            .addCallback(object : Snackbar.Callback() {
                                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                                    addRoomsToBundle()
                                    viewModel.navigateToPropertyListingSections()
                                }
                            }).show()
                    }
                    is RetrofitResult.Cancelled -> {
                        Snackbar.make(binding.coordinatorLayout, R.string.cancelled, Snackbar.LENGTH_SHORT)
                            .addCallback(object : Snackbar.Callback() {
                                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                                    viewModel.navigateToPropertyListingSections()
                                }
                            }).show()
                    }
                    is RetrofitResult.Error -> {
                        Snackbar.make(
                            binding.coordinatorLayout,
                            updatedRoomsResult.getAvailableMessage(requireContext()),
                            Snackbar.LENGTH_SHORT
                        ).show()
                        binding.roomSelectionConstraintLayout.listingButtons.btNext.enable()
                        hideActivityProgressBar()
                    }
                }
                hideActivityProgressBar()
                // Clearing the result keeps a rebuilt view from showing the same snackbar again.
                viewModel.resetUpdateRoomsResultLiveData()
            }
        })

        // Lets the view model enable or disable Next, for example while a save is running.
        viewModel.enableButtonLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (it)
                    binding.roomSelectionConstraintLayout.listingButtons.btNext.enable()
                else
                    binding.roomSelectionConstraintLayout.listingButtons.btNext.disable()
                viewModel.resetEnableButtonLiveData()
            }
        })

        // This is set by the snackbar callbacks above through navigateToPropertyListingSections.
        // The observer does the navigation and then clears the flag.
        viewModel.navigateToPropertyListingSectionsLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null && it) {
                findNavController().navigate(R.id.action_roomsKotlin_to_propertyListingSections)
                viewModel.resetNavigateToPropertyListingSections()
                hideActivityProgressBar()
            }
        })

        // Listing goes on to the land size step; editing saves the selected rooms right away
        binding.roomSelectionConstraintLayout.listingButtons.btNext.setOnClickListener {
            // If the bundle is in neither list nor edit mode, the click does nothing.
            when {
                getMainViewModel().listPropertyBundle.isListMode(requireContext()) -> viewModel.navigateToLandSize()
                getMainViewModel().listPropertyBundle.isEditMode(requireContext()) -> {
                    // The cast assumes the recycler view holds a RoomAdapter. Any other adapter
                    // would throw ClassCastException.
                    val roomAdapter = binding.roomSelectionConstraintLayout.roomsRecyclerView.adapter as RoomAdapter
                    viewModel.updateRooms(roomAdapter.getSelectedRooms())
                }
            }
        }

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.rooms_kotlin_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Refresh reloads the rooms. The super result is returned, so this method does not itself
        // report the item as consumed.
        if (item.itemId == R.id.refresh_menu) viewModel.getAllRooms()

        return super.onOptionsItemSelected(item)
    }

    private fun addRoomsToBundle() {
        // This reads the live selection from the adapter, so it must run while the view and its
        // adapter still exist.
        val rooms = (binding.roomSelectionConstraintLayout.roomsRecyclerView.adapter as RoomAdapter).getSelectedRooms()
        viewModel.addRoomsToBundle(rooms)
    }
}
