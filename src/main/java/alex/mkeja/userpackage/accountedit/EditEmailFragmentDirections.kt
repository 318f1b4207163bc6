/*
 * Exposes the action from the email editor to the account edit screen as NavDirections with no
 * arguments attached.
 */
package alex.mkeja.userpackage.accountedit

import alex.mkeja.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class EditEmailFragmentDirections private constructor() {
    companion object {
        fun actionEditEmailFragmentToAccountEditFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_editEmailFragment_to_accountEditFragment)
    }
}
