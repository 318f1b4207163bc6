/*
 * Lets the user change an email address. The field is prefilled from the navigation arguments, and
 * the Update menu item sends the typed text to EditEmailViewModel for validation. A valid result
 * sets the ViewModel's navigation flag, and that flag's observer navigates to the account edit
 * screen with the new value in a bundle. An invalid result shows an error on the input layout.
 * Each LiveData event is cleared to null once handled.
 */
package alex.mkeja.userpackage.accountedit

import alex.mkeja.R
import alex.mkeja.databinding.EditEmailFragmentBinding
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

class EditEmailFragment : Fragment() {

    private lateinit var binding: EditEmailFragmentBinding
    private lateinit var viewModel: EditEmailViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = EditEmailFragmentBinding.inflate(inflater, container, false)

        // Without this call onCreateOptionsMenu is never invoked, so the Update item never
        // appears.
        setHasOptionsMenu(true)

        setCustomTitle(getString(R.string.email))

        viewModel = ViewModelProvider(this).get(EditEmailViewModel::class.java)

        binding.viewModel = viewModel

        // Binding observers follow the view's lifecycle rather than the fragment's, so they stop
        // when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        // requireArguments throws IllegalStateException if the fragment was opened without an
        // arguments bundle.
        val email = EditEmailFragmentArgs.fromBundle(requireArguments()).email
        binding.tilEditEmail.editText?.setText(email)

        viewModel.isEmailValid.observe(viewLifecycleOwner, { emailValid ->
            emailValid?.let {  emailIsValid ->
                if (emailIsValid) {
                    viewModel.navigateToAccountEdit()
                    viewModel.resetIsEmailValid()
                } else {
                    binding.tilEditEmail.error = getString(R.string.invalid_email_error)
                    hideActivityProgressBar()
                }
                // Clearing the value to null lets the null check above skip it when a new view
                // re-observes the ViewModel, for example after rotation.
                viewModel.resetIsEmailValid()
            }
        })

        viewModel.navigateToAccountEdit.observe(viewLifecycleOwner, { navigateToAccountEdit ->
            navigateToAccountEdit?.let { shouldNavigate ->
                if (shouldNavigate) {
                    showActivityProgressBar()
                    val email = binding.tilEditEmail.editText?.text.toString()
                    Timber.d("Email: $email")
                    val bundle = bundleOf(getString(R.string.email) to email)
                    findNavController().navigate(R.id.action_editEmailFragment_to_accountEditFragment, bundle)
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
            val email = binding.tilEditEmail.editText?.text.toString()
            viewModel.validateEmail(email)
        }
        return super.onOptionsItemSelected(item)
    }

}
