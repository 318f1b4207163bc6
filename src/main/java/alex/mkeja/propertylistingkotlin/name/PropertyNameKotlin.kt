package alex.mkeja.propertylistingkotlin.name

import alex.mkeja.R
import alex.mkeja.databinding.PropertyNameKotlinFragmentBinding
import alex.mkeja.propertylistingkotlin.util.isEditMode
import alex.mkeja.propertylistingkotlin.util.isListMode
import alex.mkeja.retrofit.RetrofitResult
import alex.mkeja.utility.Utility
import alex.mkeja.utility.disable
import alex.mkeja.utility.enable
import alex.mkeja.utility.getMainViewModel
import alex.mkeja.utility.hideActivityProgressBar
import alex.mkeja.utility.showActivityProgressBar

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.google.android.material.snackbar.Snackbar

/**
 * Fragment that collects the property name. In list mode it moves on to the description step; in
 * edit mode it saves the new name and returns to the listing sections.
 */
class PropertyNameKotlin : Fragment() {

    private lateinit var binding: PropertyNameKotlinFragmentBinding
    private lateinit var viewModel: PropertyNameKotlinViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Passing false leaves attaching the view to the container to the fragment manager.
        binding = PropertyNameKotlinFragmentBinding.inflate(inflater, container, false)

        //get this fragment view model
        viewModel = ViewModelProvider(this,
            PropertyNameKotlinViewModelFactory(requireContext().applicationContext, getMainViewModel()))
            .get(PropertyNameKotlinViewModel::class.java)

        //bind view model
        binding.viewModel = viewModel

        //set binding lifecycle aware
        binding.setLifecycleOwner(viewLifecycleOwner)

        // Without this, onOptionsItemSelected never receives the app bar home button.
        setHasOptionsMenu(true)

        /*
        * Bindings
        * */

        //Observe validate name live data for a start signal to save the property name
        //or show an error if the validation produces a false output
        viewModel.isNameValidLiveData().observe(viewLifecycleOwner, Observer {
            // These LiveData values act as one-shot signals. Each observer skips null and resets
            // the value after handling it, so a re-created view does not replay an old validation,
            // navigation or dialog.
            if (it != null) {

                // A valid name does nothing unless the bundle is in list mode or edit mode.
                if (it) {

                    //save the text to the livedata in view model
                    viewModel.nameLiveData.value = binding.tilPropertyName.editText?.text.toString()

                    //If in list mode, navigate to the next fragment
                    //Or if in edit mode, update the property name
                    if (getMainViewModel().listPropertyBundle.isListMode(
                            requireContext()
                        )
                    ) {

                        //navigate to next fragment
                        viewModel.navigateToPropertyDescription()
                    } else if (getMainViewModel().listPropertyBundle.isEditMode(
                            requireContext()
                        )
                    ) {

                        // The progress bar shown on click stays up until the update result
                        // arrives.
                        viewModel.updatePropertyName(binding.tilPropertyName.editText?.text.toString())
                    }
                } else {
                    binding.tilPropertyName.error =
                        getString(R.string.property_name_error)
                    hideActivityProgressBar()
                }

                //reset the validation livedata to prepare for the next validation
                viewModel.resetValidateNameLiveData()
            }
        })

        //Observe navigate to property description fragment live data
        viewModel.getNavigateToPropertyDescriptionLiveData().observe(viewLifecycleOwner, Observer {
            // A false value is ignored and is not reset.
            if (it != null) {
                if (it) {

                    //add new property name
                    viewModel.addNameToBundle(binding.tilPropertyName.editText?.text.toString())

                    //navigate to next fragment
                    findNavController().navigate(
                        R.id.action_propertyNameKotlin_to_propertyDescriptionKotlin
                    )

                    //hide the activity progress
                    hideActivityProgressBar()

                    //reset navigation indicator livedata
                    viewModel.resetNavigateToPropertyDescriptionLiveData()
                }
            }
        })

