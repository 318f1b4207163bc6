/*
 * Builds NavDirections for the four navigation actions that leave the owner's land details screen.
 * Actions without arguments reuse ActionOnlyNavDirections. The map and comments actions use
 * private data classes that pair their action id with a Bundle of arguments. The outer class
 * cannot be instantiated, so callers reach every action through the companion factory methods.
 */
package alex.mkeja.land

import alex.mkeja.R

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.google.android.gms.maps.model.LatLng

import java.io.Serializable

class LandDetailsOwnerDirections private constructor() {
  private data class ActionLandDetailsOwnerToViewPropertyMapLocation(
    val latLng: LatLng
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_landDetailsOwner_to_viewPropertyMapLocation

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is checked before Serializable, so a type that implements both is stored as
      // Parcelable. A type that implements neither throws UnsupportedOperationException when the
      // arguments are requested, not when the directions are created.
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

  private data class ActionLandDetailsOwnerToPropertyCommentsFragment(
    val propertyId: Int,
    val propertyOwnerId: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_landDetailsOwner_to_propertyCommentsFragment

    /**
     * Both ids are stored as Ints under keys that match their property names.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("propertyId", this.propertyId)
      result.putInt("propertyOwnerId", this.propertyOwnerId)
      return result
    }
  }

  companion object {
    public fun actionLandDetailsOwnerToPropertyNameKotlin(): NavDirections =
        ActionOnlyNavDirections(R.id.action_landDetailsOwner_to_propertyNameKotlin)

    public fun actionLandDetailsOwnerToViewPropertyMapLocation(latLng: LatLng): NavDirections =
        ActionLandDetailsOwnerToViewPropertyMapLocation(latLng)

    public fun actionLandDetailsOwnerToPropertyListingSections(): NavDirections =
        ActionOnlyNavDirections(R.id.action_landDetailsOwner_to_propertyListingSections)

    public fun actionLandDetailsOwnerToPropertyCommentsFragment(propertyId: Int, propertyOwnerId: Int): NavDirections =
        ActionLandDetailsOwnerToPropertyCommentsFragment(propertyId, propertyOwnerId)
  }
}
