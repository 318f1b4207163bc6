/*
 * Builds the navigation actions that leave the realtor screen. Two actions carry no arguments, and
 * four open a house or land details screen, in a plain or owner form, with a property id. Callers
 * use the companion factories, which return only the NavDirections interface, so the action
 * classes stay private.
 */
package alex.mkeja.realtorBottomMenu

import alex.mkeja.R

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class RealtorDirections private constructor() {
    /**
     * Being a data class, two actions with the same propertyId compare equal.
     */
    private data class ActionRealtorToHouseDetails(val propertyId: Int) : NavDirections {
        override fun getActionId(): Int = R.id.action_realtor_to_houseDetails

        /**
         * Each call builds a new Bundle holding only the id under the key "propertyId". Zero or
         * negative ids are passed on unchanged.
         */
        override fun getArguments(): Bundle {
            return Bundle().apply {
                putInt("propertyId", propertyId)
            }
        }
    }

    /**
     * Has the same argument shape as the house action; only the action id differs.
     */
    private data class ActionRealtorToHouseDetailsOwner(val propertyId: Int) : NavDirections {
        override fun getActionId(): Int = R.id.action_realtor_to_houseDetailsOwner

        override fun getArguments(): Bundle {
            return Bundle().apply {
                putInt("propertyId", propertyId)
            }
        }
    }

    private data class ActionRealtorToLandDetails(val propertyId: Int) : NavDirections {
        override fun getActionId(): Int = R.id.action_realtor_to_landDetails

        override fun getArguments(): Bundle {
            return Bundle().apply {
                putInt("propertyId", propertyId)
            }
        }
    }

    private data class ActionRealtorToLandDetailsOwner(val propertyId: Int) : NavDirections {
        override fun getActionId(): Int = R.id.action_realtor_to_landDetailsOwner

        override fun getArguments(): Bundle {
            return Bundle().apply {
                putInt("propertyId", propertyId)
            }
        }
    }

    companion object {
        /**
         * ActionOnlyNavDirections carries no arguments, so these two destinations receive no
         * property id.
         */
        fun actionRealtorToMore2(): NavDirections =
            ActionOnlyNavDirections(R.id.action_realtor_to_more2)

        fun actionRealtorToPropertyNameKotlin(): NavDirections =
            ActionOnlyNavDirections(R.id.action_realtor_to_propertyNameKotlin)

        fun actionRealtorToHouseDetails(propertyId: Int): NavDirections =
            ActionRealtorToHouseDetails(propertyId)

        fun actionRealtorToHouseDetailsOwner(propertyId: Int): NavDirections =
            ActionRealtorToHouseDetailsOwner(propertyId)

        fun actionRealtorToLandDetails(propertyId: Int): NavDirections =
            ActionRealtorToLandDetails(propertyId)

        fun actionRealtorToLandDetailsOwner(propertyId: Int): NavDirections =
            ActionRealtorToLandDetailsOwner(propertyId)
    }
}
