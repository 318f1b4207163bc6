/*
 * Shows the signed-in user's own property listings in a paged list and routes taps to house or
 * land detail screens, choosing the owner screens when the property is the user's. The view
 * model's user LiveData drives the flow: a null user turns the shared loading layout into a login
 * prompt, and a known user starts collecting the paging flow into the adapter. One load-state
 * listener toggles the list, progress bar, message and the reused retry button, and switches them
 * to an empty state that offers to list a property. Navigation events from the view model are
 * reset after handling so they are acted on once.
 */
package alex.mkeja.realtorBottomMenu

import alex.mkeja.R
import alex.mkeja.databinding.RealtorFragmentBinding
import alex.mkeja.pagingLoadingState.PagingLoadingStateAdapter
import alex.mkeja.propertypaging.PropertyPagingAdapter
import alex.mkeja.signup.singleArgViewModelFactory
import alex.mkeja.userpackage.CurrentUser
import alex.mkeja.userpackage.User
import alex.mkeja.utility.getMainViewModel
import alex.mkeja.utility.hide
import alex.mkeja.utility.setCustomTitle
import alex.mkeja.utility.show

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import timber.log.Timber

class Realtor : Fragment() {


    private lateinit var binding: RealtorFragmentBinding
    private lateinit var viewModel: RealtorViewModel
    /**
     * Nullable and read lazily by the retry lambdas, so they always reach whichever adapter
     * initializeAdapter last created.
     */
    private var adapter: PropertyPagingAdapter? = null
    /**
     * Passed to CurrentUser.login and matched in onActivityResult; results carrying any other
     * request code are ignored here.
     */
    private val loginRequestCode: Int = 100
    /**
     * Assigned in initializeAdapterLoadListener and read by initializeAdapter, so that call order
     * is required or the lateinit read throws.
     */
    private lateinit var loadListener: (CombinedLoadStates) -> Unit
    /**
     * Holds the current collection of the paging flow so a new load or view destruction can cancel
     * it instead of leaving two collectors submitting to the adapter.
     */
    private var propertiesJob: Job? = null
    /**
     * Both click listeners are lateinit and passed to the adapter constructor, so they must be
     * assigned before initializeAdapter runs.
     */
    private lateinit var housePreviewClickListener: PropertyPagingAdapter.HousePreviewClickListener
    private lateinit var landPreviewClickListener: PropertyPagingAdapter.LandPreviewClickListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RealtorFragmentBinding.inflate(inflater, container, false)

        this.setCustomTitle(getString(R.string.realtor))

        setHasOptionsMenu(true)

        // The factory hands the Application to RealtorViewModel as its single constructor
        // argument; the view model is scoped to this fragment.
        val factory = singleArgViewModelFactory(::RealtorViewModel)
        viewModel = ViewModelProvider(
            this, factory(requireActivity().application)
        ).get(RealtorViewModel::class.java)

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        housePreviewClickListener = PropertyPagingAdapter.HousePreviewClickListener { house ->
            viewModel.navigateToPropertyDetails(house)
        }
        landPreviewClickListener = PropertyPagingAdapter.LandPreviewClickListener { land ->
            viewModel.navigateToPropertyDetails(land)
        }

        // Order matters: the load listener and both click listeners must exist before
        // initializeAdapter uses them.
        initializeAdapterLoadListener()

        // Starting retry handler; the user observer and the load listener later replace it
        // depending on login, error or empty state.
        binding.loadingStateLayout.retryButton.setOnClickListener{
            adapter?.retry()
        }

        initializeAdapter()

        initializeFab()

        // Swiping restarts collection from a fresh flow; the spinner is turned off by the load
        // listener on the next load-state change.
        binding.swipeRefreshLayout.setOnRefreshListener{
            getRealtorProperties()

        }

        // A property that is neither house nor land navigates nowhere but is still reset.
        viewModel.navigateToPropertyDetailsLiveData.observe(viewLifecycleOwner) { property ->
            if (property != null) {

                if (property.isPropertyHouse()){
                    // isMine selects the owner variant of the details screen; every other listing
                    // gets the read-only screen.
                    if (property.isMine(requireContext())){
                        val action = RealtorDirections.actionRealtorToHouseDetailsOwner(property.id)
                        findNavController().navigate(action)
                    }else{
                        val action = RealtorDirections.actionRealtorToHouseDetails(property.id)
                        findNavController().navigate(action)
                    }
                }else if (property.isPropertyLand()){
                    if (property.isMine(requireContext())){
                        val action = RealtorDirections.actionRealtorToLandDetailsOwner(property.id)
                        findNavController().navigate(action)
                    }else{
                        val action = RealtorDirections.actionRealtorToLandDetails(property.id)
                        findNavController().navigate(action)
                    }
                }
                // Resetting to null keeps the same event from navigating again when the observer
                // is attached to a new view.
                viewModel.resetNavigateToPropertyDetails()

            }
        }

        // A null user means nobody is signed in, so the loading layout becomes a login prompt
        // whose button launches login with loginRequestCode.
        viewModel.userLiveData.observe(viewLifecycleOwner, Observer { user: User? ->

            if (user == null) {
                binding.loadingStateLayout.errorMsg.text = getString(R.string.get_realtor_properties_login_error)
                binding.loadingStateLayout.errorMsg.show()
                binding.loadingStateLayout.progressBar.hide()
                binding.loadingStateLayout.retryButton.text = getString(R.string.login)
                binding.loadingStateLayout.retryButton.show()
                binding.loadingStateLayout.retryButton.setOnClickListener{
                    // The progress bar stays visible while login runs; its result comes back
                    // through onActivityResult.
                    binding.loadingStateLayout.progressBar.show()
                    CurrentUser.login(this, loginRequestCode, Bundle())
                }
            }else{
                Timber.d("user id: ${user.userId}")
                getRealtorProperties() // load the realtor's properties once the user is known
                // The login branch may have relabelled and rewired the button, so it is restored
                // to a hidden retry action.
                binding.loadingStateLayout.retryButton.text = getString(R.string.retry)
                binding.loadingStateLayout.retryButton.setOnClickListener{
                    adapter?.retry()
                }
                binding.loadingStateLayout.retryButton.hide()

            }
        })

