/*
 * Shows an owner's view of one land listing. It reads the property id from the navigation
 * arguments, builds a PropertyDetailsViewModel for that id, asks it to fetch the land, and binds
 * the result to the layout, the map preview and the image slider. After that, LiveData observers
 * drive the screen. One-shot Boolean flags from the view model open confirmation dialogs or
 * navigate, and each flag is reset right after it is handled so it does not fire again when the
 * observer is re-attached. Confirming book or delete shows the activity progress bar, and the
 * matching result observer hides it again.
 */
package alex.mkeja.land

import alex.mkeja.R
import alex.mkeja.databinding.FragmentLandDetailsOwnerBinding
import alex.mkeja.house.PropertyDetailsViewModel
import alex.mkeja.house.PropertyDetailsViewModelFactory
import alex.mkeja.main.MainViewModel
import alex.mkeja.property.Land
import alex.mkeja.property.latLng
import alex.mkeja.property.initializeImagesRecyclerView
import alex.mkeja.property.initializePreviewMapFragment
import alex.mkeja.property.likeUnlikeProperty
import alex.mkeja.property.report
import alex.mkeja.property.setLikeMenuIcon
import alex.mkeja.property.share
import alex.mkeja.retrofit.RetrofitResult
import alex.mkeja.userpackage.UserRepository
import alex.mkeja.utility.getMainViewModel
import alex.mkeja.utility.hideActivityProgressBar
import alex.mkeja.utility.setCustomTitle
import alex.mkeja.utility.showActivityProgressBar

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
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.snackbar.Snackbar

import timber.log.Timber
import alex.mkeja.house.REPORT_PROPERTY_LOGIN_REQUEST_CODE

/**
 * The menu callbacks read viewModel, which is assigned only in onCreateView, so they depend on the
 * view having been created first.
 */
class LandDetailsOwner : Fragment() {

    private lateinit var binding: FragmentLandDetailsOwnerBinding
    private lateinit var viewModel: PropertyDetailsViewModel

    /**
     * Held so the land observer can refresh the like icon; it stays null until onCreateOptionsMenu
     * runs.
     */
    private var likeMenuItem: MenuItem? = null
    /**
     * Stays 0 until onCreateView copies it from the navigation arguments; it is used by the view
     * model factory and the comments navigation.
     */
    private var propertyId = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLandDetailsOwnerBinding.inflate(inflater, container, false)

        setCustomTitle("")

        propertyId = LandDetailsOwnerArgs.fromBundle(requireArguments()).propertyId
        Timber.d("property id: $propertyId")

        val activity: AppCompatActivity = requireActivity() as AppCompatActivity
        val mainViewModel: MainViewModel = getMainViewModel()
        // The factory receives the property id and the MainViewModel, so the details view model is
        // tied to this property while being scoped to this fragment.
        val detailsViewModelFactory: PropertyDetailsViewModelFactory = PropertyDetailsViewModelFactory(activity.application, propertyId, mainViewModel)
        viewModel = ViewModelProvider(this, detailsViewModelFactory).get(PropertyDetailsViewModel::class.java)
        binding.viewModel = viewModel
        // Using the view's lifecycle stops binding updates when the view is destroyed, even if the
        // fragment instance survives.
        binding.lifecycleOwner = viewLifecycleOwner

        setHasOptionsMenu(true)

        viewModel.fetchLand()
        // Null emissions are ignored; every non-null land re-initializes the map, the image slider
        // and the like icon.
        viewModel.landLiveData.observe(viewLifecycleOwner, Observer { land ->
            if (land != null) {
                Timber.d("Land name: ${land.name} Price: ${land.price}")

                // Initialize property map fragment
                val mapFragment: SupportMapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
                land.initializePreviewMapFragment(mapFragment, viewModel)

                // Initialize the recycler pager view
                val imagesRecyclerView: RecyclerView = binding.landDetailsLayout.propertyImagesLayout.imageSliderRecyclerView
                land.initializeImagesRecyclerView(requireActivity() as AppCompatActivity, imagesRecyclerView)

                // Safe call, because the menu may not exist yet; onCreateOptionsMenu sets the icon
                // when the land arrives first.
                likeMenuItem?.setLikeMenuIcon(requireContext(), land.isLiked)

                hideActivityProgressBar()
            }
        })

        // Booking results use UserRepository.RetrofitResult, a different type from the
        // RetrofitResult used for deletion. A Cancelled result shows nothing but still hides the
        // progress bar.
        viewModel.bookPropertyLiveData.observe(viewLifecycleOwner, Observer { retrofitResult ->
            if (retrofitResult != null) {
                when(retrofitResult) {
                    is UserRepository.RetrofitResult.Success -> {
                        Snackbar.make(binding.coordinatorLayout, R.string.book_property_success_message, Snackbar.LENGTH_SHORT).show()
                    }
                    is UserRepository.RetrofitResult.Cancelled -> {}
                    is UserRepository.RetrofitResult.Error -> {
                        Snackbar.make(binding.coordinatorLayout, R.string.booked_error_message, Snackbar.LENGTH_SHORT).show()
                    }
                }

                hideActivityProgressBar()
            }
        })

