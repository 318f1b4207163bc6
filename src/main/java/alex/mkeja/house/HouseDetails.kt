package alex.mkeja.house

import alex.mkeja.R
import alex.mkeja.databinding.FragmentHouseDetailsBinding
import alex.mkeja.property.latLng
import alex.mkeja.property.initializeImagesRecyclerView
import alex.mkeja.property.initializePreviewMapFragment
import alex.mkeja.property.likeUnlikeProperty
import alex.mkeja.property.report
import alex.mkeja.property.setLikeMenuIcon
import alex.mkeja.property.share
import alex.mkeja.services.PropertyViewService
import alex.mkeja.utility.getMainViewModel
import alex.mkeja.utility.hideActivityProgressBar
import alex.mkeja.utility.setCustomTitle
import alex.mkeja.utility.showActivityProgressBar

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

import com.google.android.gms.maps.SupportMapFragment

import timber.log.Timber

/**
 * Request code for the login required before reporting a property.
 */
const val REPORT_PROPERTY_LOGIN_REQUEST_CODE: Int = 100

/**
 * Shows one property. propertyId comes from the navigation arguments and selects the house that
 * the fragment-scoped PropertyDetailsViewModel loads.
 */
class HouseDetails : Fragment() {

    private lateinit var binding: FragmentHouseDetailsBinding
    private var propertyId: Int = 0
    private lateinit var viewModel: PropertyDetailsViewModel
    /**
     * Assigned in onCreateOptionsMenu. The house observer reads it, so a house that arrives before
     * the menu exists throws UninitializedPropertyAccessException.
     */
    private lateinit var likeMenuItem: MenuItem
    private var houseFetched: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //Create the binding instance.
        binding = FragmentHouseDetailsBinding.inflate(inflater, container, false)

        //Set the title
        this@HouseDetails.setCustomTitle("")

        // Throws IllegalArgumentException when the arguments hold no propertyId, so this screen
        // cannot open without one.
        propertyId = HouseDetailsArgs.fromBundle(requireArguments()).propertyId

        //Get the viewmodel.
        val activity = requireActivity() as AppCompatActivity
        val mainViewModel = this@HouseDetails.getMainViewModel()
        val viewModelFactory =
            PropertyDetailsViewModelFactory(activity.application, propertyId, mainViewModel)
        // The factory runs only the first time for this fragment. Later calls return the same view
        // model, still bound to the first propertyId.
        viewModel = ViewModelProvider(
            this@HouseDetails, viewModelFactory
        ).get(PropertyDetailsViewModel::class.java)

        //Notify the options menu that we have one
        setHasOptionsMenu(true)

        //Set the view model to the xml
        binding.viewModel = viewModel

        //Tell the data binder we want to use live data
        binding.lifecycleOwner = viewLifecycleOwner

        //Fetch the house
        Timber.d("property id: $propertyId")
        // Runs once per fragment instance, so a recreated view does not fetch the house again.
        if (!houseFetched) {
            houseFetched = true
            viewModel.fetchHouse()
            // A visitor's opening of the listing is recorded as a view, once per opening.
            if (savedInstanceState == null) requireContext().startService(Intent(requireContext(), PropertyViewService::class.java).putExtra(getString(R.string.property_id), propertyId))
        }

        //Observe when the house is available.
        viewModel.houseLiveData.observe(viewLifecycleOwner, Observer { house ->
            house?.let {
                // A null house is ignored, and the progress bar then stays visible.
                Timber.d("house name: ${house.name}")

                //Initialise the google maps fragment.
                val apartmentMapFragment =
                    childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
                // The cast throws if R.id.map in the child fragment manager is not a
                // SupportMapFragment.
                house.initializePreviewMapFragment(apartmentMapFragment, viewModel)

                //Initialize the image slider
                val imageField =
                    binding.houseDetailsLayout.propertyImagesLayout.imageSliderRecyclerView
                house.initializeImagesRecyclerView(activity, imageField)

                //Fix the like icon or not
                requireActivity().invalidateOptionsMenu()

                //Hide progress bar
                this@HouseDetails.hideActivityProgressBar()
            }
        })

        //Setup a listener to handle on view map location on google maps
        viewModel.navigateToViewPropertyMapLocationLiveData.observe(
            viewLifecycleOwner,
            Observer { flag ->
                if (flag != null && flag) {
                    // The flag is reset only after navigating. While the house or its coordinates
                    // are missing, it stays true and nothing happens.
                    viewModel.houseLiveData.value?.let {
                        val latLng = it.latLng
                        latLng?.let {
                            val action =
                                HouseDetailsDirections
                                    .actionHouseDetailsToViewPropertyMapLocation(latLng)
                            findNavController().navigate(action)
                            // Resetting stops the re-attached observer from navigating again when
                            // the user comes back to this screen.
                            viewModel.resetNavigateToViewPropertyMapLocationLiveData()
                        }
                    }
                }
            }
        )

        //    *********************             NAVIGATION                   ************************
        //Observe if we are navigating to comments section
        viewModel.navigateToCommentsLiveData.observe(
            viewLifecycleOwner,
            Observer { flag ->
                flag?.let {
                    if (it) {

                        //Include ownerId in navigation args
                        val propertyOwnerId = viewModel.houseLiveData.value!!.propertyOwnerId

                        val action = HouseDetailsDirections
                            .actionHouseDetailsToPropertyCommentsFragment(
                                propertyId,
                                propertyOwnerId
                            )
                        findNavController().navigate(action)
                        // Cleared after navigating so that returning here does not reopen the
                        // comments.
                        viewModel.resetNavigateToComments()
                    }
                }
            }
        )

        return binding.root
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        inflater.inflate(R.menu.property_details_activity_menu, menu)

        // The listing may load before or after the menu: each new listing rebuilds the menu, and the icon follows it.
        this.likeMenuItem = menu.findItem(R.id.like_menu)
        viewModel.houseLiveData.value?.let { likeMenuItem.setLikeMenuIcon(requireContext(), it.isLiked) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Until a house has loaded, every menu item falls through to super and does nothing here.
        if (viewModel.houseLiveData.value != null) {
            //Like unlike menu
            if (item.itemId == R.id.like_menu) {
                item.likeUnlikeProperty(requireContext(), viewModel.houseLiveData.value)
            }
            //Share menu
            if (item.itemId == R.id.share_menu) {
                this.showActivityProgressBar()
                viewModel.houseLiveData.value?.let {
                    it.share(requireActivity(), null)
                }
            }
            //Report menu
            if (item.itemId == R.id.report_menu) {
                viewModel.houseLiveData.value?.let {
                    it.report(requireActivity() as AppCompatActivity, REPORT_PROPERTY_LOGIN_REQUEST_CODE)
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
