/*
 * Posts notifications on the channel of the given NotificationType, optionally fetching a web
 * image through Fresco to use as the large icon. Building an instance sets up the channels first,
 * so they exist before any builder below is used. showNotificationMessage checks its input, then
 * either subscribes to an async image fetch or calls showBigTextNotification directly; the
 * success, failure and non-URL paths all end there, with or without a bitmap. Big-text
 * notifications reuse one fixed id, so each replaces the last, while small notifications take a
 * random id so they stack. A private helper checks whether this package runs in a foreground
 * process.
 */
package alex.mkeja.notifications

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Patterns

import androidx.core.app.NotificationCompat.BigTextStyle
import androidx.core.app.NotificationCompat.Builder
import androidx.core.app.NotificationCompat.InboxStyle
import androidx.core.content.ContextCompat
import androidx.navigation.NavDeepLinkBuilder

import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest

import alex.mkeja.R

import timber.log.Timber

class NotificationUtilKotlin(private val context:Context,var notificationType: NotificationType)
    :ContextWrapper(context) {

    /**
     * A single fixed id means each big-text notification replaces the one shown before it instead
     * of adding a new entry.
     */
    private val NOTIFICATION_ID_BIG_IMAGE = 101
    /**
     * Resolved lazily, but init reads it at once, so the service is in practice fetched during
     * construction.
     */
    private val manager:NotificationManager by lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * A fresh builder is made on every call, bound to the channel id of whatever notificationType
     * holds at that moment, since the property is mutable.
     */
    private fun getNotificationBuilder():Builder{
        return Builder(context,notificationType.channelId)
    }

    init {

        // Runs once per instance, before any notification is built, because posting to a channel
        // needs the channel to exist first on newer Android releases.
        NotificationType.createChannels(context,manager)
    }

     val icon = R.drawable.logo_notification




    /**
     * Gives callers without a more specific target a PendingIntent that opens the home destination
     * of main_navigation.
     */
    fun getDefaultPendingIntent():PendingIntent{

        return NavDeepLinkBuilder(this)
            .setGraph(R.navigation.main_navigation)
            .setDestination(R.id.home)
            .createPendingIntent()
    }


    fun showNotificationMessage (title:String?, message:String?, pendingIntent: PendingIntent, imageUrl: String?, summaryText: String?){

        // A missing title or message drops the notification silently; past this check both are
        // smart-cast to non-null String for showBigTextNotification.
        if((title==null)||(message==null)) return

        if (!imageUrl.isNullOrEmpty()) {

            // The length check and the WEB_URL pattern keep malformed strings away from Fresco; a
            // string that fails them still yields a text-only notification.
            if (imageUrl.length > 4 && Patterns.WEB_URL.matcher(imageUrl).matches()) {
                val imageRequest = ImageRequest.fromUri(imageUrl)
                val imagePipeline = Fresco.getImagePipeline()
                val dataSource = imagePipeline.fetchDecodedImage(imageRequest, null)

                val subscriber =
                    object : BaseBitmapDataSubscriber() {
                        // The bitmap may be null here, in which case showBigTextNotification
                        // simply leaves out the large icon.
                        override fun onNewResultImpl(bitmap: Bitmap?) {
                            showBigTextNotification(
                                bitmap,
                                title,
                                message,
                                pendingIntent,
                                summaryText
                            )
                        }

                        override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                        //getting image failed, falling back to a notification without image
                            showBigTextNotification(
                                null,
                                title,
                                message,
                                pendingIntent,
                                summaryText
                            )
                        }
                    }
                // The notification is posted later, when the fetch completes, so this method
                // returns before anything is shown.
                dataSource.subscribe(subscriber, UiThreadImmediateExecutorService.getInstance()) //results are delivered on the ui thread
            } else {
                showBigTextNotification(
                    null,
                    title,
                    message,
                    pendingIntent,
                    summaryText
                )
            }
        } else {
            showBigTextNotification(
                null,
                title,
                message,
                pendingIntent,
                summaryText
            )
        }


    }

    // big text notification
    private fun showBigTextNotification(
        bitmap:Bitmap?, title: String, message: String, resultPendingIntent: PendingIntent, summaryText: String?) {
        val bigTextStyle = BigTextStyle()
        bigTextStyle.setBigContentTitle(title)
        // A null summary leaves the summary line unset rather than showing empty text.
        if (summaryText != null){
            bigTextStyle.setSummaryText(summaryText)
        }
        bigTextStyle.bigText(message)
        val builder: Builder = getNotificationBuilder()
            .setSmallIcon(icon)
            .setTicker(title)
            .setWhen(0)
            .setAutoCancel(true)
            .setContentTitle(title)
            .setContentText(message)
            .setContentIntent(resultPendingIntent)
            .setStyle(bigTextStyle)
            .setSmallIcon(icon)
        // Without a fetched bitmap the notification shows only the small icon.
        if (bitmap!= null) {
             builder.setLargeIcon(bitmap)
        }
        val notification = builder.build()
        manager.notify(NOTIFICATION_ID_BIG_IMAGE, notification)
    }

    // Showing small notification
    fun showSmallNotification(title: String, message: String, pendingIntent: PendingIntent) {
        Timber.d("small notification method")
        val inboxStyle = InboxStyle()
        inboxStyle.addLine(message)
        val notificationBuilder = getNotificationBuilder()
        val notification = notificationBuilder
            .setTicker(title)
            .setContentTitle(title).setContentText(message)
            .setWhen(0).setAutoCancel(true).setContentIntent(pendingIntent).setStyle(inboxStyle).setSmallIcon(icon)
            .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, icon))
            .build()
        // Math.random() lies in [0, 1), so the product stays below Int.MAX_VALUE and toInt keeps
        // it intact; for example 0.5 gives about 1073741823. Two ids can still collide by chance,
        // and then the newer notification replaces the older.
        val i = (Math.random() * Int.MAX_VALUE).toLong()

        manager.notify(i.toInt() /*random id*/, notification)
    }


        /**
         * Starts from true and turns false only when this package is found in a foreground
         * process, or in the top task on older releases.
         */
        private fun isAppIsInBackground(context: Context):Boolean {
            var isInBackground = true
            val am =  context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
            // Releases above KITKAT_WATCH scan the running processes; getRunningTasks serves only
            // older releases.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {

                if (am.runningAppProcesses.isNotEmpty()) {
                    am.runningAppProcesses.forEach {
                        // Only processes at foreground importance count; a matching package in any
                        // other process leaves the result true.
                        if (it.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                            var pkgList = it.pkgList
                            pkgList.forEach {
                                when {
                                    it.equals(context.packageName) -> {
                                        isInBackground = false

                                    }
                                }
                            }
                        }
                    }
                }

            } else {
                // Only the topmost task is requested, and the package of its top activity alone
                // decides the result.
                val taskInfo = am.getRunningTasks(1)
                val componentInfo = taskInfo.get(0).topActivity
                if (componentInfo!!.getPackageName().equals(context.packageName)) {
                    isInBackground = false
                }
            }

            return isInBackground
        }
}
