/*
 * Drives the location step of a property listing: the user picks a location through the
 * LocationSelector activity or types one, then confirms it with Next. Clicks only call the view
 * model. The fragment reacts to results through observed LiveData. Each observer resets its
 * LiveData after handling it, so a value is not handled twice. A valid location goes on to the map
 * screen in list mode, or is saved remotely in edit mode.
 */
package alex.mkeja.propertylistingkotlin.location

import alex.mkeja.R
import alex.mkeja.databinding.LocationListingKotlinFragmentBinding
import alex.mkeja.locationselector.LocationSelector
import alex.mkeja.propertylistingkotlin.util.getAvailableMessage
import alex.mkeja.propertylistingkotlin.util.isEditMode
import alex.mkeja.propertylistingkotlin.util.isListMode
import alex.mkeja.retrofit.RetrofitResult
import alex.mkeja.utility.Utility
import alex.mkeja.utility.disable
import alex.mkeja.utility.enable
import alex.mkeja.utility.getMainViewModel
import alex.mkeja.utility.hideActivityProgressBar
import alex.mkeja.utility.showActivityProgressBar

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.google.android.material.snackbar.Snackbar

class LocationListingKotlin : Fragment() {

    internal lateinit var binding: LocationListingKotlinFragmentBinding
    internal lateinit var viewModel: LocationKotlinViewModel
    /**
     * Links the LocationSelector launch in the label click to its result in onActivityResult.
     */
    private val locationSelectorRequestCode = 100

    /**
     * Read again on each access, so it returns the text in the autocomplete field at the moment
     * validation, navigation or the update runs.
     */
    private val customLocation get() = binding.autocompleteLocation.text.toString()

    /**
     * Each access builds a new builder, so every failed validation shows its own dialog; the OK
     * button only closes it.
     */
    private val invalidLocationDialog: AlertDialog.Builder
        get() {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(R.string.invalid_location)
            builder.setIcon(R.drawable.warning_yellow)
            builder.setMessage(R.string.location_listing_validation_message)
            builder.setPositiveButton(R.string.ok) { _, _ -> }
            return builder
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LocationListingKotlinFragmentBinding.inflate(inflater, container, false)

        // The location view model is scoped to this fragment, while the main view model passed to
        // the factory comes from the activity.
        viewModel = ViewModelProvider(this, LocationViewModelFactory(requireActivity().application, getMainViewModel()))
                .get(LocationKotlinViewModel::class.java)

        binding.apply {
            // Gives the layout's data binding the view model, and lets it observe LiveData with
            // the view's lifecycle.
            this.viewModel = this@LocationListingKotlin.viewModel
            lifecycleOwner = viewLifecycleOwner
        }

        viewModel.apply {
            navigateToLocationSelectionFragmentLiveData.observe(viewLifecycleOwner, Observer {
                // Only a true value acts, so the reset value that follows does not launch the
                // selector again.
                if (it != null && it) {
                    val intent = Intent(requireContext(), LocationSelector::class.java)
                    // Passes the view model's strict level to the selector under a key taken from
                    // a string resource.
                    intent.putExtra(getString(R.string.location_strict_level),
                        viewModel.bundleLocationStrictLevel)
                    startActivityForResult(intent, locationSelectorRequestCode)
                    resetNavigateToLocationSelectionFragment()
                }
            })
            navigateToMapLocationSelectionLiveData.observe(viewLifecycleOwner, Observer {
                if (it != null && it) {
                    // Stores the typed location in the bundle before the map screen opens.
                    addLocationToBundle(customLocation)
                    findNavController().navigate(R.id.action_locationKotlin_to_mapsFragment)
                    resetNavigateToMapLocationSelectionLiveData()
                    hideActivityProgressBar()
                }
            })
            isLocationValidLiveData.observe(viewLifecycleOwner, Observer {
                if (it != null) {
                    if (it) { //location is valid
                        when {
                            // A valid location branches on the bundle's mode: list mode goes to
                            // the map and edit mode saves remotely. If neither mode matches,
                            // nothing more happens here.
                            getMainViewModel().listPropertyBundle.isListMode(requireContext()) -> viewModel.navigateToMapLocationSelection()
                            getMainViewModel().listPropertyBundle.isEditMode(requireContext()) -> viewModel.updateRemoteLocation(customLocation)
                        }
                    } else { //location is invalid
                        hideActivityProgressBar()
                        invalidLocationDialog.show()
                    }
                    // Reset in both the valid and the invalid case.
                    resetIsLocationValid()
                }
            })
            updateLocationResultLiveData.observe(viewLifecycleOwner, Observer {
                if (it != null) {
                    when (it) {
                        is RetrofitResult.Success -> Snackbar.make(binding.coordinatorLayout, R.string.success, Snackbar.LENGTH_SHORT).addCallback(
                            object : Snackbar.Callback() {
                                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                                    addLocationToBundle(customLocation)
                                    viewModel.navigateToPropertyListingSections()
                                }
                            }).show()
                        is RetrofitResult.Cancelled -> Snackbar.make(binding.coordinatorLayout, R.string.cancelled, Snackbar.LENGTH_SHORT).addCallback(
                            object : Snackbar.Callback() {
                                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                                    viewModel.navigateToPropertyListingSections()
                                }
                            }).show()
                        is RetrofitResult.Error -> {
                            Snackbar.make(binding.coordinatorLayout,
                                    it.getAvailableMessage(requireContext()),
                                Snackbar.LENGTH_SHORT
                            ).show()
                            // After an error Next is enabled again so the user can retry, and the
                            // screen stays where it is.
                            binding.listingButtons.btNext.enable()
                            hideActivityProgressBar()
                        }
                    }
                    // Runs for every result, so the progress bar hides while a success or cancel
                    // snackbar is still showing.
                    hideActivityProgressBar()
                    resetUpdateLocationResultLiveData()
                }
            })
            enableButtonLiveData.observe(viewLifecycleOwner, Observer {
                if (it != null) {
                    if (it) binding.listingButtons.btNext.enable() else binding.listingButtons.btNext.disable()
                    resetEnableButtonLiveData()
                }
            })
            navigateToPropertyListingSectionsLiveData.observe(viewLifecycleOwner, Observer {
                if (it != null && it) {
                    findNavController().navigate(R.id.action_locationKotlin_to_propertyListingSections)
                    resetNavigateToPropertyListingSections()
                    hideActivityProgressBar()
                }
            })
        }

        binding.apply {
            tvLocationValue.setOnClickListener { this@LocationListingKotlin.viewModel.navigateToLocationSelectionFragment() }
            listingButtons.btNext.setOnClickListener {
                // The progress bar stays up until an observer hides it: on the invalid dialog, on
                // an error, or on navigation.
                showActivityProgressBar()
                this@LocationListingKotlin.viewModel.validateLocation(customLocation) }
        }

        return binding.root
    }

    override fun onStop() {
        super.onStop()
        // Hides the soft keyboard whenever the fragment stops.
        Utility.hideFragmentSoftKeyboard(requireActivity())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        //pick location
        if (requestCode == locationSelectorRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            val locationId = data.getIntExtra(getString(R.string.location_id), -1)
            viewModel.updateLocationLiveData(locationId)
        }
    }
}
