/*
 * Creates MapsViewModel with the context and MainViewModel it is given, so ViewModelProvider can
 * pass both to the constructor.
 */
package alex.mkeja.maps

import alex.mkeja.main.MainViewModel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MapsViewModelFactory(private val context: Context, private val mainViewModel: MainViewModel) :
  ViewModelProvider.Factory {
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    if (modelClass.isAssignableFrom(MapsViewModel::class.java)) {
      return MapsViewModel(context, mainViewModel) as T
    }
    // Any requested class that MapsViewModel cannot fill is rejected.
    throw IllegalArgumentException("unknown view model")
  }
}
