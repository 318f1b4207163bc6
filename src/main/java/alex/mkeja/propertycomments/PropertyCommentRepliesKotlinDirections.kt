/*
 * Builds the navigation action from the replies screen to the property comments screen. It packs
 * the property id and owner id into the argument Bundle that the action carries.
 */
package alex.mkeja.propertycomments

import alex.mkeja.R
import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * The private constructor means the class is used only through its companion factory.
 */
class PropertyCommentRepliesKotlinDirections private constructor() {
    /**
     * Kept private so callers see only the NavDirections type the factory returns. As a data
     * class, two actions with the same ids are equal.
     */
    private data class ActionPropertyCommentRepliesKotlinToPropertyCommentsFragment(
        val propertyId: Int,
        val propertyOwnerId: Int
    ) : NavDirections {
        override fun getActionId(): Int {
            return R.id.action_propertyCommentRepliesKotlin_to_propertyCommentsFragment
        }

        /**
         * Builds a fresh Bundle on every call, under the keys "propertyId" and "propertyOwnerId".
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("propertyId", this.propertyId)
            result.putInt("propertyOwnerId", this.propertyOwnerId)
            return result
        }
    }

    companion object {
        fun actionPropertyCommentRepliesKotlinToPropertyCommentsFragment(
            propertyId: Int,
            propertyOwnerId: Int
        ): NavDirections {
            return ActionPropertyCommentRepliesKotlinToPropertyCommentsFragment(
                propertyId,
                propertyOwnerId
            )
        }
    }
}
