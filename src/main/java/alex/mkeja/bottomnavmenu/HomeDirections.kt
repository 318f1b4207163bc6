/*
 * Builds the navigation directions used to leave the home destination. The companion factories
 * return plain ActionOnlyNavDirections for actions without arguments (realtor and maps). For
 * property actions they return a private data class that pairs an action id with a propertyId.
 * Callers only ever see NavDirections, so the concrete classes stay hidden behind the factories.
 */
package alex.mkeja.bottomnavmenu

import alex.mkeja.R
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor means this class is never instantiated and serves only as a holder for
 * its companion factories.
 */
class HomeDirections private constructor() {
    /**
     * Being a data class gives equality by propertyId, so two directions to the same property
     * compare equal.
     */
    private data class ActionHomeToHouseDetails(val propertyId: Int) : NavDirections {
        override fun getArguments(): Bundle {
            val result = Bundle()
            // A fresh Bundle is built on each call, and the receiving destination must read the
            // same "propertyId" key as an Int.
            result.putInt("propertyId", this.propertyId)
            return result
        }

        override fun getActionId(): Int {
            return R.id.action_home_to_houseDetails
        }
    }

    private data class ActionHomeToHouseDetailsOwner(val propertyId: Int) : NavDirections {
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("propertyId", this.propertyId)
            return result
        }

        override fun getActionId(): Int {
            return R.id.action_home_to_houseDetailsOwner
        }
    }

    private data class ActionHomeToLandDetails(val propertyId: Int) : NavDirections {
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("propertyId", this.propertyId)
            return result
        }

        override fun getActionId(): Int {
            return R.id.action_home_to_landDetails
        }
    }

    private data class ActionHomeToLandDetailsOwner(val propertyId: Int) : NavDirections {
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("propertyId", this.propertyId)
            return result
        }

        override fun getActionId(): Int {
            return R.id.action_home_to_landDetailsOwner
        }
    }

    companion object {
        /**
         * No arguments are attached, so the argument Bundle for this action is empty.
         */
        fun actionHomeToRealtor(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_home_to_realtor)
        }

        fun actionHomeToHouseDetails(propertyId: Int): NavDirections {
            return ActionHomeToHouseDetails(propertyId)
        }

        fun actionHomeToHouseDetailsOwner(propertyId: Int): NavDirections {
            return ActionHomeToHouseDetailsOwner(propertyId)
        }

        fun actionHomeToLandDetails(propertyId: Int): NavDirections {
            return ActionHomeToLandDetails(propertyId)
        }

        fun actionHomeToLandDetailsOwner(propertyId: Int): NavDirections {
            return ActionHomeToLandDetailsOwner(propertyId)
        }

        fun actionHomeToMapsFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_home_to_mapsFragment)
        }
    }
}
