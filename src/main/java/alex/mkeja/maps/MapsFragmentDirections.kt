/*
 * Builds the navigation actions that lead away from the maps screen, one companion function per
 * destination. Three destinations take no arguments and use ActionOnlyNavDirections. The pictures
 * destination uses a private data class that writes a start position and an optional picture array
 * into the Bundle, under the keys picturePosition and pictures.
 */
package alex.mkeja.maps

import alex.mkeja.R
import alex.mkeja.propertypicture.PropertyPicKotlin

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor leaves the companion functions as the only way to get these directions.
 */
class MapsFragmentDirections private constructor() {
  private data class ActionMapsFragmentToPicturesKotlin(
      val picturePosition: Int = -1,
      val pictures: Array<PropertyPicKotlin>? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_mapsFragment_to_picturesKotlin

    /**
     * With the defaults, the Bundle holds picturePosition -1 and a null pictures entry.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("picturePosition", this.picturePosition)
      result.putParcelableArray("pictures", this.pictures)
      return result
    }
  }

  companion object {
    fun actionMapsFragmentToLocationKotlin(): NavDirections =
            ActionOnlyNavDirections(R.id.action_mapsFragment_to_locationKotlin)

    fun actionMapsFragmentToHome(): NavDirections =
            ActionOnlyNavDirections(R.id.action_mapsFragment_to_home)

    fun actionMapsFragmentToPicturesKotlin(
      picturePosition: Int = -1,
      pictures: Array<PropertyPicKotlin>? = null
    ): NavDirections = ActionMapsFragmentToPicturesKotlin(picturePosition, pictures)

    fun actionMapsFragmentToPropertyListingSections(): NavDirections =
            ActionOnlyNavDirections(R.id.action_mapsFragment_to_propertyListingSections)
  }
}
