/*
 * Builds navigation directions for the location screen. Each companion function wraps one
 * navigation action id in an ActionOnlyNavDirections with no arguments.
 */
package alex.mkeja.propertylistingkotlin.location

import alex.mkeja.R

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor leaves only the companion functions for callers to use.
 */
class LocationListingKotlinDirections private constructor() {
    companion object {
        fun actionLocationKotlinToMapsFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_locationKotlin_to_mapsFragment)
        }

        fun actionLocationKotlinToRoomsKotlin(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_locationKotlin_to_roomsKotlin)
        }

        fun actionLocationKotlinToPropertyListingSections(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_locationKotlin_to_propertyListingSections)
        }
    }
}
