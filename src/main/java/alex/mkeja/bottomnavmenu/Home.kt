/*
 * Shows a paged list of houses and lands, lets the user reload it by swiping, by free-text search
 * or through a filter sheet, and opens the matching details screen when a preview is tapped. Every
 * data request follows the same path: a fresh PropertyPagingAdapter replaces the old one, any
 * running collection job is cancelled, and a new flow from HomeViewModel is collected into the
 * adapter. One shared load-state listener is moved from adapter to adapter and drives the
 * recycler, the progress bar, the error text, the retry button and the swipe indicator. The
 * ViewModel's LiveData events for navigation, the filter sheet and filter searches are each
 * handled once and then reset.
 */
package alex.mkeja.bottomnavmenu

import alex.mkeja.R
import alex.mkeja.databinding.HomeFragmentBinding
import alex.mkeja.pagingLoadingState.PagingLoadingStateAdapter
import alex.mkeja.propertyfilterbottomsheet.PropertyFilterBottomSheet
import alex.mkeja.propertypaging.PropertyPagingAdapter
import alex.mkeja.searchpropertiespaging.PropertyFilterBottomSheetInterface
import alex.mkeja.signup.singleArgViewModelFactory
import alex.mkeja.utility.Utility
import alex.mkeja.utility.hideActivityProgressBar
import alex.mkeja.utility.show

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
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

class Home : Fragment() {

    private lateinit var binding: HomeFragmentBinding

    // The ViewModel that we are going to use in this fragment
    lateinit var viewModel: HomeViewModel

    /**
     * Both preview listeners must be assigned before initializeAdapter runs, because every new
     * adapter is built from them.
     */
    private lateinit var housePreviewClickListener: PropertyPagingAdapter.HousePreviewClickListener

    private lateinit var landPreviewClickListener: PropertyPagingAdapter.LandPreviewClickListener

    /**
     * Replaced by initializeAdapter on every fetch or search. It is null only until the first
     * initializeAdapter call and briefly inside each call.
     */
    var adapter: PropertyPagingAdapter? = null

    /**
     * Holds the coroutine that collects the current paging flow, so the next request can cancel it
     * and keep old pages from reaching the new adapter.
     */
    private var pagingJob: Job? = null

    /**
     * A single listener shared by every adapter. It must be assigned before initializeAdapter
     * runs, because initializeAdapter reads it to detach it, and reading a lateinit property
     * before assignment throws.
     */
    private lateinit var loadListener: (CombinedLoadStates) -> Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the view and get a reference to the binding class.
        binding = HomeFragmentBinding.inflate(inflater, container, false)
        // Giving the binding access to the viewModel

        viewModel =
            ViewModelProvider(
                this, (singleArgViewModelFactory(::HomeViewModel))(requireActivity().application)
            ).get(HomeViewModel::class.java)


        // The ViewModel comes from a provider scoped to this fragment and is built by a factory
        // that passes the application to HomeViewModel's constructor, so the same instance
        // survives configuration changes.
        binding.viewModel = viewModel

        binding.lifecycleOwner = viewLifecycleOwner // <-- this is very important in getting the view to observe the LiveData.


        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked, so the
        // search and filter menu items would not appear.
        setHasOptionsMenu(true)


        // Both previews send the tap to the ViewModel instead of navigating directly. The
        // navigation LiveData observer below does the actual navigation.
        housePreviewClickListener = PropertyPagingAdapter.HousePreviewClickListener {
            viewModel.navigateToPropertyDetails(it)
        }

        landPreviewClickListener = PropertyPagingAdapter.LandPreviewClickListener {
            viewModel.navigateToPropertyDetails(it)
        }

        // Initialize our load state listener
        initializeAdapterLoadListener()

        // Retries the failed load of whichever adapter is current when the button is clicked.
        // setupAndShowEmptyState can later replace this handler with a full reload.
        binding.loadingStateLayout.retryButton.setOnClickListener { adapter?.retry() }


        initializeAdapter()

        // Now submit a paging result
        fetchProperties()


        // A swipe does a full reload of all properties, so any active search or filter is dropped.
        // The load listener stops the spinner afterwards.
        binding.swipeRefreshLayout.setOnRefreshListener {
            fetchProperties()
        }



        // Example: a tapped house preview whose isMine is true opens the owner's house screen with
        // its id. A property that is neither a house nor a land navigates nowhere but is still
        // reset.
        viewModel.navigateToPropertyDetailsLiveData.observe(viewLifecycleOwner, Observer {
            it?.let {

                if (it.isPropertyHouse()) {
                    if (it.isMine(requireContext())) {
                        findNavController().navigate(HomeDirections.actionHomeToHouseDetailsOwner(it.id))
                    } else {
                        findNavController().navigate(HomeDirections.actionHomeToHouseDetails(it.id))
                    }
                } else if (it.isPropertyLand()) {
                    if (it.isMine(requireContext())) {
                        findNavController().navigate(
                            HomeDirections.actionHomeToLandDetailsOwner(it.id)
                        )
                    } else {
                        findNavController().navigate(HomeDirections.actionHomeToLandDetails(it.id))
                    }
                }
                // reset so the navigation is not repeated
                viewModel.resetNavigateToPropertyDetails()
            }
        })


