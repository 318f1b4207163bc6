/*
 * Holds state shared by the main screens: the current destination id, its mapped MajorDestination,
 * the listing-flow bundle and a one-shot flag for leaving the listing process. The dialog's Exit
 * button sets the flag, MainActivity observes it to navigate and then calls resetExitLiveData to
 * clear it.
 */
package alex.mkeja.main

import alex.mkeja.R
import alex.mkeja.propertylistingkotlin.util.getListingButtonText
import alex.mkeja.propertylistingkotlin.util.isEditMode
import alex.mkeja.propertylistingkotlin.util.isListMode
import alex.mkeja.utility.MajorDestination
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel

class MainViewModel(val application: Application) : ViewModel() {
  var listPropertyBundle: Bundle = Bundle()
  /**
   * Written by MainActivity's destination listener on every navigation change.
   */
  val destinationIdLiveData = MutableLiveData<Int>()
  /**
   * Recomputed for every new id; the result may be null, as its type allows.
   */
  val majorDestinationLiveData: LiveData<MajorDestination?> =
    destinationIdLiveData.map { MajorDestination.getMajorDestination(it) }
  private val _exitListingProcessLiveData = MutableLiveData<Boolean>()
  val exitListingProcessLiveData: LiveData<Boolean>
    get() = _exitListingProcessLiveData
  /**
   * Read fresh from whatever bundle is current, so assigning a new listPropertyBundle changes the
   * text.
   */
  val listingButtonText: String
    get() = listPropertyBundle.getListingButtonText(application)

  fun isListMode() = listPropertyBundle.isListMode(application)

  fun isEditMode() = listPropertyBundle.isEditMode(application)

  // A fresh builder is created on every call, on the context of the screen that asks
  private fun exitListingProcessConfirmationDialog(context: Context): AlertDialog.Builder {
    val builder = AlertDialog.Builder(context)
    builder.setTitle(R.string.exit)
    builder.setMessage(R.string.exit_listing_alert_message)
    // Only the positive button touches the flag; Stay just closes the dialog.
    builder.setPositiveButton(R.string.exit) { _, _ -> exitListingProcess() }
    builder.setNegativeButton(R.string.stay) { _, _ -> }
    return builder
  }

  private fun exitListingProcess() {
    _exitListingProcessLiveData.value = true
  }

  fun resetExitLiveData() {
    // Null rather than false, because MainActivity acts only on a true value.
    _exitListingProcessLiveData.value = null
  }

  fun showExitListingProcessConfirmationDialog(context: Context) {
    exitListingProcessConfirmationDialog(context).show()
  }
}
