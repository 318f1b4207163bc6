/*
 * Shows the list of listing sections that suit the property type held in the main view model's
 * listing bundle, and moves to a section's editing screen when its row is tapped. A tap only calls
 * a navigate method on PropertyListingSectionsViewModel, which raises a LiveData flag. The
 * observers set up here see that flag, navigate with the matching action, and then reset it.
 * propertyType must be worked out from the bundle before initializeRecyclerView runs, because the
 * row list comes from it.
 */
package alex.mkeja.propertylistingkotlin.sections

import alex.mkeja.R
import alex.mkeja.databinding.PropertyListingSectionsFragmentBinding
import alex.mkeja.property.Property
import alex.mkeja.propertylistingkotlin.util.propertyType
import alex.mkeja.utility.getMainViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

class PropertyListingSections : Fragment() {
    /**
     * Set in onCreateView before any use, so touching it earlier throws an uninitialized-property
     * error.
     */
    private lateinit var binding: PropertyListingSectionsFragmentBinding
    /**
     * Scoped to this fragment through ViewModelProvider(this), so the same instance returns when
     * the view is rebuilt after a configuration change.
     */
    private lateinit var viewModel: PropertyListingSectionsViewModel
    private var propertyType: Int = Property.PropertyType.HOUSE
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = PropertyListingSectionsFragmentBinding.inflate(
            inflater,
            container,
            false
        )
        viewModel = ViewModelProvider(this).get(PropertyListingSectionsViewModel::class.java)


        // The listing data is read from the activity-wide main view model, and propertyType
        // derives the type from it with the help of a Context.
        val propertyBundle = getMainViewModel().listPropertyBundle
        // Must run before initializeRecyclerView below, which picks the sections from this value.
        // The initial HOUSE is always replaced here before that point.
        propertyType = propertyBundle.propertyType(requireContext())

        // Lets the layout's bindings call the ViewModel and refresh from its LiveData on this
        // fragment's view lifecycle.
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // Every navigation flag follows the same pattern: only a true value navigates, and null or
        // false is ignored. The flag is reset after navigating because LiveData hands its last
        // value to each new observer, so a true left in place would navigate again when the view
        // is recreated.
        viewModel.navigateToPropertyNameLiveData.observe(viewLifecycleOwner){
            if(it == true){
                // Navigate first, then reset, so the flag is already false when this screen's view
                // comes back and re-observes.
                findNavController().navigate(R.id.action_propertyListingSections_to_propertyNameKotlin)
                viewModel.resetNavigateToPropertyName()
            }
        }

        viewModel.navigateToPropertyDescriptionLiveData.observe(viewLifecycleOwner){
            if(it == true){
                findNavController().navigate(R.id.action_propertyListingSections_to_propertyDescriptionKotlin)
                viewModel.resetNavigateToPropertyDescription()
            }
        }

        viewModel.navigateToPropertyPriceLiveData.observe(viewLifecycleOwner){
            if(it == true){
                findNavController().navigate(R.id.action_propertyListingSections_to_propertyPriceKotlin)
                viewModel.resetNavigateToPropertyPrice()
            }
        }

        viewModel.navigateToHouseTypeLiveData.observe(viewLifecycleOwner){
            if(it == true){
                findNavController().navigate(R.id.action_propertyListingSections_to_houseTypeKotlin)
                viewModel.resetNavigateToHouseType()
            }
        }

        viewModel.navigateToLandTypeLiveData.observe(viewLifecycleOwner){
            if(it == true){
                findNavController().navigate(R.id.action_propertyListingSections_to_landTypeKotlin)
                viewModel.resetNavigateToLandType()
            }
        }

        viewModel.navigateToLandSizeLiveData.observe(viewLifecycleOwner){
            if(it == true){
                findNavController().navigate(R.id.action_propertyListingSections_to_landSizeKotlin)
                viewModel.resetNavigateToLandSize()
            }
        }

        viewModel.navigateToLocationLiveData.observe(viewLifecycleOwner){
            if(it == true){
                findNavController().navigate(R.id.action_propertyListingSections_to_locationKotlin)
                viewModel.resetNavigateToLocation()
            }
        }

        // Maps has its own flag and destination, separate from the Location screen.
        viewModel.navigateToMapsLiveData.observe(viewLifecycleOwner){
            if(it == true){
                findNavController().navigate(R.id.action_propertyListingSections_to_mapsFragment)
                viewModel.resetNavigateToMaps()
            }
        }

        viewModel.navigateToPropertyFeaturesLiveData.observe(viewLifecycleOwner){
            if(it == true){
                findNavController().navigate(R.id.action_propertyListingSections_to_propertyFeaturesKotlin)
                viewModel.resetNavigateToPropertyFeatures()
            }
        }


        viewModel.navigateToRoomsLiveData.observe(viewLifecycleOwner){
            if(it == true){
                findNavController().navigate(R.id.action_propertyListingSections_to_roomsKotlin)
                viewModel.resetNavigateToRooms()
            }
        }

        viewModel.navigateToPicturesLiveData.observe(viewLifecycleOwner){
            if(it == true){
                findNavController().navigate(R.id.action_propertyListingSections_to_picturesKotlin)
                viewModel.resetNavigateToPictures()
            }
        }


        // Runs last so propertyType already holds the value from the bundle.
        initializeRecyclerView()

        return binding.root
    }

    private fun initializeRecyclerView() {
        // Row taps arrive here through the adapter. Each branch only raises the matching ViewModel
        // flag, and the real navigation happens in the observers above. For example, tapping a
        // Price row calls navigateToPropertyPrice, the price flag turns true, and its observer
        // moves to the price screen.
        val clickListener = PropertyListingSectionsAdapter.PropertyListingSectionClickListener {
            when (it) {
                is PropertyListingSection.Name -> viewModel.navigateToPropertyName()
                is PropertyListingSection.Description -> viewModel.navigateToPropertyDescription()
                is PropertyListingSection.Price -> viewModel.navigateToPropertyPrice()
                is PropertyListingSection.HouseType -> viewModel.navigateToHouseType()
                is PropertyListingSection.Rooms -> viewModel.navigateToRooms()
                is PropertyListingSection.Features -> viewModel.navigateToPropertyFeatures()
                is PropertyListingSection.Location -> viewModel.navigateToLocation()
                is PropertyListingSection.Maps -> viewModel.navigateToMaps()
                is PropertyListingSection.Pictures -> viewModel.navigateToPictures()
                is PropertyListingSection.LandType -> viewModel.navigateToLandType()
                is PropertyListingSection.LandSize -> viewModel.navigateToLandSize()
            }
        }

        // The rows depend on propertyType, so a house and a land listing can show different sets
        // of sections.
        val sections =  PropertyListingSection.getAppropriateSections(requireContext(), propertyType)

        // The adapter receives the list once and offers no way to change it, so the rows stay
        // fixed for this view's lifetime.
        val propertyListingSectionsAdapter = PropertyListingSectionsAdapter(sections, clickListener)
        binding.propertyListingSectionsRecyclerView.adapter = propertyListingSectionsAdapter

    }
}
