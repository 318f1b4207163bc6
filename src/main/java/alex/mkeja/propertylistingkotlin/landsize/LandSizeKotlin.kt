/*
 * Lets the user choose a land size, either from a wrapped grid of common sizes or by typing one
 * into a bottom sheet, and then either carries it forward into the listing flow or saves it to an
 * existing listing. Pressing Next shows the progress bar and asks the view model to validate. The
 * validation result picks the next step from the listing bundle's mode: list mode goes on to the
 * features screen, and edit mode sends an update whose result drives a snackbar and then
 * navigation. Every observer resets its LiveData once it has acted, so each value is handled as a
 * one-time event.
 */
package alex.mkeja.propertylistingkotlin.landsize

import alex.mkeja.R
import alex.mkeja.databinding.LandSizeKotlinFragmentBinding
import alex.mkeja.propertylistingkotlin.util.getAvailableMessage
import alex.mkeja.propertylistingkotlin.util.isEditMode
import alex.mkeja.propertylistingkotlin.util.isListMode
import alex.mkeja.retrofit.RetrofitResult
import alex.mkeja.utility.disable
import alex.mkeja.utility.enable
import alex.mkeja.utility.getMainViewModel
import alex.mkeja.utility.hideActivityProgressBar
import alex.mkeja.utility.showActivityProgressBar
import alex.mkeja.utility.Utility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.snackbar.Snackbar

import timber.log.Timber

class LandSizeKotlin : Fragment() {

    private lateinit var binding: LandSizeKotlinFragmentBinding

    private lateinit var viewModel: LandSizeKotlinViewModel

    private lateinit var adapter: CommonLandSizeAdapter

    /**
     * Built lazily, so the sheet is created only when it is first shown, which is after
     * `viewModel` has been assigned. A null size from the sheet leaves the current selection
     * unchanged.
     */
    private val customLandSizeBottomSheet: CustomLandSizeBottomSheet by lazy {
        val listener = CustomLandSizeBottomSheet.CustomLandSizeBottomSheetClickListener { size ->
            size?.let {
                viewModel.setSelectedLandSize(it)
            }
        }
        CustomLandSizeBottomSheet.newInstance(listener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LandSizeKotlinFragmentBinding.inflate(inflater, container, false)
        // The view model is scoped to this fragment and gets the application context and the
        // shared main view model through its factory.
        viewModel = ViewModelProvider(
            this,
            LandSizeKotlinViewModelFactory(requireContext().applicationContext, getMainViewModel())
        ).get(LandSizeKotlinViewModel::class.java)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // These calls must follow the view model setup, because the adapter is seeded from
        // `commonLandSizesLiveData.value` and its click listener writes back to `viewModel`.
        initializeAdapter()
        initializeFAB()

        viewModel.isLandSizeValidLiveData.observe(
            viewLifecycleOwner,
            { isValid ->
                isValid?.let {
                    Timber.d("is valid: $it")
                    if (it) {
                        // A valid size with the bundle in neither list mode nor edit mode starts
                        // no step here.
                        if (getMainViewModel().listPropertyBundle.isListMode(requireContext())) {
                            viewModel.navigateToFeatures()
                        } else if (getMainViewModel().listPropertyBundle.isEditMode(requireContext())) {
                            viewModel.updateLandSize()
                        }
                    } else {
                        Snackbar.make(binding.coordinatorLayout, R.string.land_size_prompt_error, Snackbar.LENGTH_SHORT).show()
                        hideActivityProgressBar()
                    }
                    // The value is cleared so that re-observing, for example after the view is
                    // recreated, does not replay the last validation.
                    viewModel.resetIsLandSizeValidLiveData()
                }

            }
        )

        viewModel.navigateToFeaturesLiveData.observe(
            viewLifecycleOwner,
            { navigate ->
                navigate?.let {
                    if (it) {
                        // The size is written into the bundle before navigating, so the features
                        // screen receives it.
                        viewModel.addLandSizeToBundle()
                        findNavController().navigate(R.id.action_landSizeKotlin_to_propertyFeaturesKotlin)
                        viewModel.resetNavigateToFeatures()
                        hideActivityProgressBar()
                    }
                }
            }
        )

        viewModel.updateLandSizeResultLiveData.observe(
            viewLifecycleOwner,
            { result ->
                result?.let {
                    // On Success the size is stored and navigation happens only when the snackbar
                    // is dismissed, so the user sees the message first. Cancelled also navigates
                    // on dismissal but does not store the size. Error keeps the user on this
                    // screen and re-enables Next so they can retry.
                    when (it) {
                        is RetrofitResult.Success -> {
                            Snackbar.make(binding.coordinatorLayout, R.string.success, Snackbar.LENGTH_SHORT)
                                .addCallback(object : Snackbar.Callback() {
                                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                                        viewModel.addLandSizeToBundle()
                                        viewModel.navigateToPropertyListingSections()
                                    }
                                }).show()
                        }

                        is RetrofitResult.Cancelled -> {
                            Snackbar.make(binding.coordinatorLayout, R.string.cancelled, Snackbar.LENGTH_SHORT)
                                .addCallback(object : Snackbar.Callback() {
                                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                                        viewModel.navigateToPropertyListingSections()
                                    }
                                }).show()
                        }

                        is RetrofitResult.Error -> {
                            Snackbar.make(binding.coordinatorLayout, it.getAvailableMessage(requireContext()), Snackbar.LENGTH_SHORT)
                                .show()
                            viewModel.enableButton(true)
                            hideActivityProgressBar()
                        }
                    }
                    // This runs for every outcome, so the progress bar started by Next is always
                    // hidden once a result arrives.
                    hideActivityProgressBar()
                    viewModel.resetUpdateLandSizeResultLiveData()
                }
            }
        )

