/*
 * Exposes the location stored in a given Bundle, reading it again each time latLng is accessed.
 */
package alex.mkeja.maps

import alex.mkeja.propertylistingkotlin.util.latLng

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.ViewModel

import com.google.android.gms.maps.model.LatLng

class SelectMapCoordinatesViewModel(val context: Context, val bundle: Bundle) :
  ViewModel() {
  val latLng: LatLng?
    get() = bundle.latLng(context)
}
