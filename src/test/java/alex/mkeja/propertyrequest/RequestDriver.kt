package alex.mkeja.propertyrequest

import alex.mkeja.AppDriver.waitFor
import alex.mkeja.R
import alex.mkeja.property.Property
import alex.mkeja.retrofit.LocationApiInterface
import alex.mkeja.retrofit.RetrofitBuilder
import alex.mkeja.utility.Utility
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import backend.BackendServer
import alex.mkeja.firebase.MFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import net.gotev.uploadservice.UploadService
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** What the request tests share: requests sent as PropertyRequest sends them, the server's requests, push messages. */
object RequestDriver {
    /** Runs the request sender on the intent PropertyRequest starts, then the upload it asks for, until it is sent. */
    fun send(context: Context, intent: Intent) {
        assertEquals(SendPropertyRequestToServerService::class.java.name, intent.component!!.className)
        val sender = Robolectric.buildService(SendPropertyRequestToServerService::class.java, intent).create().startCommand(0, 1)
        waitFor("the request's upload") { shadowOf(context as android.app.Application).peekNextStartedService() != null }
        val upload = shadowOf(context as android.app.Application).nextStartedService
        assertEquals(UploadService::class.java.name, upload.component!!.className)
        Robolectric.buildService(UploadService::class.java, upload).create().startCommand(0, 1)
        waitFor("the sent request") { shadowOf(sender.get()).isStoppedBySelf }
    }

    /** A request with the keys PropertyRequest puts in its intent (house when rooms are given, else land). */
    fun request(context: Context, description: String, minPrice: Long, maxPrice: Long, houseType: Int = 1,
                 bedrooms: Int = -1, landType: Int = -1, minSize: Double = -1.0, maxSize: Double = -1.0): Intent {
        fun key(id: Int) = context.getString(id)
        val intent = Intent(context, SendPropertyRequestToServerService::class.java)
            .putExtra(key(R.string.description), description)
            .putExtra(key(R.string.min_price_code), minPrice)
            .putExtra(key(R.string.max_price_code), maxPrice)
            .putExtra(key(R.string.ward_id), 1451)
            .putExtra(key(R.string.location_strict_level), -1)
            .putExtra(key(R.string.location_id), -1)
        return if (landType == -1) intent.putExtra(key(R.string.property_type_id_code), 3)
            .putExtra(key(R.string.name), key(R.string.requested_house))
            .putExtra(key(R.string.house_type), houseType)
            .putExtra(key(R.string.bedrooms), bedrooms)
            .putExtra(key(R.string.house_pictures), ArrayList<String>())
        else intent.putExtra(key(R.string.property_type_id_code), 4)
            .putExtra(key(R.string.land_type), landType)
            .putExtra(key(R.string.min_land_size), minSize)
            .putExtra(key(R.string.max_land_size), maxSize)
            .putExtra(key(R.string.pictures), ArrayList<String>())
    }

    /** The server's request with this description, as the app reads it. */
    fun serverRequest(description: String): Property? {
        val answer = RetrofitBuilder.createService(LocationApiInterface::class.java).getRequestedProperties(-1, 0, 0).execute().body()
        return Utility.convertSuperPropertiesToProperties(answer).firstOrNull { it.description == description }
    }

    /** Hands a push message to the app's messaging service and returns the notification it posts last. */
    fun push(context: Context, vararg data: Pair<String, String>): Notification {
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        val before = notifications.allNotifications
        val service = Robolectric.buildService(MFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf(*data)).build())
        return notifications.allNotifications.last { posted -> before.none { it === posted } }
    }

    /**
     * Opens RequestDetails on this intent. On a device the screen is drawn, and its options menu built, long before the
     * server's answer comes; the stand-in server answers at once, so it waits (its lock is held) until the screen is up.
     */
    fun openDetails(intent: Intent): RequestDetails {
        val server = BackendServer::class.java.getDeclaredField("running").apply { isAccessible = true }.get(null)!!
        val screen = synchronized(server) { Robolectric.buildActivity(RequestDetails::class.java, intent).setup().get() }
        waitFor("the request") { screen.findViewById<View>(R.id.property_request_preview_card_view)!!.visibility == View.VISIBLE }
        return screen
    }

    /** Deletes the request from its details screen as its requester does, and waits for the screen to close. */
    fun delete(screen: RequestDetails) {
        shadowOf(screen).clickMenuItem(R.id.delete_menu)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the deleted request's screen to close") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); screen.isFinishing }
    }

    /** The activity a notification opens. */
    fun opens(notification: Notification): Intent = shadowOf(notification.contentIntent).savedIntent
}
