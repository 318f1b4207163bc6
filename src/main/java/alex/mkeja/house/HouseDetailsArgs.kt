/*
 * Carries the house details screen's one required argument, the property id, to and from a Bundle
 * under the "propertyId" key.
 */
package alex.mkeja.house

import android.os.Bundle

import androidx.navigation.NavArgs

data class HouseDetailsArgs(
    val propertyId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("propertyId", this.propertyId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HouseDetailsArgs {
            bundle.setClassLoader(HouseDetailsArgs::class.java.classLoader)
            val __propertyId : Int
            // Checked first because getInt yields 0 for an absent key, which a real id of 0 could
            // not be told apart from.
            if (bundle.containsKey("propertyId")) {
                __propertyId = bundle.getInt("propertyId")
            } else {
                throw IllegalArgumentException("Required argument \"propertyId\" is missing and does not have an android:defaultValue")
            }
            return HouseDetailsArgs(__propertyId)
        }
    }
}
