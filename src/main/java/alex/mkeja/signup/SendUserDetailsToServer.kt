/*
 * Shows a progress spinner while a view model uploads the signed-in user's details, then closes
 * the hosting sign-in activity once a result arrives. It pulls the shared SignInViewModel from the
 * SignIn activity, builds its own view model from it and observes a LiveData of RetrofitResult,
 * turning Success, Cancelled or Error into a toast and a finish.
 */
package alex.mkeja.signup

import alex.mkeja.R
import alex.mkeja.databinding.SendUserDetailsToServerFragmentBinding
import alex.mkeja.userpackage.UserRepository
import alex.mkeja.utility.show
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import timber.log.Timber

/**
 * Shown while the user's details are sent. It returns to the screen that started sign-in once any
 * result arrives, with RESULT_OK only on success.
 */
class SendUserDetailsToServer: Fragment() {

    /**
     * Borrowed from the hosting SignIn activity so the upload works from the sign-in state already
     * held there.
     */
    private lateinit var signInViewModel: SignInViewModel
    private lateinit var signIn: SignIn
    private lateinit var viewModel: SendUserDetailsToServerViewModel
    private lateinit var binding: SendUserDetailsToServerFragmentBinding

    /**
     * The cast to SignIn throws if the fragment is hosted by any other activity, so it must only
     * be shown inside SignIn.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SendUserDetailsToServerFragmentBinding.inflate(inflater, container, false)
        signIn = (requireActivity() as SignIn)
        signInViewModel = signIn.viewModel
        // Scoped to this fragment, so the provider returns the same view model after a
        // configuration change instead of starting a new upload.
        viewModel = ViewModelProvider(this, SendUserDetailsToServerViewModelFactory(requireActivity(), signInViewModel)).get(SendUserDetailsToServerViewModel::class.java)
        binding.viewModel = viewModel
        // Without a lifecycle owner, data-bound LiveData in the layout would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        // The spinner is never hidden here, since every result finishes the activity.
        binding.centerProgressBar.show()

        // Every outcome of the upload leads back to the screen that started sign-in
        viewModel.getDoneSendingUserDetailsToServer()?.observe(viewLifecycleOwner,
            Observer { doneSendingUserDetailsToServer ->
                doneSendingUserDetailsToServer?.let {
                    // The when covers each RetrofitResult case shown; a null value is skipped by
                    // the let above, leaving the spinner running.
                    when (doneSendingUserDetailsToServer) {
                        is UserRepository.RetrofitResult.Success -> {
                            Timber.d("success")
                            Toast.makeText(requireContext(), R.string.success, Toast.LENGTH_SHORT)
                                .show()
                            requireActivity().setResult(Activity.RESULT_OK)
                            // Finishing the sign-in activity hands the result to its caller. The
                            // other two branches finish with RESULT_CANCELED.
                            requireActivity().finish()
                        }
                        is UserRepository.RetrofitResult.Cancelled -> {
                            Timber.d("cancelled")
                            Toast.makeText(
                                requireContext(),
                                R.string.cancelled,
                                Toast.LENGTH_SHORT
                            )
                                .show()
                            // No setResult here, so the caller receives RESULT_CANCELED.
                            requireActivity().finish()
                        }
                        is UserRepository.RetrofitResult.Error -> {
                            Timber.d("error. ")
                            Toast.makeText(
                                requireContext(),
                                R.string.login_fail_message,
                                Toast.LENGTH_SHORT
                            ).show()
                            // Finishes like the cancel branch, without setting a result.
                            requireActivity().finish()
                        }
                    }
                }
            })
        return binding.root
    }
}
