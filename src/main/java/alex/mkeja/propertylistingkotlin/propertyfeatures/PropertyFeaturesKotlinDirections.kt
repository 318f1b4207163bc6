/*
 * Builds argument-free navigation actions from the property-features screen to the location screen
 * and to the listing sections screen, for use with a NavController.
 */
package alex.mkeja.propertylistingkotlin.propertyfeatures

import alex.mkeja.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class PropertyFeaturesKotlinDirections private constructor() {
  companion object {
    fun actionPropertyFeaturesKotlinToLocationKotlin(): NavDirections =
        ActionOnlyNavDirections(R.id.action_propertyFeaturesKotlin_to_locationKotlin)

    fun actionPropertyFeaturesKotlinToPropertyListingSections(): NavDirections =
        ActionOnlyNavDirections(R.id.action_propertyFeaturesKotlin_to_propertyListingSections)
  }
}
