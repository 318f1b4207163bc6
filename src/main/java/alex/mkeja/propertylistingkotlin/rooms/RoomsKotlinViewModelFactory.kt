/*
 * Passes the Application and the shared MainViewModel into RoomsKotlinViewModel's constructor,
 * which a default no-argument factory could not supply.
 */
package alex.mkeja.propertylistingkotlin.rooms

import alex.mkeja.main.MainViewModel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class RoomsKotlinViewModelFactory(private val application: Application, private val mainViewModel: MainViewModel):
    ViewModelProvider.Factory {

    /**
     * Rejects any class that RoomsKotlinViewModel cannot be assigned to, so the unchecked cast
     * below matches T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if(!modelClass.isAssignableFrom(RoomsKotlinViewModel::class.java))
            throw IllegalArgumentException("unknown view model")

        return RoomsKotlinViewModel(application, mainViewModel) as T
    }
}
