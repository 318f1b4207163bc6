/*
 * Profile-editing screen driven by AccountEditViewModel LiveData events. The update menu item runs
 * a chain: username check, then phone number check, then profile update, each step started from
 * the previous step's observer. The activity progress bar is shown at the start of the chain and
 * hidden on any failure or final result. Image picking, cropping, phone verification and the
 * edit-username and edit-email screens are launched from view model flags, and each handled flag
 * is followed by a reset call on the view model. Results from launched activities come back
 * through onActivityResult, which writes picture URIs and phone numbers back into the view model.
 */
package alex.mkeja.userpackage.accountedit

import alex.mkeja.R
import alex.mkeja.databinding.AccountEditFragmentBinding
import alex.mkeja.listeners.OnActivityResultListener
import alex.mkeja.signup.singleArgViewModelFactory
import alex.mkeja.userpackage.UserRepository
import alex.mkeja.utility.Utility
import alex.mkeja.utility.hideActivityProgressBar
import alex.mkeja.utility.setCustomTitle
import alex.mkeja.utility.showActivityProgressBar
import alex.mkeja.verifyphonenumber.ValidatePhoneNumberActivity
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.facebook.FacebookSdk
import com.google.android.material.snackbar.Snackbar
import com.soundcloud.android.crop.Crop
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.File
import timber.log.Timber

/**
 * Request code matched in onActivityResult; a RESULT_OK reply with a valid username extra replaces
 * the displayed username.
 */
private const val UPDATE_USERNAME_REQUEST_CODE = 101

/**
 * Request code for ValidatePhoneNumberActivity; its OK result supplies the verified number stored
 * in phoneNumberLiveData.
 */
private const val VERIFY_PHONE_NUMBER = 102


class AccountEditFragment : Fragment(), OnActivityResultListener {

    /**
     * Both are set in onCreateView and must not be read before it runs.
     */
    lateinit var binding: AccountEditFragmentBinding
    lateinit var viewModel: AccountEditViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = AccountEditFragmentBinding.inflate(inflater, container, false)

        val factory = singleArgViewModelFactory(::AccountEditViewModel)
        // The view model is scoped to this fragment; its constructor receives the application
        // through the factory.
        viewModel = ViewModelProvider(this, factory(requireActivity().application))
                .get(AccountEditViewModel::class.java)

        binding.viewModel = viewModel
        // Lets LiveData bound in the layout update the views for as long as the fragment's view
        // lives.
        binding.lifecycleOwner = viewLifecycleOwner

        setCustomTitle(getString(R.string.edit_profile))
        // Required so onCreateOptionsMenu is called and the update and logout items appear.
        setHasOptionsMenu(true)

        // The arguments bundle is keyed by string resources, so the sending side must use the same
        // resource text as its key.
        val username =
            arguments?.getString(getString(R.string.username))
        username?.let {
            viewModel.usernameLiveData.value = it
        }

        val email =
            arguments?.getString(getString(R.string.email))
        email?.let {
            viewModel.emailLiveData.value = it
        }

        // The TextView, not usernameLiveData, is what validateUsername later reads, so the
        // argument is copied here too; a missing argument leaves it empty.
        binding.tvEditUsernameValue.text = username

        // Second step of the chain started in onOptionsItemSelected: a valid username moves on to
        // phone validation with the number currently shown, while an invalid one marks the field
        // and stops.
        viewModel.isUsernameValid.observe(viewLifecycleOwner, Observer {
            it?.let {
                if (it) {
                    Timber.d("username is valid")
                    // then validate the phone number
                    viewModel.validatePhoneNumber(binding.tvEditPhoneNumberValue.text.toString())
                } else {
                    binding.tvEditUsernameValue.error = getString(R.string.invalid_username_error)
                    hideActivityProgressBar()
                }

                viewModel.resetValidateUsername()
            }
        })

