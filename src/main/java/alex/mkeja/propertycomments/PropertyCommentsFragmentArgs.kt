/*
 * Carries the two integer navigation arguments of the property comments screen and moves them to
 * and from a Bundle under the keys "propertyId" and "propertyOwnerId". toBundle and fromBundle use
 * the same literal keys, so renaming a key on only one side breaks the round trip.
 */
package alex.mkeja.propertycomments

import android.os.Bundle

import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class PropertyCommentsFragmentArgs(
  val propertyId : Int,
  val propertyOwnerId : Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("propertyId", this.propertyId)
    result.putInt("propertyOwnerId", this.propertyOwnerId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PropertyCommentsFragmentArgs {
      bundle.setClassLoader(PropertyCommentsFragmentArgs::class.java.classLoader)
      val __propertyId : Int
      // Both keys are required: a missing key throws here rather than falling back to getInt's
      // default of 0.
      if (bundle.containsKey("propertyId")) {
        __propertyId = bundle.getInt("propertyId")
      } else {
        throw IllegalArgumentException("Required argument \"propertyId\" is missing and does not have an android:defaultValue")
      }
      val __propertyOwnerId : Int
      if (bundle.containsKey("propertyOwnerId")) {
        __propertyOwnerId = bundle.getInt("propertyOwnerId")
      } else {
        throw IllegalArgumentException("Required argument \"propertyOwnerId\" is missing and does not have an android:defaultValue")
      }
      return PropertyCommentsFragmentArgs(__propertyId, __propertyOwnerId)
    }
  }
}