        // Only a true value opens the sheet; false and null are ignored. The sheet reports the
        // user's choices back through getPropertyFilterInterface.
        viewModel.showPropertyFilterBottomSheetLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (it) { // if it is exactly true
                    val propertyFilterbottomSheet =
                        PropertyFilterBottomSheet(getPropertyFilterInterface())
                    propertyFilterbottomSheet.show(childFragmentManager, getString(R.string.filter))
                    viewModel.resetShowPropertyFilterBottomSheet()
                }
            }
        })


        // Filter searches can also arrive as LiveData events that carry the query Bundle. Each one
        // is run once and the value reset, so a re-attached observer does not receive it again and
        // repeat the search.
        viewModel.searchHousesLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                searchHouses(it)
                viewModel.resetSearchHousesLiveData()
            }
        })


        viewModel.searchLandsLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                searchLands(it)
                viewModel.resetSearchLandsLiveData()
            }
        })


        initializeFilterFab()

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.home_fragment_menu, menu)

        val searchItem: MenuItem = menu.findItem(R.id.search_menu)
        // The cast assumes that the search_menu item's action view is the AndroidX SearchView.
        val searchView = searchItem.actionView as SearchView

        searchView.queryHint = getString(R.string.property_search_query_hint)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Searches run only on submit. An empty or null submission reloads the unfiltered list
            // instead of searching.
            override fun onQueryTextSubmit(query: String?): Boolean {

                // hide fragment soft key board
                Utility.hideFragmentSoftKeyboard(requireActivity())
                if (query.isNullOrEmpty()) {
                    // empty query, fetch all properties
                    fetchProperties()
                } else { // the query is not empty
                    // then search using it
                    searchPropertiesUsingSingleString(query)
                }

                // Returning true tells SearchView that the submission was handled here.
                return true;
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Returning false leaves text changes to SearchView's default handling, so typing
                // alone does not start a search.
                return false;
            }

        })

        searchItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {

                return true
            }

            // Collapsing the search box discards any search result and reloads all properties.
            // Returning true lets the collapse go ahead.
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                // now retrieve everything back
                fetchProperties()
                return true
            }

        })


        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Only the filter item is handled here. The result of super is returned in every case,
        // including for the filter item.
        when (item.itemId) {
            R.id.filter_properties_menu -> {
                viewModel.showPropertyFilterKotlinBottomSheet(childFragmentManager)
            }

        }
        return super.onOptionsItemSelected(item)

    }

    /**
     * The order is shared by every request: a new adapter first, then cancelling the old job, then
     * collecting. Because collectLatest is used, a newer PagingData emission cancels a submit that
     * has not yet finished.
     */
    private fun fetchProperties() {
        initializeAdapter()
        pagingJob?.cancel()
        pagingJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getAllProperties().collectLatest { adapter?.synchronizedSubmit(it) }
        }
    }

    private fun searchPropertiesUsingSingleString(query: String) {
        initializeAdapter()
        pagingJob?.cancel()
        pagingJob = viewLifecycleOwner.lifecycleScope.launch {
            initializeAdapter()
            viewModel.searchPropertiesUsingSingleString(query).collectLatest {
                adapter?.synchronizedSubmit(it)
            }
        }
    }

    /**
     * Called both by the filter sheet callback and by the searchHousesLiveData observer. The
     * activity's progress bar is hidden each time a PagingData value arrives, not when loading
     * finishes.
     */
    private fun searchHouses(queryArguments: Bundle) {
        initializeAdapter()
        pagingJob?.cancel()
        pagingJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.searchHouses(queryArguments).collectLatest {
                adapter?.synchronizedSubmit(it)
                this@Home.hideActivityProgressBar()
            }
        }

    }

    /**
     * Works like searchHouses but for land filters, and it leaves the activity progress bar as it
     * is.
     */
    private fun searchLands(queryArguments: Bundle) {

        initializeAdapter()
        pagingJob?.cancel()
        pagingJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.searchLands(queryArguments).collectLatest {
                adapter?.synchronizedSubmit(it)
            }
        }
    }

    private fun initializeAdapterLoadListener() {
        // Runs on every combined load-state change of the current adapter and maps the refresh
        // state to views. Example: Loading shows only the progress bar. Error hides the list and
        // the progress bar, shows the retry button and the error's localized message, and shows a
        // toast. NotLoading shows the list and, if the list holds no items, the empty state.
        loadListener = {
            Timber.d("show recycler view")
            // show the recycler view only when the refresh is not loading
            binding.recyclerView.show(it.refresh is LoadState.NotLoading)

            // check if the is loading stuff if yes show the progress bar
            binding.loadingStateLayout.progressBar.show(it.refresh is LoadState.Loading)
            // check if something went wrong on refresh, if so show this retry button
            binding.loadingStateLayout.retryButton.show(it.refresh is LoadState.Error)
            // if something went wrong show the error view
            binding.loadingStateLayout.errorMsg.show(it.refresh is LoadState.Error)

            // hide swipe refresh layout if its still showing
            binding.swipeRefreshLayout.apply {
                // Cleared on every state change, whatever the state, so the swipe spinner stops as
                // soon as any update arrives.
                isRefreshing = false
            }


            if (it.refresh is LoadState.Error) {
                // check the nature of the error

                val errorState = it.refresh as LoadState.Error
                Timber.e("error occurred ${errorState.error}")

                binding.loadingStateLayout.errorMsg.text = errorState.error.localizedMessage

                Toast.makeText(requireContext(), "😨 Wooops ${errorState.error}", Toast.LENGTH_LONG)
                    .show();
            } else if (it.refresh is LoadState.NotLoading) {
                // check if the adapter is not loading but still empty
                if (adapter?.itemCount == 0) {

                    // setup the empty state
                    setupAndShowEmptyState()
                }
            }

        }

    }

    /**
     * The listener is removed before the old adapter is dropped, so a stale list cannot update the
     * shared views.
     */
    fun initializeAdapter() {
        // clear the adapter out first
        adapter?.removeLoadStateListener(loadListener)
        adapter = null
        // The adapter receives the fragment's lifecycleScope, not the view lifecycle scope that
        // the collection jobs use.
        adapter = PropertyPagingAdapter(
            this.lifecycleScope,
            housePreviewClickListener,
            landPreviewClickListener
        )

        // The recycler is given a ConcatAdapter made of the list and a footer that shows append
        // loading and errors. The footer's retry goes to whichever adapter is current.
        binding.recyclerView.adapter = adapter?.withLoadStateFooter(
            footer = PagingLoadingStateAdapter { adapter?.retry() }
        )

        // The listener is added only to the new adapter. The replaced adapter's listener was
        // removed above.
        adapter?.addLoadStateListener(loadListener)
    }


    private fun getPropertyFilterInterface(): PropertyFilterBottomSheetInterface {
        return object : PropertyFilterBottomSheetInterface {
            /**
             * Any argument may be null, and bundleOf stores null values as they are. The keys are
             * taken from string resources.
             */
            override fun onHouseSearch(
                propertyTypeId: Int?,
                houseTypeId: Int?,
                locationId: Int?,
                locationLevel: Int?,
                minPrice: Long?,
                maxPrice: Long?,
                rooms: String?
            ) {
                Timber.d("location id: %s location level: %s", locationId, locationLevel)
                val queryArguments = bundleOf(
                    getString(R.string.property_type_id_code) to propertyTypeId,
                    getString(R.string.min_price_code) to minPrice,
                    getString(R.string.max_price_code) to maxPrice,
                    getString(R.string.location_id) to locationId,
                    getString(R.string.location_strict_level) to locationLevel,
                    getString(R.string.house_type) to houseTypeId,
                    getString(R.string.rooms) to rooms
                )

                searchHouses(queryArguments)
            }

            /**
             * Land filters carry land-size bounds instead of a house type and a room count.
             */
            override fun onLandSearch(
                propertyTypeId: Int?,
                landTypeId: Int?,
                locationId: Int?,
                locationLevel: Int?,
                minPrice: Long?,
                maxPrice: Long?,
                minLandSize: Double?,
                maxLandSize: Double?
            ) {
                Timber.d("on land search listener")


                val queryArguments = bundleOf(
                    getString(R.string.min_price_code) to minPrice,
                    getString(R.string.max_price_code) to maxPrice,
                    getString(R.string.min_land_size) to minLandSize,
                    getString(R.string.max_land_size) to maxLandSize,
                    getString(R.string.land_type_id_code) to landTypeId,
                    getString(R.string.property_type_id_code) to propertyTypeId,
                    getString(R.string.location_strict_level) to locationLevel,
                    getString(R.string.location_id) to locationId
                )

                searchLands(queryArguments)
            }
        }
    }

    private fun initializeFilterFab() {

        binding.filterFab.text = getString(R.string.filter)
        binding.filterFab.icon = ContextCompat.getDrawable(requireContext(), R.drawable.filter_outline)

        binding.filterFab.setOnClickListener {
            viewModel.showPropertyFilterKotlinBottomSheet(childFragmentManager)
        }

        // watch for recycler view scrolling behaviour to reduce and extend the fab

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // dy is the vertical scroll change since the last callback. Any value that is not
            // positive, including zero, extends the button.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    // that means scrolling down, should reduce its size
                    binding.filterFab.shrink()
                } else {
                    // that means scrolling up , should extend its size
                    binding.filterFab.extend()
                }
                super.onScrolled(recyclerView, dx, dy)
            }

        })
    }

    /**
     * The empty state reuses the error views. It also replaces the retry button's handler, which
     * onCreateView set to adapter retry, with a full reload, and that replacement stays in place
     * for later errors.
     */
    private fun setupAndShowEmptyState() {
        binding.loadingStateLayout.apply {
            errorMsg.text = "${getString(R.string.properties_empty_state)}"
            retryButton.text = getString(R.string.retry)
            retryButton.setOnClickListener {
                fetchProperties()
            }
            // show the message so that the user knows the list is empty
            errorMsg.show()
            // also show the retry button to the user
            retryButton.show()


        }
    }


}
