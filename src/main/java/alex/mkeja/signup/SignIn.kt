package alex.mkeja.signup

import alex.mkeja.R
import alex.mkeja.databinding.ActivitySignInBinding

import android.app.Application
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.snackbar.Snackbar

class SignIn : AppCompatActivity() {
    lateinit var viewModel: SignInViewModel
    private lateinit var binding: ActivitySignInBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_in)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // The factory passes the application to SignInViewModel, which is kept across
        // configuration changes by the ViewModelProvider.
        viewModel = ViewModelProvider(this, singleArgViewModelFactory<SignInViewModel, Application> { SignInViewModel(it) }(application)).get(SignInViewModel::class.java)

        // Observes when there is a network error when communicating with firebase servers to verify phone number
        viewModel.onFirebaseNetworkError.observe(this, { onFirebaseNetworkError ->
            if (onFirebaseNetworkError) {
                Snackbar.make(binding.coordinatorLayout, R.string.verification_code_network_error_message, Snackbar.LENGTH_LONG)
                    .show()
                // LiveData redelivers its last value to new observers, such as after a rotation.
                // Resetting it keeps the snackbar from showing again for the same error.
                viewModel.resetOnFirebaseNetworkError()
            }
        })
    }
}