        // Third step: only a valid phone number leads to updateProfile, whose returned LiveData is
        // observed with the view lifecycle owner.
        viewModel.isPhoneNumberValid.observe(viewLifecycleOwner, Observer {
            it?.let {
                if (it) {
                    Timber.d("phone number is valid")
                    // Success shows a snackbar and finishes the activity only once it is
                    // dismissed; Cancelled finishes at once; Error only shows a message and leaves
                    // the screen open for another try.
                    viewModel.updateProfile().observe(viewLifecycleOwner, Observer {
                        it?.let {
                            when (it) {
                                is UserRepository.RetrofitResult.Success -> {
                                    Snackbar.make(binding.coordinatorLayout, R.string.update_profile_success, Snackbar.LENGTH_SHORT).addCallback(object : Snackbar.Callback() {
                                        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                                            super.onDismissed(transientBottomBar, event)
                                            requireActivity().finish()
                                        }
                                    }).show()

                                }
                                is UserRepository.RetrofitResult.Cancelled -> {
                                    requireActivity().finish()
                                }
                                is UserRepository.RetrofitResult.Error -> {
                                    Snackbar.make(binding.coordinatorLayout, R.string.update_profile_error, Snackbar.LENGTH_SHORT).show()
                                }
                            }
                            // Reached for each of the three results, ending the progress bar shown
                            // by onOptionsItemSelected.
                            hideActivityProgressBar()
                        }
                    })
                    viewModel.resetValidatePhoneNumber()
                } else {
                    // Failure stops the chain here, so no profile update is sent.
                    binding.tvEditPhoneNumberValue.error = getString(R.string.invalid_phone_number_error)
                    hideActivityProgressBar()
                }
                viewModel.resetValidatePhoneNumber()
            }
        })

        // Only a true value acts; null or false is ignored.
        viewModel.pickImage.observe(viewLifecycleOwner, Observer {
            if (it != null && it) {
                pickImageAndCrop()
                viewModel.resetPickImage()
            }
        })

        // A non-null URI with a non-empty string form starts the android-crop step through
        // cropImage.
        viewModel.cropImage.observe(viewLifecycleOwner, Observer {
            if (it != null && it.toString().isNotEmpty()) {
                cropImage(it)
                viewModel.resetCropImage()
            }
        })

        viewModel.navigateToEditUsername.observe(viewLifecycleOwner, Observer {
            if (it != null && it) {
                // The displayed text is sent rather than usernameLiveData, because an edited
                // username from UPDATE_USERNAME_REQUEST_CODE updates only the TextView.
                val currentUsername = binding.tvEditUsernameValue.text.toString()
                val bundle = bundleOf(getString(R.string.username) to currentUsername)
                findNavController().navigate(R.id.action_accountEditFragment_to_editUsernameFragment,
                        bundle)
                viewModel.resetNavigateToEditUsername()
            }
        })

        // Started for a result with VERIFY_PHONE_NUMBER, so the verified number comes back in
        // onActivityResult.
        viewModel.navigateToPhoneNumberVerificationActivity.observe(viewLifecycleOwner, Observer {
            if (it != null && it) {
                val intent = Intent(requireActivity(), ValidatePhoneNumberActivity::class.java)
                // phone number validation request
                startActivityForResult(intent, VERIFY_PHONE_NUMBER)
                viewModel.resetNavigateToPhoneNumberVerificationActivity()
            }
        })

        viewModel.navigateToEditEmail.observe(viewLifecycleOwner, Observer {
            if (it != null && it) {
                // May be null when no email argument was given; the directions pass it on as a
                // nullable string.
                val currentEmail = viewModel.emailLiveData.value
                val args = AccountEditFragmentDirections.actionAccountEditFragmentToEditEmailFragment(currentEmail)
                findNavController().navigate(args)
                viewModel.resetNavigateToEditEmail()
            }
        })

        // True means sign-out succeeded and the host activity closes; false keeps the screen open
        // and shows an error.
        viewModel.logoutResultLiveData.observe(viewLifecycleOwner, Observer {
            it?.let {
                if (it) {
                    requireActivity().finish()
                } else {
                    Snackbar.make(binding.coordinatorLayout, R.string.signout_error, Snackbar.LENGTH_SHORT).show()
                }
                viewModel.resetLogoutResult()
            }
        })

        // Lets the view model show or hide the host activity's progress bar.
        viewModel.showProgressBarLiveData.observe(viewLifecycleOwner, Observer {
            it?.let {
                if (it) {
                    this@AccountEditFragment.showActivityProgressBar()
                } else { this@AccountEditFragment.hideActivityProgressBar() }
                viewModel.resetShowProgressBar()
            }
        })

        return binding.root

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Supplies update_menu and logout_menu, which are handled in onOptionsItemSelected.
        inflater.inflate(R.menu.account_edit_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Update starts the chain at username validation with the displayed text; the observers in
        // onCreateView carry it on.
        if (item.itemId == R.id.update_menu) {
            showActivityProgressBar()
            viewModel.validateUsername(binding.tvEditUsernameValue.text.toString())
        } else if (item.itemId == R.id.logout_menu) {
            showActivityProgressBar()
            viewModel.signOut()
        }
        // The super result is returned even when one of the two items was handled.
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int,
                                  resultCode: Int,
                                  data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 9162: picked image, then the crop result, the edited username and the validated phone number
        if (requestCode == 9162 && resultCode == Activity.RESULT_OK) {
            data?.let {
                it.data?.let {
                    viewModel.cropImage(it)
                }
            }
        } else if (requestCode == Crop.REQUEST_CROP) {
            data?.let {
                handleCrop(resultCode, it)
            }
        } else if (requestCode == UPDATE_USERNAME_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            data?.let {
                val username = it.getStringExtra(getString(R.string.username))
                if (Utility.isStringValid(username)) {
                    binding.tvEditUsernameValue.text = username
                }
            }
        } else if (Utility.receiveCroppedImageOnActivityResult(requireContext(),
                        binding.ivProfilePic,
                        resultCode,
                        requestCode,
                        data) != null) {
            Timber.d("profile picture crop result")
            viewModel.profilePictureLiveData.value = Utility.receiveCroppedImageOnActivityResult(requireContext(),
                    binding.ivProfilePic,
                    resultCode,
                    requestCode,
                    data).toString()
        } else if (requestCode == VERIFY_PHONE_NUMBER) {
            // An OK result for VERIFY_PHONE_NUMBER must carry data with the phone number extra, because the value
            // is read with a non-null assertion into a non-null String.
            if (resultCode == Activity.RESULT_OK) {
                val phoneNumber: String = data!!.getStringExtra(getString(R.string.phone_number))!!
                viewModel.phoneNumberLiveData.value = phoneNumber
            } else {
                // Any non-OK result, a cancel included, shows this toast.
                Toast.makeText(requireContext(), R.string.phone_number_verification_error, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Stores the android-crop output URI as the new profile picture; result codes other than
     * RESULT_OK and RESULT_ERROR, such as a cancel, change nothing.
     */
    private fun handleCrop(resultCode: Int, result: Intent) {
        if (resultCode == Activity.RESULT_OK) {
            // Clears the current image before the new URI is set.
            binding.ivProfilePic.setImageDrawable(null)
            val selectedUri: String = Crop.getOutput(result).toString()
            viewModel.profilePictureLiveData.value = selectedUri
            Timber.d("selected uri : $selectedUri")
        } else if (resultCode == Crop.RESULT_ERROR) {
            Timber.d("crop error : %s", Crop.getError(result).message)
            Toast.makeText(requireContext(),
                    Crop.getError(result).message,
                    Toast.LENGTH_SHORT)
                    .show()
        }
    }

    /**
     * Opens the CropImage cropper with a fixed square aspect ratio and guidelines; starting it
     * with this fragment routes its result to this fragment's onActivityResult.
     */
    private fun pickImageAndCrop() {
        CropImage
                .activity()
                .setGuidelines(CropImageView.Guidelines.ON)
                .setActivityTitle("Crop")
                .setAspectRatio(1, 1)
                .setCropMenuCropButtonTitle("Done")
                .start(requireContext(), this)
    }

    private fun cropImage(source: Uri)
    {
        // The output file name is always the same, so each crop overwrites the previous cropped
        // file in the cache directory.
        // android-crop's start(Context, Fragment) takes the support-library Fragment, so its
        // body (start the crop intent for REQUEST_CROP from this fragment) is written out here.
        startActivityForResult(Crop.of(source, Uri.fromFile(File(FacebookSdk.getCacheDir(), "cropped")))
                .asSquare()
                .getIntent(requireContext()), Crop.REQUEST_CROP)
    }

}
