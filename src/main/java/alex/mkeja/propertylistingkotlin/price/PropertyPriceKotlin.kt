/*
 * Collects a property's asking price on one step of the listing flow and decides where the user
 * goes next. Tapping Next sends the typed value to the view model for validation. A valid price
 * either moves on to the house or land type screen in list mode, or is sent as an update in edit
 * mode. The view model reports each outcome through LiveData, and each observer here skips null
 * and calls a reset after acting. Update results appear in a Snackbar; success or cancellation
 * then leads to the listing sections screen.
 */
package alex.mkeja.propertylistingkotlin.price

import alex.mkeja.R
import alex.mkeja.databinding.PropertyPriceKotlinFragmentBinding
import alex.mkeja.propertylistingkotlin.util.getAvailableMessage
import alex.mkeja.propertylistingkotlin.util.isEditMode
import alex.mkeja.propertylistingkotlin.util.isHouse
import alex.mkeja.propertylistingkotlin.util.isLand
import alex.mkeja.propertylistingkotlin.util.isListMode
import alex.mkeja.retrofit.RetrofitResult
import alex.mkeja.utility.Utility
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
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.google.android.material.snackbar.Snackbar

class PropertyPriceKotlin : Fragment() {
    /**
     * Built in onCreateView by a factory that gets the application context and the main view
     * model, whose listing bundle decides the mode and the property kind.
     */
    private lateinit var viewModel: PropertyPriceKotlinViewModel
    private lateinit var binding: PropertyPriceKotlinFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated root is not attached here, because the fragment manager adds the returned
        // view to the container itself.
        binding = PropertyPriceKotlinFragmentBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(
            this,
            PropertyPriceKotlinViewModelFactory(
                requireContext().applicationContext,
                getMainViewModel()
            )
        )
            .get(PropertyPriceKotlinViewModel::class.java)
        // Setting the view model and the view's lifecycle owner lets layout expressions observe
        // its LiveData only while the view exists.
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        binding.listingButtons.btNext.setOnClickListener {
            // toLongOrNull turns text that is not a whole number into null instead of throwing, so
            // "" or "12,000" reach validatePrice as null, while "12000" arrives as 12000.
            viewModel.validatePrice(binding.tilHousePrice.editText?.text.toString().toLongOrNull())
        }

        // Observers are tied to viewLifecycleOwner so they detach with the view, and a recreated
        // view does not stack duplicate observers.
        viewModel.isPriceValidLiveData.observe(viewLifecycleOwner, {
            if (it != null) {
                if (it) {
                    // In list mode, a property that is neither a house nor land leads nowhere. If
                    // the bundle is in neither list nor edit mode, a valid price also does nothing
                    // beyond the reset.
                    if (getMainViewModel().listPropertyBundle.isListMode(requireContext())) {
                        if (viewModel.mainViewModel.listPropertyBundle.isHouse(requireContext())) {
                            viewModel.navigateToHouseType()
                        } else if (viewModel.mainViewModel.listPropertyBundle.isLand(requireContext())) {
                            viewModel.navigateToLandType()
                        }
                    } else if (getMainViewModel().listPropertyBundle.isEditMode(requireContext())) {
                        // The bar stays visible until the update result observer hides it.
                        showActivityProgressBar()
                        viewModel.updatePropertyPrice(
                            binding
                                .tilHousePrice
                                .editText
                                ?.text
                                .toString()
                                .toLong()
                        )
                    }
                } else {
                    // The error stays on the field; it is not cleared here when a later price
                    // passes.
                    binding.tilHousePrice.error = getString(
                        R.string.invalid_price
                    )
                }
                // LiveData hands its latest value to every new observer, so resetting after
                // handling keeps one validation from being acted on again when the view is
                // recreated.
                viewModel.resetIsPriceValidLiveData()
            }
        })

        viewModel.navigateToHouseTypeLiveData.observe(viewLifecycleOwner, {
            if (it != null && it) {
                // The price goes into the shared bundle before navigating, so the house type
                // screen and later steps can read it.
                viewModel.addPriceToBundle(
                    binding
                        .tilHousePrice
                        .editText
                        ?.text
                        .toString()
                        .toLong()
                )
                findNavController()
                    .navigate(R.id.action_propertyPriceKotlin_to_houseTypeKotlin)
                viewModel.resetNavigateToHouseTypeLiveData()
            }
        })

        viewModel.navigateToLandTypeLiveData.observe(viewLifecycleOwner, {
            if (it != null && it) {
                // This mirrors the house branch, storing the price first and then opening the land
                // type screen.
                viewModel.addPriceToBundle(
                    binding
                        .tilHousePrice
                        .editText
                        ?.text
                        .toString()
                        .toLong()
                )
                findNavController()
                    .navigate(R.id.action_propertyPriceKotlin_to_landTypeKotlin)
                viewModel.resetNavigateToLandType()
            }
        })

        // The view model drives the Next button's state, for example keeping it off while a
        // request is running.
        viewModel.enableButtonLiveData.observe(viewLifecycleOwner, {
            if (it != null) {
                if (it) {
                    binding.listingButtons.btNext.enable()
                } else {
                    binding.listingButtons.btNext.disable()
                }
                viewModel.resetEnableButtonLiveData()
            }
        })

        viewModel.updatePriceResultLiveData.observe(viewLifecycleOwner, {
            if (it != null) {
                when (it) {
                    is RetrofitResult.Success -> {
                        // On success, the price is written to the bundle and the sections screen
                        // is opened only after the Snackbar is dismissed, so the user sees the
                        // confirmation first.
                        Snackbar.make(
                            binding.coordinatorLayout,
                            R.string.success,
                            Snackbar.LENGTH_SHORT
                        ).addCallback(object : Snackbar.Callback() {
                            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                                viewModel.addPriceToBundle(
                                    binding
                                        .tilHousePrice
                                        .editText
                                        ?.text
                                        .toString()
                                        .toLong()
                                )
                                viewModel.navigateToPropertyListingSections()
                            }
                        }).show()
                    }
                    is RetrofitResult.Cancelled -> {
                        Snackbar.make(
                            binding.coordinatorLayout,
                            R.string.cancelled,
                            Snackbar.LENGTH_SHORT
                        ).addCallback(object : Snackbar.Callback() {
                            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                                viewModel.navigateToPropertyListingSections()
                            }
                        }).show()
                    }
                    is RetrofitResult.Error -> {
                        // On error there is no navigation; Next is enabled again so the user can
                        // retry with the same or another price.
                        Snackbar.make(
                            binding.coordinatorLayout,
                            it.getAvailableMessage(requireContext()),
                            Snackbar.LENGTH_SHORT
                        ).show()
                        binding.listingButtons.btNext.enable()
                        hideActivityProgressBar()
                    }
                }
                // This runs for every result type, so the progress bar is hidden on success and
                // cancellation too.
                hideActivityProgressBar()
                viewModel.resetUpdatePriceResultLiveData()
            }
        })

        // This fires from the Snackbar dismiss callbacks above, after an update succeeds or is
        // cancelled.
        viewModel.navigateToPropertyListingSectionsLiveData.observe(viewLifecycleOwner, {
            if (it != null && it) {
                findNavController()
                    .navigate(R.id.action_propertyPriceKotlin_to_propertyListingSections)
                hideActivityProgressBar()
            }
        })

        return binding.root
    }

    override fun onStop() {
        super.onStop()
        // The soft keyboard is hidden once the fragment stops, so it does not stay open over the
        // next screen.
        Utility.hideFragmentSoftKeyboard(requireActivity())
    }

}