        // A non-null bundle is stored on the activity-wide main view model so the listing flow can
        // read it after navigation, then reset so it is used once.
        viewModel.startPropertyListingLiveData.observe(viewLifecycleOwner) { bundle ->
            if (bundle != null) {
                val mainViewModel = this.getMainViewModel()
                mainViewModel.listPropertyBundle = bundle
                findNavController().navigate(R.id.action_realtor_to_propertyNameKotlin)
                viewModel.resetStartPropertyListing()
            }
        }

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.sell_fragment_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId){

            R.id.add_property_menu -> {
                // Opens the same bottom sheet as the floating button and the empty-state button.
                viewModel.showAddPropertyBottomSheet(childFragmentManager)
                true
            }

            else -> super.onOptionsItemSelected(item)

        }

    }

    fun getRealtorProperties(){
        // Cancelling first keeps at most one collector; collectLatest abandons submitting an older
        // PagingData when a newer one arrives.
        propertiesJob?.cancel()
        propertiesJob = lifecycleScope.launch{
            viewModel.realtorProperties.collectLatest { data ->
                adapter?.submitData(data)
            }
        }
    }

    override fun onDestroyView() {
        // lifecycleScope outlives the view, so without this the job would keep submitting data
        // after the view and its adapter are gone.
        propertiesJob?.cancel()
        propertiesJob = null
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == loginRequestCode){
            if (resultCode == Activity.RESULT_OK){
                getRealtorProperties()
            }

        }
    }

    private fun initializeAdapterLoadListener() {
        // Runs on every combined load-state change. Example: refresh Loading shows only the
        // progress bar; refresh Error hides the list and shows the message and retry button.
        loadListener = loadStates@ { combinedLoadStates ->

            binding.recyclerView.show(combinedLoadStates.refresh is LoadState.NotLoading)
            binding.loadingStateLayout.progressBar.show(combinedLoadStates.refresh is LoadState.Loading)
            binding.loadingStateLayout.retryButton.show(combinedLoadStates.refresh is LoadState.Error)
            binding.loadingStateLayout.errorMsg.show(combinedLoadStates.refresh is LoadState.Error)
            // Cleared on every state, Loading included, so the swipe spinner never sticks after a
            // refresh starts.
            binding.swipeRefreshLayout.isRefreshing = false


            when (val refreshLoadState = combinedLoadStates.refresh) {
                is LoadState.Error -> {
                    Timber.e("error occurred ${refreshLoadState.error}")
                    binding.loadingStateLayout.errorMsg.text =
                        refreshLoadState.error.localizedMessage
                    // An earlier empty state turned the button into "List property".
                    binding.loadingStateLayout.retryButton.text = getString(R.string.retry)
                    // Rewired because the login or empty-state branches may have pointed the
                    // button elsewhere.
                    binding.loadingStateLayout.retryButton.setOnClickListener{
                        adapter?.retry()
                    }
                    Toast.makeText(
                        requireContext(),
                        "\uD83D\uDE28 Wooops ${refreshLoadState.error}",
                        Toast.LENGTH_LONG
                    ).show()
                }
                is LoadState.NotLoading -> {
                    // Only the refresh state is checked, so a finished refresh with zero items
                    // shows the empty state while append and prepend states are ignored.
                    if (adapter?.itemCount == 0){
                        setupAndShowEmptyState()
                    }
                }
                else -> {}
            }
        }

    }

    private fun initializeAdapter() {
        adapter = null

        adapter = PropertyPagingAdapter(
            coroutineScope = lifecycleScope,
            houseClickListener = housePreviewClickListener,
            landClickListener = landPreviewClickListener
        )

        // The footer adapter shows append loading and errors below the list; its retry retries the
        // main adapter.
        binding.recyclerView.adapter = adapter?.withLoadStateFooter(
            PagingLoadingStateAdapter{
                adapter?.retry()
            }
        )

        adapter?.addLoadStateListener(loadListener)
    }

    private fun initializeFab(){

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            @SuppressLint("RestrictedApi")
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A positive dy (scrolling down) shrinks the button to its icon; scrolling up or a
                // zero dy extends it.
                if (dy > 0)
                    binding.filterFab.shrink()
                else
                    binding.filterFab.extend()
                super.onScrolled(recyclerView, dx, dy)
            }

        })

        binding.filterFab.setOnClickListener {
            viewModel.showAddPropertyBottomSheet(childFragmentManager)
        }

    }

    private fun setupAndShowEmptyState() {

        // Reuses the error views for the empty state; the error branch of the load listener
        // restores the retry label and action.
        binding.loadingStateLayout.errorMsg.text = getString(R.string.realtor_empty_state_message) // custom msg
        binding.loadingStateLayout.retryButton.text =  getString(R.string.list_property)
        binding.loadingStateLayout.retryButton.setOnClickListener{
            viewModel.showAddPropertyBottomSheet(childFragmentManager)
        }

        binding.loadingStateLayout.errorMsg.show()
        binding.loadingStateLayout.retryButton.show()

    }

}
