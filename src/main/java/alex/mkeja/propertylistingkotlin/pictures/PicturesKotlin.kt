/*
 * A Fragment screen where the user builds the list of pictures for a property listing, shown in a
 * RecyclerView through PicturesAdapter with an empty-state layout when the list is empty. The view
 * model exposes one-shot LiveData events; each observer here acts on a value and then calls the
 * matching reset so the event does not fire again when the view is re-observed. Pictures picked in
 * the gallery selector come back through the current back stack entry's savedStateHandle. The Next
 * button sends the current list for validation. A valid list then either goes to the
 * ready-to-upload screen (list mode) or is uploaded remotely (edit mode), and the outcome is shown
 * in a Snackbar.
 */
package alex.mkeja.propertylistingkotlin.pictures

import alex.mkeja.R
import alex.mkeja.databinding.PicturesKotlinFragmentBinding
import alex.mkeja.propertylistingkotlin.util.getAvailableMessage
import alex.mkeja.propertylistingkotlin.util.isEditMode
import alex.mkeja.propertylistingkotlin.util.isListMode
import alex.mkeja.propertypicture.PropertyPicKotlin
import alex.mkeja.retrofit.RetrofitResult
import alex.mkeja.subscriptionplans.Plan
import alex.mkeja.utility.disable
import alex.mkeja.utility.enable
import alex.mkeja.utility.getMainViewModel
import alex.mkeja.utility.hideActivityProgressBar
import alex.mkeja.utility.show
import alex.mkeja.utility.showActivityProgressBar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar

class PicturesKotlin : Fragment() {

    private var propertyPicUpdatePosition: Int = -1
    private var galleryPropertyPics = arrayOf<PropertyPicKotlin>()

    private lateinit var viewModel: PicturesKotlinViewModel
    private lateinit var binding: PicturesKotlinFragmentBinding
    private lateinit var adapter: PicturesAdapter

    /**
     * Created once per view and reused, so each progress update changes the text of one
     * Snackbar instead of stacking new ones. It is created in onCreateView, so it must not be
     * touched before onCreateView has inflated the binding.
     */
    private lateinit var progressSnackbar: Snackbar

    /**
     * Free-plan image limit minus the pictures already listed. With a limit of N and 3 pictures
     * listed, this gives N - 3. It reads the adapter, so it is only usable after
     * initializeRecyclerView has run.
     */
    private val remainingPictureSlots: Int
        get() = Plan.PaymentConstants.FREE_PLAN_MAXIMUM_NO_OF_IMAGES.toInt() - adapter.propertyPics.size


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The binding is inflated first because the progress Snackbar below needs its
        // coordinatorLayout as an anchor.
        binding = PicturesKotlinFragmentBinding.inflate(inflater, container, false)
        progressSnackbar = Snackbar.make(
            binding.coordinatorLayout,
            R.string.progress,
            Snackbar.LENGTH_INDEFINITE
        )
        // The view model is scoped to this fragment and built by a factory that receives the
        // application context and the activity's main view model.
        viewModel = ViewModelProvider(
            this, PicturesKotlinViewModelFactory(
                requireContext().applicationContext,
                getMainViewModel()
            )
        ).get(PicturesKotlinViewModel::class.java)
        binding.viewModel = viewModel
        // Lets data-binding expressions in the layout observe LiveData for the life of the view.
        binding.lifecycleOwner = viewLifecycleOwner
        setHasOptionsMenu(true)
        propertyPicUpdatePosition = PicturesKotlinArgs.fromBundle(requireArguments()).picturePosition
        // A missing pictures argument becomes an empty array rather than null.
        galleryPropertyPics = PicturesKotlinArgs.fromBundle(requireArguments()).pictures ?: arrayOf()

        setupEmptyState()
        // This must run before the observers below, because they read the adapter that this call
        // creates.
        initializeRecyclerView()

