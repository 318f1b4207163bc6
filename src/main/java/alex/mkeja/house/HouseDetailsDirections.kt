/*
 * Builds the two navigation actions out of the house details screen, each an action id plus an
 * argument Bundle: a map coordinate for the map location screen, or a property id with its owner's
 * id for the comments screen. The companion factories return the private action classes as plain
 * NavDirections, and each Bundle is built anew on every getArguments call.
 */
package alex.mkeja.house

import alex.mkeja.R

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.google.android.gms.maps.model.LatLng

import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only way in.
 */
class HouseDetailsDirections private constructor() {
    private data class ActionHouseDetailsToViewPropertyMapLocation(
        val latLng: LatLng
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_houseDetails_to_viewPropertyMapLocation

        override fun getArguments(): Bundle {
            val result = Bundle()
            // LatLng from the Maps library is Parcelable, so the first branch runs; the other two
            // handle types that are not.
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

    private data class ActionHouseDetailsToPropertyCommentsFragment(
        val propertyId: Int,
        val propertyOwnerId: Int
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_houseDetails_to_propertyCommentsFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("propertyId", this.propertyId)
            result.putInt("propertyOwnerId", this.propertyOwnerId)
            return result
        }
    }

    companion object {
        fun actionHouseDetailsToViewPropertyMapLocation(latLng: LatLng): NavDirections =
            ActionHouseDetailsToViewPropertyMapLocation(latLng)

        fun actionHouseDetailsToPropertyCommentsFragment(
            propertyId: Int,
            propertyOwnerId: Int
        ): NavDirections = ActionHouseDetailsToPropertyCommentsFragment(propertyId, propertyOwnerId)
    }
}
