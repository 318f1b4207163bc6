/*
 * Drives phone-number sign-in through Firebase PhoneAuthProvider and exposes its progress as
 * LiveData for the sign-in screens. requestVerificationCode starts verification for the number in
 * phoneNumberLiveData. Its callbacks either sign in directly or, on onCodeSent, store the
 * verification id, start a countdown and raise the navigation flag, after which verifyEnteredCode
 * builds a credential from the typed code. Both paths end in signInWithPhoneAuthCredential, which
 * reports through verificationStatus and onFirebaseNetworkError. Profile values are written to the
 * app's SharedPreferences and read back from there, and onCleared removes those keys and cancels
 * the timer.
 */
package alex.mkeja.signup

import alex.mkeja.R
import alex.mkeja.utility.getSharedPreferences
import android.app.Activity
import android.app.Application
import android.os.CountDownTimer
import android.text.format.DateUtils
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Milliseconds per second; the timer uses it both as its tick interval and to turn remaining
 * milliseconds into whole seconds.
 */
const val ONE_SECOND = 1000L

/**
 * Countdown value meaning no time is left; countDownTextViewVisibility hides the countdown text at
 * this value.
 */
const val DONE = 0L

/**
 * Used both as Firebase's verification timeout and as the countdown length, so the two run for the
 * same 20 seconds.
 */
const val VERIFICATION_TIMEOUT_IN_SECONDS = 20L

/**
 * The Application supplies string resources and SharedPreferences, and signUtil is created from it
 * on first use.
 */
class SignInViewModel(val application: Application) : ViewModel() {

    /**
     * Set only in onCodeSent; verifyEnteredCode reads it, so it must run after a code was sent or
     * the lateinit access throws.
     */
    private lateinit var storedVerificationId: String
    private lateinit var storedResendToken: PhoneAuthProvider.ForceResendingToken

    val phoneNumberLiveData = MutableLiveData("")

    /**
     * Recomputed each time the number changes, inserting it into the prompt string resource.
     */
    val editPhoneNumberPrompt = phoneNumberLiveData.map {
        application.getString(R.string.edit_phone_number_prompt,it)
    }

    private val _phoneVerificationInProgress = MutableLiveData<Boolean>()
    val phoneVerificationInProgress: LiveData<Boolean>
        get() = _phoneVerificationInProgress

    /**
     * Created on first access; its firebaseAuth is used for the app language, the test settings
     * and sign-in.
     */
    private val signUtil by lazy { SignUtil(application) }

    /**
     * Test number and code registered with the Firebase auth settings in testPhoneAutoRetrieve so
     * verification can complete without a real SMS.
     */
    private val testPhoneNumber = application.getString(R.string.test_phone_number)
    private val testVerificationCode = "123456"

    /**
     * True after a successful verification or sign-in, false after any failure, and null once
     * resetVerificationStatus runs.
     */
    private val _verificationStatus = MutableLiveData<Boolean>()
    val verificationStatus: LiveData<Boolean>
        get() = _verificationStatus

    private val _navigateToVerificationCodeFragment = MutableLiveData<Boolean>()
    val navigateToVerificationCodeFragment: LiveData<Boolean>
        get() = _navigateToVerificationCodeFragment


    private val _onFirebaseNetworkError = MutableLiveData<Boolean>()
    val onFirebaseNetworkError: LiveData<Boolean>
        get() = _onFirebaseNetworkError


    /**
     * Whole seconds left on the countdown started in onCodeSent; null after
     * resetNextCodeCountDown.
     */
    private val _nextCodeCountDown = MutableLiveData<Long>()
    val nextCodeCountDown: LiveData<Long>
            get() = _nextCodeCountDown

    private val _nextCodeCountDownComplete = MutableLiveData<Boolean>()
    val nextCodeCountDownComplete: LiveData<Boolean>
        get() = _nextCodeCountDownComplete

    /**
     * Formats seconds as elapsed time, so 19 becomes "00:19"; a null count stays null.
     */
    val currentCountDown = nextCodeCountDown.map {
        if( it != null )
            DateUtils.formatElapsedTime(it)
        else
            null
    }

    /**
     * Visible only while seconds remain; DONE (0) or null hides it.
     */
    val countDownTextViewVisibility = nextCodeCountDown.map {
        if( it != null && it > DONE )
            View.VISIBLE
        else
            View.GONE
    }

    private var provider:String = ""

    /**
     * commit writes synchronously before the cached field is updated; its boolean result is not
     * checked.
     */
    fun setProvider(newProvider:String) {
        val editor = application.getSharedPreferences().edit()
        editor.putString(application.getString(R.string.provider), newProvider)
        editor.commit()
        provider = newProvider
    }