        // The event is a Pair built as position to slot count, as in `-1 to
        // remainingPictureSlots`. The action takes them in reverse order (second, then first),
        // plus a copy of the pictures already listed.
        viewModel.navigateToGalleryPicturesSelectorLiveData.observe(
            viewLifecycleOwner,
            Observer {
                it?.let {
                    val listedPics = adapter.propertyPics.toTypedArray()
                    val direction =
                        PicturesKotlinDirections.actionPicturesKotlinToGalleryPicturesSelector(
                            it.second, it.first, listedPics
                        )
                    findNavController().navigate(direction)
                    // Reset after navigating so that returning to this screen does not navigate
                    // again.
                    viewModel.resetNavigateToGalleryPicturesSelector()
                }
            })

        viewModel.navigateToReadyToUploadLiveData.observe(viewLifecycleOwner, Observer {
            it?.let {
                if (it) {
                    // The listed pictures are stored in the shared bundle before leaving, so the
                    // next screen can read them.
                    viewModel.addPicturesToBundle(adapter.propertyPics)
                    findNavController().navigate(R.id.action_picturesKotlin_to_readyToUpload)
                    viewModel.resetNavigateToReadyToUploadLiveData()
                }
            }
        })

        // A valid list is handled according to the bundle's mode. In list mode it navigates on; in
        // edit mode it shows progress and uploads. If neither mode matches, nothing happens. An
        // invalid list only shows an error message. The flag is reset in every case.
        viewModel.arePicturesValidLiveData.observe(viewLifecycleOwner, Observer {
            it?.let {
                if (it) {
                    when {
                        getMainViewModel().listPropertyBundle.isListMode(requireContext()) -> {
                            viewModel.navigateToReadyToUpload()
                        }
                        getMainViewModel().listPropertyBundle.isEditMode(requireContext()) -> {
                            showActivityProgressBar()
                            viewModel.updatePicturesRemotely(adapter.propertyPics)
                        }
                    }
                } else {
                    Snackbar.make(
                        binding.coordinatorLayout,
                        R.string.property_pictures_error_message,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
                viewModel.resetArePicturesValid()
            }
        })

        // Result of the remote update in edit mode. On success the server message, or a generic
        // success text, is shown. The pictures are copied into the bundle only once that Snackbar
        // is dismissed. The Cancelled callback is empty, so it only shows a message.
        viewModel.updatePicturesResultLiveData.observe(viewLifecycleOwner, Observer {
            it?.let {
                when (it) {
                    is RetrofitResult.Success -> {
                        (it.message ?: getString(R.string.success)).also {
                            Snackbar.make(
                                binding.coordinatorLayout,
                                it,
                                Snackbar.LENGTH_SHORT
                            ).addCallback(
                                object : Snackbar.Callback() {
                                    override fun onDismissed(
                                        transientBottomBar: Snackbar?,
                                        event: Int
                                    ) {
                                        viewModel.addPicturesToBundle(adapter.propertyPics)
                                    }
                                }
                            ).show()
                        }
                    }
                    is RetrofitResult.Cancelled -> {
                        Snackbar.make(
                            binding.coordinatorLayout,
                            R.string.cancelled,
                            Snackbar.LENGTH_SHORT
                        ).addCallback(
                            object : Snackbar.Callback() {

                            }
                        ).show()
                    }
                    is RetrofitResult.Error -> {
                        Snackbar.make(
                            binding.coordinatorLayout,
                            it.getAvailableMessage(requireContext()),
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }
                // Runs for every outcome, so the Next button and progress bar always return to
                // their idle state after an upload attempt.
                binding.listingButtons.btNext.enable()
                hideActivityProgressBar()
                viewModel.resetUpdatePicturesResultLiveData()
            }
        })

        // Result of deleting a picture, handled the same way as the update result. The bundle is
        // refreshed from the adapter only after the "deleted" Snackbar is dismissed.
        viewModel.deletePropertyPicturesResultLiveData.observe(viewLifecycleOwner, Observer {
            it?.let {
                when (it) {
                    is RetrofitResult.Success -> {
                        Snackbar.make(
                            binding.coordinatorLayout,
                            R.string.picture_deleted,
                            Snackbar.LENGTH_SHORT
                        ).addCallback(
                            object : Snackbar.Callback() {
                                override fun onDismissed(
                                    transientBottomBar: Snackbar?,
                                    event: Int
                                ) {
                                    viewModel.addPicturesToBundle(adapter.propertyPics)
                                }
                            }
                        ).show()
                    }
                    is RetrofitResult.Cancelled -> {
                        Snackbar.make(
                            binding.coordinatorLayout,
                            R.string.cancelled,
                            Snackbar.LENGTH_SHORT
                        ).addCallback(
                            object : Snackbar.Callback() {

                            }
                        ).show()
                    }
                    is RetrofitResult.Error -> {
                        Snackbar.make(
                            binding.coordinatorLayout,
                            it.getAvailableMessage(requireContext()),
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }
                binding.listingButtons.btNext.enable()
                hideActivityProgressBar()
                viewModel.resetDeletePropertyPicturesResultLiveData()
            }
        })

        // Lets the view model lock the Next button while work is in progress, and unlock it
        // afterwards.
        viewModel.enableButtonLiveData.observe(viewLifecycleOwner, Observer {
            it?.let {
                when {
                    it -> binding.listingButtons.btNext.enable()
                    else -> binding.listingButtons.btNext.disable()
                }
                viewModel.resetEnableButtonLiveData()
            }
        })

        viewModel.showProgressBarLiveData.observe(
            viewLifecycleOwner,
            Observer {
                it?.let {
                    when {
                        it -> showActivityProgressBar()
                        else -> hideActivityProgressBar()
                    }
                    viewModel.resetShowProgressBar()
                }
            }
        )

        viewModel.navigateToPropertyListingSectionsLiveData.observe(viewLifecycleOwner, Observer {
            it?.let {
                if (it) {
                    findNavController().navigate(R.id.action_picturesKotlin_to_propertyListingSections)
                    viewModel.resetNavigateToPropertyListingSections()
                    hideActivityProgressBar()
                }
            }
        })

        // A non-empty string shows the single progress Snackbar and updates its text. An empty
        // string dismisses it, and only that case resets the event.
        viewModel.updateProgressLiveData.observe(viewLifecycleOwner, Observer {
            it?.let {
                when {
                    it.isEmpty() -> {
                        progressSnackbar.dismiss()
                        viewModel.resetUpdateProgressLiveData()
                    }
                    else -> {
                        progressSnackbar.show()
                        progressSnackbar
                            .setText(it)
                    }
                }
            }
        })

        // The event pair is position to picture; the dialog takes them in the opposite order.
        val deletePicObserver = Observer<Pair<Int, PropertyPicKotlin>?>() {
            it?.let {
                showDeletePictureDialog(it.second, it.first)
            }
        }

        viewModel.showDeletePictureConfirmationDialogLiveData.observe(viewLifecycleOwner, deletePicObserver)

        // Validation result arrives through arePicturesValidLiveData, which drives what happens
        // next.
        binding.listingButtons.btNext.setOnClickListener {
            viewModel.validatePictures(adapter.propertyPics)
        }

        return binding.root
    }

    //inflate the menu
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.pictures_kotlin_menu, menu)
    }

    //handle actions in the menu
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.select_all_images_menu -> {
                // With no slots left the user is told the limit is reached. Otherwise the selector
                // opens with position -1, which marks a bulk selection, and the number of pictures
                // still allowed.
                when (remainingPictureSlots) {
                    0 -> {
                        Snackbar.make(binding.coordinatorLayout, R.string.max_no_of_images_reached, Snackbar.LENGTH_SHORT).show()
                    }
                    else -> {
                        viewModel.navigateToGalleryPicturesSelector(-1 to remainingPictureSlots)
                    }
                }
                return true
            }
        }
        // Items other than select-all are handled by the default implementation.
        return super.onOptionsItemSelected(item)
    }

    fun initializeRecyclerView() {
        // Tapping a picture asks the view model to open an edit bottom sheet on this fragment's
        // child fragment manager, with the picture and its position.
        val clickListener = PicturesAdapter.PictureClickListener { propertyPic, position ->
            viewModel.showEditPictureBottomSheet(
                position,
                propertyPic,
                childFragmentManager
            )
        }
        adapter = PicturesAdapter(clickListener)
        // Only onChanged is overridden, so the empty state is re-evaluated on full data-set change
        // notifications and not on item-range notifications.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                binding.loadingStateLayout.loadingStateLayout.show(adapter.propertyPics.isEmpty())
            }
        })

        binding.recyclerView.adapter = adapter

        // Seeds the adapter with any list the view model already holds; propertyPicsLiveData keeps
        // it in sync after that.
        when (viewModel.getPropertyPics()) {
            null -> {
            }
            else -> {
                adapter.setFilter(viewModel.getPropertyPics()!!)
            }
        }

        viewModel.propertyPicsLiveData.observe(viewLifecycleOwner, Observer {
            it?.let {
                adapter.setFilter(it)
            }
        })


        // Called last because returned pictures are applied to the adapter, which must already
        // exist.
        checkArguments()

    }

    // Receives the pictures and position handed back through the current back stack entry
    private fun checkArguments() {
        // Results from the selector and the edit sheet are read from this entry's savedStateHandle
        // under the pictures and position keys.
        val currentBackStackEntry = findNavController().currentBackStackEntry!!
        val savedStateHandle = currentBackStackEntry.savedStateHandle
        savedStateHandle.getLiveData<Array<PropertyPicKotlin>?>(getString(R.string.pictures))
            .observe(
                viewLifecycleOwner,
                Observer { pictures ->
                    if (pictures != null) {
                        // The position key decides how the returned array is applied, and is only
                        // read once pictures have arrived.
                        savedStateHandle.getLiveData<Int?>(getString(R.string.position))
                            .observe(viewLifecycleOwner,
                                Observer {
                                    if (it != null) {
                                        when {
                                            // A position of 0 or more replaces one item with the
                                            // last returned picture. For example, position 2 with
                                            // a returned array [a, b] makes item 2 become b. A
                                            // negative position, such as the -1 sent for bulk
                                            // selection, replaces the whole list through the view
                                            // model.
                                            it >= 0 -> {
                                                adapter.changeSinglePic(it, pictures.last())
                                            }
                                            else -> {
                                                viewModel.updatePictures(pictures.toMutableList())
                                            }
                                        }
                                        // Both keys are cleared to null after use, so the same
                                        // result is not applied again when the LiveData re-emits.
                                        savedStateHandle.getLiveData<Int?>(getString(R.string.position)).value =
                                            null
                                    }
                                })
                        savedStateHandle.getLiveData<Array<PropertyPicKotlin>?>(getString(R.string.pictures)).value =
                            null
                    }
                })
    }

    /**
     * The shared loading layout is reused as an empty state: the spinner is hidden, a prompt is
     * shown, and the retry button becomes a "select pictures" button.
     */
    private fun setupEmptyState() {
        binding.loadingStateLayout.errorMsg.text = "Click the button below to select your property pictures"
        binding.loadingStateLayout.errorMsg.visibility = View.VISIBLE
        binding.loadingStateLayout.progressBar.visibility = View.GONE
        binding.loadingStateLayout.retryButton.also {
            it.text = getString(R.string.select_pictures)
            it.visibility = View.VISIBLE
        }

        binding.loadingStateLayout.retryButton.setOnClickListener {
            // This passes the whole free-plan limit rather than remainingPictureSlots. The two are
            // equal here, because this layout is only visible while the list is empty.
            viewModel.navigateToGalleryPicturesSelector(-1 to Plan.PaymentConstants.FREE_PLAN_MAXIMUM_NO_OF_IMAGES.toInt())
        }
    }

    /**
     * Confirming passes a copy of the current list, the picture and its position to the view
     * model. The result arrives through deletePropertyPicturesResultLiveData. Declining does
     * nothing.
     */
    private fun showDeletePictureDialog(propertyPic: PropertyPicKotlin, position: Int): AlertDialog {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.delete_picture)
            .setMessage(R.string.delete_picture_confirmation_message)
            .setPositiveButton(R.string.delete) { _, _ ->
                viewModel.deletePropertyPicture(adapter.propertyPics.toMutableList(), propertyPic, position)
            }.setNegativeButton(R.string.dont_delete) { _, _ ->
            }
        // The event is reset before the dialog is shown, so re-observing it does not open a second
        // dialog.
        viewModel.resetShowDeletePictureConfirmationDialogLiveData()
        return builder.show()
    }
}
