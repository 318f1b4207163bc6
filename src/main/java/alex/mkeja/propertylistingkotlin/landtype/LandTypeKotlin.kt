/*
 * Runs the land-type step of a property listing, where the user picks farm or plot with two radio
 * buttons and presses Next. In list mode the press moves on to the land-size step; in edit mode it
 * asks the view model to update the land type. The mode is decided by the listing bundle held in
 * the shared main view model. The fragment and its view model talk only through one-shot LiveData
 * flags: each observer acts on a non-null value and then calls the matching reset method. Without
 * the reset, a re-attached observer would receive the last value again and repeat the action.
 */
package alex.mkeja.propertylistingkotlin.landtype

import alex.mkeja.R
import alex.mkeja.databinding.LandTypeKotlinFragmentBinding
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

class LandTypeKotlin : Fragment() {
    private lateinit var viewModel:LandTypeKotlinViewModel
    /**
     * Assigned in onCreateView, and selectedLandType reads the radio buttons through it, so
     * neither may be used before the view is inflated.
     */
    private lateinit var binding: LandTypeKotlinFragmentBinding
    // 2 = farm, 1 = plot, -1 = nothing selected
    private val selectedLandType get() = if( binding.rbFarm.isChecked ) Property.LandType.FARM else if(binding.rbPlot.isChecked) Property.LandType.PLOT else -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = LandTypeKotlinFragmentBinding.inflate(inflater, container, false)
        val viewModelFactory = LandTypeKotlinViewModelFactory(
            requireContext().applicationContext,
            getMainViewModel()
        )
        // Scoped to this fragment, so the same view model instance survives configuration changes
        // while the binding and observers are recreated.
        viewModel = ViewModelProvider(this,viewModelFactory).get(LandTypeKotlinViewModel::class.java)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // The current selection is written into the bundle just before navigating, so it reflects
        // the buttons at the moment of the move.
        viewModel.navigateToLandSizeLiveData.observe(viewLifecycleOwner, object: Observer<Boolean?> {
            override fun onChanged(navigateToLandSize: Boolean?) {
                navigateToLandSize?.let {
                    if(it){
                        viewModel.addLandTypeToBundle(selectedLandType)
                        findNavController().navigate(R.id.action_landTypeKotlin_to_landSizeKotlin)
                        hideActivityProgressBar()
                        viewModel.resetNavigateToLandSize()
                    }
                }
            }
        })
        // Each outcome of an update shows a snackbar. Success stores the land type and leaves only
        // after the snackbar is dismissed. Cancelled leaves without storing. Error keeps the user
        // on this screen.
        viewModel.updateLandTypeResultLiveData.observe(viewLifecycleOwner, object: Observer<RetrofitResult?> {
            override fun onChanged(retrofitResult: RetrofitResult?) {
                retrofitResult?.let {
                    when(it){
                        is RetrofitResult.Success -> {
                            Snackbar.make(binding.coordinatorLayout ,R.string.success,Snackbar.LENGTH_SHORT)
                                .addCallback(object : Snackbar.Callback() {
                                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                                        viewModel.addLandTypeToBundle(selectedLandType)
                                        viewModel.navigateToPropertyListingSections()

                                    }
                                })
                                .show()
                        }
                        is RetrofitResult.Cancelled -> {
                            Snackbar.make(binding.coordinatorLayout ,R.string.cancelled,Snackbar.LENGTH_SHORT)
                                .addCallback(object : Snackbar.Callback() {
                                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                                        viewModel.navigateToPropertyListingSections()
                                    }
                                })
                                .show()
                        }
                        is RetrofitResult.Error -> {
                            Snackbar.make(binding.coordinatorLayout ,it.getAvailableMessage(requireContext()),Snackbar.LENGTH_SHORT).show()
                            // Re-enables Next so the update can be retried from the same screen.
                            binding.listingButtons.btNext.enable()
                            hideActivityProgressBar()
                        }
                    }
                    // Runs for every non-null result, so the progress bar is hidden and the result
                    // is cleared whichever branch was taken.
                    hideActivityProgressBar()
                    viewModel.resetUpdateLandTypeResultLiveData()
                }
            }

        })
        // The view model drives whether Next is enabled; each value is applied once and then
        // cleared.
        viewModel.enableButtonLiveData.observe(viewLifecycleOwner, object: Observer<Boolean?> {
            override fun onChanged(enableButton: Boolean?) {
                enableButton?.let {
                    if(it){
                        binding.listingButtons.btNext.enable()
                    }else{
                        binding.listingButtons.btNext.disable()
                    }
                    viewModel.resetEnableButtonLiveData()
                }
            }
        })
        viewModel.navigateToPropertyListingSectionsLiveData.observe(viewLifecycleOwner, object: Observer<Boolean?> {
            override fun onChanged(navigateToSection: Boolean?) {
                navigateToSection?.let {
                    if(it){
                        findNavController().navigate(R.id.action_landTypeKotlin_to_propertyListingSections)
                        viewModel.resetNavigateToPropertyListingSections()
                        hideActivityProgressBar()
                    }
                }
            }
        })
        // The progress bar is shown before the mode check. List mode is tested first, so if both
        // checks report true, the land-size path runs.
        binding.listingButtons.btNext.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                showActivityProgressBar()
                if(getMainViewModel().listPropertyBundle.isListMode(requireContext())){
                    viewModel.navigateToLandSize()
                }else if(getMainViewModel().listPropertyBundle.isEditMode(requireContext())){
                    // The outcome of this call arrives later through updateLandTypeResultLiveData
                    // rather than as a return value.
                    viewModel.updateLandType(selectedLandType)
                }
            }
        })
        return binding.root
    }

}
