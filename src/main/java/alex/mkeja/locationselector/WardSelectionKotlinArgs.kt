/*
 * Moves the ward screen's one navigation argument, the constituency id, to and from a Bundle under
 * the key "constituencyId". Reading fails fast when the key is absent, since it has no default.
 */
package alex.mkeja.locationselector

import android.os.Bundle

import androidx.navigation.NavArgs

data class WardSelectionKotlinArgs(
    val constituencyId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("constituencyId", this.constituencyId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WardSelectionKotlinArgs {
            bundle.classLoader = WardSelectionKotlinArgs::class.java.classLoader
            val __constituencyId : Int
            // The key is checked first because getInt would quietly return 0 for a missing key.
            if (bundle.containsKey("constituencyId")) {
                __constituencyId = bundle.getInt("constituencyId")
            } else {
                throw IllegalArgumentException("Required argument \"constituencyId\" is missing and does not have an android:defaultValue")
            }
            return WardSelectionKotlinArgs(__constituencyId)
        }
    }
}
