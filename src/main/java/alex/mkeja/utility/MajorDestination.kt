/*
 * Maps navigation destination ids to a closed set of singleton objects, so callers can branch on a
 * type instead of raw ids. getMajorDestination turns an id into its object, and the is* checks
 * compare the stored id with the same resource ids.
 */
package alex.mkeja.utility

import alex.mkeja.R

sealed class MajorDestination(val id: Int) {
	companion object {
		/**
		 * Any id outside these five gives null, so callers must handle destinations with no
		 * object.
		 */
		fun getMajorDestination(id: Int) =
			when (id) {
				R.id.home -> Home
				R.id.realtor -> Realtor
				R.id.more -> More
				R.id.propertyCommentsFragment -> PropertyComment
				R.id.propertyCommentRepliesKotlin -> PropertyCommentReplies
				else -> null
			}
	}

	fun isHome() = id == R.id.home

	fun isRealtor() = id == R.id.realtor

	fun isMore() = id == R.id.more

	fun isPropertyComments() = id == R.id.propertyCommentsFragment

	fun isReplies() = id == R.id.propertyCommentRepliesKotlin

	/**
	 * Only Home, Realtor and More count; the comments and replies objects return false.
	 */
	fun isMajorDestination() = isHome() || isRealtor() || isMore()

	object Home: MajorDestination(R.id.home)
	object Realtor: MajorDestination(R.id.realtor)
	object More: MajorDestination(R.id.more)
	object PropertyComment: MajorDestination(R.id.propertyCommentsFragment)
	object PropertyCommentReplies: MajorDestination(R.id.propertyCommentRepliesKotlin)


}
