/*
 * A fragment where the user picks whether a property is for sale or for rent, using two radio
 * buttons bound to HouseTypeKotlinViewModel. Pressing Next shows the activity progress bar. In
 * list mode it asks the view model to move on to the rooms step, and in edit mode it sends the
 * selected type as an update. The view model answers through LiveData events that this fragment
 * observes to navigate, show snackbars or toggle the Next button. Each observer resets its event
 * after handling it.
 */
package alex.mkeja.propertylistingkotlin.housetypes

import alex.mkeja.R
import alex.mkeja.databinding.HouseTypeKotlinFragmentBinding
import alex.mkeja.property.Property
import alex.mkeja.propertylistingkotlin.util.getAvailableMessage
import alex.mkeja.propertylistingkotlin.util.isEditMode
import alex.mkeja.propertylistingkotlin.util.isListMode
import alex.mkeja.retrofit.RetrofitResult
import alex.mkeja.utility.disable
import alex.mkeja.utility.enable
import alex.mkeja.utility.getMainViewModel
import alex.mkeja.utility.hideActivityProgressBar
import alex.mkeja.utility.showActivityProgressBar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.google.android.material.snackbar.Snackbar

import timber.log.Timber

class HouseTypeKotlin : Fragment() {

    lateinit var binding: HouseTypeKotlinFragmentBinding
    lateinit var viewModel: HouseTypeKotlinViewModel


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HouseTypeKotlinFragmentBinding.inflate(inflater, container, false)
        // The factory receives the application context and the activity-wide main view model, so
        // this view model can reach the shared listing bundle.
        val factory = HouseTypeKotlinViewModelFactory(requireContext().applicationContext, getMainViewModel())
        viewModel = ViewModelProvider(this, factory).get(HouseTypeKotlinViewModel::class.java)
        binding.viewModel = viewModel
        // Binding expressions are tied to the view's lifecycle, not the fragment's, so they stop
        // updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        // setup reads viewModel.type, so it must run after viewModel is assigned above.
        setup()

        viewModel.navigateToRoomsLiveData.observe(viewLifecycleOwner, Observer { navigateToRooms ->
            navigateToRooms?.let {
                if (navigateToRooms) {
                    Timber.d("selected house option: ${getSelectedHouseType()}")
                    // The chosen type is written into the bundle before navigating, so it is
                    // already stored when the rooms screen opens.
                    viewModel.addHouseTypeToBundle(getSelectedHouseType())
                    findNavController().navigate(R.id.action_houseTypeKotlin_to_roomsKotlin)
                    hideActivityProgressBar()
                    // LiveData redelivers its last value to a new observer, so without this reset,
                    // coming back to this screen would trigger the navigation again.
                    viewModel.resetNavigateToRoomsLiveData()
                }
            }
        })

        viewModel.updateHouseTypeResultLiveData.observe(
            viewLifecycleOwner,
            Observer { updateResult ->
                updateResult?.let {
                    // On success the type is added to the bundle only when the snackbar is
                    // dismissed, and then the sections screen is requested.
                    if (updateResult is RetrofitResult.Success) {
                        Snackbar.make(binding.coordinatorLayout, R.string.success, Snackbar.LENGTH_SHORT)
                            .addCallback(object : Snackbar.Callback() {
                                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                                    viewModel.addHouseTypeToBundle(getSelectedHouseType())
                                    viewModel.navigateToPropertyListingSections()
                                }
                            }).show()
                    }
                    else if (updateResult is RetrofitResult.Cancelled) {
                        Snackbar.make(binding.coordinatorLayout, R.string.cancelled, Snackbar.LENGTH_SHORT)
                            .addCallback(object : Snackbar.Callback() {
                                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                                    viewModel.navigateToPropertyListingSections()
                                }
                            }).show()
                    }
                    else if (updateResult is RetrofitResult.Error) {
                        // On error the user stays on this screen, and Next is re-enabled so the
                        // update can be retried.
                        Snackbar.make(binding.coordinatorLayout, updateResult.getAvailableMessage(requireContext()), Snackbar.LENGTH_SHORT).show()
                        binding.listingButtons.btNext.enable()
                        hideActivityProgressBar()
                    }
                    // Runs for every non-null result, so the progress bar is hidden whichever
                    // branch matched.
                    hideActivityProgressBar()
                    viewModel.resetUpdateHouseTypeResultLiveData()
                }
            }
        )

        viewModel.enableButtonLiveData.observe(viewLifecycleOwner, Observer { enableButton ->
            enableButton?.let {
                if (enableButton) {
                    binding.listingButtons.btNext.enable()
                }
                else {
                    binding.listingButtons.btNext.disable()
                }
                viewModel.resetEnableButtonLiveData()
            }
        })

        viewModel.navigateToPropertyListingSectionsLiveData.observe(
            viewLifecycleOwner,
            Observer { navigateToSection ->
                navigateToSection?.let {
                    if (navigateToSection) {
                        findNavController().navigate(R.id.action_houseTypeKotlin_to_propertyListingSections)
                        viewModel.resetNavigateToPropertyListingSections()
                        hideActivityProgressBar()
                    }
                }
            }
        )

        binding.listingButtons.btNext.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                showActivityProgressBar()
                // List mode goes to the rooms step without contacting the server, while edit mode
                // saves the type right away.
                if (getMainViewModel().listPropertyBundle.isListMode(requireContext())) {
                    viewModel.navigateToRooms()
                }
                else if (getMainViewModel().listPropertyBundle.isEditMode(requireContext())) {
                    viewModel.updateHouseType(getSelectedHouseType())
                }
            }
        })

        return binding.root
    }


    private fun setup() {
        // If the stored type matches neither constant, no radio button is checked, and
        // getSelectedHouseType then reports RENTAL because it only tests rbForSale.
        if (viewModel.type == Property.HouseType.FOR_SALE) {
            binding.rbForSale.isChecked = true
        }
        else if (viewModel.type == Property.HouseType.RENTAL) {
            binding.rbRental.isChecked = true
        }
    }


    // 2 = for sale, 1 = rental
    internal fun getSelectedHouseType(): Int {
        // Any state other than rbForSale being checked, including nothing checked, gives RENTAL.
        return if (binding.rbForSale.isChecked) Property.HouseType.FOR_SALE
        else Property.HouseType.RENTAL
    }
}
