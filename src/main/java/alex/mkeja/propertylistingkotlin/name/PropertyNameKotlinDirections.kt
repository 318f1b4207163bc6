/*
 * Builds the navigation directions that leave the property-name screen, for use with a
 * NavController. The companion's four factory methods each return a NavDirections. Two are
 * action-only. The two that lead to owner detail screens wrap a property id in private data
 * classes, which hand it over as an Int argument.
 */
package alex.mkeja.propertylistingkotlin.name

import alex.mkeja.R
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class PropertyNameKotlinDirections private constructor() {
    private data class ActionPropertyNameKotlinToHouseDetailsOwner(val propertyId: Int) : NavDirections {
        override fun getActionId(): Int = R.id.action_propertyNameKotlin_to_houseDetailsOwner
        /**
         * A fresh Bundle is built on each call and the id goes under the key "propertyId", so the
         * receiving screen has to read that same key.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("propertyId", this.propertyId)
            return result
        }
    }

    private data class ActionPropertyNameKotlinToLandDetailsOwner(val propertyId: Int) : NavDirections {
        override fun getActionId(): Int = R.id.action_propertyNameKotlin_to_landDetailsOwner
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("propertyId", this.propertyId)
            return result
        }
    }

    companion object {
        fun actionPropertyNameKotlinToPropertyDescriptionKotlin(): NavDirections =
            ActionOnlyNavDirections(R.id.action_propertyNameKotlin_to_propertyDescriptionKotlin)

        fun actionPropertyNameKotlinToHouseDetailsOwner(propertyId: Int): NavDirections =
            ActionPropertyNameKotlinToHouseDetailsOwner(propertyId)

        fun actionPropertyNameKotlinToLandDetailsOwner(propertyId: Int): NavDirections =
            ActionPropertyNameKotlinToLandDetailsOwner(propertyId)

        fun actionPropertyNameKotlinToPropertyListingSections(): NavDirections =
            ActionOnlyNavDirections(R.id.action_propertyNameKotlin_to_propertyListingSections)
    }
}
