/*
 * Holds the one required propertyId navigation argument and converts it to and from a Bundle under
 * the key "propertyId".
 */
package alex.mkeja.land

import android.os.Bundle

import androidx.navigation.NavArgs

data class LandDetailsArgs(
  val propertyId: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("propertyId", this.propertyId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LandDetailsArgs {
      bundle.classLoader = LandDetailsArgs::class.java.classLoader
      val __propertyId : Int
      // containsKey tells a missing key apart from a stored 0, which getInt alone would return for
      // both; a missing key throws because there is no default.
      if (bundle.containsKey("propertyId")) {
        __propertyId = bundle.getInt("propertyId")
      } else {
        throw IllegalArgumentException("Required argument \"propertyId\" is missing and does not have an android:defaultValue")
      }
      return LandDetailsArgs(__propertyId)
    }
  }
}
