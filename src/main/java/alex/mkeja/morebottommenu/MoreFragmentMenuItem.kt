/*
 * Defines the fixed rows of the more menu as a sealed class. Each subclass resolves its title
 * string and drawable id from the given context when it is constructed. getMenuList returns one
 * new instance of each, in the order account, feedback, notifications.
 */
package alex.mkeja.morebottommenu

import alex.mkeja.R
import alex.mkeja.userpackage.CurrentUser
import android.content.Context

sealed class MoreFragmentMenuItem(val title: String, val icon: Int) {

    companion object {
        fun getMenuList(context: Context): List<MoreFragmentMenuItem> {
            return listOf(AccountMoreFragmentMenu(context), FeedbackMoreFragmentMenuItem(context), NotificationsMoreFragmentMenuItem(context))
        }
    }

    /**
     * The title is chosen once, from the logged-in state at construction, so it stays as it is
     * until a new list is built.
     */
    class AccountMoreFragmentMenu(val context: Context)
        : MoreFragmentMenuItem(
            // Shows the username when logged in, otherwise the login label
            if (CurrentUser.isLoggedIn(context)) CurrentUser.getCurrentUser(context).username else context.getString(R.string.login),
            R.drawable.user_dark_blue)

    class FeedbackMoreFragmentMenuItem(val context: Context)
        : MoreFragmentMenuItem(context.getString(R.string.feedback), R.drawable.feedback_dark_blue)

    class NotificationsMoreFragmentMenuItem(val context: Context)
        : MoreFragmentMenuItem(context.getString(R.string.notifications), R.drawable.notification_dark_blue)
}
