/*
 * Builds the navigation actions that leave the land size screen: one goes to the property listing
 * sections and one to the property features screen, and neither carries arguments. The private
 * constructor leaves only the companion functions.
 */
package alex.mkeja.propertylistingkotlin.landsize

import alex.mkeja.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class LandSizeKotlinDirections private constructor() {
    companion object {
        fun actionLandSizeKotlinToPropertyListingSections(): NavDirections = ActionOnlyNavDirections(R.id.action_landSizeKotlin_to_propertyListingSections)

        fun actionLandSizeKotlinToPropertyFeaturesKotlin(): NavDirections = ActionOnlyNavDirections(R.id.action_landSizeKotlin_to_propertyFeaturesKotlin)
    }
}
