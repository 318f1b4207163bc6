/*
 * Runs Google and Facebook sign-in through Firebase Authentication and reports every outcome on
 * one LiveData stream of SignStatus values. A caller asks for a provider through a sign-with
 * method, which publishes a trigger: the Google sign-in Intent or a Facebook flag. The returned
 * Google activity data or Facebook login token comes back into this class and is exchanged for a
 * Firebase credential. The outcome is then posted as Success, Cancelled or Error. Twitter sign-in
 * is delegated to a TwitterSignInUtil that writes into the same result stream. The Google and
 * Facebook triggers and the result each have a reset method that clears them to null.
 */
package alex.mkeja.signup

import alex.mkeja.R
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import timber.log.Timber

class SignUtil(val context: Context) {

    /**
     * Shared with TwitterSignInUtil, so Twitter outcomes reach the same observers as Google and
     * Facebook ones.
     */
    private val _signUpResult: MutableLiveData<SignStatus> = MutableLiveData()
    private val _signWithFacebook: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Holds the Intent to launch for Google sign-in; the data that launch returns is what
     * handleGoogleActivityResultData expects.
     */
    private val _signWithGoogle: MutableLiveData<Intent> = MutableLiveData()

    val signUpResult: LiveData<SignStatus>
        get() = _signUpResult

    val signWithFacebook: LiveData<Boolean>
        get() = _signWithFacebook

    val signWithGoogle: LiveData<Intent>
        get() = _signWithGoogle

    val firebaseAuth by lazy { FirebaseAuth.getInstance() }

    /**
     * Asks Google for the email and for an ID token issued for the web client id, which
     * firebaseAuthWithGoogle passes to GoogleAuthProvider. Being lazy, the resource is read only
     * when Google sign-in is first used.
     */
    private val gso: GoogleSignInOptions by lazy {
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(context.getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
    }
    private val mGoogleSignInClient: GoogleSignInClient by lazy {
        GoogleSignIn.getClient(context, gso)
    }
    /**
     * Built once and reused, so every signWithGoogleMethod call publishes the same Intent
     * instance.
     */
    private val googleSignInIntent: Intent by lazy {
        mGoogleSignInClient.signInIntent
    }
    val twitterSignInUtil: TwitterSignInUtil by lazy {
        TwitterSignInUtil(_signUpResult)
    }

    /**
     * Reads Firebase's current user on each access, so it is null after signOut or before any
     * sign-in.
     */
    val signedUser: FirebaseUser?
        get() = firebaseAuth.currentUser

    fun signOut() {
        firebaseAuth.signOut()
    }


    val callbackManager by lazy {
        Timber.d("callback initialized")
        CallbackManager.Factory.create()
    }


    /**
     * Evaluated once on first read and then cached, so it reflects the Facebook token at that
     * moment; a later login or expiry does not change it.
     */
    val isSignedWithFacebook by lazy {
        val accessToken = AccessToken.getCurrentAccessToken()
        accessToken != null && !accessToken.isExpired
    }

    val facebookCallback: FacebookCallback<LoginResult> by lazy {
        object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                Timber.d("sign in with facebook success")
                // Only starts the exchange for a Firebase credential; the Success or Error is
                // posted later by handleFacebookAccessToken.
                handleFacebookAccessToken(loginResult!!.accessToken)
            }

            override fun onCancel() {
                Timber.d("sign with facebook cancelled")
                _signUpResult.value = SignStatus.Cancelled()
            }

            override fun onError(exception: FacebookException) {
                Timber.d(exception, "sign with facebook error")
                _signUpResult.value = SignStatus.Error(exception)
            }

        }
    }


    /**
     * A failure is logged and reported to observers as an Error on signUpResult.
     */
    fun handleGoogleActivityResultData(data: Intent?) {
        //Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
        // getResult throws ApiException when Google sign-in failed or was cancelled, so only a
        // completed account reaches Firebase.
        try {
            // Google Sign In was successful, authenticate with Firebase
            val account = task.getResult(ApiException::class.java)!!
            //Handle sign in with google here

            firebaseAuthWithGoogle(account)
        } catch (e: ApiException) {
            // Google Sign In failed
            Timber.w(e, "Google sign in failed")
            _signUpResult.value = SignStatus.Error(e)
        }
    }

    private fun firebaseAuthWithGoogle(acct: GoogleSignInAccount) {

        // Only the ID token is used; null is passed as the access token.
        val credential: AuthCredential = GoogleAuthProvider.getCredential(acct.idToken, null)
        firebaseAuth.signInWithCredential(credential)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // The Google account id, not the Firebase uid, is reported; an absent id
                    // becomes the empty string.
                    val uid = acct.id ?: ""
                    val provider = context.getString(R.string.google_code)
                    // Sign in success, update UI with the signed-in user's information
                    val user = task.result!!.user

                    user?.let {
                        Timber.d("Google user username: ${it.displayName} Profile picture: ${it.photoUrl}")
                    }
                    // A missing photo stays null rather than becoming the text "null".
                    val result = SignStatus.Success(user?.displayName, user?.email, user?.photoUrl?.toString(), provider, uid)
                    _signUpResult.value = result
                } else {
                    // If sign in fails, report the error to the observers.

                    _signUpResult.value = SignStatus.Error(task.exception)
                }
            }
    }

    /**
     * Clearing to null keeps a re-attached LiveData observer from receiving the last result again,
     * so observers need to ignore null.
     */
    fun resetSignUpResult() {
        _signUpResult.value = null
    }

    /**
     * Publishes the Intent for an observer to launch; resetSignWithGoogle clears it so it is not
     * delivered again on re-observation.
     */
    fun signWithGoogleMethod() {
        _signWithGoogle.value = googleSignInIntent
    }

    fun resetSignWithGoogle() {
        _signWithGoogle.value = null
    }

    /**
     * Only publishes the flag; the Facebook login itself reports back through facebookCallback.
     */
    fun signWithFacebookMethod() {
        _signWithFacebook.value = true
    }

    fun resetSignWithFacebook() {
        _signWithFacebook.value = null
    }

    /**
     * The reported uid is the Facebook user id carried by the token, not the Firebase uid.
     */
    internal fun handleFacebookAccessToken(token: AccessToken) {

        val credential = FacebookAuthProvider.getCredential(token.token)
        firebaseAuth.signInWithCredential(credential)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Sign in success, update UI with the signed-in user's information
                    val user = task.result!!.user
                    val uid = token.userId
                    val provider = context.getString(R.string.facebook_code)
                    // Starts with the email from the Facebook profile that Firebase returns; null
                    // when there is no additional info or no email entry.
                    var facebookEmail: String? = task.result!!.additionalUserInfo?.profile?.get("email") as String?

                    // Prefer the Firebase user's email over the one from the Facebook profile

                    if (user != null) {

                        val newEmail = user.email
                        if (newEmail != null) {
                            facebookEmail = newEmail
                        }
                    }

                    //We then create a success marked login object that we can observe

                    _signUpResult.value = SignStatus.Success(
                        user?.displayName,
                        facebookEmail,
                        user?.photoUrl?.toString(),
                        provider,
                        uid
                    )
                    Timber.d("Facebook email: $facebookEmail")

                } else {
                    // If sign in fails, display a message to the user.

                    _signUpResult.value = SignStatus.Error(null)
                    // Observers get an Error carrying null rather than task.exception, and the
                    // user also sees a short toast.
                    Toast.makeText(
                        context, "Authentication failed.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
    }
}
