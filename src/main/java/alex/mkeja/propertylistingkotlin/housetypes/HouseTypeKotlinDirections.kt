/*
 * Builds argument-free navigation directions for the three actions that leave the house type
 * screen, each wrapping one action id in ActionOnlyNavDirections.
 */
package alex.mkeja.propertylistingkotlin.housetypes

import alex.mkeja.R

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor means this class is only used through its companion functions.
 */
class HouseTypeKotlinDirections private constructor() {
    companion object {
        fun actionHouseTypeKotlinToPropertyDescriptionKotlin(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_houseTypeKotlin_to_propertyDescriptionKotlin)
        }

        fun actionHouseTypeKotlinToRoomsKotlin(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_houseTypeKotlin_to_roomsKotlin)
        }

        fun actionHouseTypeKotlinToPropertyListingSections(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_houseTypeKotlin_to_propertyListingSections)
        }
    }
}
