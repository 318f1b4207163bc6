/*
 * Lets the user change a username with the same flow as the email screen. The field starts from
 * the incoming argument, and the Update menu item runs EditUsernameViewModel validation. A valid
 * result raises a navigation event, whose observer carries the typed name to the account edit
 * screen in a bundle. Invalid input gets an error on the input layout and hides the progress bar.
 * Events are cleared to null once handled.
 */
package alex.mkeja.userpackage.accountedit

import alex.mkeja.R
import alex.mkeja.databinding.EditUsernameFragmentBinding
import alex.mkeja.utility.hideActivityProgressBar
import alex.mkeja.utility.setCustomTitle
import alex.mkeja.utility.showActivityProgressBar
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import timber.log.Timber

class EditUsernameFragment : Fragment() {

    private lateinit var binding: EditUsernameFragmentBinding
    private lateinit var viewModel: EditUsernameViewModel
    /**
     * Holds the value received in the arguments; the outgoing bundle is built from the field's
     * current text instead.
     */
    private var username: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding = EditUsernameFragmentBinding.inflate(inflater, container, false)

        setHasOptionsMenu(true)

        setCustomTitle(getString(R.string.username))

        viewModel = ViewModelProvider(this).get(EditUsernameViewModel::class.java)

        binding.viewModel = viewModel

        binding.lifecycleOwner = viewLifecycleOwner

        // Reads the bundle directly under the string resource's key. With no bundle or no such key
        // this is null, and the field below starts empty.
        username = arguments?.getString(getString(R.string.username))

        binding.tilEditUsername.editText?.setText(username)

        viewModel.isUsernameValid.observe(viewLifecycleOwner, { usernameValid ->
            usernameValid?.let { usernameIsValid ->
                if (usernameIsValid) {
                    viewModel.navigateToAccountEdit()
                    viewModel.resetIsUsernameValid()
                } else {
                    binding.tilEditUsername.error = getString(R.string.invalid_username_error)
                    // Without this, the progress bar shown on Update would stay visible after a
                    // rejected name.
                    hideActivityProgressBar()
                }
                viewModel.resetIsUsernameValid()
            }
        })

        viewModel.navigateToAccountEdit.observe(viewLifecycleOwner, { navigateToAccountEdit ->
            navigateToAccountEdit?.let { shouldNavigate ->
                if (shouldNavigate) {
                    showActivityProgressBar()
                    val username = binding.tilEditUsername.editText?.text.toString()
                    Timber.d("username: $username")
                    val bundle = bundleOf(getString(R.string.username) to username)
                    findNavController().navigate(R.id.action_editUsernameFragment_to_accountEditFragment, bundle)
                    // Resetting the flag stops a replayed true from navigating a second time when
                    // the view re-observes.
                    viewModel.resetNavigateToAccountEdit()
                    hideActivityProgressBar()
                }
            }
        })

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.edit_username_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.update_menu) {
            showActivityProgressBar()
            val username = binding.tilEditUsername.editText?.text.toString()
            viewModel.validateUsername(username)
        }
        return super.onOptionsItemSelected(item)
    }
}
