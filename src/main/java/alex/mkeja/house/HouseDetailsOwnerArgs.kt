/*
 * Carries the single required integer propertyId between navigation destinations; fromBundle
 * rebuilds it from a Bundle and toBundle writes it back under the same key.
 */
package alex.mkeja.house

import android.os.Bundle
import androidx.navigation.NavArgs

data class HouseDetailsOwnerArgs (
    val propertyId: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HouseDetailsOwnerArgs {
            bundle.classLoader = HouseDetailsOwnerArgs::class.java.classLoader
            // A missing key throws instead of defaulting, because getInt would otherwise quietly
            // return 0.
            if (!bundle.containsKey("propertyId")) {
                throw IllegalArgumentException("Required argument \"propertyId\" is missing and does not have an android:defaultValue")
            }
            return HouseDetailsOwnerArgs (
                    bundle.getInt("propertyId")
            )
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("propertyId", this.propertyId)
        return result
    }
}
