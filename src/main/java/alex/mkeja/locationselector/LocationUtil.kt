/*
 * Extension helpers let fragments reach the hosting LocationSelector's view model and report a
 * result through it; other functions build flat arrays of names drawn from LocationLists.
 */
package alex.mkeja.locationselector

import alex.mkeja.R
import alex.mkeja.location.LocationLists
import alex.mkeja.utility.getAppCompatActivity

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment

fun Bundle.getStrictLevel(context: Context): Int {
    // getInt returns 0 when the key is absent.
    return this.getInt(context.getString(R.string.location_strict_level))
}

fun Fragment.getLocationSelectorViewModel(): LocationSelectorViewModel {
    return (getAppCompatActivity() as LocationSelector).viewModel
}

fun Fragment.returnLocationResult(locationId: Int, locationType: String) {
    val viewModel = getLocationSelectorViewModel()

    viewModel.returnLocationResult(locationId, locationType)
}

fun getAllLocationsStringsArray(): Array<String> {
    // The final county entry is left out; constituency and ward lists are taken whole, in that
    // order.
    val counties = LocationLists.counties.dropLast(1).map { it.name }.toTypedArray()
    val constituencies = LocationLists.constituencies.map { it.name }.toTypedArray()
    val wards = LocationLists.wards.map { it.name }.toTypedArray()

    return counties + constituencies + wards
}

fun getAllDistinctLocationsStringsArray(): Array<String> {
    return getAllLocationsStringsArray().distinct().toTypedArray()
}
