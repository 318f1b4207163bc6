/*
 * Screen where the user picks a constituency within the county passed as a navigation argument. A
 * view-model built around the location selector's view-model receives row clicks. Its LiveData
 * then sends the user on to ward selection. The search box drives the adapter's filter. The "any
 * location" text returns the county itself as the result.
 */
package alex.mkeja.locationselector

import alex.mkeja.R
import alex.mkeja.databinding.ConstituencySelectionKotlinFragmentBinding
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

class ConstituencySelectionKotlin : Fragment() {

    private var countyId = 0
    private lateinit var binding: ConstituencySelectionKotlinFragmentBinding
    private lateinit var viewModel: ConstituencySelectionKotlinViewModel
    private lateinit var adapter: ConstituencyAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) : View? {
        binding = ConstituencySelectionKotlinFragmentBinding.inflate(inflater,container,false)
        setCustomTitle(getString(R.string.select_constituency))

        //initialize the viewModel
        viewModel = ViewModelProvider(
            this,
            singleArgViewModelFactory(::ConstituencySelectionKotlinViewModel)(getLocationSelectorViewModel())
        ).get(ConstituencySelectionKotlinViewModel::class.java)

        //caches the county ID from the Navigation Component
        countyId = ConstituencySelectionKotlinArgs.fromBundle(requireArguments()).countyId
        binding.countyId = countyId

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // The view-model is reset after navigating, which clears the id. Without the reset, the
        // same id would navigate again when the observer is re-attached, for example after
        // returning to this screen.
        viewModel.navigateToWardSelectionLiveData.observe(viewLifecycleOwner, Observer { consituencyId ->
            if(consituencyId != null) {
                val direction = ConstituencySelectionKotlinDirections.actionConstituencySelectionKotlinToWardSelectionKotlin(consituencyId)
                findNavController().navigate(direction)
                viewModel.resetNavigateToWards()
            }
        })
        // Must run after countyId is read, because the adapter loads its constituencies from that
        // id.
        initializeRecyclerView()

        // Passes the county id with the county label, so no constituency is required.
        binding.tvAnyLocation.setOnClickListener {
            returnLocationResult(countyId,getString(R.string.county))
        }

        binding.constituencySearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Every keystroke refilters. Returning false leaves the SearchView's default handling
            // in place.
            override fun onQueryTextChange(newText: String?): Boolean {
                adapter.filter.filter(newText)
                return false
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }
        })

        return binding.root
    }

    fun initializeRecyclerView() {
        // A click only records the constituency id in the view-model. The navigation itself
        // happens in the observer above.
        val clickListener = ConstituencyAdapter.ConstituencyClickListener {
            viewModel.navigateToWards(it.id)
        }
        adapter = ConstituencyAdapter(countyId,clickListener)
        binding.constituenciesRecyclerView.adapter = adapter
    }
}
