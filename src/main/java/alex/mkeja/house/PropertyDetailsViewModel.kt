/*
 * Holds the state for one property's details screen, chosen by propertyId, and exposes it as
 * LiveData for the screen to observe. Construction sets remote config defaults, starts loading the
 * preview comments and registers an observer for the edit flow. fetchHouse or fetchLand writes the
 * loaded property to a shared holder as well as to its type-specific LiveData. The edit flow reads
 * that shared holder to put an edit bundle into MainViewModel and then raises the navigate-to-edit
 * flag. Booking and deleting run in viewModelScope and post their results, while screen events are
 * Boolean flags that a caller sets to true and later resets to null.
 */
package alex.mkeja.house

import alex.mkeja.R
import alex.mkeja.comments.CommentKotlin
import alex.mkeja.comments.CommentRepositoryKotlin
import alex.mkeja.main.MainViewModel
import alex.mkeja.property.House
import alex.mkeja.property.Land
import alex.mkeja.property.Property
import alex.mkeja.property.getEditBundle
import alex.mkeja.property.getRealtorPropertyDashboardClickListener
import alex.mkeja.propertypaging.PropertyRepositoryKotlin
import alex.mkeja.realtorpropertydashboard.RealtorPropertyDashoardDialogFragment
import alex.mkeja.retrofit.RetrofitResult
import alex.mkeja.userpackage.UserRepository
import alex.mkeja.utility.Utility

import android.app.Application

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * ViewModel for the details of a single property
 */
