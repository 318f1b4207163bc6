/*
 * Builds the two navigation actions that leave the land details screen: one carries a LatLng to
 * the map location screen, the other carries the property and owner ids to the comments screen.
 * Each action is a private NavDirections that pairs an action id with a Bundle of its arguments,
 * and callers can reach it only through the companion factory functions.
 */
package alex.mkeja.land

import alex.mkeja.R

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.google.android.gms.maps.model.LatLng

import java.io.Serializable

class LandDetailsDirections private constructor() {
  private data class ActionLandDetailsToViewPropertyMapLocation(
    val latLng: LatLng
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_landDetails_to_viewPropertyMapLocation

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Checked on every call: a LatLng that implements Parcelable is stored as Parcelable,
      // otherwise as Serializable, and any other type throws.
      if (Parcelable::class.java.isAssignableFrom(LatLng::class.java)) {
        result.putParcelable("latLng", this.latLng as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
        result.putSerializable("latLng", this.latLng as Serializable)
      } else {
        throw UnsupportedOperationException(LatLng::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ActionLandDetailsToPropertyCommentsFragment(
    val propertyId: Int,
    val propertyOwnerId: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_landDetails_to_propertyCommentsFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // These keys must match the argument names that the comments destination reads.
      result.putInt("propertyId", this.propertyId)
      result.putInt("propertyOwnerId", this.propertyOwnerId)
      return result
    }
  }

  companion object {
    fun actionLandDetailsToViewPropertyMapLocation(latLng: LatLng): NavDirections =
        ActionLandDetailsToViewPropertyMapLocation(latLng)

    fun actionLandDetailsToPropertyCommentsFragment(propertyId: Int, propertyOwnerId: Int):
        NavDirections = ActionLandDetailsToPropertyCommentsFragment(propertyId, propertyOwnerId)
  }
}
