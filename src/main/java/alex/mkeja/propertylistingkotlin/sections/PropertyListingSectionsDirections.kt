/*
 * Builds the navigation actions that lead away from the property listing sections screen, with one
 * factory per destination. Each target that takes no arguments is wrapped in
 * ActionOnlyNavDirections, which carries only the action id and an empty argument set. The
 * pictures target instead uses a private data class that packs a position and an optional picture
 * array into a Bundle. Callers can reach these only through the companion, because the constructor
 * is private.
 */
package alex.mkeja.propertylistingkotlin.sections

import alex.mkeja.R
import alex.mkeja.propertypicture.PropertyPicKotlin
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class PropertyListingSectionsDirections private constructor() {
  /**
   * Holds the two values passed to the pictures screen; when the caller leaves them out, the
   * destination receives the defaults of -1 and null.
   */
  private data class ActionPropertyListingSectionsToPicturesKotlin(
    val picturePosition: Int = -1,
    val pictures: Array<PropertyPicKotlin>? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_propertyListingSections_to_picturesKotlin

    /**
     * A new Bundle is built from the stored fields on every call, under the keys picturePosition
     * and pictures, so the receiving side has to read those same names.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("picturePosition", picturePosition)
      result.putParcelableArray("pictures", pictures as Array<Parcelable>?)
      return result
    }
  }

  companion object {
    fun actionPropertyListingSectionsToPropertyNameKotlin(): NavDirections =
        ActionOnlyNavDirections(R.id.action_propertyListingSections_to_propertyNameKotlin)

    fun actionPropertyListingSectionsToPropertyDescriptionKotlin(): NavDirections =
        ActionOnlyNavDirections(R.id.action_propertyListingSections_to_propertyDescriptionKotlin)

    fun actionPropertyListingSectionsToPropertyPriceKotlin(): NavDirections =
        ActionOnlyNavDirections(R.id.action_propertyListingSections_to_propertyPriceKotlin)

    fun actionPropertyListingSectionsToHouseTypeKotlin(): NavDirections =
        ActionOnlyNavDirections(R.id.action_propertyListingSections_to_houseTypeKotlin)

    fun actionPropertyListingSectionsToLandTypeKotlin(): NavDirections =
        ActionOnlyNavDirections(R.id.action_propertyListingSections_to_landTypeKotlin)

    fun actionPropertyListingSectionsToLandSizeKotlin(): NavDirections =
        ActionOnlyNavDirections(R.id.action_propertyListingSections_to_landSizeKotlin)

    fun actionPropertyListingSectionsToLocationKotlin(): NavDirections =
        ActionOnlyNavDirections(R.id.action_propertyListingSections_to_locationKotlin)

    fun actionPropertyListingSectionsToMapsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_propertyListingSections_to_mapsFragment)

    fun actionPropertyListingSectionsToPropertyFeaturesKotlin(): NavDirections =
        ActionOnlyNavDirections(R.id.action_propertyListingSections_to_propertyFeaturesKotlin)

    fun actionPropertyListingSectionsToRoomsKotlin(): NavDirections =
        ActionOnlyNavDirections(R.id.action_propertyListingSections_to_roomsKotlin)

    fun actionPropertyListingSectionsToPicturesKotlin(
      picturePosition: Int = -1,
      pictures: Array<PropertyPicKotlin>? = null
    ): NavDirections = ActionPropertyListingSectionsToPicturesKotlin(picturePosition, pictures)
  }
}
