/*
 * Holds the argument-free navigation action from this screen to home; the private constructor
 * leaves only the companion method.
 */
package alex.mkeja.propertylistingkotlin.upload

import alex.mkeja.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ReadyToUploadDirections private constructor() {
  companion object {
    public fun actionReadyToUploadToHome(): NavDirections =
        ActionOnlyNavDirections(R.id.action_readyToUpload_to_home)
  }
}