    /**
     * Reads from SharedPreferences rather than the field, so the value survives until onCleared
     * removes it; a missing key yields an empty string.
     */
    fun getProvider():String{
        return application.getSharedPreferences().getString(application.getString(R.string.provider),"")?:""
    }

    private var providerUserId:String = ""

    fun setProviderUserId(newProviderUserId:String) {
        val editor = application.getSharedPreferences().edit()
        editor.putString(application.getString(R.string.provider_user_id), newProviderUserId)
        editor.commit()
        providerUserId = newProviderUserId
    }

    fun getProviderUserId():String{
        return application.getSharedPreferences().getString(application.getString(R.string.provider_user_id),"")?:""
    }

    private var phoneNumber:String = ""

    fun setPhoneNumber(newPhoneNumber:String) {
        val editor = application.getSharedPreferences().edit()
        editor.putString(application.getString(R.string.phone_number), newPhoneNumber)
        editor.commit()
        phoneNumber = newPhoneNumber
    }

    fun getPhoneNumber():String{
        return application.getSharedPreferences().getString(application.getString(R.string.phone_number),"")?:""
    }

    private var username:String? = null

    /**
     * Passing null to putString removes the key, so getUsername then returns an empty string.
     */
    fun setUsername(newUsername:String?) {
        val editor = application.getSharedPreferences().edit()
        editor.putString(application.getString(R.string.username), newUsername)
        editor.commit()
        username = newUsername
    }

    fun getUsername():String{
        return application.getSharedPreferences().getString(application.getString(R.string.username),"")?:""
    }

    private var profilePic:String? = null

    fun setProfilePic(newProfilePic:String?) {
        val editor = application.getSharedPreferences().edit()
        editor.putString(application.getString(R.string.profile_picture), newProfilePic)
        editor.commit()
        profilePic = newProfilePic
    }

    fun getProfilePic():String{
        return application.getSharedPreferences().getString(application.getString(R.string.profile_picture),"")?:""
    }

    private var email:String? = null

    fun setEmail(newEmail:String?) {
        val editor = application.getSharedPreferences().edit()
        editor.putString(application.getString(R.string.email), newEmail)
        editor.commit()
        email = newEmail
    }

    fun getEmail():String{
        return application.getSharedPreferences().getString(application.getString(R.string.email),"")?:""
    }

    /**
     * Clearing to null lets observers tell an already handled result from a new one.
     */
    fun resetVerificationStatus(){
        _verificationStatus.value = null
    }

    /**
     * Runs 20 s with 1 s ticks, so a tick at 19500 ms left posts 19; finishing posts DONE and
     * raises the completion flag.
     */
    private val timer: CountDownTimer = object : CountDownTimer(VERIFICATION_TIMEOUT_IN_SECONDS * ONE_SECOND, ONE_SECOND) {
        override fun onTick(millisUntilFinished: Long) {
            _nextCodeCountDown.value  = millisUntilFinished / ONE_SECOND
        }

        override fun onFinish() {
            _nextCodeCountDown.value  = DONE
            _nextCodeCountDownComplete.value = true
        }
    }

    /**
     * Verifies the number in phoneNumberLiveData, which must be non-null; the callbacks below
     * report each outcome through the LiveData fields.
     */
    fun requestVerificationCode(activity: Activity) {

        val callbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

            override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                Timber.d("onVerificationCompleted:$credential")
                // Set before sign-in finishes; signInWithPhoneAuthCredential sets it again, to
                // false if sign-in fails, so observers can see true then false.
                _verificationStatus.value = true
                signInWithPhoneAuthCredential(activity, credential)
            }

            // Only the network case raises a second flag; the other cases just log before the
            // shared false below.
            override fun onVerificationFailed(e: FirebaseException) {
                Timber.w(e, "onVerificationFailed")

                if (e is FirebaseAuthInvalidCredentialsException) {
                    Timber.d(e, "invalid credential exception e.g. invalid phone number")
                    // Invalid request
                } else if (e is FirebaseTooManyRequestsException) {
                    Timber.d(e, "Too many sms requests exception")
                    // The SMS quota for the project has been exceeded
                } else if (e is FirebaseNetworkException) {
                    Timber.d(e, "Network exception")
                    // Network failures also raise the separate network flag.
                    _onFirebaseNetworkError.value = true
                }

                // Every failure reports false so the UI can respond.
                _verificationStatus.value = false
            }

            override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
                // The countdown starts only once Firebase reports the SMS as sent.
                timer.start()
                Timber.d("onCodeSent:$verificationId")

                // Save verification ID and resending token so we can use them later
                storedVerificationId = verificationId
                storedResendToken = token

