/*
 * Builds the navigation action that moves from the second fragment back to the first, carrying no
 * arguments.
 */
package alex.mkeja.locationselector

import alex.mkeja.R

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class SecondFragmentDirections private constructor() {
    companion object {
        fun actionSecondFragmentToFirstFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_SecondFragment_to_FirstFragment)
    }
}
