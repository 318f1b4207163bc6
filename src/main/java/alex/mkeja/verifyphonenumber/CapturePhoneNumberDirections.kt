/*
 * Builds the navigation action that leads from the phone number capture screen to the verification
 * code screen.
 */
package alex.mkeja.verifyphonenumber

import alex.mkeja.R

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class CapturePhoneNumberDirections private constructor() {
    companion object {
        fun actionCapturePhoneNumberToPhoneNumberVerificationCode(): NavDirections =
            ActionOnlyNavDirections(R.id.action_capturePhoneNumber_to_phoneNumberVerificationCode)
    }
}
