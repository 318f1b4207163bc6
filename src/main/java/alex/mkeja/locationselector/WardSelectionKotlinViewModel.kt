/*
 * Exposes the location selector view model to the ward screen's layout bindings.
 */
package alex.mkeja.locationselector

import androidx.lifecycle.ViewModel

class WardSelectionKotlinViewModel(
    val locationSelectorViewModel: LocationSelectorViewModel
) : ViewModel()
