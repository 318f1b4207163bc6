/*
 * Builds the three argument-free navigation actions that lead away from the rooms screen. Each one
 * wraps a single action id in ActionOnlyNavDirections.
 */
package alex.mkeja.propertylistingkotlin.rooms

import alex.mkeja.R

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor blocks instantiation, so the directions are reached only through the
 * companion functions.
 */
class RoomsKotlinDirections private constructor() {
    companion object {
        fun actionRoomsKotlinToHouseTypeKotlin(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_roomsKotlin_to_houseTypeKotlin)
        }

        fun actionRoomsKotlinToPropertyListingSections(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_roomsKotlin_to_propertyListingSections)
        }

        fun actionRoomsKotlinToLandSizeKotlin(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_roomsKotlin_to_landSizeKotlin)
        }
    }
}