                // Signals the UI to show the code-entry screen;
                // resetNavigateToVerificationCodeFragment clears it afterwards.
                _navigateToVerificationCodeFragment.value = true
            }
        }

        // Makes Firebase send the SMS in the app's language.
        signUtil.firebaseAuth.useAppLanguage()

        PhoneAuthProvider.getInstance().verifyPhoneNumber(
            phoneNumberLiveData.value!!, // Phone number to verify
            VERIFICATION_TIMEOUT_IN_SECONDS, // Timeout duration
            TimeUnit.SECONDS, // Unit of timeout
            activity, // Activity (for callback binding)
            callbacks) // OnVerificationStateChangedCallbacks
    }

    /**
     * The listener is bound to the activity, so it is removed if the activity stops before the
     * task completes.
     */
    private fun signInWithPhoneAuthCredential(activity: Activity, credential: PhoneAuthCredential) {
        signUtil.firebaseAuth.signInWithCredential(credential)
            .addOnCompleteListener(activity) { task ->
                if (task.isSuccessful) {
                    Timber.d("signInWithCredential:success")

                    val user = task.result?.user
                    // Stores the signed-in user's number in SharedPreferences; a null user or
                    // number throws here.
                    setPhoneNumber(user!!.phoneNumber!!)
                    Timber.d("phone number: ${getPhoneNumber()}")
                    _verificationStatus.value = true
                } else {
                    Timber.w(task.exception, "signInWithCredential:failure")

                    if (task.exception is FirebaseAuthInvalidCredentialsException) {
                        // The verification code entered was invalid
                        Timber.d("entered verification code is invalid")
                    }else if (task.exception is FirebaseNetworkException) {
                        _onFirebaseNetworkError.value = true
                    }

                    // Invalid codes, network errors and any other failure all end with false.
                    _verificationStatus.value = false
                }
            }
    }

    fun verifyEnteredCode(activity: Activity, enteredVerificationCode:String){
        Timber.d("verify entered code: $enteredVerificationCode")
        // Pairs the typed code with the id saved in onCodeSent.
        val credential = PhoneAuthProvider.getCredential(storedVerificationId, enteredVerificationCode)
        signInWithPhoneAuthCredential(activity, credential)
    }

    /**
     * helper function to auto read verification code for test phone
     *
     */
    fun testPhoneAutoRetrieve(activity: Activity){

        // Registers the test number and code so Firebase treats the code as auto-retrieved; the
        // callbacks here only set verificationStatus and never call signInWithPhoneAuthCredential.
        val firebaseAuthSettings = signUtil.firebaseAuth.firebaseAuthSettings
        firebaseAuthSettings.setAutoRetrievedSmsCodeForPhoneNumber(testPhoneNumber, testVerificationCode)

        PhoneAuthProvider.getInstance().verifyPhoneNumber(
            phoneNumberLiveData.value!!, // Phone number to verify
            VERIFICATION_TIMEOUT_IN_SECONDS, // Timeout duration
            TimeUnit.SECONDS, // Unit of timeout
            activity, // Activity (for callback binding)
            object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                    _verificationStatus.value = true
                }

                override fun onVerificationFailed(e: FirebaseException) {
                    Timber.d("auto retrieve code failed")
                    _verificationStatus.value = false
                }
            }) // OnVerificationStateChangedCallbacks
    }

    /**
     * Raises the navigation flag without requesting a code.
     */
    fun navigateToVerificationCodeFragment() {
        _navigateToVerificationCodeFragment.value =true
    }

    fun resetNavigateToVerificationCodeFragment(){
        _navigateToVerificationCodeFragment.value =false
    }

    fun resetOnFirebaseNetworkError() {
        _onFirebaseNetworkError.value = false
    }

    fun resetNextCodeCountDownComplete(){
        _nextCodeCountDownComplete.value = false
    }

    /**
     * Null hides the countdown text and makes currentCountDown null.
     */
    fun resetNextCodeCountDown(){
        _nextCodeCountDown.value = null
    }

    /**
     * Cancels the timer so it stops posting ticks, then removes all six stored profile keys with
     * an asynchronous apply.
     */
    override fun onCleared() {
        Timber.d("on cleared")
        timer.cancel()
        val editor = application.getSharedPreferences().edit()
        editor.remove(application.getString(R.string.provider))
        editor.remove(application.getString(R.string.provider_user_id))
        editor.remove(application.getString(R.string.username))
        editor.remove(application.getString(R.string.email))
        editor.remove(application.getString(R.string.phone_number))
        editor.remove(application.getString(R.string.profile_picture))
        editor.apply()
        super.onCleared()
    }
}
