/*
 * Shows one land listing: it reads the listing id from the navigation arguments, builds a
 * PropertyDetailsViewModel for that id, asks it to fetch the land, and reacts to its LiveData.
 * When a land arrives, the observer fills the preview map and the image slider, rebuilds the
 * options menu and hides the activity progress bar. Two Boolean LiveData flags work as one-shot
 * navigation events to the map location and comments screens, and each is reset after it
 * navigates. The like, share and report menu items act only once the land has loaded, and a
 * successful login result for a report opens the report bottom sheet.
 */
package alex.mkeja.land

import alex.mkeja.R
import alex.mkeja.databinding.FragmentLandDetailsBinding
import alex.mkeja.house.PropertyDetailsViewModel
import alex.mkeja.house.PropertyDetailsViewModelFactory
import alex.mkeja.property.Land
import alex.mkeja.property.Property
import alex.mkeja.property.latLng
import alex.mkeja.property.initializeImagesRecyclerView
import alex.mkeja.property.initializePreviewMapFragment
import alex.mkeja.property.likeUnlikeProperty
import alex.mkeja.property.report
import alex.mkeja.property.setLikeMenuIcon
import alex.mkeja.property.share
import alex.mkeja.services.PropertyViewService
import alex.mkeja.utility.Utility
import alex.mkeja.utility.getMainViewModel
import alex.mkeja.utility.hideActivityProgressBar
import alex.mkeja.utility.setCustomTitle
import alex.mkeja.utility.showActivityProgressBar

import android.app.Activity.RESULT_OK
import android.content.Intent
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
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.SupportMapFragment

import timber.log.Timber
import alex.mkeja.house.REPORT_PROPERTY_LOGIN_REQUEST_CODE
import alex.mkeja.reports.ReportBottomSheetDialogFragment

class LandDetails : Fragment() {

    private lateinit var binding: FragmentLandDetailsBinding
    private lateinit var likeMenuItem: MenuItem
    /**
     * Replaced by the navigation argument in onCreateView before any other use; the initializer
     * only gives the field a value until then.
     */
    private var propertyId: Int = 1176
    private lateinit var viewModel: PropertyDetailsViewModel
    /**
     * Lives on the fragment instance, so together with the saved-state check below it keeps a
     * recreated view of the same fragment from starting the view service again.
     */
    private var viewRecorded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLandDetailsBinding.inflate(inflater, container, false)

        this@LandDetails.setCustomTitle("")

        // fromBundle throws IllegalArgumentException when the arguments lack propertyId, so this
        // fragment must be opened through a navigation action that supplies it.
        propertyId = LandDetailsArgs.fromBundle(requireArguments()).propertyId
        val activity: AppCompatActivity = requireActivity() as AppCompatActivity
        val viewModelFactory = PropertyDetailsViewModelFactory(activity.application, propertyId, getMainViewModel())
        // The provider is scoped to this fragment, so it returns the view model already made for
        // it if there is one, and the factory only runs the first time; the factory is how
        // propertyId and the main view model reach it.
        viewModel = ViewModelProvider(this, viewModelFactory).get(PropertyDetailsViewModel::class.java)

        binding.viewModel = viewModel
        // Lets the layout's data bindings observe LiveData and stop when this fragment's view
        // is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner


        // Tells the host that this fragment has options menu items.
        setHasOptionsMenu(true)

        // Runs on each view creation; its result is consumed only through the landLiveData
        // observer below.
        viewModel.fetchLand()
        // A visitor's opening of the listing is recorded as a view, once per opening.
        if (savedInstanceState == null && !viewRecorded) {
            // The id travels as an extra keyed by the property_id string resource, so the service
            // must read it with that same key.
            requireContext().startService(Intent(requireContext(), PropertyViewService::class.java).putExtra(getString(R.string.property_id), propertyId))
            viewRecorded = true
        }

