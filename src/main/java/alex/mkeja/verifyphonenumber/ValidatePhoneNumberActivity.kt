package alex.mkeja.verifyphonenumber

import alex.mkeja.R
import alex.mkeja.databinding.ActivityValidatePhoneNumberBinding
import alex.mkeja.signup.singleArgViewModelFactory

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI

import com.google.android.material.snackbar.Snackbar

/**
 * This activity is used to validate user's phone number.
 *
 * When verification succeeds, the phone number is returned in the result intent under the
 * [R.string.phone_number] key with Activity.RESULT_OK.
 *
 * [onBackPressed] sets result code to Activity.RESULT_CANCELED if user fires event to go back.
 */
class ValidatePhoneNumberActivity : AppCompatActivity() {
    private lateinit var binding: ActivityValidatePhoneNumberBinding
    /**
     * Not private, because the hosted fragments read this instance to share its state.
     */
    lateinit var viewModel: ValidatePhoneNumberViewModel
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_validate_phone_number)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        //prepare factory
        val factory = singleArgViewModelFactory(::ValidatePhoneNumberViewModel)
        // The factory gets this activity as the single argument to the view model constructor.
        viewModel = ViewModelProvider(this, factory(this))
            .get(ValidatePhoneNumberViewModel::class.java)

        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // The layout's FragmentContainerView sets no NavController on its view before onStart, so
        // the controller is taken from the NavHostFragment itself.
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

        NavigationUI.setupActionBarWithNavController(this, navController)

        //observe verification status to know when to finish activity and broadcast result
        viewModel.verificationStatus.observe(this, Observer {
            // Null means there is no pending outcome. True returns the phone number under the
            // phone_number string key. False returns an intent with no extras.
            it?.let {
                val data = Intent()
                if (it == true) {
                    data.putExtra(
                        getString(R.string.phone_number),
                        viewModel.phoneNumberLiveData.value
                    )
                    setResult(Activity.RESULT_OK, data)
                } else if (it == false) {
                    setResult(Activity.RESULT_CANCELED, data)
                }

                // finish() only schedules the close, so the reset below still runs. Without it, an
                // observer registered again would receive the stale status.
                finish()
                viewModel.resetVerificationStatus()
            }
        })

        viewModel.onFirebaseNetworkError.observe(this, Observer {
            if(it){
                Snackbar.make(
                    binding.coordinatorLayout, R.string.verification_code_network_error_message,
                    Snackbar.LENGTH_LONG
                ).show()
                // Resets the flag so a redelivered true does not show the snackbar again.
                viewModel.resetOnFirebaseNetworkError()
            }
        })

    }

    override fun onSupportNavigateUp(): Boolean {
        // With no drawer, this just asks the NavController to navigate up.
        return NavigationUI.navigateUp(navController, null)
    }

    override fun onBackPressed() {
        // Back always cancels and closes the activity, even from the code screen, instead of
        // popping back to the phone number screen.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
