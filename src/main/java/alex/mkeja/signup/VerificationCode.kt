/*
 * Screen where the user enters the six-digit code. Once six characters are typed, the code goes to
 * the SignInViewModel shared with the SignIn activity, and the screen then reacts to that model's
 * LiveData. onCreateView inflates the binding and attaches the text watcher, and onActivityCreated
 * fetches both view models, wires them into the binding and registers the observers. A successful
 * verification moves on to sending user details, a failure shows a snackbar, and each handled
 * result is reset. A resend countdown keeps the resend button disabled until it reaches zero.
 */
package alex.mkeja.signup

import alex.mkeja.R
import alex.mkeja.databinding.VerificationCodeFragmentBinding
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import timber.log.Timber

class VerificationCode : Fragment() {

    private lateinit var viewModel: VerificationCodeViewModel
    private lateinit var binding: VerificationCodeFragmentBinding
    /**
     * Taken from the SignIn activity in onActivityCreated. The text watcher uses it, so the
     * watcher must not fire before that method has run.
     */
    private lateinit var signInViewModel: SignInViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = VerificationCodeFragmentBinding.inflate(inflater, container, false)

        binding.lifecycleOwner = viewLifecycleOwner

        binding.verificationCodeTextInputLayout.editText?.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Verify as soon as the full six-digit code has been entered
                if (s?.length == 6) {
                    signInViewModel.verifyEnteredCode(requireActivity(), s.toString())
                    binding.verificationCodeTextInputLayout.editText?.clearFocus()
                    binding.verificationCodeTextInputLayout.editText?.hideKeyboard()
                }
            }

        })

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProvider(this).get(VerificationCodeViewModel::class.java)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        val activity = requireActivity() as SignIn
        activity.supportActionBar?.title = getString(R.string.verify)

        signInViewModel = activity.viewModel
        binding.signUpSignInViewModel = signInViewModel

        // A null status is ignored. Reset is called after either outcome so that the same result
        // is not handled twice.
        signInViewModel.verificationStatus.observe(viewLifecycleOwner, Observer {
            it?.let {
                if (it) {
                    Timber.d("username: ${signInViewModel.getUsername()} Profile Pic: ${signInViewModel.getProfilePic()} Email: ${signInViewModel.getEmail()}")
                    findNavController().navigate(VerificationCodeDirections.actionVerificationCodeToSendUserDetailsToServer())
                } else {
                    Snackbar.make(binding.coordinatorLayout, R.string.phone_number_verification_error, Snackbar.LENGTH_SHORT).show()
                }
                signInViewModel.resetVerificationStatus()
            }
        })

        viewModel.navigateToCollectPhoneNumberFragment.observe(viewLifecycleOwner, Observer {
            // The flag starts null and is reset to false, so only an explicit true sends the user
            // back.
            if (it == true) {
                findNavController().navigateUp()
                viewModel.resetNavigateToCollectPhoneNumberFragment()
            }
        })

        // Zero means the wait is over, so the countdown text hides and resend is enabled. Any
        // other value shows the text and disables resend.
        signInViewModel.nextCodeCountDown.observe(viewLifecycleOwner, Observer {
            it?.let {
                if (it == 0L) {
                    binding.nextCodeCountDownTextView.visibility = View.GONE
                    binding.resendButton.isEnabled = true
                } else {
                    binding.nextCodeCountDownTextView.visibility = View.VISIBLE
                    binding.resendButton.isEnabled = false
                }
            }
        })

        signInViewModel.nextCodeCountDownComplete.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                signInViewModel.resetNextCodeCountDown()
                signInViewModel.resetNextCodeCountDownComplete()
            }
        })

    }
}
