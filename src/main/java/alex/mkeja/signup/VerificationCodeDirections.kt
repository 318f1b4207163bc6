/*
 * Navigation directions from the verification screen: one action-only route, with no arguments, to
 * the screen that sends user details.
 */
package alex.mkeja.signup

import alex.mkeja.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class VerificationCodeDirections private constructor() {
    companion object {
        fun actionVerificationCodeToSendUserDetailsToServer(): NavDirections =
            ActionOnlyNavDirections(R.id.action_verificationCode_to_sendUserDetailsToServer)
    }
}
