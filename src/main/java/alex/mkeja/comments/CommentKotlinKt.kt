/*
 * Declares action names for broadcasts about new property comments and replies.
 */
package alex.mkeja.comments

const val NEW_PROPERTY_COMMENT_NOTIFICATION_BROADCAST = "NEW_PROPERTY_COMMENT_NOTIFICATION_BROADCAST"

const val NEW_PROPERTY_COMMENT_REPLY_NOTIFICATION_BROADCAST = "NEW_PROPERTY_COMMENT_REPLY_NOTIFICATION_BROADCAST"
