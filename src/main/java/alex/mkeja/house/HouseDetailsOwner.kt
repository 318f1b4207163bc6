/*
 * The fragment shows an owner's view of one property and lets the owner book, delete, edit, share,
 * like or report it. It reads the property id from its navigation arguments, builds a
 * PropertyDetailsViewModel through a factory, and asks that view model to fetch the house.
 * Observers on the view model's LiveData then drive the screen. House data sets up the map
 * preview, the image slider and the like icon. Booking and deletion results show snackbars and
 * hide the progress bar that the confirmation dialogs showed. Boolean event flags open dialogs or
 * navigate, and each is reset once handled.
 */
package alex.mkeja.house

import alex.mkeja.R
import alex.mkeja.databinding.FragmentHouseDetailsOwnerBinding
import alex.mkeja.property.latLng
import alex.mkeja.property.initializeImagesRecyclerView
import alex.mkeja.property.initializePreviewMapFragment
import alex.mkeja.property.likeUnlikeProperty
import alex.mkeja.property.report
import alex.mkeja.property.setLikeMenuIcon
import alex.mkeja.property.share
import alex.mkeja.retrofit.RetrofitResult
import alex.mkeja.userpackage.UserRepository
import alex.mkeja.utility.Utility
import alex.mkeja.utility.getMainViewModel
import alex.mkeja.utility.hideActivityProgressBar
import alex.mkeja.utility.setCustomTitle
import alex.mkeja.utility.showActivityProgressBar

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.snackbar.Snackbar

import timber.log.Timber
import alex.mkeja.reports.ReportBottomSheetDialogFragment

/**
 * The fragment keeps no house of its own: every display and menu action reads
 * viewModel.houseLiveData, so nothing acts until the first fetch has posted a house.
 */
class HouseDetailsOwner : Fragment() {

    /**
     * This is lateinit and assigned in onCreateView, so the menu callbacks below rely on
     * onCreateView having run before them.
     */
    private lateinit var viewModel: PropertyDetailsViewModel
    /**
     * This stays 0 until onCreateView reads the arguments; it then feeds the factory, the comments
     * navigation and the report sheet.
     */
    private var propertyId: Int = 0

    private lateinit var binding: FragmentHouseDetailsOwnerBinding
    /**
     * This is null until onCreateOptionsMenu runs. Both that method and the house observer set the
     * icon, because either may run first.
     */
    private var likeMenuItem: MenuItem? = null

    /**
     * Every observer below is registered with viewLifecycleOwner, so each one stops when the view
     * is destroyed, not when the fragment is.
     */
    @SuppressLint("FragmentLiveDataObserve")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentHouseDetailsOwnerBinding.inflate(inflater, container, false)

        this.setCustomTitle("")

        // requireArguments throws if the fragment was opened without an arguments bundle.
        propertyId = HouseDetailsOwnerArgs.fromBundle(requireArguments()).propertyId

        val activity = requireActivity() as AppCompatActivity
        val mainViewModel = this.getMainViewModel()
        val factory = PropertyDetailsViewModelFactory(activity.application, propertyId, mainViewModel)

        // The view model is scoped to this fragment, so a recreated view gets the same instance
        // back, and fetchHouse runs again each time.
        viewModel = ViewModelProvider(this, factory)[PropertyDetailsViewModel::class.java]
        binding.viewModel = viewModel
        // With the view lifecycle as owner, data binding stops updating views that no longer
        // exist.
        binding.lifecycleOwner = viewLifecycleOwner

        // Without this, the two options-menu callbacks below are never called.
        setHasOptionsMenu(true)

        // Fetching before the observers are attached loses nothing, because LiveData hands its
        // latest value to each observer when it starts observing.
        viewModel.fetchHouse()

