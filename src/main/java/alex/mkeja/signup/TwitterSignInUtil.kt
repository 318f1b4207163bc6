/*
 * Signs a user in with Twitter through Firebase's OAuth provider flow and posts the outcome into a
 * SignStatus LiveData handed in by its owner. SignUtil passes its own result stream, so Twitter
 * outcomes sit beside Google and Facebook ones. A trigger flag is published separately from
 * initiateSignIn, which needs an Activity. initiateSignIn first attaches to a Firebase sign-in
 * that is already pending and starts a new provider flow only when none exists. Both paths build
 * the same Success or Error value.
 */
package alex.mkeja.signup

import alex.mkeja.R
import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthProvider
import timber.log.Timber

class TwitterSignInUtil(private val signResult:MutableLiveData<SignStatus>) {

    val firebaseAuth by lazy { FirebaseAuth.getInstance() }
    /**
     * A mutable builder; initiateSignIn calls build() each time it starts a new flow, so changes
     * made to it before then take effect.
     */
    var provider: OAuthProvider.Builder = OAuthProvider.newBuilder("twitter.com")
    private val _signWithTwitter: MutableLiveData<Boolean> = MutableLiveData()
    val signWithTwitter: LiveData<Boolean>
        get() = _signWithTwitter

    /**
     * Only sets the flag to true; no flow starts until initiateSignIn is called with an Activity.
     */
    fun signInWithTwitterMethod(){
        _signWithTwitter.value=true
    }
    /**
     * Unlike the resets in SignUtil, this publishes false rather than null, so observers still
     * receive a value and must check it.
     */
    fun resetSignInWithTwitter(){
        _signWithTwitter.value=false
    }

    /**
     * Needs an Activity because the provider flow opens its sign-in page from it and the provider
     * name string is read from it.
     */
    fun initiateSignIn(activity: Activity){

        // A non-null pending result means a flow started earlier is still completing; attaching
        // listeners to it avoids launching a second flow.
        val pending=firebaseAuth.pendingAuthResult
        if (pending!=null){
            // Reports the Firebase user's profile fields, with the Twitter string resource as
            // provider.
            pending.addOnSuccessListener (object:OnSuccessListener<AuthResult>{
                override fun onSuccess(authResult: AuthResult) {
                    val provider=activity.getString(R.string.twitter)
                    // The Twitter user id from the profile Twitter gave; empty when
                    // additionalUserInfo is absent.
                    val uid=authResult.additionalUserInfo?.profile?.get("id_str") as String? ?: ""
                    val user=authResult.user
                     // A missing photo stays null rather than becoming the text "null".
                     signResult.value=SignStatus.Success(user?.displayName,user?.email,user?.photoUrl?.toString(),provider,uid)
                    Timber.d("sign in success")
                }
            })
            // Failure of the pending flow is posted as an Error carrying the exception.
            pending.addOnFailureListener(object: OnFailureListener{
                override fun onFailure(exception:java.lang.Exception) {
                    Timber.d("sign in failure")
                signResult.value=SignStatus.Error(exception)

                }
            })


        }else{
            // There's no pending result so you need to start the sign-in flow.
            firebaseAuth.startActivityForSignInWithProvider(activity, provider.build())
                .addOnSuccessListener(object:OnSuccessListener<AuthResult>{
                    override fun onSuccess(authResult: AuthResult) {
                        // User is signed in.
                        // IdP data available in
                        // authResult.getAdditionalUserInfo().getProfile().
                        // The OAuth access token can also be retrieved:
                        // ((OAuthCredential)authResult.getCredential()).getAccessToken().
                        // The OAuth secret can be retrieved by calling:
                        // ((OAuthCredential)authResult.getCredential()).getSecret().
                        val user=authResult.user
                        // Same Success construction as the pending branch, so both paths report
                        // identical fields.
                        val provider=activity.getString(R.string.twitter)
                        val uid=authResult.additionalUserInfo?.profile?.get("id_str") as String? ?: ""
                        Timber.d("sign in success at else")
                      signResult.value=  SignStatus.Success(user?.displayName,user?.email,user?.photoUrl?.toString(),provider,uid)
                    }
                })
                .addOnFailureListener(object:OnFailureListener{
                    // This path has no Cancelled case: every failure of a new flow is posted as an
                    // Error with its exception.
                    override fun onFailure(e: java.lang.Exception) {
                        e.printStackTrace()
                        Timber.d("sign in failure at else: ${e.message}")
                        signResult.value=SignStatus.Error(e)
                    }

                })
        }

    }
}