        viewModel.enableButtonLiveData.observe(
            viewLifecycleOwner,
            { buttonState ->
                buttonState?.let {
                    if (it) {
                        binding.listingButtons.btNext.enable()
                    } else {
                        binding.listingButtons.btNext.disable()
                    }
                    // The button state is applied once and then cleared, so a later re-observation
                    // does not override a state set elsewhere.
                    viewModel.resetEnableButtonLiveData()
                }
            }
        )

        viewModel.navigateToPropertyListingSectionsLiveData.observe(
            viewLifecycleOwner,
            { navigate ->
                navigate?.let {
                    if (it) {
                        findNavController().navigate(R.id.action_landSizeKotlin_to_propertyListingSections)
                        viewModel.resetNavigateToPropertyListingSections()
                        hideActivityProgressBar()
                    }
                }
            }
        )

        viewModel.commonLandSizesLiveData.observe(
            viewLifecycleOwner,
            { commonLandSizes ->
                commonLandSizes?.let {
                    Timber.d("land sizes count: ${it.size}")
                    // `filter` hands the adapter the latest list whenever the view model publishes
                    // one.
                    adapter.filter(commonLandSizes)
                }
            }
        )

        viewModel.showProgressBarLiveData.observe(
            viewLifecycleOwner,
            { show ->
                show?.let {
                    if (show)
                        showActivityProgressBar()
                    else
                        hideActivityProgressBar()
                    // The flag is cleared after use, so the progress bar is not toggled again when
                    // the observer re-attaches.
                    viewModel.resetShowProgressBarLiveData()
                }
            }
        )

        binding.listingButtons.btNext.setOnClickListener {
            // The progress bar is shown before validating. It is hidden by whichever observer
            // handles the outcome: the invalid branch, navigation, or the update result.
            showActivityProgressBar()
            viewModel.validateLandSize()
        }

        viewModel.showCustomLandSizeBottomSheetLiveData.observe(
            viewLifecycleOwner,
            {
                // Any non-null value opens the sheet, whether it is true or false. The same lazily
                // built instance is reused on each showing.
                it?.let {
                    customLandSizeBottomSheet.show(childFragmentManager, getString(R.string.custom_land_size))
                    viewModel.resetShowCustomLandSizeBottomSheetLiveData()
                }
            }
        )

        return binding.root
    }

    override fun onStop() {
        super.onStop()
        // The keyboard is hidden whenever the fragment stops, so it does not stay open after the
        // user types in the custom-size sheet.
        Utility.hideFragmentSoftKeyboard(requireActivity())
    }

    private fun initializeAdapter() {
        // `selectedLandSize` holds the highlighted position. Both the old row and the new row are
        // redrawn, so the highlight moves. For example, with position 2 selected, tapping position
        // 5 refreshes rows 2 and 5 only.
        val listener = CommonLandSizeAdapter.CommonLandSizeClickListener { landSize, position ->
            viewModel.setSelectedLandSize(landSize)
            val previousPosition = adapter.selectedLandSize
            adapter.selectedLandSize = position
            adapter.notifyItemChanged(previousPosition)
            adapter.notifyItemChanged(position)
        }

        adapter = CommonLandSizeAdapter(viewModel.commonLandSizesLiveData.value, listener)

        // Items flow left to right and wrap onto new lines, with the free space spread around the
        // items in each line.
        val flexBoxLayoutManager = FlexboxLayoutManager(requireContext(), FlexDirection.ROW)
        flexBoxLayoutManager.alignItems = AlignItems.FLEX_START
        flexBoxLayoutManager.flexWrap = FlexWrap.WRAP
        flexBoxLayoutManager.justifyContent = JustifyContent.SPACE_AROUND

        binding.commonLandSizesRecyclerView.adapter = adapter
        binding.commonLandSizesRecyclerView.layoutManager = flexBoxLayoutManager
    }

    private fun initializeFAB() {
        binding.commonLandSizesRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A downward scroll (`dy` > 0) collapses the FAB to its icon. Any other value
                // extends it, including `dy` of 0, which occurs on non-scrolling layout passes.
                if (dy > 0) {
                    binding.customLandSizeFab.shrink()
                } else {
                    binding.customLandSizeFab.extend()
                }
                super.onScrolled(recyclerView, dx, dy)
            }

        })
    }
}
