package alex.mkeja.maps

import alex.mkeja.R
import alex.mkeja.databinding.FragmentMapsBinding
import alex.mkeja.propertylistingkotlin.util.getAvailableMessage
import alex.mkeja.propertylistingkotlin.util.isEditMode
import alex.mkeja.propertylistingkotlin.util.isListMode
import alex.mkeja.retrofit.RetrofitResult
import alex.mkeja.utility.disable
import alex.mkeja.utility.enable
import alex.mkeja.utility.getMainViewModel
import alex.mkeja.utility.hideActivityProgressBar
import alex.mkeja.utility.setCustomTitle
import alex.mkeja.utility.showActivityProgressBar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import com.google.android.material.snackbar.Snackbar

/**
 * The map step of the listing process: the user taps the map to place the property's marker.
 * The map opens on the coordinates already in the listing bundle, or on the view model's default
 * point. In list mode Next stores the point in the bundle and goes on to the pictures; in edit
 * mode it sends the point to the server and goes back to the listing sections.
 */
class MapsFragment : Fragment(), OnMapReadyCallback {

    private lateinit var binding: FragmentMapsBinding
    private lateinit var viewModel: MapsViewModel
    private var map: GoogleMap? = null
    private var marker: Marker? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMapsBinding.inflate(inflater, container, false)

        setCustomTitle(getString(R.string.property_location))

        viewModel = ViewModelProvider(this, MapsViewModelFactory(requireContext().applicationContext, getMainViewModel()))
            .get(MapsViewModel::class.java)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // The layout holds the map as a SupportMapFragment with the id map.
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)

        // Events are acted on once and then reset, so a recreated view does not repeat them.
        viewModel.selectedLocationLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) showSelectedLocation(it)
        })
        viewModel.navigateToPicturesLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null && it) {
                viewModel.addMapCoordinatesToBundle()
                findNavController().navigate(MapsFragmentDirections.actionMapsFragmentToPicturesKotlin())
                viewModel.resetNavigateToPictures()
            }
        })
        viewModel.updateCoordinatesResultLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                when (it) {
                    is RetrofitResult.Success -> Snackbar.make(binding.coordinatorLayout, R.string.success, Snackbar.LENGTH_SHORT).addCallback(
                        object : Snackbar.Callback() {
                            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                                // Only a saved point replaces the one in the bundle.
                                viewModel.addMapCoordinatesToBundle()
                                viewModel.navigateToPropertyListingSections()
                            }
                        }).show()
                    is RetrofitResult.Cancelled -> Snackbar.make(binding.coordinatorLayout, R.string.cancelled, Snackbar.LENGTH_SHORT).addCallback(
                        object : Snackbar.Callback() {
                            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                                viewModel.navigateToPropertyListingSections()
                            }
                        }).show()
                    is RetrofitResult.Error -> {
                        Snackbar.make(binding.coordinatorLayout, it.getAvailableMessage(requireContext()), Snackbar.LENGTH_SHORT).show()
                        // Lets the user send the point again.
                        binding.listingButtons.btNext.enable()
                    }
                }
                hideActivityProgressBar()
                viewModel.resetUpdateCoordinatesResultLiveData()
            }
        })
        viewModel.enableButtonLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (it) binding.listingButtons.btNext.enable() else binding.listingButtons.btNext.disable()
                viewModel.resetEnableButtonLiveData()
            }
        })
        viewModel.navigateToPropertyListingSectionsLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null && it) {
                findNavController().navigate(MapsFragmentDirections.actionMapsFragmentToPropertyListingSections())
                viewModel.resetNavigateToPropertyListingSections()
                hideActivityProgressBar()
            }
        })

        binding.listingButtons.btNext.setOnClickListener {
            val bundle = getMainViewModel().listPropertyBundle
            when {
                bundle.isListMode(requireContext()) -> viewModel.navigateToPictures()
                bundle.isEditMode(requireContext()) -> {
                    showActivityProgressBar()
                    viewModel.updateRemoteCoordinates()
                }
            }
        }

        return binding.root
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        googleMap.uiSettings.isZoomControlsEnabled = true
        googleMap.setOnMapClickListener { viewModel.setSelectedLocation(it) }

        val selectedLocation = viewModel.selectedLocationLiveData.value
        if (selectedLocation != null) {
            showSelectedLocation(selectedLocation)
        } else {
            // Nothing chosen yet: open on the default point without placing a marker.
            googleMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(viewModel.defaultLocation, viewModel.DEFAULT_ZOOM.toFloat())
            )
        }
    }

    /**
     * Moves the single marker to the chosen point and centres the map on it. Before the map is
     * ready this does nothing; onMapReady shows the point then.
     */
    private fun showSelectedLocation(latLng: LatLng) {
        val googleMap = map ?: return
        marker?.remove()
        marker = googleMap.addMarker(
            MarkerOptions().position(latLng).title(getString(R.string.property_location))
        )
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, viewModel.DEFAULT_ZOOM.toFloat()))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        map = null
        marker = null
    }
}
