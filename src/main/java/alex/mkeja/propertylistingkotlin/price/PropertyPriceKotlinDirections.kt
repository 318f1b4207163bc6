/*
 * Builds navigation directions for the three actions that leave the price screen. Each carries
 * only its action id and no arguments.
 */
package alex.mkeja.propertylistingkotlin.price

import alex.mkeja.R

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * With a private constructor, the companion functions are the only way to use this class.
 */
class PropertyPriceKotlinDirections private constructor() {
    companion object {
        fun actionPropertyPriceKotlinToHouseTypeKotlin(): NavDirections =
            ActionOnlyNavDirections(R.id.action_propertyPriceKotlin_to_houseTypeKotlin)

        fun actionPropertyPriceKotlinToLandTypeKotlin(): NavDirections =
            ActionOnlyNavDirections(R.id.action_propertyPriceKotlin_to_landTypeKotlin)

        fun actionPropertyPriceKotlinToPropertyListingSections(): NavDirections =
            ActionOnlyNavDirections(R.id.action_propertyPriceKotlin_to_propertyListingSections)
    }
}
