/*
 * Carries the one required integer property id between navigation destinations by writing it into
 * a Bundle under the key "propertyId" and reading it back.
 */
package alex.mkeja.land

import android.os.Bundle

import androidx.navigation.NavArgs

data class LandDetailsOwnerArgs(
    val propertyId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("propertyId", this.propertyId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LandDetailsOwnerArgs {
            bundle.classLoader = LandDetailsOwnerArgs::class.java.classLoader
            val __propertyId : Int
            // A missing key fails at once with IllegalArgumentException because there is no
            // fallback value. A present key is read as an Int.
            if (bundle.containsKey("propertyId")) {
                __propertyId = bundle.getInt("propertyId")
            } else {
                throw IllegalArgumentException("Required argument \"propertyId\" is missing and does not have an android:defaultValue")
            }
            return LandDetailsOwnerArgs(__propertyId)
        }
    }
}