        //Observe show quit dialog live data in case the user hits the back button in the app bar
        viewModel.getShowQuitDialogLiveData().observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (it) {

                    //show alert dialog
                    showQuitDialog()

                    //reset dialog live data
                    viewModel.resetShowQuitDialog()
                }
            }
        })

        //Navigate back in edit mode
        viewModel.getNavigateToPropertyListingSectionsLiveData().observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (it) {

                    //Navigate back to the listing sections parent view
                    findNavController().navigate(
                        R.id.action_propertyNameKotlin_to_propertyListingSections
                    )

                    //Hide activity's progress bar
                    hideActivityProgressBar()

                    //Reset navigation trigger
                    viewModel.resetNavigateToPropertyListingSections()

                }
            }
        })

        //Observe the result from updating property name
        viewModel.getUpdatePropertyNameResultLiveData().observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // Any other result type is ignored, but it is still reset below.
                when (it) {
                    is RetrofitResult.Success -> {
                        //show success message on snackbar
                        //once the snackbar is dismissed navigate to the listing sections screen
                        Snackbar.make(
                            binding.coordinatorLayout,
                            R.string.name_was_updated,
                            Snackbar.LENGTH_SHORT
                        ).addCallback(object : Snackbar.Callback() {
                            // This runs whether the snackbar times out or is swiped away. The name
                            // is written to the bundle only after the server has accepted it.
                            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {

                                //add property name to bundle map in main view model
                                viewModel.addNameToBundle(binding.tilPropertyName.editText?.text.toString())

                                //navigate back to listing sections screen
                                viewModel.navigateToPropertyListingSections()
                            }
                        }).show()

                    }
                    is RetrofitResult.Cancelled -> {
                        //show cancelled message on snackbar
                        //once the snackbar is dismissed navigate to the listing sections screen
                        Snackbar.make(
                            binding.coordinatorLayout,
                            R.string.cancelled,
                            Snackbar.LENGTH_SHORT
                        ).addCallback(object : Snackbar.Callback() {
                            // A cancelled update leaves the bundle's name unchanged.
                            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {

                                //navigate back to listing sections screen
                                viewModel.navigateToPropertyListingSections()
                            }
                        }).show()
                    }
                    is RetrofitResult.Error -> {

                        //show error message on snack bar
                        Snackbar.make(
                            binding.coordinatorLayout,
                            it.message ?: getString(R.string.sign_up_failure_message),
                            Snackbar.LENGTH_SHORT
                        ).show()

                        //enable the next button
                        viewModel.enableButton(true)

                        //hide activity's progress bar
                        hideActivityProgressBar()
                    }
                    else -> {
                    }
                }

                //reset the retrofit result before the next update call
                viewModel.resetUpdatePropertyNameResultLiveData()
            }
        })

        //observe button enabled status
        viewModel.getButtonEnabledStatusLiveData().observe(viewLifecycleOwner, Observer {
            // Both the Error result and the view model can toggle the button through this one
            // signal.
            if (it != null) {
                if (it) {
                    binding.listingButtons.btNext.enable()
                } else {
                    binding.listingButtons.btNext.disable()
                }

                //reset the button enabled livedata
                viewModel.resetButtonEnabledStatusLiveData()
            }
        })

        // Clicking shows the progress bar before validation starts. It is hidden by the navigation
        // observers or by the Error result.
        binding.listingButtons.btNext.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                //Show the activity progress
                this@PropertyNameKotlin.showActivityProgressBar()

                // If the layout has no EditText, the safe call makes toString() return the text
                // "null", and that is what gets validated.
                viewModel.validateName(binding.tilPropertyName.editText?.text.toString())

            }
        })

        return binding.root
    }

    /**
     * Every item except home is reported as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {
            android.R.id.home -> {

                //If we are in list mode, we show a quit alert if the user hits the back navigation button
                //in the app bar. Otherwise, the back navigation is default.
                if (getMainViewModel().listPropertyBundle.isListMode(
                        requireContext()
                    )
                ) {
                    //show exit alert
                    viewModel.showQuitDialog()
                    // Returning true consumes the home press, so the only way back in list mode is
                    // the dialog's Quit button.
                    true
                } else {
                    //leave the navigation as default
                    super.onOptionsItemSelected(item)
                }

            }
            else -> true
        }
    }

    /**
     * Hides the keyboard so it does not stay open over the next screen or after the app is
     * backgrounded.
     */
    override fun onStop() {
        super.onStop()

        //hide fragment soft keyboard
        Utility.hideFragmentSoftKeyboard(requireActivity())
    }

    /*
  * These are functions to show alert dialogs
  * */

    //function to show alert dialog of quit
    private fun showQuitDialog(): AlertDialog? {
        // requireContext() throws if the fragment is no longer attached.
        val alertDialog: AlertDialog? = requireContext().let {
            val builder = AlertDialog.Builder(it)
            builder.apply {
                setTitle(R.string.quit)
                setMessage(R.string.exit_listing_alert_message)
                // Quit only pops this fragment. Nothing is cleared from the shared bundle here.
                setPositiveButton(R.string.quit,
                    DialogInterface.OnClickListener { dialog, id ->
                        //quit fragment
                        findNavController().navigateUp()
                    })
                // Dismissing the dialog leaves the user on this screen with the typed name intact.
                setNegativeButton(R.string.dont_quit,
                    DialogInterface.OnClickListener { dialog, id ->
                        //do nothing
                    })
            }

            //show the alert dialog
            builder.show()
        }

        // builder.show() always returns the dialog it created, so this is never null even though
        // the type allows it.
        return alertDialog
    }
}
