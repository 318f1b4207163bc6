/*
 * Navigation helpers that wrap this screen's three action ids, leading to the name, price and
 * sections screens, in NavDirections objects that carry no arguments.
 */
package alex.mkeja.propertylistingkotlin.description

import alex.mkeja.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor means no instance is ever made, so callers use the companion functions
 * only.
 */
class PropertyDescriptionKotlinDirections private constructor() {
    companion object {
        fun actionPropertyDescriptionKotlinToPropertyNameKotlin(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_propertyDescriptionKotlin_to_propertyNameKotlin)
        }

        fun actionPropertyDescriptionKotlinToPropertyPriceKotlin(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_propertyDescriptionKotlin_to_propertyPriceKotlin)
        }

        fun actionPropertyDescriptionKotlinToPropertyListingSections(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_propertyDescriptionKotlin_to_propertyListingSections)
        }
    }

}
