/*
 * Builds the upload screen's view model, whose constructor arguments the default provider cannot
 * supply.
 */
package alex.mkeja.propertylistingkotlin.upload

import alex.mkeja.main.MainViewModel
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The application and MainViewModel are passed to the view model through this factory.
 */
class ReadyToUploadViewModelFactory(private val application: Application, private val mainViewModel: MainViewModel) : ViewModelProvider.Factory{

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of ReadyToUploadViewModel. Any
        // other class reaches the exception below.
        if (modelClass.isAssignableFrom(ReadyToUploadViewModel::class.java)) {
            return ReadyToUploadViewModel(application, mainViewModel) as T
        }
        throw IllegalArgumentException("unknown view model")
    }
}
