/*
 * Carries the required username navigation argument, packing it into and out of a Bundle under the
 * key "username".
 */
package alex.mkeja.userpackage.accountedit

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditUsernameFragmentArgs(val username: String
        ) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // fromBundle reads the same key, so a bundle made here converts back to an equal instance.
        result.putString("username", this.username)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditUsernameFragmentArgs {
            bundle.setClassLoader(EditUsernameFragmentArgs::class.java.classLoader)
            val __username : String?
            if (bundle.containsKey("username")) {
                __username = bundle.getString("username")
                if (__username == null) {
                    throw IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"username\" is missing and does not have an android:defaultValue")
            }
            return EditUsernameFragmentArgs(__username)
        }
    }
}
