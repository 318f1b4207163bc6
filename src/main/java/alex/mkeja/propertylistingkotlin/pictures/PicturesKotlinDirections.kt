/*
 * Builds the navigation directions from the pictures screen to four destinations, each returned as
 * NavDirections whose action id and argument Bundle the navigation library reads. Three
 * destinations carry only an action id. The gallery selector action wraps a selection limit, a
 * position and an optional picture array in a private data class, reached only through the
 * companion factory.
 */
package alex.mkeja.propertylistingkotlin.pictures

import alex.mkeja.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class PicturesKotlinDirections private constructor() {
    /**
     * Defaults of 7 and -1 apply whenever the caller omits those values, so the destination always
     * receives both integers.
     */
    private data class ActionPicturesKotlinToGalleryPicturesSelector(
        val selectionLimit: Int = 7, val position: Int = -1,
        val pictures: Array<alex.mkeja.propertypicture.PropertyPicKotlin>? = null
    ) : NavDirections {
        override fun getActionId(): Int {
            return R.id.action_picturesKotlin_to_galleryPicturesSelector
        }

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // Bundle keys repeat the property names, so a receiver reads the values back under
            // "selectionLimit", "position" and "pictures".
            result.putInt("selectionLimit", this.selectionLimit)
            result.putInt("position", this.position)
            // A null pictures array is stored as a null entry under "pictures".
            result.putParcelableArray("pictures", this.pictures as Array<out Parcelable>?)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false

            other as ActionPicturesKotlinToGalleryPicturesSelector

            if (selectionLimit != other.selectionLimit) return false
            if (position != other.position) return false
            // Arrays are compared by reference
            if (pictures != other.pictures) return false

            return true
        }

        /**
         * Worked example with the defaults: 7, then 31*7 + (-1) = 216, then 31*216 + 0 = 6696 for
         * a null array.
         */
        override fun hashCode(): Int {
            var result = selectionLimit
            result = 31 * result + position
            result = 31 * result + (pictures?.contentHashCode() ?: 0)
            return result
        }
    }

    companion object {
        /**
         * ActionOnlyNavDirections passes the action id and no arguments.
         */
        fun actionPicturesKotlinToMapsFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_picturesKotlin_to_mapsFragment)
        }

        fun actionPicturesKotlinToGalleryPicturesSelector(
            selectionLimit: Int = 7, position: Int = -1,
            pictures: Array<alex.mkeja.propertypicture.PropertyPicKotlin>? = null
        ): NavDirections {
            return PicturesKotlinDirections.ActionPicturesKotlinToGalleryPicturesSelector(
                selectionLimit, position, pictures
            )
        }

        fun actionPicturesKotlinToReadyToUpload(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_picturesKotlin_to_readyToUpload)
        }

        fun actionPicturesKotlinToPropertyListingSections(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_picturesKotlin_to_propertyListingSections)
        }
    }
}
