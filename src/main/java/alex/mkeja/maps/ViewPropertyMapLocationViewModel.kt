/*
 * Empty view model bound to the map fragment's layout; it holds no state.
 */
package alex.mkeja.maps

import androidx.lifecycle.ViewModel

class ViewPropertyMapLocationViewModel: ViewModel() {

}
