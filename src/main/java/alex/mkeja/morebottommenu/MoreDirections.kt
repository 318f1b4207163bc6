/*
 * Navigation directions from the More screen. The one action, to notifications, takes no
 * arguments, so it is an ActionOnlyNavDirections; the private constructor leaves only the
 * companion's factory usable.
 */
package alex.mkeja.morebottommenu

import alex.mkeja.R

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class MoreDirections private constructor() {
    companion object {
        fun actionMoreToNotifications(): NavDirections =
            ActionOnlyNavDirections(R.id.action_more_to_notifications)
    }
}
