/*
 * Supplies the navigation action from the comments screen to the replies screen. It packs the
 * parent comment id and the property owner id into a Bundle under fixed keys, which the receiving
 * screen must read by the same names.
 */
package alex.mkeja.propertycomments

import alex.mkeja.R

import android.os.Bundle

import androidx.navigation.NavDirections

/**
 * With a private constructor, the companion factory is the only way to get the action.
 */
class PropertyCommentsFragmentDirections private constructor() {
  private data class ActionPropertyCommentsFragmentToPropertyCommentRepliesKotlin(
    val parentCommentId: Int,
    val propertyOwnerId: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_propertyCommentsFragment_to_propertyCommentRepliesKotlin

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putInt("parentCommentId", this.parentCommentId)
        result.putInt("propertyOwnerId", this.propertyOwnerId)
        return result
      }
  }

  companion object {
    fun actionPropertyCommentsFragmentToPropertyCommentRepliesKotlin(parentCommentId: Int,
        propertyOwnerId: Int): NavDirections = ActionPropertyCommentsFragmentToPropertyCommentRepliesKotlin(parentCommentId,
        propertyOwnerId)
  }
}
