package alex.mkeja.verifyphonenumber

import alex.mkeja.R
import alex.mkeja.databinding.CapturePhoneNumberFragmentBinding
import alex.mkeja.utility.hideActivityProgressBar
import alex.mkeja.utility.setCustomTitle
import alex.mkeja.utility.showActivityProgressBar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import timber.log.Timber

class CapturePhoneNumber : Fragment() {

    private lateinit var binding : CapturePhoneNumberFragmentBinding
    private lateinit var viewModel : CapturePhoneNumberViewModel
    private lateinit var validatePhoneNumberViewModel : ValidatePhoneNumberViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = CapturePhoneNumberFragmentBinding.inflate(inflater, container, false)

        // set the phone number title on the activity
        val title = getString(R.string.phone_number_title)
        setCustomTitle(title)


        viewModel = ViewModelProvider(this).get(CapturePhoneNumberViewModel::class.java)
        // The cast throws if this fragment is hosted by any other activity; the activity's view
        // model holds the number and the verification state for its fragments.
        validatePhoneNumberViewModel = requireActivity().run {
            (this as ValidatePhoneNumberActivity).viewModel
        }

        binding.viewModel = viewModel
        binding.validatePhoneNumberViewModel = validatePhoneNumberViewModel

        // Lets the layout's data-binding expressions observe LiveData and update with this
        // fragment's view.
        binding.lifecycleOwner = viewLifecycleOwner

        // if the phone number is valid save it to the ValidatePhoneNumberViewModel and replace it
        // with the formatted once we receive the value we formatted to global format ie +254...
        viewModel.isPhoneNumberValidLiveData.observe(viewLifecycleOwner, Observer {
            // Null is the reset value written below, so skipping it keeps a handled result from
            // being acted on again when the view is recreated and LiveData replays its last value.
            if (it == null) return@Observer
            // The users phone number has been validated save it
            if (it) {
                // from the binding get the textinputlayout , from the textinputlayout get the
                // editText, from which we get the text as edittable => cast as string
                // from which we get the format it ie reformat using formatPhoneNumberMethod
                Timber.d("phone number is valid")
                validatePhoneNumberViewModel
                    .phoneNumberLiveData.value = binding.phoneNumberTextInputLayout.editText?.text
                    .toString()

                // after setting the phoneNumberLiveData format it ie should be in form +2547...
                // we assert it will not be null
                viewModel.formatPhoneNumberMethod(validatePhoneNumberViewModel
                    .phoneNumberLiveData.value!!)
            } else {
                Timber.d("phone number invalid")
                binding.phoneNumberTextInputLayout.error = getString(R.string
                    .invalid_phone_number_error)
                hideActivityProgressBar()
            }
            // Clearing the result lets the same outcome fire again on the next button press.
            viewModel.resetValidatePhoneNumberLiveData()
        })


        // once we have formatted the number save it and call requestVerificationCode
        viewModel.formatPhoneNumberLiveData.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer
            Timber.d("Formatted phone number: $it")
            validatePhoneNumberViewModel.phoneNumberLiveData.value = it
            validatePhoneNumberViewModel.requestVerificationCode()
            // Cleared so a replayed value doesn't request another code.
            viewModel.resetFormatPhoneNumberLiveData()
        })

        // navigate to the verification code fragment when requested, then hide the progress bar
        validatePhoneNumberViewModel.navigateToVerificationCodeFragment.observe(viewLifecycleOwner,
            Observer {
                if (it == null) return@Observer
                if (it) {
                    findNavController()
                        .navigate(CapturePhoneNumberDirections
                            .actionCapturePhoneNumberToPhoneNumberVerificationCode())
                    // Cleared so coming back to this fragment doesn't navigate straight away
                    // again.
                    validatePhoneNumberViewModel.resetNavigateToVerificationCodeFragment()
                }
                // This runs for false as well, so any non-null value ends the progress shown by
                // the next button.
                hideActivityProgressBar()
            })


        // once the countdown has completed reset the countdown and its completion flag
        validatePhoneNumberViewModel.nextCodeCountDownComplete.observe(viewLifecycleOwner,
            Observer {
                if (it) {
                    validatePhoneNumberViewModel.resetNextCodeCountDown()
                    validatePhoneNumberViewModel.resetNextCodeCountDownComplete()
                }
            })


        // The click only starts validation; the observers above carry on: valid, then save,
        // format, request code and navigate.
        binding.nextButton.setOnClickListener {

            // show user the activity process bar
            showActivityProgressBar()

            // validate the raw number; the isPhoneNumberValidLiveData observer above either
            // shows an error or saves and formats the number
            val rawPhoneNumber = binding.phoneNumberTextInputLayout.editText?.text.toString()
            viewModel.validatePhoneNumber(rawPhoneNumber)
        }

        return binding.root
    }

}
