/*
 * Turns Firebase Cloud Messaging pushes into system notifications or in-app local broadcasts, and
 * forwards new registration tokens through Utility. onMessageReceived prefers the data payload:
 * handleDataMessages reads an identifier and other fields under keys taken from string resources.
 * For each identifier it picks a NotificationType on the shared notificationUtil, builds a
 * Navigation deep-link PendingIntent and shows the notification. Identifiers for temporary pushes
 * only send a local broadcast, and only while the process is in the foreground and the matching
 * comments or replies screen is active. The foreground flag comes from observing
 * ProcessLifecycleOwner from construction until onDestroy.
 */
package alex.mkeja.firebase

import alex.mkeja.R
import alex.mkeja.main.MainActivity
import alex.mkeja.notifications.NotificationType
import alex.mkeja.notifications.NotificationUtilKotlin
import alex.mkeja.propertycomments.PropertyCommentsFragmentArgs
import alex.mkeja.propertylistingkotlin.util.putCommentId
import alex.mkeja.propertylistingkotlin.util.putPropertyId
import alex.mkeja.propertylistingkotlin.util.putPropertyOwnerId
import alex.mkeja.userpackage.CurrentUser
import alex.mkeja.utility.Utility
import alex.mkeja.utility.isCommentsFragmentActive
import alex.mkeja.utility.isRepliesFragmentActive

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavDeepLinkBuilder

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import timber.log.Timber

class FirebaseMessagingServiceKotlin : FirebaseMessagingService(), LifecycleObserver {
    @Volatile
    private var isAppOnForeground = false

