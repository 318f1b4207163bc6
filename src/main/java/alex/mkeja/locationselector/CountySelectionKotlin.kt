/*
 * A fragment for picking a county that wires a searchable county list to a view model and turns a
 * choice into navigation to constituency selection. A row click sends the county id to the view
 * model. The observer on its LiveData navigates with that id and then resets it, so each id is
 * acted on once. Each change in the search text reruns the adapter's filter. The any-location
 * option skips the list and passes -1 with the "any" label to returnLocationResult.
 */
package alex.mkeja.locationselector

import alex.mkeja.R
import alex.mkeja.databinding.CountySelectionKotlinFragmentBinding
import alex.mkeja.signup.singleArgViewModelFactory
import alex.mkeja.utility.setCustomTitle
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

class CountySelectionKotlin : Fragment() {

    private lateinit var binding : CountySelectionKotlinFragmentBinding
    private lateinit var viewModel : CountySelectionKotlinViewModel
    private lateinit var adapter : CountyAdapter

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = CountySelectionKotlinFragmentBinding.inflate(inflater, container, false)
        val viewModelFactory = singleArgViewModelFactory(::CountySelectionKotlinViewModel)
        // The factory passes getLocationSelectorViewModel() into the view model's constructor, and
        // ViewModelProvider keeps one instance per fragment.
        viewModel = ViewModelProvider(this, viewModelFactory(getLocationSelectorViewModel())).get(CountySelectionKotlinViewModel::class.java)

        binding.viewModel = viewModel
        // Lets LiveData expressions in the layout update only while the view lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner

        setCustomTitle(getString(R.string.select_county))

        viewModel.navigateToConstituencySelectionLiveData.observe(viewLifecycleOwner, Observer {
            // Null is the cleared state after a reset, so it triggers no navigation.
            if (it != null) {
                val directions = CountySelectionKotlinDirections.actionCountySelectionKotlinToConstituencySelectionKotlin(it)
                findNavController().navigate(directions)
                // Resetting after navigating stops the old id from navigating again when the
                // observer is reattached on return to this screen.
                viewModel.resetNavigateToConstituencySelection()
            }
        })

        binding.tvAnyLocation.setOnClickListener {
            returnLocationResult(-1, getString(R.string.any))
        }
        initializeRecyclerView()

        binding.countySearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves submit handling to the SearchView, because filtering
                // already happens on each text change.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                adapter.filter.filter(newText)
                return false
            }
        })
        return binding.root
    }

    /**
     * Called once per onCreateView, so each new view gets a fresh adapter that the search listener
     * then uses.
     */
    fun initializeRecyclerView() {
        val clickListener : CountyAdapter.CountyClickListener = CountyAdapter.CountyClickListener {
            viewModel.navigateToConstituencySelection(it.id)
        }
        adapter = CountyAdapter(clickListener)
        binding.countiesRecyclerView.adapter = adapter
    }

}