        // Observe the land variable from the view model and do modifications
        viewModel.landLiveData.observe(
            viewLifecycleOwner,
            Observer { land ->

                if (land != null) {
                   Timber.d("Land name: ${land.name} Price: ${land.price}")

                    // The map is a child fragment declared in this fragment's layout, so it is
                    // looked up in childFragmentManager rather than the activity's manager.
                    val mapFragment: SupportMapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
                    // Widened to Property so the shared property extension functions apply to the
                    // land.
                    val property: Property = land
                    property.initializePreviewMapFragment(mapFragment, viewModel)


                    val imagesRecyclerView: RecyclerView = binding.landDetailsLayout.propertyImagesLayout.imageSliderRecyclerView
                    property.initializeImagesRecyclerView(requireActivity() as AppCompatActivity, imagesRecyclerView)

                    // Makes onCreateOptionsMenu run again, which is where the like icon is set
                    // from the loaded land's isLiked.
                    requireActivity().invalidateOptionsMenu()

                    // The progress bar is hidden only for a non-null land; a null value leaves it
                    // as it is.
                    this@LandDetails.hideActivityProgressBar()
                }
            }
        )

        // A true value navigates and is then reset to false, so observing the LiveData again, for
        // example when this view is recreated, does not navigate a second time.
        viewModel.navigateToViewPropertyMapLocationLiveData.observe(
            viewLifecycleOwner,
            Observer { toNavigate ->

                if (toNavigate != null ){

                    if (toNavigate){
                        if (viewModel.landLiveData.value != null){
                            // If the land has no latLng, nothing happens and the flag is not
                            // reset, so it stays true.
                            viewModel.landLiveData.value!!.latLng?.let {
                                val directions =  LandDetailsDirections.actionLandDetailsToViewPropertyMapLocation(it)
                                findNavController().navigate(directions)
                                viewModel.resetNavigateToViewPropertyMapLocationLiveData()
                            }
                        }

                    }
                }
            }
        )


        viewModel.navigateToCommentsLiveData.observe(
            viewLifecycleOwner,
            Observer { navigateToComments ->
                if (navigateToComments != null){
                    if (navigateToComments) {
                        // The comments event must only fire after the land has loaded, because the
                        // !! throws on a null value.
                        val propertyOwnerId = viewModel.landLiveData.value!!.propertyOwnerId
                        val directions = LandDetailsDirections.actionLandDetailsToPropertyCommentsFragment(propertyId, propertyOwnerId)
                        findNavController().navigate(directions)
                        viewModel.resetNavigateToComments()
                    }
                }
            }
        )

        return binding.root
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.property_details_activity_menu, menu)
        // The listing may load before or after the menu: each new listing rebuilds the menu, and the icon follows it.
        likeMenuItem = menu.findItem(R.id.like_menu)
        viewModel.landLiveData.value?.let { likeMenuItem.setLikeMenuIcon(requireContext(), it.isLiked) }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Every menu action is ignored until the land has loaded; in all cases the method returns
        // super's result.
        if (viewModel.landLiveData.value != null){

            if (item.itemId == R.id.like_menu) item.likeUnlikeProperty(requireContext(), viewModel.landLiveData.value!!)

            if (item.itemId == R.id.share_menu) {
                // The progress bar is shown before the share call; nothing in this method hides
                // it.
                this@LandDetails.showActivityProgressBar()
                viewModel.landLiveData.value?.let { it.share(requireActivity() as AppCompatActivity, null) }
            }

            if (item.itemId == R.id.report_menu) {
                // REPORT_PROPERTY_LOGIN_REQUEST_CODE must match the check in onActivityResult, or a finished report
                // is never followed up.
                viewModel.landLiveData.value?.let { it.report(requireActivity() as AppCompatActivity, REPORT_PROPERTY_LOGIN_REQUEST_CODE) }
            }
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful report result with REPORT_PROPERTY_LOGIN_REQUEST_CODE opens the bottom sheet; cancelled or other
        // results are ignored.
        if (requestCode == REPORT_PROPERTY_LOGIN_REQUEST_CODE) {
            if (RESULT_OK == resultCode) {
                // propertyId here is the navigation argument set in onCreateView, not an id read
                // from the loaded land.
                Utility.showReportBottomSheetDialogFragment(
                    requireActivity() as AppCompatActivity,
                    ReportBottomSheetDialogFragment.PROPERTY_REPORT_OPTIONS,
                    propertyId
                )
            }
        }
    }


}