class PropertyDetailsViewModel(
    val application: Application,
    val propertyId: Int,
    private val mainViewModel: MainViewModel
) : ViewModel() {

    //get the property repository
    internal val propertyRepositoryKotlin: PropertyRepositoryKotlin by lazy {
        // Built lazily with the application on first use and reused for every fetch, booking
        // and delete.
        PropertyRepositoryKotlin(
            application
        )
    }

    //get the comments repository
    internal val commentRepository: CommentRepositoryKotlin by lazy {
        // In this class only fetchPreviewComments reads this, and because that call runs from
        // init, the repository is built while the view model is being constructed.
        CommentRepositoryKotlin(
            application
        )
    }

    /**
     * Get realtor property dashboard dialog fragment
     */
    private val realtorPropertyDashboardDialog: RealtorPropertyDashoardDialogFragment by lazy {
        // Built once with a click listener tied to propertyId and this view model, so the show and
        // dismiss methods below act on the same dialog instance.
        RealtorPropertyDashoardDialogFragment.newInstance(
            getRealtorPropertyDashboardClickListener(propertyId, this)
        )
    }


    /**
     * Its value stays null until the preview comment fetch started from init has returned.
     */
    internal val _propertyCommentsLiveData = MutableLiveData<List<CommentKotlin>?>()

    val propertyCommentsLiveData: LiveData<List<CommentKotlin>?>
        get() = _propertyCommentsLiveData

    /**
     * Holds whichever of house or land was fetched last; the edit-bundle observer reads only this
     * holder, so the edit flow needs a completed fetch first.
     */
    private val propertyLiveData: MutableLiveData<Property?> = MutableLiveData<Property?>()

    private val _houseLiveData: MutableLiveData<House?> = MutableLiveData<House?>()

    val houseLiveData: LiveData<House?>
        get() = _houseLiveData

    private val _landLiveData: MutableLiveData<Land?> = MutableLiveData<Land?>()

    val landLiveData: LiveData<Land?>
        get() = _landLiveData

    /**
     * bookProperty maps the repository result into this type before posting it.
     */
    private val _bookPropertyLiveData: MutableLiveData<UserRepository.RetrofitResult?> =
        MutableLiveData<UserRepository.RetrofitResult?>()

    val bookPropertyLiveData: LiveData<UserRepository.RetrofitResult?>
        get() = _bookPropertyLiveData

    /**
     * One-shot flag: a show call sets true and the matching reset sets null rather than false, so
     * an observer that ignores null acts only once per request.
     */
    private val _showBookPropertyConfirmationDialogLiveData: MutableLiveData<Boolean?> =
        MutableLiveData<Boolean?>()

    val showBookPropertyConfirmationDialogLiveData: LiveData<Boolean?>
        get() = _showBookPropertyConfirmationDialogLiveData

    private val _showDeletePropertyConfirmationDialogLiveData: MutableLiveData<Boolean?> =
        MutableLiveData<Boolean?>()

    val showDeletePropertyConfirmationDialogLiveData: LiveData<Boolean?>
        get() = _showDeletePropertyConfirmationDialogLiveData

    /**
     * The repository's result is posted unchanged here, unlike the booking result.
     */
    private val _deletePropertyLiveData: MutableLiveData<RetrofitResult?> = MutableLiveData<RetrofitResult?>()

    val deletePropertyLiveData: LiveData<RetrofitResult?>
        get() = _deletePropertyLiveData

    /**
     * In this class the flag is only ever reset to null; nothing here sets it to true.
     */
    private val _showRealtorPropertyDashboardLiveData: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()

    val showRealtorPropertyDashboardLiveData: LiveData<Boolean?>
        get() = _showRealtorPropertyDashboardLiveData

    private val _navigateToEditLiveData: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()

    val navigateToEditLiveData: LiveData<Boolean?>
        get() = _navigateToEditLiveData

    /**
     * Trigger for the observer registered in init; the getter is private, so only this class
     * watches it.
     */
    private val _addPropertyListBundleToMainViewModelLiveData: MutableLiveData<Boolean?> =
        MutableLiveData<Boolean?>()

    private val addPropertyListBundleToMainViewModelLiveData: LiveData<Boolean?>
        get() = _addPropertyListBundleToMainViewModelLiveData

    private val _navigateToViewPropertyMapLocationLiveData: MutableLiveData<Boolean?> =
        MutableLiveData<Boolean?>()

    val navigateToViewPropertyMapLocationLiveData: LiveData<Boolean?>
        get() = _navigateToViewPropertyMapLocationLiveData

    private val _navigateToCommentsLiveData: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()

    val navigateToCommentsLiveData: LiveData<Boolean?>
        get() = _navigateToCommentsLiveData

    init {
        // No fetch has run yet at this point, so the name part of this log is null.
        Timber.d("property id: $propertyId Name: ${landLiveData.value?.name}")

        Utility.setupDefaultRemoteConfigValues()
        // This only launches the comment load, so init goes on without waiting for comments.
        fetchPreviewComments()
        observeAddPropertyListBundleLiveData()
    }

    /**
     * Observe changes in addPropertyListBundleToMainViewModelLiveData
     */
    private fun observeAddPropertyListBundleLiveData() {
        // Registered for the view model's whole life, so it keeps acting across activity recreation.
        // Only a true value acts; null and false are ignored, which also covers the reset below.
        addPropertyListBundleToMainViewModelLiveData.observeForever(Observer {
            if (it == null || !it) {
                return@Observer
            }

            // With no property fetched yet, nothing runs and the flag keeps its true value.
            propertyLiveData.value?.let { property ->
                if (property.isPropertyHouse()) {
                    // The cast depends on isPropertyHouse agreeing with the runtime type: a House
                    // passes here and a Land goes to the else branch.
                    val houseEditBundle = (property as House).getEditBundle(application)
                    mainViewModel.listPropertyBundle = houseEditBundle
                } else {
                    val landEditBundle = (property as Land).getEditBundle(application)
                    mainViewModel.listPropertyBundle = landEditBundle
                }
                // Navigation is raised only after mainViewModel holds the bundle, so the edit
                // screen can read it when it opens.
                navigateToEdit()
                // Setting null re-runs this observer, which returns straight away on the null
                // check above.
                resetAddPropertyListBundleToMainViewModel()
            }
        })
    }

    /**
     * Make call to network to fetch a single house
     */
    fun fetchHouse() {
        // viewModelScope runs on the main thread, so .value can be set directly after getHouse
        // suspends and returns.
        viewModelScope.launch {
            val house = propertyRepositoryKotlin.getHouse(propertyId)
            // The shared holder is filled before the house LiveData, so anything reacting to
            // houseLiveData by starting the edit flow already finds the property there.
            propertyLiveData.value = house
            _houseLiveData.value = house
        }
    }

    /**
     * Make call to network to fetch a single land
     */
    fun fetchLand() {
        viewModelScope.launch {
            // Same flow as fetchHouse, but the result goes to the land LiveData.
            val land = propertyRepositoryKotlin.getLand(propertyId)
            propertyLiveData.value = land
            _landLiveData.value = land
        }
    }

    private fun fetchPreviewComments() {
        viewModelScope.launch {
            // The repository call and the assignment both run on the main thread, which keeps
            // .value usable.
            withContext(Dispatchers.Main) {
                Timber.d("fetch comments preview")

                _propertyCommentsLiveData.value = commentRepository.getPropertyPreviewComments(
                    propertyId
                )

                Timber.d("done fetching comments")
            }
        }
    }

    /**
     * Book this property
     */
    fun bookProperty() {
        // For example, a repository Error with exception e becomes
        // UserRepository.RetrofitResult.Error(e), while Success and Cancelled map to new instances
        // with no data.
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                // The owner screens read booking results as UserRepository.RetrofitResult.
                _bookPropertyLiveData.value = when (val result = propertyRepositoryKotlin.book(propertyId)) {
                    is RetrofitResult.Success -> UserRepository.RetrofitResult.Success()
                    is RetrofitResult.Cancelled -> UserRepository.RetrofitResult.Cancelled()
                    is RetrofitResult.Error -> UserRepository.RetrofitResult.Error(result.e)
                }
            }
        }
    }

    /**
     * Delete this property
     */
    fun deleteProperty() {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                // The property is identified only by propertyId, so the delete works whether or
                // not it was fetched.
                _deletePropertyLiveData.value = propertyRepositoryKotlin.deleteProperty(propertyId = propertyId)
            }
        }
    }

    /**
     * Show book property confirmation dialog
     */
    fun showBookPropertyConfirmationDialog() {
        _showBookPropertyConfirmationDialogLiveData.value = true
    }

    /**
     * Reset showBookPropertyConfirmationDialog
     */
    fun resetShowBookPropertyConfirmationDialog() {
        _showBookPropertyConfirmationDialogLiveData.value = null
    }

    /**
     * Show delete property confirmation dialog
     */
    fun showDeletePropertyConfirmationDialog() {
        _showDeletePropertyConfirmationDialogLiveData.value = true
    }

    /**
     * Reset showDeletePropertyConfirmationDialog
     */
    fun resetShowDeletePropertyConfirmationDialog() {
        _showDeletePropertyConfirmationDialogLiveData.value = null
    }

    /**
     * Show realtor property dashboard in the activity the caller passes, the one on screen now
     */
    fun showRealtorPropertyDashboard(activity: AppCompatActivity) {
        // The dialog uses the passed activity's support fragment manager and is tagged with a
        // string resource.
        realtorPropertyDashboardDialog.show(
            activity.supportFragmentManager,
            activity.getString(R.string.realtor_property_dashboard)
        )
    }

    /**
     * Dismiss the realtor property dashboard
     */
    fun hideRealtorPropertyDashboard() {
        // This dismisses the lazy instance; if the dashboard was never shown, the first access
        // creates the dialog here.
        realtorPropertyDashboardDialog.dismiss()
    }

    /**
     * Reset showRealtorPropertyDashboard
     */
    fun resetShowRealtorPropertyDashboard() {
        _showRealtorPropertyDashboardLiveData.value = null
    }

    /**
     * Navigate to the edit fragment for this property
     */
    fun navigateToEdit() {
        _navigateToEditLiveData.value = true
    }

    /**
     * Reset navigateToEdit
     */
    fun resetNavigateToEdit() {
        _navigateToEditLiveData.value = null
    }

    /**
     * Only raises the trigger; the observer in init builds the bundle and starts navigation.
     */
    fun addPropertyListBundleToMainViewModel() {
        _addPropertyListBundleToMainViewModelLiveData.value = true
    }

    /**
     * Only the edit-bundle observer calls this, once navigation has been raised.
     */
    private fun resetAddPropertyListBundleToMainViewModel() {
        _addPropertyListBundleToMainViewModelLiveData.value = null
    }

    /**
     * Navigate to view property map location
     */
    fun navigateToViewPropertyMapLocation() {
        // Set to true here and cleared to null by the matching reset once the screen has handled
        // it.
        _navigateToViewPropertyMapLocationLiveData.value = true
    }

    /**
     * Reset navigateToViewPropertyMapLocationLiveData
     */
    fun resetNavigateToViewPropertyMapLocationLiveData() {
        _navigateToViewPropertyMapLocationLiveData.value = null
    }

    /**
     * Navigate to comments
     */
    fun navigateToComments() {
        // Works like the other navigation flags: true requests it and the reset method clears it
        // to null.
        _navigateToCommentsLiveData.value = true
    }

    /**
     * Reset navigateToCommentsLiveData
     */
    fun resetNavigateToComments() {
        _navigateToCommentsLiveData.value = null
    }
}
