/*
 * Wraps the action from the sign-in screen to phone number collection as a NavDirections that
 * carries no arguments.
 */
package alex.mkeja.signup

import alex.mkeja.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class SignInFragmentDirections private constructor() {
  companion object {
    fun actionSignInFragmentToCollectPhoneNumber(): NavDirections = ActionOnlyNavDirections(R.id.action_signInFragment_to_collectPhoneNumber)
  }
}
