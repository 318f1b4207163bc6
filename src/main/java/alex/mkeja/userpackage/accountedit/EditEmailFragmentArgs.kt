/*
 * Carries the email navigation argument, writing it to and reading it from a Bundle under the key
 * "email".
 */
package alex.mkeja.userpackage.accountedit

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditEmailFragmentArgs(
        val email: String? = "null"
        ) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("email", this.email)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditEmailFragmentArgs {
            bundle.setClassLoader(EditEmailFragmentArgs::class.java.classLoader)
            // A missing key gives the literal string "null", while a key stored with a null value
            // gives Kotlin null.
            val __email : String?
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email")
            } else {
                __email = "null"
            }
            return EditEmailFragmentArgs(__email)
        }
    }
}
