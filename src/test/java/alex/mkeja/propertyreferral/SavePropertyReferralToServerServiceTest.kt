/*
 * Runs SavePropertyReferralToServerService end to end against a local BackendServer. Each test
 * empties the referral table, fills it through DatabaseHandler, and starts the service with or
 * without a referral extra. It then starts by hand whatever UploadService the service asked for.
 * Afterwards it checks whether the rows were cleared and what the upload logged. Success and
 * refusal are read only from the table and from ShadowLog, so both depend on the service's log
 * text.
 */
package alex.mkeja.propertyreferral

import alex.mkeja.AppDriver
import alex.mkeja.AppDriver.waitFor
import alex.mkeja.R
import alex.mkeja.sqlite.DatabaseHandler
import android.content.Intent
import backend.BackendServer
import net.gotev.uploadservice.UploadService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLog

/**
 * SavePropertyReferralToServerService, started by its Intent (nothing in the app starts it): the stored referrals and
 * the one passed in go to save-property-referral through the upload library's UploadService, which runs here as
 * Robolectric starts a service.
 */
@RunWith(RobolectricTestRunner::class)
class SavePropertyReferralToServerServiceTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Same store the service reads from, so rows added here are what it uploads.
     */
    private val database = DatabaseHandler(context)

    @Before
    fun start() {
        // Runs before every test so the upload has a server to reach.
        BackendServer.start()
        // Empties the table so rows left by an earlier test are not uploaded again or counted.
        database.deleteAllPropertyReferrals()
    }

    /** Starts the referral service with the referral passed in, then the upload it asks for; returns the referral service. */
    private fun send(passed: PropertyReferral?): ServiceController<SavePropertyReferralToServerService> {
        // Empties Robolectric's record of started services, so nextStartedService below can only
        // return a service started by this call.
        shadowOf(context).clearStartedServices()
        val intent = Intent(context, SavePropertyReferralToServerService::class.java)
        // When passed is null no extra is added, which gives the "only stored rows" path.
        passed?.let { intent.putExtra(context.getString(R.string.property_referral), it) }
        val service = Robolectric.buildService(SavePropertyReferralToServerService::class.java, intent).create().startCommand(0, 1)
        // Robolectric records a startService call but does not run the service, so the requested
        // upload is built and started here. If nothing was requested, the block is skipped.
        shadowOf(context).nextStartedService?.let { upload ->
            assertEquals(UploadService::class.java.name, upload.component!!.className)
            Robolectric.buildService(UploadService::class.java, upload).create().startCommand(0, 1)
        }
        return service
    }

    /**
     * The nanoTime suffix makes each call sign in a new user, so referrals never clash with
     * another test's referrer.
     */
    private fun referrerId() = AppDriver.signIn(context, "referrer-${System.nanoTime()}").userId

    @Test
    fun storedAndPassedReferralsAreSentAndTheStoredRowsCleared() {
        val referrer = referrerId()
        database.addPropertyReferral(PropertyReferral(1, referrer))
        database.addPropertyReferral(PropertyReferral(1, referrer))
        // The second add of the same property and referrer pair leaves one row, not two.
        assertEquals("a stored pair is kept once", 1, database.allPropertyReferrals.size)

        // One stored referral (property 1) plus the passed one (property 2) gives the two that the
        // log check below expects.
        val service = send(PropertyReferral(2, referrer))
        // Polls until the service stops itself, which it does once the upload has finished.
        waitFor("the sent referrals") { shadowOf(service.get()).isStoppedBySelf }
        assertTrue(database.allPropertyReferrals.isEmpty())
        // The only evidence of a successful upload is this log line, whose JSON carries the count,
        // here 2.
        assertTrue("both were saved", ShadowLog.getLogs().any {
            it.msg.startsWith("all property referrals uploaded successfully.") && it.msg.contains("\"response\":2")
        })
    }

    @Test
    fun storedRowsStayWhenTheServerRefusesAndNothingIsSentWithoutAValidReferral() {
        val referrer = referrerId()
        database.addPropertyReferral(PropertyReferral(999999, referrer))
        database.addPropertyReferral(PropertyReferral(3, referrer))
        // With nothing passed, the service still uploads the stored rows.
        val refused = send(null)
        waitFor("the refused upload") { shadowOf(refused.get()).isStoppedBySelf }
        // After the refusal both rows remain, in insertion order, including property 3, which
        // alone would be accepted.
        assertEquals(listOf(999999, 3), database.allPropertyReferrals.map { it.propertyId })

        database.deleteAllPropertyReferrals()
        // With an empty table and property id 0 there is nothing to send.
        val idle = send(PropertyReferral(0, referrer))
        // Checked at once, without waitFor, because the service stops itself inside startCommand.
        assertTrue(shadowOf(idle.get()).isStoppedBySelf)
        assertNull("no upload", shadowOf(context).nextStartedService)
    }
}