        viewModel.houseLiveData.observe(viewLifecycleOwner, Observer { data ->
            data?.let { house ->

                Timber.d("house name: ${house.name}")


                // The layout must hold a SupportMapFragment with id map; otherwise this cast
                // throws.
                val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
                house.initializePreviewMapFragment(mapFragment, viewModel)

                val recyclerView = binding.houseDetailsLayout.propertyImagesLayout.imageSliderRecyclerView
                house.initializeImagesRecyclerView(requireActivity() as AppCompatActivity, recyclerView)

                // The icon is set here only if the menu already exists; otherwise
                // onCreateOptionsMenu sets it from the same house.
                likeMenuItem?.let { menuItem ->
                    menuItem.setLikeMenuIcon(requireContext(), house.isLiked())
                }

                this.hideActivityProgressBar()
            }
        })

        // Cancelled shows no snackbar, but the progress bar is still hidden after the when for
        // every one of the three outcomes.
        viewModel.bookPropertyLiveData.observe(viewLifecycleOwner, Observer { data ->
            data?.let { retrofitResult ->
                when (retrofitResult) {
                    is UserRepository.RetrofitResult.Cancelled -> {
                    }

                    is UserRepository.RetrofitResult.Error -> {
                        Snackbar.make(
                            binding.coordinatorLayout,
                            R.string.booked_error_message, Snackbar.LENGTH_SHORT
                        ).show()
                    }

                    is UserRepository.RetrofitResult.Success -> {
                        Snackbar.make(
                            binding.coordinatorLayout,
                            R.string.book_property_success_message, Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }
                // This pairs with showActivityProgressBar in the booking dialog's positive button.
                this.hideActivityProgressBar()
            }
        })

        viewModel.deletePropertyLiveData.observe(viewLifecycleOwner, Observer { data ->
            data?.let { retrofitResult ->
                when (retrofitResult) {
                    is RetrofitResult.Cancelled -> {
                    }

                    is RetrofitResult.Error -> {
                        Snackbar.make(
                            binding.coordinatorLayout,
                            R.string.delete_error_message, Snackbar.LENGTH_SHORT
                        ).show()
                    }

                    is RetrofitResult.Success -> {
                        // The activity finishes only after the snackbar is dismissed, whether by
                        // timeout or by swipe, so the user sees the message first.
                        Snackbar.make(
                            binding.coordinatorLayout,
                            R.string.delete_property_success_message, Snackbar.LENGTH_SHORT
                        )
                            .addCallback(object : Snackbar.Callback() {
                                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                                    super.onDismissed(transientBottomBar, event)
                                    // This closes the whole host activity, not just this fragment.
                                    requireActivity().finish()
                                }
                            })
                            .show()
                    }
                }
                this.hideActivityProgressBar()
            }
        })

        viewModel.showBookPropertyConfirmationDialogLiveData.observe(
            viewLifecycleOwner,
            Observer { data ->
                data?.let {
                    // Each flag is reset after it is handled, because LiveData would otherwise
                    // hand the stale true back to a new view and reopen the dialog.
                    if (data) {
                        showBookPropertyConfirmationDialog()
                        viewModel.resetShowBookPropertyConfirmationDialog()
                    }
                }

            }
        )

        viewModel.showDeletePropertyConfirmationDialogLiveData.observe(
            viewLifecycleOwner, Observer { data ->
                data?.let {
                    if (data) {
                        showDeletePropertyConfirmationDialog()
                        viewModel.resetShowDeletePropertyConfirmationDialog()
                    }
                }

            })

        viewModel.navigateToEditLiveData.observe(
            viewLifecycleOwner,
            Observer { data ->
                data?.let {
                    if (data) {

                        // on edit, navigate to the listing
                        findNavController().navigate(R.id.action_houseDetailsOwner_to_propertyListingSections)
                        // The reset keeps a recreated view from navigating to the listing sections
                        // again.
                        viewModel.resetNavigateToEdit()

                    }
                }

            }
        )

        viewModel.navigateToViewPropertyMapLocationLiveData.observe(
            viewLifecycleOwner,
            Observer { data ->
                data?.let {
                    if (data) {
                        // Navigation happens only when a house is loaded and its latLng is
                        // non-null; the flag is reset only after a successful navigate.
                        val house = viewModel.houseLiveData.value
                        house?.let {
                            val position = house.latLng
                            position?.let {
                                val direction =
                                    HouseDetailsOwnerDirections.actionHouseDetailsOwnerToViewPropertyMapLocation(
                                        position
                                    )
                                findNavController().navigate(direction)
                                viewModel.resetNavigateToViewPropertyMapLocationLiveData()
                            }
                        }
                    }
                }
            }
        )

        viewModel.navigateToCommentsLiveData.observe(viewLifecycleOwner, Observer { data ->
            data?.let {
                if (data) {

                    // This requires the house to be loaded; `!!` throws if the flag turns true
                    // before the fetch posts a value.
                    val property = viewModel.houseLiveData.value!!
                    val propertyOwnerId = property.propertyOwnerId
                    // The id comes from the arguments, while the owner id comes from the loaded
                    // house.
                    val direction =
                        HouseDetailsOwnerDirections.actionHouseDetailsOwnerToPropertyCommentsFragment(
                            propertyId, propertyOwnerId
                        )
                    findNavController().navigate(direction)
                    viewModel.resetNavigateToComments()

                }
            }
        })

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.property_details_activity_menu, menu)
        // The item is kept so the house observer can update its icon later.
        likeMenuItem = menu.findItem(R.id.like_menu)
        // The house may already be loaded when the menu is built, so the icon is set here too.
        val property = viewModel.houseLiveData.value
        property?.let { data ->
            likeMenuItem?.let { menuItem ->
                menuItem.setLikeMenuIcon(requireContext(), data.isLiked())
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // All three actions are skipped while no house is loaded.
        val property = viewModel.houseLiveData.value
        property?.let {
            if (item.itemId == R.id.like_menu) {
                item.likeUnlikeProperty(requireContext(), viewModel.houseLiveData.value)
            }
            if (item.itemId == R.id.share_menu) {
                // The progress bar is shown here but is not hidden in this method.
                this.showActivityProgressBar()
                val house = viewModel.houseLiveData.value
                house?.let {
                    it.share(requireActivity() as AppCompatActivity, null)
                }
            }
            if (item.itemId == R.id.report_menu) {
                val house = viewModel.houseLiveData.value
                house?.let {
                    // REPORT_PROPERTY_LOGIN_REQUEST_CODE must match the check in onActivityResult. Otherwise the
                    // report sheet never opens.
                    it.report(requireActivity() as AppCompatActivity, REPORT_PROPERTY_LOGIN_REQUEST_CODE)
                }
            }


        }
        // This always returns the superclass result, even for items handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This handles only the report flow started with REPORT_PROPERTY_LOGIN_REQUEST_CODE, and only when it
        // finished with RESULT_OK.
        if (requestCode == REPORT_PROPERTY_LOGIN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The report sheet uses propertyId from the arguments, not the id from the loaded
            // house.
            Utility.showReportBottomSheetDialogFragment(
                requireActivity() as AppCompatActivity,
                ReportBottomSheetDialogFragment.PROPERTY_REPORT_OPTIONS, propertyId
            )
        }
    }

    /**
     * Confirming shows the progress bar and calls bookProperty; the result comes back through
     * bookPropertyLiveData, whose observer hides the bar. Cancelling only dismisses the dialog.
     */
    private fun showBookPropertyConfirmationDialog() {

        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.set_booked)
        builder.setMessage(R.string.book_property_confirmation_message)
        builder.setPositiveButton(R.string.set_booked) { _, _ ->
            this.showActivityProgressBar()
            viewModel.bookProperty()
        }
        builder.setNegativeButton(R.string.cancel) { _, _ -> }

        builder.show()
    }

    /**
     * This works the same way as the booking dialog, but through deleteProperty and
     * deletePropertyLiveData; on success the activity finishes once the snackbar is dismissed.
     */
    private fun showDeletePropertyConfirmationDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.delete)
        builder.setIcon(R.drawable.delete_red)
        builder.setMessage(R.string.delete_property_confirmation_message)
        builder.setPositiveButton(R.string.delete) { _, _ ->
            this.showActivityProgressBar()
            viewModel.deleteProperty()
        }
        builder.setNegativeButton(R.string.dont_delete) { _, _ -> }

        builder.show()
    }

}
