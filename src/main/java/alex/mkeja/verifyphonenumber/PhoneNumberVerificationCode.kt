package alex.mkeja.verifyphonenumber

import alex.mkeja.R
import alex.mkeja.databinding.PhoneNumberVerificationCodeFragmentBinding
import alex.mkeja.signup.hideKeyboard
import alex.mkeja.utility.setCustomTitle

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

/**
 * PhoneNumberVerificationCode Fragment
 * Collects the verification code sent to the phone number.
 * User can still navigate back to collect a new phone number.
 *
 * While the count down runs, a timer text view is visible and the resend button is disabled.
 * Once time runs out, the timer is hidden and the user can ask for a new code.
 */
class PhoneNumberVerificationCode : Fragment() {
    private lateinit var binding: PhoneNumberVerificationCodeFragmentBinding
    private lateinit var viewModel: PhoneNumberVerificationCodeViewModel
    private lateinit var validatePhoneNumberViewModel: ValidatePhoneNumberViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PhoneNumberVerificationCodeFragmentBinding.inflate(inflater, container, false)

        val title = getString(R.string.verify)
        setCustomTitle(title)

        viewModel = ViewModelProvider(this).get(PhoneNumberVerificationCodeViewModel::class.java)
        // Takes the activity's view model so this screen shares verification and countdown state
        // with the host. Throws ClassCastException if the fragment is hosted by any other
        // activity.
        validatePhoneNumberViewModel =
            (requireActivity() as ValidatePhoneNumberActivity).viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.validatePhoneNumberViewModel = validatePhoneNumberViewModel

        //observe any navigation request
        viewModel.navigateToCollectPhoneNumberFragment.observe(viewLifecycleOwner, Observer {
            if (it) {
                findNavController().navigate(
                    R.id.action_phoneNumberVerificationCode_to_capturePhoneNumber
                )
                // Resets the flag once handled, because LiveData redelivers its latest value to a
                // new observer and would otherwise navigate again when this view is recreated.
                viewModel.resetNavigateToCollectPhoneNumberFragment()
            }
        })

        //monitor edit text changes to initiate verification automatically
        binding.verificationCodeTextInputLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only a length of exactly 6 starts verification. Deleting one digit and typing it
                // again brings the length back to 6 and verifies a second time.
                if ((s?.length ?: 0) == 6) {
                    //Code length has been reached, so we can start verification immediately
                    validatePhoneNumberViewModel.verifyEnteredCode(s.toString())

                    //clear current focus in edit text
                    binding.verificationCodeTextInputLayout.editText?.clearFocus()

                    //hide keyboard from the screen
                    binding.verificationCodeTextInputLayout.editText?.hideKeyboard()
                }
            }
        })

        //while the count down is still running, show the timer and keep the resend
        //button disabled. Once it reaches zero, hide the timer and enable the button
        validatePhoneNumberViewModel.nextCodeCountDown.observe(viewLifecycleOwner, Observer {
            // Null is ignored. Any non-zero value, including a negative one, counts as still
            // running.
            it?.let {
                if (it == 0L) {
                    binding.nextCodeCountDownTextView.isVisible = false
                    binding.resendButton.isEnabled = true
                } else {
                    binding.nextCodeCountDownTextView.isVisible = true
                    binding.resendButton.isEnabled = false
                }
            }
        })

        //reset counter when complete
        validatePhoneNumberViewModel.nextCodeCountDownComplete.observe(viewLifecycleOwner,
         Observer {
            // Clears both the countdown and the completion flag, so a redelivered true does not
            // reset the countdown again.
            if(it){
                validatePhoneNumberViewModel.resetNextCodeCountDown()
                validatePhoneNumberViewModel.resetNextCodeCountDownComplete()
            }
        })


        return binding.root
    }
}
