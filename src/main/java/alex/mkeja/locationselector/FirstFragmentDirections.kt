/*
 * Builds the navigation action that moves from the first fragment to the second, carrying no
 * arguments.
 */
package alex.mkeja.locationselector

import alex.mkeja.R

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class FirstFragmentDirections private constructor() {
    companion object {
        fun actionFirstFragmentToSecondFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_FirstFragment_to_SecondFragment)
    }
}
