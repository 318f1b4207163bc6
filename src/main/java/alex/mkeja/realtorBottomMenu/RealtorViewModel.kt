/*
 * Backs the realtor screen with the stored user, the paged property list and two one-shot events
 * held as nullable LiveData. An observer acts on a non-null value and then calls the matching
 * reset; otherwise a new observer, such as one after a rotation, gets the same value again. The
 * add-property sheet's choices feed startPropertyListing.
 */
package alex.mkeja.realtorBottomMenu

import alex.mkeja.R
import alex.mkeja.property.Property
import alex.mkeja.propertylistingkotlin.util.listHouseBundle
import alex.mkeja.propertylistingkotlin.util.listLandBundle
import alex.mkeja.propertypaging.PropertyRepositoryKotlin
import alex.mkeja.userpackage.User
import alex.mkeja.userpackage.UserRepository

import android.app.Application
import android.os.Bundle

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import kotlinx.coroutines.flow.Flow

class RealtorViewModel(private val application: Application) : ViewModel() {
    /**
     * userRepository is created during construction anyway, because userLiveData reads it at once.
     * propertyRepository waits until realtorProperties is first read.
     */
    private val userRepository: UserRepository by lazy { UserRepository(application) }
    private val propertyRepository: PropertyRepositoryKotlin by lazy { PropertyRepositoryKotlin(application) }

    val userLiveData: LiveData<User?> = userRepository.userDaoKotlin.getUserLiveData()

    private val onAddHouseClick = {
        startPropertyListing(bundle = listHouseBundle(application))
    }
    private val onAddLandClick = {
        startPropertyListing(bundle = listLandBundle(application))
    }
    /**
     * One sheet instance lives as long as the view model, so its callbacks write into this view
     * model's LiveData.
     */
    private val addPropertyBottomSheet = AddPropertyBottomSheet.newInstance(onAddHouseClick, onAddLandClick)

    private val _navigateToPropertyDetailsLiveData = MutableLiveData<Property?>()
    private val _startPropertyListingLiveData = MutableLiveData<Bundle?>()

    val navigateToPropertyDetailsLiveData: LiveData<Property?>
        get() = _navigateToPropertyDetailsLiveData
    val startPropertyListingLiveData: LiveData<Bundle?>
        get() = _startPropertyListingLiveData

    /**
     * Being a getter, every read calls the repository and applies cachedIn again, scoped to
     * viewModelScope.
     */
    val realtorProperties: Flow<PagingData<Property>>
        get() = propertyRepository.getRealtorProperties().cachedIn(viewModelScope)

    fun navigateToPropertyDetails(property: Property) {
        // Assigning value must happen on the main thread.
        _navigateToPropertyDetailsLiveData.value = property
    }

    fun resetNavigateToPropertyDetails() {
        _navigateToPropertyDetailsLiveData.value = null
    }

    private fun startPropertyListing(bundle: Bundle) {
        _startPropertyListingLiveData.value = bundle
    }

    fun resetStartPropertyListing() {
        _startPropertyListingLiveData.value = null
    }

    fun showAddPropertyBottomSheet(childFragmentManager: FragmentManager) {
        addPropertyBottomSheet.show(childFragmentManager, application.getString(R.string.add_property))
    }
}
