/*
 * Shows the wards of one constituency and returns the user's pick. The constituency id comes from
 * navigation arguments and goes to both the layout binding and WardAdapter. The view model is
 * built by a one-argument factory around getLocationSelectorViewModel(). Search text filters the
 * adapter. A ward tap returns that ward's id, and the "any location" view returns the constituency
 * id, both through returnLocationResult.
 */
package alex.mkeja.locationselector

import alex.mkeja.R
import alex.mkeja.databinding.WardSelectionKotlinFragmentBinding
import alex.mkeja.signup.singleArgViewModelFactory
import alex.mkeja.utility.setCustomTitle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class WardSelectionKotlin : Fragment() {

    private lateinit var viewModel: WardSelectionKotlinViewModel
    private lateinit var binding: WardSelectionKotlinFragmentBinding

    /**
     * Stays 0 until onCreateView reads it from the arguments.
     */
    private var constituencyId: Int = 0
    private lateinit var adapter: WardAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WardSelectionKotlinFragmentBinding.inflate(inflater, container, false)
        val title = getString(R.string.select_ward)
        setCustomTitle(title)

        val viewModelFactory = singleArgViewModelFactory(::WardSelectionKotlinViewModel)
        // requireArguments throws when the fragment has no arguments, and fromBundle throws when
        // the key is absent.
        constituencyId = WardSelectionKotlinArgs.fromBundle(requireArguments()).constituencyId
        binding.constituencyId = constituencyId
        // The factory passes the result of getLocationSelectorViewModel() as the view model's only
        // constructor argument.
        viewModel = ViewModelProvider(this, viewModelFactory(getLocationSelectorViewModel()))
            .get(WardSelectionKotlinViewModel::class.java)
        binding.viewModel = viewModel
        // Lets the layout's bindings follow this fragment's view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        // Picking no particular ward returns the constituency id itself, labelled with the
        // constituency string.
        binding.tvAnyLocation.setOnClickListener {
            val locationName = getString(R.string.constituency)
            returnLocationResult(constituencyId, locationName)
        }

        binding.wardSearchView
            .setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    return false
                }

                // Every text change refilters the ward list, and returning false leaves default
                // handling to the SearchView.
                override fun onQueryTextChange(newText: String?): Boolean {
                    adapter.filter.filter(newText)
                    return false
                }
            })

        initializeRecyclerView()
        return binding.root
    }

    /**
     * Assigns the lateinit adapter, which the search listener reads, so this must run before any
     * query text arrives.
     */
    fun initializeRecyclerView() {
        val listener = WardAdapter.WardClickListener {
            val locationName = getString(R.string.ward)
            returnLocationResult(it.id, locationName)
        }
        adapter = WardAdapter(constituencyId, listener)
        binding.wardsRecyclerView.adapter = adapter
    }

}
