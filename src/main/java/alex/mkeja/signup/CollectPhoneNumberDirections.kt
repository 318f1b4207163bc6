/*
 * Wraps the two navigation actions that leave the phone number screen as NavDirections with no
 * arguments. The private constructor leaves the companion functions as the only way in.
 */
package alex.mkeja.signup

import alex.mkeja.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class CollectPhoneNumberDirections private constructor() {
    companion object {
        fun actionCollectPhoneNumberToVerificationCode(): NavDirections =
            ActionOnlyNavDirections(R.id.action_collectPhoneNumber_to_verificationCode)

        fun actionCollectPhoneNumberToSendUserDetailsToServer(): NavDirections =
            ActionOnlyNavDirections(R.id.action_collectPhoneNumber_to_sendUserDetailsToServer)
    }
}
