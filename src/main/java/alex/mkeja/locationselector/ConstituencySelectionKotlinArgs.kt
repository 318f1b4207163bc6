/*
 * Holds the countyId argument for the constituency screen and moves it to and from a Bundle under
 * the key "countyId".
 */
package alex.mkeja.locationselector

import android.os.Bundle
import androidx.navigation.NavArgs

data class ConstituencySelectionKotlinArgs(
        val countyId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("countyId", this.countyId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConstituencySelectionKotlinArgs {
            // Sets the Bundle's class loader to this class's loader before reading.
            bundle.classLoader = ConstituencySelectionKotlinArgs::class.java.classLoader
            val __countyId : Int
            // countyId has no default, so a Bundle without the key is rejected with
            // IllegalArgumentException rather than read as 0.
            if (bundle.containsKey("countyId")) {
                __countyId = bundle.getInt("countyId")
            } else {
                throw IllegalArgumentException("Required argument \"countyId\" is missing and does not have an android:defaultValue")
            }
            return ConstituencySelectionKotlinArgs(__countyId)
        }
    }
}
