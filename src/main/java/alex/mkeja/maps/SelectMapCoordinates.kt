/*
 * Fragment that inflates its layout through view binding and gives the layout a
 * SelectMapCoordinatesViewModel built from the application context and the fragment's arguments.
 */
package alex.mkeja.maps

import alex.mkeja.databinding.SelectMapCoordinatesFragmentBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class SelectMapCoordinates : Fragment() {
  private lateinit var binding: SelectMapCoordinatesFragmentBinding
  private lateinit var viewModel: SelectMapCoordinatesViewModel

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Inflate the layout for this fragment
    binding = SelectMapCoordinatesFragmentBinding.inflate(inflater, container, false)
    // Missing arguments become an empty Bundle, so the factory always gets a non-null one. The
    // application context keeps the ViewModel from holding on to the Activity.
    viewModel =
      ViewModelProvider(
        this,
        SelectMapCoordinatesViewModelFactory(requireContext().applicationContext, arguments ?: Bundle())
      ).get(SelectMapCoordinatesViewModel::class.java)
    binding.viewModel = viewModel
    binding.lifecycleOwner = viewLifecycleOwner
    return binding.root
  }
}
