/*
 * Drives sign-up from the Realtor tab's login button through SignIn's screens, against the local
 * backend and the Firebase Auth package under stubs. Provider results are built in the test and
 * handed back with receiveResult: a Google account inside an intent, or a Facebook token result.
 * The flow then moves to CollectPhoneNumber and VerificationCode, where the code typed is the one
 * PhoneAuthProvider last recorded. Checks cover the stored CurrentUser, the saved access token,
 * refused input, error snackbars, and the result returned to MainActivity. Every test starts from
 * a signed-out state with the backend running, and idle() after each step lets posted navigation
 * and UI work finish.
 */
package alex.mkeja.signup

import alex.mkeja.AppDriver
import alex.mkeja.AppDriver.waitFor
import alex.mkeja.R
import alex.mkeja.accessttoken.TokenManager
import alex.mkeja.main.MainActivity
import alex.mkeja.realtorBottomMenu.Realtor
import alex.mkeja.userpackage.CurrentUser
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import com.facebook.AccessToken
import com.facebook.Profile
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.PhoneAuthProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.json.JSONObject

/** Sign-up through SignIn's screens (stubs/com/google/firebase/auth stands in for Firebase Auth, stubs/backend for the server). */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        BackendServer.start()
        AppDriver.signOut(context)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Returns the access token saved in the app's shared preferences, or null when none is stored.
     */
    private fun accessToken() = TokenManager.getInstance(context.getSharedPreferences(context.getString(R.string.shared_preferences),
        Context.MODE_PRIVATE)).getToken(context)?.accessToken

    /**
     * The nav host's primary navigation fragment is the destination currently on screen.
     */
    private fun shown(activity: FragmentActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * Setting the text and then idling lets any work the text change posts, such as moving on
     * after a full code, run before the next step.
     */
    private fun Activity.type(layout: Int, text: String) {
        findViewById<TextInputLayout>(layout)!!.editText!!.setText(text)
        idle()
    }

    /** The result Google's sign-in activity hands back: the account, carrying an ID token whose claims name the user. */
    private fun googleResult(sub: String, name: String, email: String, picture: String?): Intent {
        // URL-safe Base64 with no padding and no line breaks, the alphabet used for the parts of
        // an ID token.
        fun b64(json: JSONObject) = Base64.encodeToString(json.toString().toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        // The expiry is an hour ahead, in seconds since the epoch.
        val claims = JSONObject().put("sub", sub).put("name", name).put("email", email).put("exp", System.currentTimeMillis() / 1000 + 3600)
        picture?.let { claims.put("picture", it) }
        // Three dot-separated parts: a header naming the algorithm, the claims, and the literal
        // text sig.
        val idToken = b64(JSONObject().put("alg", "RS256")) + "." + b64(claims) + ".sig"
        // the form in which play-services-auth keeps a signed-in account
        val account = GoogleSignInAccount.zab(JSONObject().put("id", sub).put("tokenId", idToken).put("email", email)
            .put("displayName", name).put("expirationTime", System.currentTimeMillis() / 1000 + 3600)
            .put("obfuscatedIdentifier", sub).put("grantedScopes", org.json.JSONArray()).toString())
        // These extras, holding the account and a success Status, make up the result the sign-in
        // flow reads.
        return Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
    }

    /**
     * request is kept so that SignIn's result can later be sent back to MainActivity as the answer
     * to that exact request.
     */
    private class Opened(val main: MainActivity, val request: Intent, val signIn: SignIn)

    /** Realtor's prompt for a signed-out user: its login button opens SignIn (CurrentUser.login). */
    private fun openSignIn(): Opened {
        val main = AppDriver.startMain()
        /**
         * Selecting the tab through the bottom navigation shows Realtor the way a user's tap
         * would.
         */
        main.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.realtor
        idle()
        val login = (shown(main) as Realtor).requireView().findViewById<TextView>(R.id.retry_button)!!
        assertEquals(context.getString(R.string.login), login.text)
        login.performClick()
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(SignIn::class.java.name, started.intent.component!!.className)
        /**
         * SignIn is built from the very intent MainActivity started, so it sees the same extras.
         */
        return Opened(main, started.intent, Robolectric.buildActivity(SignIn::class.java, started.intent).setup().get())
    }

    /**
     * The click goes to the card's first child, the view that handles taps.
     */
    private fun SignIn.clickProvider(card: Int) {
        (findViewById<ViewGroup>(card)!!.getChildAt(0)).performClick()
        idle()
    }

    @Test
    fun signUpFromRealtorWithGoogleAndPhoneNumberReturnsTheSignedInUser() {
        val tokenBefore = accessToken()
        val opened = openSignIn()
        val signIn = opened.signIn
        signIn.clickProvider(R.id.sign_in_with_google_card_view)
        val google = shadowOf(signIn).nextStartedActivityForResult
        shadowOf(signIn).receiveResult(google.intent, Activity.RESULT_OK,
            googleResult("g-1001", "Wanjiru Kamau", "wanjiru@example.com", "https://example.com/w.jpg"))
        idle()
        // After a Google account comes back, the flow asks for a phone number.
        assertTrue(shown(signIn) is CollectPhoneNumber)

        verifyPhoneNumber(signIn, "0712345678")

        assertEquals(Activity.RESULT_OK, shadowOf(signIn).resultCode)
        waitFor("the stored user") { CurrentUser.isLoggedIn(context) }
        val user = CurrentUser.getCurrentUser(context)
        assertEquals("Wanjiru Kamau", user.username)
        assertEquals("wanjiru@example.com", user.email)
        // A local number with a leading 0, such as 0712345678, is expected back with +254 in place
        // of the 0.
        assertEquals("+254712345678", user.phoneNumber)
        assertEquals("https://example.com/w.jpg", user.profilePic)
        assertNotEquals("social_auth's tokens are saved", tokenBefore, accessToken())
        // Pops every activity SignIn started; none may be another MainActivity.
        assertTrue("no second main screen", generateSequence { shadowOf(signIn).nextStartedActivity }
            .none { it.component?.className == MainActivity::class.java.name })

        // Feeding SignIn's result code and data back to MainActivity should make the Realtor tab
        // reload as a signed-in user.
        shadowOf(opened.main).receiveResult(opened.request, shadowOf(signIn).resultCode, shadowOf(signIn).resultIntent)
        idle()
        val prompt = opened.main.findViewById<TextView>(R.id.error_msg)!!
        waitFor("the realtor tab to drop its login prompt") { prompt.text != context.getString(R.string.get_realtor_properties_login_error) }
    }

    /**
     * Reaches the phone number step with a Google account that has no picture, for tests that
     * begin there.
     */
    private fun signedInWithGoogle(): SignIn {
        val opened = openSignIn()
        opened.signIn.clickProvider(R.id.sign_in_with_google_card_view)
        shadowOf(opened.signIn).receiveResult(shadowOf(opened.signIn).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            googleResult("g-2002", "Otieno Odhiambo", "otieno@example.com", null))
        idle()
        return opened.signIn
    }

    /** Enters the phone number, then the code the stand-in sent it: the sign-in finishes. */
    private fun verifyPhoneNumber(signIn: SignIn, number: String) {
        signIn.type(R.id.phone_number_text_input_layout, number)
        signIn.findViewById<View>(R.id.next_button)!!.performClick()
        idle()
        assertTrue(shown(signIn) is VerificationCode)
        // Types the code PhoneAuthProvider last recorded as sent, so verification succeeds.
        signIn.type(R.id.verification_code_text_input_layout, PhoneAuthProvider.getLastSentCode()!!)
        waitFor("sign-in to finish") { signIn.isFinishing }
    }

    /**
     * Walks the window's views level by level until a level has no children, then returns the text
     * of the last Snackbar layout found, or null when no Snackbar is showing.
     */
    private fun snackbarText(activity: Activity): String? =
        generateSequence(listOf(activity.window.decorView)) { views -> views.flatMap { (it as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: listOf() }.ifEmpty { null } }
            .flatten().filterIsInstance<Snackbar.SnackbarLayout>().lastOrNull()
            ?.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /**
     * Returns the error the TextInputLayout shows, or null when it has none.
     */
    private fun errorShown(activity: Activity, layout: Int) = activity.findViewById<TextInputLayout>(layout)!!.error?.toString()

    @Test
    fun phoneNumberOfFewerThanTenDigitsOrWithOtherSignsIsRefused() {
        val signIn = signedInWithGoogle()
        // One number has only nine digits and the other contains spaces; both must leave the flow
        // on CollectPhoneNumber with the invalid-number error.
        for (number in listOf("071234567", "0712 345 678")) {
            signIn.type(R.id.phone_number_text_input_layout, number)
            signIn.findViewById<View>(R.id.next_button)!!.performClick()
            idle()
            assertEquals(context.getString(R.string.invalid_phone_number_error), errorShown(signIn, R.id.phone_number_text_input_layout))
            assertTrue(shown(signIn) is CollectPhoneNumber)
        }
    }

    @Test
    fun afterARotationThePhoneNumberIsVerifiedOnTheNewScreen() {
        // The phone step must still work on the activity that recreate builds after the
        // configuration change.
        verifyPhoneNumber(AppDriver.recreate(signedInWithGoogle()), "0712345679")
    }

    @Test
    fun wrongVerificationCodeIsRefused() {
        val signIn = signedInWithGoogle()
        // A number already in +254 form is accepted by the phone step.
        signIn.type(R.id.phone_number_text_input_layout, "+254722000111")
        signIn.findViewById<View>(R.id.next_button)!!.performClick()
        idle()
        // Chooses a six-digit code that is sure to differ from the one sent.
        val wrong = if (PhoneAuthProvider.getLastSentCode() == "000000") "111111" else "000000"
        signIn.type(R.id.verification_code_text_input_layout, wrong)
        idle()
        assertTrue(shown(signIn) is VerificationCode)
        assertFalse(CurrentUser.isLoggedIn(context))
        // A wrong code keeps the user signed out on VerificationCode and shows the verification
        // error in a snackbar.
        assertEquals(context.getString(R.string.phone_number_verification_error), snackbarText(signIn))
    }

    @Test
    fun facebookLoginNamesTheFacebookUserAndTwitterFailsWithoutItsWebPage() {
        val signIn = openSignIn().signIn
        signIn.clickProvider(R.id.sign_in_with_twitter_card_view)
        // Tapping Twitter ends at once in the sign-up failure snackbar, with no activity to
        // answer.
        assertEquals(context.getString(R.string.sign_up_failure_message), snackbarText(signIn))

        // Facebook's login activity hands back a token for its user; the SDK has already made the profile current.
        Profile.setCurrentProfile(Profile("fb-3003", "Amina", null, "Hassan", "Amina Hassan", null, null))
        signIn.clickProvider(R.id.sign_in_with_facebook_card_view)
        waitFor("Facebook's login activity") { shadowOf(signIn).peekNextStartedActivityForResult() != null }
        val started = shadowOf(signIn).nextStartedActivityForResult
        // The Facebook SDK's own request is unpacked from the started intent, so the token below
        // matches its application id and permissions.
        val request = started.intent.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        // A token for the same user id as the current profile; the remaining fields are left null.
        val token = AccessToken("fb-token-3003", request.applicationId, "fb-3003", request.permissions, null, null, null, null, null, null)
        shadowOf(signIn).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token)))
        waitFor("the phone number step") { shown(signIn) is CollectPhoneNumber }

        // The sign-up view model holds the provider, user id, name and picture taken from
        // Facebook, and the username is the profile's full name.
        val fields = signIn.viewModel
        assertEquals("facebook", fields.getProvider())
        assertEquals("fb-3003", fields.getProviderUserId())
        assertEquals("Amina Hassan", fields.getUsername())
        assertEquals("no picture is not the text \"null\"", "", fields.getProfilePic())
    }
}
