/*
 * Carries the two integers the replies screen needs: the parent comment id and the property owner
 * id. Converts them to and from a navigation Bundle under the keys "parentCommentId" and
 * "propertyOwnerId". toBundle and fromBundle must use the same key strings for a round trip to
 * work.
 */
package alex.mkeja.propertycomments

import android.os.Bundle
import androidx.navigation.NavArgs

data class PropertyCommentRepliesKotlinArgs(
    val parentCommentId: Int,
    val propertyOwnerId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("parentCommentId", this.parentCommentId)
        result.putInt("propertyOwnerId", this.propertyOwnerId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PropertyCommentRepliesKotlinArgs {
            // Sets the class loader before any read, so entries in the bundle are resolved with
            // this app's classes.
            bundle.classLoader = PropertyCommentRepliesKotlinArgs::class.java.classLoader
            val __parentCommentId: Int
            // containsKey is checked first because getInt returns 0 for a missing key, which could
            // not be told apart from a real id of 0. A missing key throws instead.
            if (bundle.containsKey("parentCommentId")) {
                __parentCommentId = bundle.getInt("parentCommentId")
            } else {
                throw IllegalArgumentException("Required argument \"parentCommentId\" is missing and does not have an android:defaultValue")
            }

            val __propertyOwnerId: Int
            if (bundle.containsKey("propertyOwnerId")) {
                __propertyOwnerId = bundle.getInt("propertyOwnerId")
            } else {
                throw IllegalArgumentException("Required argument \"propertyOwnerId\" is missing and does not have an android:defaultValue")
            }

            return PropertyCommentRepliesKotlinArgs(__parentCommentId, __propertyOwnerId)
        }
    }
}
