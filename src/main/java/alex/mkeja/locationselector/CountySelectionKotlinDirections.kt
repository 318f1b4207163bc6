/*
 * Builds the navigation request from county selection to constituency selection, carrying the
 * chosen county id. Callers get it only through the companion factory, and the private class
 * supplies the action id and the argument bundle.
 */
package alex.mkeja.locationselector

import alex.mkeja.R
import android.os.Bundle
import androidx.navigation.NavDirections

class CountySelectionKotlinDirections private constructor() {
  private data class ActionCountySelectionKotlinToConstituencySelectionKotlin(
    val countyId: Int
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_countySelectionKotlin_to_constituencySelectionKotlin

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The key "countyId" must match the argument name declared for the destination.
      result.putInt("countyId", this.countyId)
      return result
    }
  }

  companion object {
    fun actionCountySelectionKotlinToConstituencySelectionKotlin(countyId: Int):
        NavDirections = ActionCountySelectionKotlinToConstituencySelectionKotlin(countyId)
  }
}
