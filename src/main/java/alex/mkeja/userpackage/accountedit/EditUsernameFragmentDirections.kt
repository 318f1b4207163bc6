/*
 * Supplies the argument-free navigation action from the username-edit screen back to account edit;
 * the private constructor leaves only this static factory.
 */
package alex.mkeja.userpackage.accountedit

import alex.mkeja.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class EditUsernameFragmentDirections private constructor() {
    companion object {
        fun actionEditUsernameFragmentToAccountEditFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_editUsernameFragment_to_accountEditFragment)
    }
}