    /**
     * Lazy because field initializers run before the service has a base Context, so
     * getSystemService could not be called at construction.
     */
    private val notificationManager: NotificationManager by lazy {
        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Shared by all branches; every branch that shows a notification first assigns
     * notificationType, so a type set for an earlier message does not carry over.
     */
    private val notificationUtil: NotificationUtilKotlin by lazy {
        NotificationUtilKotlin(this, NotificationType.Default(this, notificationManager))
    }

    private val localBroadcastManager: LocalBroadcastManager by lazy {LocalBroadcastManager.getInstance(this)}

    /**
     * A newly added observer is brought up to the process's current state, so if the app is
     * already started onMoveToForeground runs right away and the flag starts out correct.
     */
    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onDestroy() {
        // Removing the observer before super.onDestroy stops the process lifecycle from holding
        // and calling into the destroyed service.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        super.onDestroy()
    }

    override fun onNewToken(token: String) {
        Timber.d("Token: $token")
        // Runs each time FCM issues or rotates the token, so the destinations always receive the
        // current one.
        Utility.sendFirebaseTokenToAllDestinations(this, token)
    }

    /**
     * A message carrying both a data and a notification payload takes only the data path; a
     * notification-only message gets a plain small notification.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // check if data messages available
        if (remoteMessage.data.isNotEmpty()){
            Timber.d("message data available: ${remoteMessage.data}")
            handleDataMessages(remoteMessage)
        } else if (remoteMessage.notification != null) {
            // check if notification messages is available.
            notificationUtil.notificationType = NotificationType.Default(this, notificationManager)
            val notificationIntent = Intent(
                this,
                MainActivity::class.java)

            // A missing title or body falls back to the resource strings, so the notification
            // never shows an empty line.
            val title = remoteMessage.notification?.title ?: getString(R.string.title)
            val message = remoteMessage.notification?.body ?: getString(R.string.message)
            Timber.d("Title: $title Message: $message")

            notificationUtil.showSmallNotification(title, message, notificationUtil.getDefaultPendingIntent())
        }
    }

    private fun handleDataMessages(remoteMessage: RemoteMessage) {
        // The sender must use the same key names as these string resources; a missing field comes
        // back null and is passed through as null.
        val identifier = remoteMessage.data[getString(R.string.identifier_code)]
        val title = remoteMessage.data[getString(R.string.title_code)]
        val message = remoteMessage.data[getString(R.string.message_code)]
        val imageUrl = remoteMessage.data[getString(R.string.image_url_code)]
        val summaryText = remoteMessage.data[getString(R.string.summary_text_code)]

        // A data message without an identifier produces no notification and no broadcast.
        if(identifier!=null) {
            Timber.d("identifier found: $identifier")
            if (identifier==getString(R.string.list_property_notification)) {
                notificationUtil.notificationType = NotificationType.ListPropertyPrompt(this, notificationManager)

                // Tapping opens the realtor destination of the main navigation graph.
                val pendingIntent = NavDeepLinkBuilder(this)
                    .setGraph(R.navigation.main_navigation)
                    .setDestination(R.id.realtor)
                    .createPendingIntent()

                notificationUtil.showNotificationMessage(title, message, pendingIntent, imageUrl, summaryText)
            }
            else if(identifier==getString(R.string.new_property_comment_temporary_notification_identifier)) {

                // In the pair returned by isCommentsFragmentActive, first says whether the
                // comments screen is showing and second holds the viewed property id, read with
                // toInt. When the app is in the background this push is dropped.
                if(isAppOnForeground && isCommentsFragmentActive().first) {
                    //if commentsFragment is in view broadcast notification to update ui
                   // check if new comment belongs to currently viewed property and if available update ui

                    val propertyId = remoteMessage.data[getString(R.string.property_id)]?.toInt()
                    propertyId?.let {
                        val propertyIdFragment = isCommentsFragmentActive().second.toInt()
                        if (propertyIdFragment == it) {

                        } else {

                        }
                    }

                    // Receivers register for this action string and read the property id under the
                    // property_id resource key.
                    val intent = Intent("NEW_PROPERTY_COMMENT_NOTIFICATION_BROADCAST").apply {
                        putExtra(getString(R.string.property_id), propertyId)
                    }
                    // The broadcast stays inside the app process and never reaches other apps.
                    localBroadcastManager.sendBroadcast(intent)

                }
            }
            else if(identifier==getString(R.string.new_property_comment_notification_for_property_owner_identifier)) {
                //get propertyId string and owner id string sent in notification
                val propertyId = remoteMessage.data[getString(R.string.property_id)]?.toInt()
                // toInt throws NumberFormatException on a non-numeric value, so both ids must
                // arrive as decimal integers.
                val propertyOwnerId = remoteMessage.data[getString(R.string.owner_id_code)]?.toInt()
                // If either id is missing, the owner gets no notification.
                if(propertyId!=null && propertyOwnerId!=null) {
                    // check if the owner is already in the comments fragment viewing same property
                    if(CurrentUser.isLoggedIn(this)) {
                        val loggedInId = CurrentUser.getLoggedInUserId(this)
                        if(propertyOwnerId == loggedInId) {
                            val propertyIdFragment = isCommentsFragmentActive().second.toInt()
                            if (propertyIdFragment == propertyId) {

                            }
                        }
                    }

                    notificationUtil.notificationType = NotificationType.RealtorPropertyComment(this, notificationManager)

                    // The deep link opens the comments screen with the property and owner ids as its
                    // arguments.
                    val pendingIntent = NavDeepLinkBuilder(this)
                        .setGraph(R.navigation.main_navigation)
                        .setArguments(PropertyCommentsFragmentArgs(propertyId, propertyOwnerId).toBundle())
                        .setDestination(R.id.propertyCommentsFragment)
                        .createPendingIntent()


                    notificationUtil.showNotificationMessage(title, message, pendingIntent, imageUrl, summaryText)
                }
            }
            else if(identifier==getString(R.string.new_property_comment_reply_temporary_notification_identifier)) {
                // Same gate as the comment case: the app is in the foreground and
                // isRepliesFragmentActive().first is true; second holds the viewed parent comment
                // id.
                if(isAppOnForeground && isRepliesFragmentActive().first) {
                    val intent = Intent("NEW_PROPERTY_COMMENT_REPLY_NOTIFICATION_BROADCAST")
                    //if repliesFragment is in view broadcast notification to update ui
                    // check if new reply belongs to currently viewed comment and if available update ui
                    val propertyId = remoteMessage.data[getString(R.string.property_id)]?.toInt()
                    val parentCommentId =remoteMessage.data[getString(R.string.comment_id_code)]?.toInt()

                    if(propertyId!=null && parentCommentId!=null) {
                        val viewedParentCommentId = isRepliesFragmentActive().second.toInt()
                        // check if comment belongs to currently viewed fragment
                        if(parentCommentId == viewedParentCommentId) {

                        }
                    }

                    // Listeners read these extras under the property id and parent comment id
                    // keys; the older replies screen reads the comment id key.
                    intent.apply {
                        putExtra(getString(R.string.property_id), propertyId)
                        putExtra(getString(R.string.parent_comment_id_code), parentCommentId)
                        putExtra(getString(R.string.comment_id_code), parentCommentId)
                    }

                    localBroadcastManager.sendBroadcast(intent)
                }
            }
            else if(identifier==getString(R.string.new_property_comment_reply_notification_for_commenter_identifier)) {
                // All three ids are required; if any is missing, the method returns without
                // notifying.
                val parentCommentId = remoteMessage.data[getString(R.string.comment_id_code)]?.toInt()
                val propertyId = remoteMessage.data[getString(R.string.property_id)]?.toInt()
                val propertyOwnerId = remoteMessage.data[getString(R.string.owner_id_code)]?.toInt()
                if (parentCommentId == null || propertyId == null || propertyOwnerId == null) return

                // The same ids go in twice: under the keys written by the put helpers and under
                // the generated PropertyCommentsFragmentArgs keys that the
                // propertyCommentsFragment destination reads.
                val bundle = Bundle().apply {
                    putPropertyId(this@FirebaseMessagingServiceKotlin, propertyId)
                    putCommentId(this@FirebaseMessagingServiceKotlin, parentCommentId)
                    putPropertyOwnerId(this@FirebaseMessagingServiceKotlin, propertyOwnerId)
                    putAll(PropertyCommentsFragmentArgs(propertyId, propertyOwnerId).toBundle())
                }

                val pendingIntent = NavDeepLinkBuilder(this)
                    .setGraph(R.navigation.main_navigation)
                    .setArguments(bundle)
                    .setDestination(R.id.propertyCommentsFragment)
                    .createPendingIntent()

                // Set before showing so that showNotificationMessage uses the commenter reply
                // type.
                notificationUtil.notificationType =
                    NotificationType.NewReplyNotificationForCommenter(
                        this,
                        notificationManager
                    )


                notificationUtil.showNotificationMessage(title, message, pendingIntent, imageUrl, summaryText)
            }
            else {
                Timber.d("else notification type")

                // Unknown identifiers still produce a notification, using the Default type and the
                // default pending intent, and keep the image and summary text.
                notificationUtil.notificationType = NotificationType.Default(this, notificationManager)
                val notificationIntent = Intent(
                    this,
                    MainActivity::class.java)

                notificationUtil.showNotificationMessage(title, message, notificationUtil.getDefaultPendingIntent(), imageUrl, summaryText)
            }
        }
    }

    @Suppress("UNUSED")
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        // app moved to foreground
        Timber.d("on move to foreground")
        // ProcessLifecycleOwner sends ON_START when the first activity of the process starts.
        isAppOnForeground = true
    }

    @Suppress("UNUSED")
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        // app moved to background
        Timber.d("on move to background")
        // ON_STOP comes a short time after the last activity stops, so a brief configuration
        // change does not clear the flag.
        isAppOnForeground = false
    }
}
