/*
 * Collects a phone number during sign-in. It checks and formats the number through its own view
 * model, then passes the result to the activity's shared sign-in view model to request a
 * verification code. Each view-model event is a nullable LiveData value that the fragment handles
 * and then resets, so a value delivered again does not repeat the action. The shared model drives
 * navigation: a code-sent flag opens the code entry screen, and a verification result either moves
 * on to sending user details or shows an error snackbar.
 */
package alex.mkeja.signup

import alex.mkeja.R
import alex.mkeja.databinding.CollectPhoneNumberFragmentBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import timber.log.Timber

class CollectPhoneNumber : Fragment(){

    private lateinit var viewModel: CollectPhoneNumberViewModel
    private lateinit var binding: CollectPhoneNumberFragmentBinding

    private lateinit var signInViewModel: SignInViewModel

    /**
     * Holds the raw text from the last Next click. The validity observer reads it so that it
     * formats the same number that was checked.
     */
    private lateinit var phoneNumber: String

    private lateinit var signIn: SignIn

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?{

        binding = CollectPhoneNumberFragmentBinding.inflate(inflater,container,false)
        binding.lifecycleOwner = viewLifecycleOwner

        viewModel = ViewModelProvider(this).get(CollectPhoneNumberViewModel::class.java)
        binding.viewModel = viewModel


        // The hosting activity must be a SignIn, or this cast throws ClassCastException.
        signIn = requireActivity() as SignIn

        // A null value means the last result was already handled. After either branch the value is
        // cleared so it is not handled again.
        viewModel.isPhoneNumberValidLiveData.observe(viewLifecycleOwner, Observer {
            if (it!=null){
                if (it){
                    viewModel.formatPhoneNumberMethod(phoneNumber)
                } else {
                    binding.phoneNumberTextInputLayout.error = getString(R.string.invalid_phone_number_error)
                }
                viewModel.resetValidatePhoneNumberLiveData()
            }
        })



        // The formatted number is written into the shared model before the code request, so the
        // request uses that number.
        viewModel.formatPhoneNumberLiveData.observe(viewLifecycleOwner, Observer {
            if (it!=null){
                Timber.d("Phone number formatted: $it")
                signInViewModel.phoneNumberLiveData.value = it
                signInViewModel.requestVerificationCode(requireActivity())
                viewModel.resetFormatPhoneNumberLiveData()
            }
        })

        binding.nextButton.setOnClickListener {
            phoneNumber = binding.phoneNumberTextInputLayout.editText?.text.toString()

            viewModel.validatePhoneNumber(phoneNumber)

        }


        val supportActionBar = signIn.supportActionBar
        if (supportActionBar != null) {
            supportActionBar.title = getString(R.string.phone_number_title)
            supportActionBar.hide()
        }

        // The observers above use signInViewModel, but they run only once the view lifecycle
        // becomes active, which is after this assignment.
        signInViewModel = signIn.viewModel
        binding.signInViewModel = signInViewModel

        // Prefills the input when the shared model already holds a non-empty number. This local
        // shadows the phoneNumber field.
        val phoneNumber = signInViewModel.phoneNumberLiveData.value

        if (phoneNumber!=null && phoneNumber.isNotEmpty()){
            binding.phoneNumberTextInputLayout.editText?.text = phoneNumber.toEditable()
        }

        signInViewModel.navigateToVerificationCodeFragment.observe(viewLifecycleOwner, Observer {

            if (it){
                findNavController().navigate(CollectPhoneNumberDirections.actionCollectPhoneNumberToVerificationCode())
                signInViewModel.resetNavigateToVerificationCodeFragment()
            }

        })

        // A null value is skipped. Any true or false result is cleared after handling, so the
        // navigation or snackbar happens once per result.
        signInViewModel.verificationStatus.observe(viewLifecycleOwner, Observer{
            if (it!=null){
                if (it){
                    findNavController().navigate(CollectPhoneNumberDirections.actionCollectPhoneNumberToSendUserDetailsToServer())
                    signInViewModel.resetVerificationStatus()
                } else {
                    Snackbar.make(
                        binding.coordinatorLayout,
                        R.string.phone_number_verification_error,
                        Snackbar.LENGTH_LONG
                    ).show()

                }
                signInViewModel.resetVerificationStatus()
            }
        })

        // When the resend countdown reports completion, both the countdown and its completion flag
        // are reset.
        signInViewModel.nextCodeCountDownComplete.observe(viewLifecycleOwner, Observer {
            if (it){
                signInViewModel.resetNextCodeCountDown()
                signInViewModel.resetNextCodeCountDownComplete()
            }
        })

        return binding.root
    }




}
