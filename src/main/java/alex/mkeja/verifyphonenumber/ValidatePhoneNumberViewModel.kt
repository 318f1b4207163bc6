/*
 * Runs phone-number sign-in through Firebase phone auth and exposes each stage as LiveData for the
 * UI. requestVerificationCode sends the number held in phoneNumberLiveData to PhoneAuthProvider.
 * Its callbacks then take one of three paths: sign in directly, report a failure, or store the
 * verification ID, start a 20-second countdown and raise a navigation event. verifyEnteredCode
 * depends on that stored ID, so a code must have been sent first. Sign-in results set
 * verificationStatus and the network-error flag, and the reset methods clear these one-shot values
 * once the UI has handled them.
 */
package alex.mkeja.verifyphonenumber

import alex.mkeja.R
import android.app.Activity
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
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import timber.log.Timber
import java.util.concurrent.TimeUnit

class ValidatePhoneNumberViewModel(private val activity: Activity) : ViewModel() {
  val phoneNumberLiveData = MutableLiveData<String>()

  private val _nextCodeCountDown = MutableLiveData<Long>()
  val nextCodeCountDown: LiveData<Long>
    get() = _nextCodeCountDown

  private val _nextCodeCountDownComplete = MutableLiveData<Boolean>()
  val nextCodeCountDownComplete: LiveData<Boolean>
    get() = _nextCodeCountDownComplete

  private val _onFirebaseNetworkError = MutableLiveData<Boolean>()
  val onFirebaseNetworkError: LiveData<Boolean>
    get() = _onFirebaseNetworkError

  // null until verification completes or sign-in finishes, then true or false
  private val _verificationStatus = MutableLiveData<Boolean>()
  val verificationStatus: LiveData<Boolean>
    get() = _verificationStatus

  /**
   * The view is shown only while a positive count exists. Both the 0 set at finish and the null
   * set by resetNextCodeCountDown hide it.
   */
  val countDownTextViewVisibility = nextCodeCountDown.map {
    if (it != null && it > 0) View.VISIBLE else View.GONE
  }

  private val _navigateToVerificationCodeFragment = MutableLiveData<Boolean>()
  val navigateToVerificationCodeFragment: LiveData<Boolean>
    get() = _navigateToVerificationCodeFragment

  /**
   * Turns seconds into clock text; for example, 75 becomes "01:15". Null passes through, so a
   * reset clears the text.
   */
  val currentCountDown = nextCodeCountDown.map {
    if (it != null) DateUtils.formatElapsedTime(it) else null
  }

  val editPhoneNumberPrompt: LiveData<String> = phoneNumberLiveData.map {
    activity.getString(R.string.edit_phone_number_prompt, it)
  }

  /**
   * Counts down 20000 ms in 1000 ms steps. onTick stores whole seconds by integer division, so
   * 12500 ms becomes 12. onFinish forces 0 and raises the completion event.
   */
  private val timer = object: CountDownTimer(20000, 1000) {
    override fun onFinish() {
      _nextCodeCountDown.value = 0
      _nextCodeCountDownComplete.value = true
    }

    override fun onTick(millisUntilFinished: Long) {
      _nextCodeCountDown.value = millisUntilFinished / 1000
    }
  }

  // Initialize Firebase Auth
  private val firebaseAuth: FirebaseAuth by lazy { FirebaseAuth.getInstance() }

  /**
   * Assigned only in onCodeSent. Reading it earlier throws UninitializedPropertyAccessException.
   */
  private lateinit var storedVerificationId: String
  private lateinit var storedResendToken: PhoneAuthProvider.ForceResendingToken

  fun requestVerificationCode() {

    val callbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

      override fun onVerificationCompleted(credential: PhoneAuthCredential) {

        Timber.d("onVerificationCompleted")

        // Signs in with the credential; the sign-in result sets the status.
        signInWithPhoneAuthCredential(credential)
      }

      override fun onVerificationFailed(e: FirebaseException) {
        Timber.w(e, "onVerificationFailed")
        if (e is FirebaseAuthInvalidCredentialsException) {
          Timber.d(e, "invalid credential exception e.g. invalid phone number")
          // The phone number is invalid
        } else if (e is FirebaseTooManyRequestsException) {
          Timber.d(e, "Too many sms requests exception")
        } else if (e is FirebaseNetworkException) {
          Timber.d(e, "Network exception")
          _onFirebaseNetworkError.value = true
        }
        // Every failure ends with status false, whatever its type. Only a network failure also
        // raises the separate error flag.
        _verificationStatus.value = false
      }

      override fun onCodeSent(
        verificationId: String,
        token: PhoneAuthProvider.ForceResendingToken
      ) {
        // The countdown begins when the code is sent, not when it is requested.
        timer.start()
        Timber.d("onCodeSent:$verificationId")
        // Save verification ID and resending token so we can use them later
        storedVerificationId = verificationId
        storedResendToken = token
        _navigateToVerificationCodeFragment.value = true
      }
    }

    val phoneAuthProvider = PhoneAuthProvider.getInstance()
    // phoneNumberLiveData must already hold a number, or the !! throws. The 20-second timeout
    // matches the timer length.
    phoneAuthProvider.verifyPhoneNumber(
        phoneNumberLiveData.value!!,
        20, TimeUnit.SECONDS,
        activity, callbacks
    )
  }

  fun verifyEnteredCode(enteredVerificationCode: String) {
    Timber.d("verify entered code")
    val credential =
        PhoneAuthProvider.getCredential(storedVerificationId, enteredVerificationCode)
    signInWithPhoneAuthCredential(credential)
  }

  private fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential) {
    // The listener is bound to the activity, so it is removed when that activity stops.
    firebaseAuth.signInWithCredential(credential)
        .addOnCompleteListener(
            activity
        ) { task ->
          if (task.isSuccessful) {
            // Sign in success, update UI with the signed-in user's information
            Timber.d("signInWithCredential:success")
            val user = task.result?.user
            // Replaces the entered number with the one Firebase reports for the user, which
            // editPhoneNumberPrompt then shows.
            phoneNumberLiveData.value = user!!.phoneNumber!!
            Timber.d("phone number: ${phoneNumberLiveData.value}")
            _verificationStatus.value = true
          } else {
            // Sign in failed, update the UI
            Timber.w(task.exception, "signInWithCredential:failure")
            if (task.exception is FirebaseAuthInvalidCredentialsException) {
              // The verification code entered was invalid
              Timber.d("entered verification code is invalid")
            } else if (task.exception is FirebaseNetworkException) {
              _onFirebaseNetworkError.value = true
            }
            _verificationStatus.value = false
          }
        }
  }

  fun resetNextCodeCountDownComplete() {
    _nextCodeCountDownComplete.value = false
  }

  fun resetNextCodeCountDown() {
    _nextCodeCountDown.value = null
  }

  /**
   * Returning the status to null stops observers from acting again on the old result.
   */
  fun resetVerificationStatus() {
    _verificationStatus.value = null
  }

  fun resetOnFirebaseNetworkError() {
    _onFirebaseNetworkError.value = false
  }

  /**
   * Raises the same event onCodeSent raises, so the UI can navigate without requesting a new code.
   */
  fun navigateToVerificationCodeFragment() {
    _navigateToVerificationCodeFragment.value = true
  }

  fun resetNavigateToVerificationCodeFragment() {
    _navigateToVerificationCodeFragment.value = false
  }

  override fun onCleared() {
    // Cancelling stops further ticks from posting to LiveData after the ViewModel is cleared.
    timer.cancel()
    super.onCleared()
  }
}
