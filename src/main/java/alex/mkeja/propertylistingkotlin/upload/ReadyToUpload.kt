/*
 * Shows the final upload screen and turns the view model's one-shot LiveData flags into dialogs,
 * uploads and navigation. When the view model raises a flag, the observer here acts on it once and
 * calls the matching reset, so a stored true is not handled again. Listing runs from its flag to a
 * confirmation dialog, then to an upload. Editing runs from its flag to a confirmation dialog,
 * then to editProperty. The edit upload itself happens in the observer of the edit flag, which
 * first runs the house or land change check.
 */
package alex.mkeja.propertylistingkotlin.upload

import alex.mkeja.R
import alex.mkeja.databinding.ReadyToUploadFragmentBinding
import alex.mkeja.propertylistingkotlin.util.isHouse
import alex.mkeja.propertylistingkotlin.util.isLand
import alex.mkeja.utility.getMainViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

class ReadyToUpload : Fragment() {

    private lateinit var binding: ReadyToUploadFragmentBinding
    private lateinit var viewModel: ReadyToUploadViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, and the root is returned at the end for the fragment host to
        // attach.
        binding = ReadyToUploadFragmentBinding.inflate(inflater, container, false)
        // initialize view Models
        val viewModelFactory = ReadyToUploadViewModelFactory(requireActivity().application, getMainViewModel())
        // Scoped to this fragment, so the same view model instance comes back for as long as the
        // fragment lives. The factory is needed because the constructor takes the application and
        // MainViewModel.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ReadyToUploadViewModel::class.java)
        // set view model to the data binding class
        binding.viewModel = viewModel
        // Lets LiveData expressions in the layout refresh, tied to the view's lifecycle rather
        // than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        // show the list property dialog
        viewModel.showListPropertyConfirmationDialogLiveData.observe(viewLifecycleOwner, { dialog ->
            if (dialog != null && dialog) {
                showListPropertyConfirmationDialog()
                // LiveData hands its last value to new observers, so a true left in place would
                // reopen the dialog when the view is recreated.
                viewModel.resetShowListPropertyConfirmationDialogLiveData()
            }
        })
        // show edit property dialog
        viewModel.showEditPropertyConfirmationDialogLiveData.observe(viewLifecycleOwner, { dialog ->
            if (dialog != null && dialog) {
                showEditPropertyConfirmationDialog()
                viewModel.resetShowEditPropertyConfirmationDialogLiveData()
            }
        })

        // check the changed details for the property type, then upload the edit
        viewModel.editPropertyLiveData.observe(viewLifecycleOwner, { dialog ->
            if (dialog != null && dialog) {
                // House is checked before land. If the bundle is neither, no change check runs,
                // but the upload below still does.
                if (getMainViewModel().listPropertyBundle.isHouse(requireContext())) {
                    viewModel.checkChangedHouseDetails()
                } else if (getMainViewModel().listPropertyBundle.isLand(requireContext())) {
                    viewModel.checkChangedLandDetails()
                }
                viewModel.uploadProperty()
                viewModel.resetEditPropertyLiveData()
            }
        })
        // navigate home
        viewModel.navigateToHomeLiveData.observe(viewLifecycleOwner, { navigate ->
            if (navigate != null && navigate) {
                findNavController().navigate(R.id.action_readyToUpload_to_home)
                viewModel.resetNavigateToHome()
            }
        })
        return binding.root
    }

    /**
     * listProperty the property
     * shows a dialog to seek user confirmation
     */
    private fun showListPropertyConfirmationDialog() {
        val listPropertyConfirmationDialog = AlertDialog.Builder(requireContext())
        listPropertyConfirmationDialog.setTitle(R.string.list_property)
        listPropertyConfirmationDialog.setMessage(R.string.list_property_confirmation_message)
        // Yes uploads straight away; cancel only lets the dialog close.
        listPropertyConfirmationDialog.setPositiveButton(R.string.yes) { _, _ ->
            viewModel.uploadProperty()
        }
        listPropertyConfirmationDialog.setNegativeButton(R.string.cancel) { _, _ ->

        }
        listPropertyConfirmationDialog.show()
    }

    /**
     * shows a dialog to seek user confirmation to edit property
     */
    private fun showEditPropertyConfirmationDialog() {
        val editPropertyConfirmationDialog = AlertDialog.Builder(requireContext())
        editPropertyConfirmationDialog.setTitle(R.string.edit_property)
        editPropertyConfirmationDialog.setMessage(R.string.edit_property_confirmation_message)
        // Unlike listing, yes does not upload here; the fragment's edit upload happens in the
        // editPropertyLiveData observer.
        editPropertyConfirmationDialog.setPositiveButton(R.string.yes) { _,_ ->
            viewModel.editProperty()
        }
        editPropertyConfirmationDialog.setNegativeButton(R.string.cancel) { _, _ ->

        }
        editPropertyConfirmationDialog.show()
    }
}
