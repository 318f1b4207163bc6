/*
 * Small helpers for the sign-up screens: building view models that take one constructor argument,
 * reaching the hosting activity's view model, and working with views and text input.
 */
package alex.mkeja.signup

import alex.mkeja.R
import android.content.Context
import android.text.Editable
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar

/**
 * Curried: passing ::SignInFragmentViewModel returns a function that takes the application and
 * gives a factory. Its create ignores modelClass and always calls that constructor, so the
 * unchecked cast only holds when the requested class matches.
 */
fun <T:ViewModel, A> singleArgViewModelFactory (constructor: (A) -> T): (A) -> ViewModelProvider.NewInstanceFactory {
        return { a->
        object: ViewModelProvider.NewInstanceFactory(){
@Suppress("UNCHECKED_CAST")
        override fun <V:ViewModel> create (modelClass: Class<V>) = constructor(a) as V
        }
        }
        }

/**
 * Throws ClassCastException if the hosting activity is not a SignIn.
 */
fun Fragment.signInViewModel(): SignInViewModel {
  // Get a reference to the SignInActivity's  ViewModel
  return (requireActivity() as SignIn).viewModel
}

fun showSignNetworkError(coordinatorLayout: CoordinatorLayout) = Snackbar.make(
        coordinatorLayout, R.string.verification_code_network_error_message
        , Snackbar.LENGTH_LONG).show()

fun String.toEditable(): Editable =  Editable.Factory.getInstance().newEditable(this)

fun View.hideKeyboard() {
        val imm =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
        }