        viewModel.deletePropertyLiveData.observe(viewLifecycleOwner, Observer { retrofitResult ->
            if (retrofitResult != null) {
                when(retrofitResult) {
                    is RetrofitResult.Success -> {
                        // The activity finishes only after the snackbar is dismissed for any
                        // reason, so the success message is seen first.
                        Snackbar.make(binding.coordinatorLayout, R.string.delete_property_success_message, Snackbar.LENGTH_SHORT).addCallback(object: Snackbar.Callback() {
                            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                                super.onDismissed(transientBottomBar, event)

                                requireActivity().finish()
                            }
                        }).show()
                    }
                    is RetrofitResult.Cancelled -> {}
                    is RetrofitResult.Error -> {
                        Snackbar.make(binding.coordinatorLayout, R.string.delete_error_message, Snackbar.LENGTH_SHORT).show()
                    }
                }

                hideActivityProgressBar()
            }
        })

        // The flag is reset after the dialog opens; otherwise re-observing, for example after the
        // view is recreated, would show the dialog again.
        viewModel.showBookPropertyConfirmationDialogLiveData.observe(viewLifecycleOwner, Observer { show ->
            if (show != null && show) {
                showBookPropertyConfirmationDialog()

                viewModel.resetShowBookPropertyConfirmationDialog()
            }
        })

        viewModel.showDeletePropertyConfirmationDialogLiveData.observe(viewLifecycleOwner, Observer { show ->
            if (show != null && show) {
                showDeletePropertyConfirmationDialog()

                viewModel.resetShowDeletePropertyConfirmationDialog()
            }
        })

        viewModel.navigateToEditLiveData.observe(viewLifecycleOwner, Observer { edit ->
            if (edit != null && edit) {
                // This navigation action carries no arguments.
                findNavController().navigate(R.id.action_landDetailsOwner_to_propertyListingSections)

                viewModel.resetNavigateToEdit()
            }
        })

        viewModel.navigateToViewPropertyMapLocationLiveData.observe(viewLifecycleOwner, Observer { navigate ->
            if (navigate != null && navigate) {
                // The reset sits inside let, so if the land or its latLng is missing the flag
                // stays true and is acted on the next time this observer receives it.
                viewModel.landLiveData.value?.latLng?.let { latLng ->
                    val action: NavDirections = LandDetailsOwnerDirections.actionLandDetailsOwnerToViewPropertyMapLocation(latLng)
                    findNavController().navigate(action)

                    viewModel.resetNavigateToViewPropertyMapLocationLiveData()
                }
            }
        })

        viewModel.navigateToCommentsLiveData.observe(viewLifecycleOwner, Observer { navigate ->
            if (navigate != null && navigate) {
                // Throws if the comments flag is raised before any land has loaded.
                val land: Land = viewModel.landLiveData.value!!

                val action: NavDirections = LandDetailsOwnerDirections.actionLandDetailsOwnerToPropertyCommentsFragment(propertyId, land.propertyOwnerId)
                findNavController().navigate(action)

                viewModel.resetNavigateToComments()
            }
        })

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.property_details_activity_menu, menu)
        // If the land loaded before the menu was created, the icon is set here, because the
        // observer skipped it while likeMenuItem was null.
        likeMenuItem = menu.findItem(R.id.like_menu)

        (viewModel.landLiveData.value)?.let { land ->
            likeMenuItem?.setLikeMenuIcon(requireContext(), land.isLiked)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // All three actions are ignored until a land has loaded. The super call's result is
        // returned even for items handled here.
        viewModel.landLiveData.value?.let { land ->
            if (item.itemId == R.id.like_menu) {
                // Re-reads landLiveData.value rather than using land; both refer to the same
                // current value here.
                item.likeUnlikeProperty(requireContext(), viewModel.landLiveData.value)
            }

            if (item.itemId == R.id.share_menu) {
                // Shown before sharing starts; nothing in this fragment hides it afterwards.
                showActivityProgressBar()

                land.share(requireActivity() as AppCompatActivity, null)
            }

            if (item.itemId == R.id.report_menu) {
                // REPORT_PROPERTY_LOGIN_REQUEST_CODE is passed so the report flow can ask for a
                // login result under that code.
                land.report(requireActivity() as AppCompatActivity, REPORT_PROPERTY_LOGIN_REQUEST_CODE)
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Only the positive button starts a booking; the negative button just closes the dialog.
     */
    private fun showBookPropertyConfirmationDialog() {
        val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        dialogBuilder.apply {
            setTitle(R.string.set_booked)
            setMessage(R.string.book_property_confirmation_message)

            setPositiveButton(R.string.set_booked) { _, _ ->
                this@LandDetailsOwner.showActivityProgressBar()

                // The outcome arrives later through bookPropertyLiveData, whose observer shows a
                // snackbar and hides the progress bar.
                viewModel.bookProperty()
            }

            setNegativeButton(R.string.cancel) { _, _ -> }
        }

        dialogBuilder.show()
    }

    /**
     * Mirrors the booking dialog, but confirming calls deleteProperty, whose success ends the
     * activity.
     */
    private fun showDeletePropertyConfirmationDialog() {
        val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        dialogBuilder.apply {
            setTitle(R.string.delete)
            setIcon(R.drawable.delete_red)

            setMessage(R.string.delete_property_confirmation_message)

            setPositiveButton(R.string.delete) { _, _ ->
                this@LandDetailsOwner.showActivityProgressBar()

                // The result comes back through deletePropertyLiveData.
                viewModel.deleteProperty()
            }

            setNegativeButton(R.string.dont_delete) { _, _ -> }
        }

        dialogBuilder.show()
    }
}
