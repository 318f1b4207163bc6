/*
 * Shows the sign-in screen and connects the Google, Twitter and Facebook sign-in requests held in
 * the shared SignUtil to each provider's flow, then acts on the result. Each request LiveData is
 * observed the same way: on a value, the fragment disables the sign-in views, shows the progress
 * bar, starts that provider's flow and resets the request. Results come back through
 * onActivityResult, which hands them to the Facebook callback manager and, for RC_SIGN_IN, to
 * SignUtil's Google handler. The outcome then arrives as a SignStatus on signUpResult. On success
 * the profile fields are copied into the activity's SignInViewModel before navigating to phone
 * number collection, and every outcome re-enables the views and clears the result.
 */
package alex.mkeja.signup

import alex.mkeja.R
import alex.mkeja.databinding.SignInFragmentBinding
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.facebook.login.LoginManager
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Request code that onActivityResult compares against to pick out the Google sign-in result;
 * Facebook results are routed through the callback manager whatever their code.
 */
private const val RC_SIGN_IN = 200

class SignInFragment : Fragment() {

private lateinit var binding: SignInFragmentBinding
private lateinit var viewModel: SignInFragmentViewModel
/**
 * The hosting activity, cast in onCreateView; the cast throws ClassCastException if this fragment
 * is hosted by any other activity.
 */
private lateinit var signIn:SignIn
private lateinit var signInViewModel: SignInViewModel
/**
 * Shared by the login button and the manual LoginManager call, so both Facebook paths ask for the
 * same scopes.
 */
internal val facebookPermissionsArray = listOf("public_profile","email")
private val job = SupervisorJob()
internal val coroutineScope = CoroutineScope(Dispatchers.Default + job)

override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {

    binding = SignInFragmentBinding.inflate(inflater, container, false)

    // Scoped to the activity, so the view model and its SignUtil outlive this fragment's view. The
    // factory passes the application to the constructor.
    viewModel = ViewModelProvider(requireActivity(),
            singleArgViewModelFactory(::SignInFragmentViewModel)(requireActivity().application)).get(SignInFragmentViewModel::class.java)

    binding.viewModel = viewModel
    binding.lifecycleOwner = viewLifecycleOwner

    signIn = requireActivity() as SignIn

    signIn.supportActionBar?.hide()

    signInViewModel = signIn.viewModel

    // Binding the button to the fragment makes its login result arrive in this fragment's
    // onActivityResult instead of the activity's.
    binding.facebookLoginButton.setFragment(this)

    binding.facebookLoginButton.permissions = facebookPermissionsArray

    // Registering on SignUtil's callbackManager is what lets the forwarding in onActivityResult
    // reach facebookCallback.
    binding.facebookLoginButton.registerCallback(viewModel.signUtil.callbackManager,viewModel.signUtil.facebookCallback)


    viewModel.signUtil.signWithGoogle.observe(viewLifecycleOwner, Observer {
         it?.let {
             viewModel.disableSignInViews()
             binding.progressBar.visibility = View.VISIBLE
             /**Start activity companies with RC_SIGN_IN
              we can listen to the result(s) by overriding onActivityResult and checking for requestCode and resultCode*/
             startActivityForResult(it, RC_SIGN_IN)
             // LiveData replays its last value to a new observer, so without this reset a
             // recreated view would launch the Google intent again.
             viewModel.signUtil.resetSignWithGoogle()
         }
        }
        )
    viewModel.signUtil.twitterSignInUtil.signWithTwitter.observe(viewLifecycleOwner, Observer {
        it?.let {
            if(it){
                viewModel.disableSignInViews()
                binding.progressBar.visibility = View.VISIBLE
                viewModel.signUtil.twitterSignInUtil.initiateSignIn(requireActivity())
                viewModel.signUtil.twitterSignInUtil.resetSignInWithTwitter()
            }
        }
    })
    viewModel.signUtil.signWithFacebook.observe(viewLifecycleOwner, Observer {
        it?.let {
            if (it) {
                viewModel.disableSignInViews()
                binding.progressBar.visibility = View.VISIBLE
                Timber.d("sign in with facebook called")

                coroutineScope.launch {
                    LoginManager.getInstance().logInWithReadPermissions(this@SignInFragment,
                            facebookPermissionsArray)
                }

                // Cleared right after the login is started, for the same reason as the Google
                // reset: a replayed true would start another login.
                viewModel.signUtil.resetSignWithFacebook()

                Timber.d("reset sign in with facebook")
            }
        }
    })

    viewModel.signUtil.signUpResult.observe(viewLifecycleOwner,Observer {
        it?.let {
                when(it){
                    is SignStatus.Success -> {
                        Timber.d("sign in success")
                        Timber.d("username: ${it.username} profile pic: ${it
                                .profilePic} Email: ${it.email} Provider: ${it.provider} Provider User Id: " +
                                "${it.providerUserId}")
                        // Stored on the activity-scoped view model so the profile survives
                        // navigating away from this fragment.
                        signInViewModel.setProvider(it.provider)
                        signInViewModel.setProviderUserId(it.providerUserId)
                        signInViewModel.setUsername(it.username)
                        signInViewModel.setProfilePic(it.profilePic)
                        signInViewModel.setEmail(it.email)
                    this.findNavController().navigate(SignInFragmentDirections
                            .actionSignInFragmentToCollectPhoneNumber())
                    }
                    is SignStatus.Error -> {
                        Timber.d("sign up result = failure")
                        Snackbar.make(binding.coordinatorLayout, R.string
                                .sign_up_failure_message, Snackbar.LENGTH_LONG).show()
                    }
                    is SignStatus.Cancelled -> {
                        Timber.d("sign in was cancelled")
                        Snackbar.make(binding.coordinatorLayout, R.string
                                .cancel_sign_in_error_message, Snackbar.LENGTH_LONG).show()
                    }
                }

                // Reached on success, error and cancel alike, so the views are usable again
                // whichever way the attempt ended.
                viewModel.enableSignInViews()
                binding.progressBar.visibility = View.GONE
                // Without clearing, a re-attached observer would see the same status and navigate
                // or show the Snackbar a second time.
                viewModel.signUtil.resetSignUpResult()

        }
    })

    return binding.root
}

override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    Timber.d("fragment on activity result called")
    // Called for every request code, before the Google check, so the callback manager gets the
    // chance to pick out Facebook's results.
    viewModel.signUtil.callbackManager.onActivityResult(requestCode, resultCode, data)

    if(requestCode == RC_SIGN_IN){
        Timber.d("google return data in fragment on activity result")
        // The data may be null if the sign-in activity returned none; it is passed on unchanged.
        viewModel.signUtil.handleGoogleActivityResultData(data)
    }
}

}
