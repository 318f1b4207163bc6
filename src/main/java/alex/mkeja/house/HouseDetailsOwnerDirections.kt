/*
 * Builds the NavDirections for the four actions that leave the owner's house details screen,
 * pairing each action id with its argument Bundle. Actions without arguments use
 * ActionOnlyNavDirections. The map-location and comments actions use private data classes whose
 * getArguments packs their fields under fixed keys, which the receiving screens must read back by
 * the same names.
 */
package alex.mkeja.house

import alex.mkeja.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.google.android.gms.maps.model.LatLng
import java.io.Serializable

/**
 * The private constructor leaves the companion factory functions as the only way in.
 */
class HouseDetailsOwnerDirections private constructor() {
    private data class ActionHouseDetailsOwnerToViewPropertyMapLocation(
            val latLng: LatLng
    ) : NavDirections {
        override fun getActionId(): Int =
                R.id.action_houseDetailsOwner_to_viewPropertyMapLocation

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The runtime type check picks putParcelable when LatLng is Parcelable and falls back
            // to putSerializable only otherwise.
            if (Parcelable::class.java.isAssignableFrom(LatLng::class.java)) {
                result.putParcelable("latLng", this.latLng as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
                result.putSerializable("latLng", this.latLng as Serializable)
            } else {
                throw UnsupportedOperationException(LatLng::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    private data class ActionHouseDetailsOwnerToPropertyCommentsFragment(
            val propertyId: Int,
            val propertyOwnerId: Int
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_houseDetailsOwner_to_propertyCommentsFragment

        /**
         * Both ids go under separate keys, so the comments screen receives the property and its
         * owner in one Bundle.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("propertyId", this.propertyId)
            result.putInt("propertyOwnerId", this.propertyOwnerId)
            return result
        }
    }

    companion object {
        fun actionHouseDetailsOwnerToPropertyNameKotlin(): NavDirections =
                ActionOnlyNavDirections(R.id.action_houseDetailsOwner_to_propertyNameKotlin)

        fun actionHouseDetailsOwnerToViewPropertyMapLocation(latLng: LatLng):
                NavDirections = ActionHouseDetailsOwnerToViewPropertyMapLocation(latLng)

        fun actionHouseDetailsOwnerToPropertyListingSections():
                NavDirections = ActionOnlyNavDirections(R.id.action_houseDetailsOwner_to_propertyListingSections)

        /**
         * Because these are data classes, two directions built from equal ids compare equal.
         */
        fun actionHouseDetailsOwnerToPropertyCommentsFragment(
                propertyId: Int,
                propertyOwnerId: Int
        ): NavDirections =
                ActionHouseDetailsOwnerToPropertyCommentsFragment(propertyId, propertyOwnerId)
    }
}
