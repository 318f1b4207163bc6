/*
 * Builds argument-free navigation directions for the two actions leaving the land-type screen, one
 * to land size and one to the listing sections.
 */
package alex.mkeja.propertylistingkotlin.landtype

import alex.mkeja.R

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class LandTypeKotlinDirections private constructor() {
    companion object {
        fun actionLandTypeKotlinToLandSizeKotlin(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_landTypeKotlin_to_landSizeKotlin)
        }

        fun actionLandTypeKotlinToPropertyListingSections(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_landTypeKotlin_to_propertyListingSections)
        }
    }
}
