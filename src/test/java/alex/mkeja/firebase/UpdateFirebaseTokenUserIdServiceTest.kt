/*
 * Starts UpdateFirebaseTokenUserIdService through Robolectric's create and startCommand. It judges
 * the service by whether it stops itself and by what it logs under its own tag. Signed out, the
 * service must stop at once. With a saved token and a signed-in user, it must send the token and
 * stop once the server has answered.
 */
package alex.mkeja.firebase

import alex.mkeja.AppDriver
import alex.mkeja.utility.Utility
import backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** UpdateFirebaseTokenUserIdService: the stored messaging token, sent (save-firebase-token) for the signed-in user. */
@RunWith(RobolectricTestRunner::class)
class UpdateFirebaseTokenUserIdServiceTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        BackendServer.start()
    }

    private fun startService() = Robolectric.buildService(UpdateFirebaseTokenUserIdService::class.java).create().startCommand(0, 1).get()

    private fun logs() = ShadowLog.getLogsForTag("UpdateFirebaseTokenUserIdService").map { it.msg }

    @Test
    fun theStoredTokenIsSentForTheSignedInUserThenTheServiceStops() {
        AppDriver.signOut(context)
        assertTrue("no stored token: it stops at once", shadowOf(startService()).isStoppedBySelf)

        Utility.saveFirebaseToken(context, "token-${System.nanoTime()}")
        AppDriver.signIn(context, "token-owner-${System.nanoTime()}")
        val service = run {
            // The service stops itself only after the answer, so waiting on that flag waits for
            // the send.
            startService().also { AppDriver.waitFor("the answer") { shadowOf(it).isStoppedBySelf } }
        }
        // Logs from both starts are read, so the signed-out start must have logged nothing under
        // the tag.
        assertEquals(listOf("send firebase token to server", "firebase token user id updated successfully"), logs())
    }
}
