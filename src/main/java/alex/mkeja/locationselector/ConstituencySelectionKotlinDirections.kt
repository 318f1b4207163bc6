/*
 * Builds the navigation request from constituency selection to ward selection, carrying the chosen
 * constituency id. Callers get it only through the companion factory, and the private class
 * supplies the action id and the argument bundle.
 */
package alex.mkeja.locationselector

import alex.mkeja.R
import android.os.Bundle
import androidx.navigation.NavDirections

class ConstituencySelectionKotlinDirections private constructor() {
  private data class ActionConstituencySelectionKotlinToWardSelectionKotlin(
    val constituencyId: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_constituencySelectionKotlin_to_wardSelectionKotlin

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The key "constituencyId" must match the argument name declared for the destination, or the
      // id is not delivered.
      result.putInt("constituencyId", this.constituencyId)
      return result
    }
  }

  companion object {
    fun actionConstituencySelectionKotlinToWardSelectionKotlin(constituencyId: Int): NavDirections =
        ActionConstituencySelectionKotlinToWardSelectionKotlin(constituencyId)
  }
}
