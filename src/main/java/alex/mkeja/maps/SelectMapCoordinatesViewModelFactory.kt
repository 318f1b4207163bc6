/*
 * Builds SelectMapCoordinatesViewModel with the supplied context and Bundle when the provider
 * requests that class. It throws IllegalArgumentException for any other requested class.
 */
package alex.mkeja.maps

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SelectMapCoordinatesViewModelFactory(private val context: Context, private val bundle: Bundle) :
  ViewModelProvider.Factory {
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    if (modelClass.isAssignableFrom(SelectMapCoordinatesViewModel::class.java)) {
      return SelectMapCoordinatesViewModel(context, bundle) as T
    }
    throw IllegalArgumentException("unknown view model")
  }
}
