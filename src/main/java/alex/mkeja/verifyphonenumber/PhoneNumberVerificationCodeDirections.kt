/*
 * Supplies an argument-free NavDirections for the action from the verification-code screen back to
 * phone-number capture; the private constructor prevents instances.
 */
package alex.mkeja.verifyphonenumber

import alex.mkeja.R

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class PhoneNumberVerificationCodeDirections private constructor() {
    companion object {
        fun actionPhoneNumberVerificationCodeToCapturePhoneNumber(): NavDirections =
            ActionOnlyNavDirections(R.id.action_phoneNumberVerificationCode_to_capturePhoneNumber)
    }
}
