/*
 * Shows one property's position on a Google map inside a fragment. onCreateView reads the
 * coordinates from the navigation arguments into latLng, asks the child SupportMapFragment for its
 * map asynchronously, and then checks or requests location permission. Later, onMapReady adds a
 * titled marker at latLng and moves the camera there. latLng is assigned before getMapAsync is
 * called, so it is set by the time the callback runs. getLocationPermission and
 * onRequestPermissionsResult both clear mLocationPermissionGranted and then set it again from what
 * they find.
 */
package alex.mkeja.maps

import alex.mkeja.R
import alex.mkeja.databinding.ViewPropertyMapLocationFragmentBinding

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

class ViewPropertyMapLocation : Fragment(), OnMapReadyCallback {
    private lateinit var binding:ViewPropertyMapLocationFragmentBinding
    private lateinit var viewModel: ViewPropertyMapLocationViewModel
    private var mLocationPermissionGranted = false
    /**
     * Assigned only in onMapReady, so any use before the map arrives throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mMap:GoogleMap
    /**
     * Request code sent with the permission request and matched again in
     * onRequestPermissionsResult.
     */
    private val PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 100
    private val defaultZoom = 15
    private lateinit var latLng:LatLng

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ViewPropertyMapLocationFragmentBinding.inflate(inflater, container,false)
        viewModel = ViewModelProvider(this).get(ViewPropertyMapLocationViewModel::class.java)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // fromBundle throws IllegalArgumentException when latLng is missing or null, so this
        // screen must always be opened with that argument.
        latLng = ViewPropertyMapLocationArgs.fromBundle(requireArguments()).latLng
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment)
            .getMapAsync(this)
        // Runs right after getMapAsync without waiting for it; a request's answer arrives later in
        // onRequestPermissionsResult.
        getLocationPermission()
        return binding.root
    }


    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        val options = MarkerOptions()
        options.apply {
            position(latLng)
            title(getString(R.string.property_location))
        }
        googleMap.addMarker(options)
        // The integer zoom 15 becomes 15.0f, the float type newLatLngZoom takes.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng,defaultZoom.toFloat()))

        val uiSettings = mMap.uiSettings
        uiSettings.isZoomControlsEnabled = true
    }

    /**
     * The flag becomes true only if both fine and coarse location are granted; if either is
     * missing, both are requested together under code 100.
     */
    private fun getLocationPermission(){
        mLocationPermissionGranted = false
        if(ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED) {

            mLocationPermissionGranted = true

        }else{
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION),
                PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        mLocationPermissionGranted = false
        if(requestCode == PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION){
            // Only the first result is read, which is fine location given the order requested; an
            // empty array, as from an interrupted request, leaves the flag false.
            if(grantResults.isNotEmpty()
                && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                mLocationPermissionGranted = true
            }
        }
    }


}
