/*
 * Shows a wrapping list of property features, lets the user pick some, then either moves to the
 * location step (list mode) or saves the selection to the server (edit mode). The fragment reacts
 * to one-shot LiveData events from its view model. Most observers act and then call the matching
 * reset method, so a recreated view re-observing the same LiveData does not replay the event.
 * Before either exit, the current selection is copied into the shared listing bundle through
 * addFeaturesToBundle.
 */
package alex.mkeja.propertylistingkotlin.propertyfeatures

import alex.mkeja.R
import alex.mkeja.databinding.PropertyFeaturesKotlinFragmentBinding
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

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.snackbar.Snackbar

import java.util.ArrayList

class PropertyFeaturesKotlin : Fragment() {

    private lateinit var binding: PropertyFeaturesKotlinFragmentBinding

    private lateinit var adapter: PropertyFeaturesKotlinAdapter

    private lateinit var viewModel: PropertyFeaturesKotlinViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = PropertyFeaturesKotlinFragmentBinding.inflate(inflater, container, false)

        val mainActivity = requireContext()

        val mainViewModel = getMainViewModel()

        // The factory gets the application context rather than the fragment's context, plus the
        // activity-level main view model.
        val viewModelFactory = PropertyFeaturesKotlinViewModelFactory(mainActivity.applicationContext, mainViewModel)

        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(PropertyFeaturesKotlinViewModel::class.java)

        binding.viewModel = viewModel

        // Binding to the view's lifecycle, not the fragment's, stops layout expressions from
        // updating a destroyed view.
        binding.lifecycleOwner = viewLifecycleOwner

        // Must follow the view model setup above, because it reads viewModel.selectedFeatures.
        // Must also come before the observers, which all use the lateinit adapter.
        initializeRecyclerView()

        viewModel.navigateToLocationLiveData.observe(viewLifecycleOwner, Observer {
            // Null or false means there is no pending navigation event.
            if (it != null && it) {
                // The selection is stored before navigating so the location step can read it. The
                // reset afterwards stops a return to this screen from navigating again at once.
                viewModel.addFeaturesToBundle(adapter.selectedFeaturesAsList)
                findNavController().navigate(R.id.action_propertyFeaturesKotlin_to_locationKotlin)
                viewModel.resetNavigateToLocation()
            }
        })

        viewModel.showProgressBarLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (it) showActivityProgressBar() else hideActivityProgressBar()
                // Clearing the flag keeps the progress bar state from being reapplied when the
                // view is recreated.
                viewModel.resetShowProgressBar()
            }
        })

        viewModel.featuresLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                adapter.setFilter(it)
                // Hiding goes through the view model, so it reaches the screen through the
                // showProgressBarLiveData observer above.
                viewModel.hideProgressBar()
            }
        })

        viewModel.updateFeaturesResultLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                when (it) {
                    is RetrofitResult.Success -> {
                        // On success, navigation waits until the snackbar is dismissed, so the
                        // message stays visible first. The saved selection is also written into
                        // the bundle.
                        Snackbar.make(binding.coordinatorLayout, R.string.success, Snackbar.LENGTH_SHORT)
                            .addCallback(object : Snackbar.Callback() {
                                override fun onDismissed(
                                    transientBottomBar: Snackbar?,
                                    event: Int
                                ) {
                                    viewModel.addFeaturesToBundle(adapter.selectedFeaturesAsList)
                                    viewModel.navigateToPropertyListingSections()
                                }
                            })
                            .show()
                    }

                    is RetrofitResult.Cancelled -> {
                        // On cancel the user is also returned to the sections screen, but the
                        // bundle's features are left unchanged.
                        Snackbar.make(binding.coordinatorLayout, R.string.cancelled, Snackbar.LENGTH_SHORT)
                            .addCallback(object : Snackbar.Callback() {
                                override fun onDismissed(
                                    transientBottomBar: Snackbar?,
                                    event: Int
                                ) {
                                    viewModel.navigateToPropertyListingSections()
                                }
                            })
                            .show()
                    }

                    is RetrofitResult.Error -> {
                        // On error the user stays on this screen, and Next is enabled again so the
                        // update can be retried.
                        Snackbar.make(binding.coordinatorLayout, it.getAvailableMessage(requireContext()), Snackbar.LENGTH_SHORT)
                            .show()
                        binding.listingButtons.btNext.enable()
                        hideActivityProgressBar()
                    }
                }
                // This runs for all three outcomes, so the progress bar is hidden even while a
                // success or cancel snackbar is still showing.
                hideActivityProgressBar()
                // The reset stops a recreated view from showing the same snackbar and navigation
                // again.
                viewModel.resetUpdateFeaturesResultLiveData()
            }
        })

        viewModel.enableButtonLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (it) binding.listingButtons.btNext.enable() else binding.listingButtons.btNext.disable()
                viewModel.resetEnableButtonLiveData()
            }
        })

        viewModel.navigateToPropertyListingSectionsLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (it) {
                    // The reset comes after navigate, so the event is consumed once the
                    // destination is reached.
                    findNavController().navigate(R.id.action_propertyFeaturesKotlin_to_propertyListingSections)
                    viewModel.resetNavigateToPropertyListingSections()
                    hideActivityProgressBar()
                }
            }
        })

        binding.listingButtons.btNext.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The mode is read from the shared bundle at click time. List mode only advances
                // locally, edit mode sends the selection to the server, and in any other mode the
                // click does nothing.
                if (this@PropertyFeaturesKotlin.getMainViewModel().listPropertyBundle.isListMode(requireContext())) {
                    viewModel.navigateToLocation()
                } else if (this@PropertyFeaturesKotlin.getMainViewModel().listPropertyBundle.isEditMode(requireContext())) {
                    viewModel.updatePropertyFeatures(adapter.selectedFeaturesAsList)
                }
            }
        })

        return binding.root

    }

    private fun initializeRecyclerView() {
        // A null selection becomes an empty list, so the adapter starts with nothing selected.
        val selectedFeatures = viewModel.selectedFeatures ?: ArrayList()
        adapter = PropertyFeaturesKotlinAdapter(selectedFeatures)

        // Row direction with wrapping lets items flow onto new lines. Items align to the top of
        // each line, and leftover space is shared around the items in each line.
        val flexManager = FlexboxLayoutManager(requireContext(), FlexDirection.ROW).apply {
            alignItems = AlignItems.FLEX_START
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.SPACE_AROUND
        }

        binding.propertyFeaturesRecyclerView.adapter = adapter

        binding.propertyFeaturesRecyclerView.layoutManager = flexManager
    }

}
