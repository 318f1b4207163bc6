/*
 * Carries the one required navigation argument, the property's LatLng, to and from a Bundle under
 * the key "latLng". toBundle stores it as a Parcelable if LatLng's class implements that, else as
 * a Serializable, else it throws. fromBundle reverses this and rejects a missing or null value.
 */
package alex.mkeja.maps

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.google.android.gms.maps.model.LatLng

import java.io.Serializable

data class ViewPropertyMapLocationArgs (val latLng: LatLng): NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Checked at runtime against LatLng's class; Parcelable is tried first, so it wins when
        // both apply.
        if (Parcelable::class.java.isAssignableFrom(LatLng::class.java)) {
            result.putParcelable("latLng", latLng as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
            result.putSerializable("latLng", latLng as Serializable)
        } else {
            throw UnsupportedOperationException(LatLng::class.java.name +
                    " must implement Parcelable or Serializable or must" +
                    " be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViewPropertyMapLocationArgs {
            // Sets the bundle's class loader to the app's so a stored Parcelable can be rebuilt.
            bundle.classLoader = ViewPropertyMapLocationArgs::class.java.classLoader
            val __latLng : LatLng?
            if (bundle.containsKey("latLng")) {
                if (Parcelable::class.java.isAssignableFrom(LatLng::class.java) ||
                    Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
                    // bundle.get returns null both for a stored null and a wrong-typed lookup, so
                    // the null check below catches both cases.
                    __latLng = bundle.get("latLng") as LatLng?
                } else {
                    throw UnsupportedOperationException(LatLng::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum.")
                }
                if (__latLng == null) {
                    throw IllegalArgumentException("Argument \"latLng\" is " +
                            "marked as non-null but was passed a null value.")
                }
            } else {
                // Thrown when the key is absent, since no default value exists for it.
                throw IllegalArgumentException("Required argument \"latLng\" is " +
                        "missing and does not have an android:defaultValue")
            }
            return ViewPropertyMapLocationArgs(__latLng)
        }
    }
}
