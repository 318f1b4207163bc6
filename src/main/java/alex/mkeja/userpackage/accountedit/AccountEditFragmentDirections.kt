/*
 * Navigation directions from the account edit screen. Each private action class pairs a navigation
 * action id with a Bundle holding one string argument. Because the outer constructor is private,
 * the companion's factory functions are the only way to build them. The email argument defaults to
 * the text "null" when omitted, while an explicit null is stored as null.
 */
package alex.mkeja.userpackage.accountedit

import alex.mkeja.R
import android.os.Bundle
import androidx.navigation.NavDirections

class AccountEditFragmentDirections private constructor() {
  private data class ActionAccountEditFragmentToEditUsernameFragment(
    val username: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_accountEditFragment_to_editUsernameFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("username", this.username)
      return result
    }
  }

  private data class ActionAccountEditFragmentToEditEmailFragment(
    val email: String? = "null"
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_accountEditFragment_to_editEmailFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("email", this.email)
      return result
    }
  }

  companion object {
    fun actionAccountEditFragmentToEditUsernameFragment(username: String): NavDirections =
        ActionAccountEditFragmentToEditUsernameFragment(username)

    fun actionAccountEditFragmentToEditEmailFragment(email: String? = "null"): NavDirections =
        ActionAccountEditFragmentToEditEmailFragment(email)
  }
}
