/*
 * Fragment screen where the user enters a property description, which is validated and then either
 * passed on to the price step or saved to the server. The Next button shows a progress bar and
 * asks the view model to validate the text. The view model answers through LiveData fields, and
 * the observers here turn those answers into navigation, Snackbars and error text. Each observer
 * ignores null, acts on a value once, then calls the matching reset method, because LiveData would
 * hand the last value to the observer again when the view is recreated. The bundle in the shared
 * main view model decides between list mode and edit mode.
 */
package alex.mkeja.propertylistingkotlin.description

import alex.mkeja.R
import alex.mkeja.databinding.PropertyDescriptionKotlinFragmentBinding
import alex.mkeja.propertylistingkotlin.util.getAvailableMessage
import alex.mkeja.propertylistingkotlin.util.isEditMode
import alex.mkeja.propertylistingkotlin.util.isListMode
import alex.mkeja.retrofit.RetrofitResult
import alex.mkeja.utility.Utility
import alex.mkeja.utility.disable
import alex.mkeja.utility.enable
import alex.mkeja.utility.getMainViewModel
import alex.mkeja.utility.hideActivityProgressBar
import alex.mkeja.utility.setCustomTitle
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

class PropertyDescriptionKotlin : Fragment() {

    private lateinit var viewModel: PropertyDescriptionKotlinViewModel
    private lateinit var binding: PropertyDescriptionKotlinFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = PropertyDescriptionKotlinFragmentBinding.inflate(inflater, container, false)

        val context = requireContext()

        val mainViewModel = getMainViewModel()
        val viewModelFactory = PropertyDescriptionKotlinViewModelFactory(context.applicationContext, mainViewModel)
        // A factory is needed because the view model is built with the application context and the
        // activity's main view model; passing applicationContext keeps the view model from holding
        // this fragment's context.
        viewModel = ViewModelProvider(this, viewModelFactory).get(PropertyDescriptionKotlinViewModel::class.java)

        binding.viewModel = viewModel

        // Lets the data-bound layout observe LiveData, and stops those updates when the fragment's
        // view is destroyed rather than when the fragment itself is.
        binding.lifecycleOwner = viewLifecycleOwner

        val title = getString(R.string.description)
        setCustomTitle(title)


        viewModel.isDescriptionValidLiveData.observe(viewLifecycleOwner, Observer {

            if (it != null) {

                if (it) {

                    // In list mode a valid description moves on to the price screen, where it is
                    // written to the bundle; in edit mode it is sent as an update, and the outcome
                    // arrives in updateDescriptionResultLiveData.
                    if (getMainViewModel().listPropertyBundle.isListMode(requireContext())) {

                        viewModel.navigateToPropertyPrice()

                    } else if (getMainViewModel().listPropertyBundle.isEditMode(requireContext())) {

                        // The text is read again from the field; if the layout holds no EditText,
                        // the safe call gives null and toString() turns it into the string "null".
                        val description = binding.tilPropertyDescription.editText?.text.toString()
                        viewModel.updatePropertyDescription(description)
                    }

                } else {

                    // An invalid description shows inline error text and hides the progress bar,
                    // since no navigation will follow.
                    binding.tilPropertyDescription.error = getString(R.string.property_description_error_message)

                    this@PropertyDescriptionKotlin.hideActivityProgressBar()

                }

                viewModel.resetIsDescriptionValid()
            }
        })

        viewModel.updateDescriptionResultLiveData.observe(viewLifecycleOwner, Observer {

            if (it != null) {

                when (it) {
                    is RetrofitResult.Success -> {

                        // The description is added to the bundle only when the Snackbar is
                        // dismissed, so navigation waits until the success message has timed out
                        // or been swiped away.
                        Snackbar.make(binding.coordinatorLayout, R.string.success, Snackbar.LENGTH_SHORT)
                                .addCallback(object : Snackbar.Callback() {

                                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {

                                        val description = binding.tilPropertyDescription.editText?.text.toString()
                                        viewModel.addDescriptionToBundle(description)
                                        viewModel.navigateToPropertyListingSections()
                                    }
                                }).show()
                    }

                    is RetrofitResult.Cancelled -> {

                        // A cancelled update leaves the bundle unchanged but still returns to the
                        // sections list.
                        Snackbar.make(binding.coordinatorLayout, R.string.cancelled, Snackbar.LENGTH_SHORT)
                                .addCallback(object : Snackbar.Callback() {

                                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {

                                        viewModel.navigateToPropertyListingSections()
                                    }
                                })
                                .show()
                    }

                    is RetrofitResult.Error -> {

                        Snackbar.make(binding.coordinatorLayout, it.getAvailableMessage(requireContext()), Snackbar.LENGTH_SHORT).show()

                        // Re-enables Next so the user can try again after a failed update.
                        binding.listingButtons.btNext.enable()

                        this@PropertyDescriptionKotlin.hideActivityProgressBar()
                    }
                }

                this@PropertyDescriptionKotlin.hideActivityProgressBar()

                viewModel.resetUpdateDescriptionResultLiveData()
            }

        })

        viewModel.navigateToPropertyPriceLiveData.observe(viewLifecycleOwner, Observer {

            if (it != null && it) {

                // In list mode this is where the description is written to the bundle, before
                // moving to the price step.
                val description = binding.tilPropertyDescription.editText?.text.toString()
                viewModel.addDescriptionToBundle(description)

                this@PropertyDescriptionKotlin.hideActivityProgressBar()
                findNavController().navigate(R.id.action_propertyDescriptionKotlin_to_propertyPriceKotlin)

                viewModel.resetNavigateToPropertyPrice()
            }

        })

        // Next is enabled or disabled as the view model decides, and the value is reset after each
        // change so that it only applies once.
        viewModel.enableButtonLiveData.observe(viewLifecycleOwner, Observer {

            if (it != null) {

                if (it) {
                    binding.listingButtons.btNext.enable()
                } else {
                    binding.listingButtons.btNext.disable()
                }

                viewModel.resetEnableButtonLiveData()
            }
        })

        viewModel.navigateToPropertyListingSectionsLiveData.observe(viewLifecycleOwner, Observer {

            if (it != null && it) {

                findNavController().navigate(R.id.action_propertyDescriptionKotlin_to_propertyListingSections)
                viewModel.resetNavigateToPropertyListingSections()

                this@PropertyDescriptionKotlin.hideActivityProgressBar()
            }

        })

        // The progress bar shown here stays visible until a navigation, an Error result or an
        // invalid description hides it.
        binding.listingButtons.btNext.setOnClickListener {

            showActivityProgressBar()

            val description = binding.tilPropertyDescription.editText?.text.toString()
            viewModel.validateDescription(description)
        }

        return binding.root
    }

    override fun onStop() {
        super.onStop()
        // Closes the soft keyboard when the fragment stops, so it does not stay open over the next
        // screen.
        Utility.hideFragmentSoftKeyboard(requireActivity())
    }
}
