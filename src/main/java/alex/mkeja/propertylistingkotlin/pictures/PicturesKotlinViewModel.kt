/*
 * Backs the property-pictures step of a listing flow. It keeps the current picture list in
 * LiveData, uploads locally stored pictures to the server one at a time while posting progress
 * text, and deletes pictures either from the list alone or also on the server, depending on the
 * mode read from the shared bundle in mainViewModel. UI events such as navigation, dialogs, button
 * state and results are posted to LiveData that each have a reset method setting them back to
 * null, so a consumer can clear an event after acting on it. Every LiveData write uses value, so
 * each one runs on the main thread.
 */
package alex.mkeja.propertylistingkotlin.pictures

import alex.mkeja.R
import alex.mkeja.file.FileUtils
import alex.mkeja.main.MainViewModel
import alex.mkeja.propertylistingkotlin.util.getAvailableMessage
import alex.mkeja.propertylistingkotlin.util.isEditMode
import alex.mkeja.propertylistingkotlin.util.isListMode
import alex.mkeja.propertylistingkotlin.util.propertyId
import alex.mkeja.propertylistingkotlin.util.propertyPics
import alex.mkeja.propertylistingkotlin.util.putPropertyPics
import alex.mkeja.propertypicture.PropertyPicKotlin
import alex.mkeja.propertypicture.PropertyPicRepository
import alex.mkeja.retrofit.RetrofitResult
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The bundle stored in mainViewModel.listPropertyBundle is shared with other listing steps, and it
 * is read and written through extension functions that each take this context.
 */
class PicturesKotlinViewModel(private val context: Context, val mainViewModel: MainViewModel) : ViewModel() {

    /**
     * Built from the context on first access, and only the upload and delete paths use it.
     */
    private val propertyPicRepository: PropertyPicRepository by lazy {
        PropertyPicRepository(context)
    }

    private val _arePicturesValidLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val arePicturesValidLiveData: LiveData<Boolean>
        get() { return _arePicturesValidLiveData }

    /**
     * Following the parameter name of navigateToGalleryPicturesSelector, the first value is a
     * position and the second a limit; the edit callback sends a limit of 1.
     */
    private val _navigateToGalleryPicturesSelectorLiveData: MutableLiveData<Pair<Int, Int>> = MutableLiveData()
    val navigateToGalleryPicturesSelectorLiveData: LiveData<Pair<Int, Int>>
        get() { return _navigateToGalleryPicturesSelectorLiveData }

    private val _navigateToReadyToUploadLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val navigateToReadyToUploadLiveData: LiveData<Boolean>
        get() { return _navigateToReadyToUploadLiveData }

    private val _updatePicturesResultLiveData: MutableLiveData<RetrofitResult> = MutableLiveData()
    val updatePicturesResultLiveData: LiveData<RetrofitResult>
        get() { return _updatePicturesResultLiveData }

    private val _deletePropertyPicturesResultLiveData: MutableLiveData<RetrofitResult> = MutableLiveData()
    val deletePropertyPicturesResultLiveData: LiveData<RetrofitResult>
        get() { return _deletePropertyPicturesResultLiveData }

    private val _enableButtonLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val enableButtonLiveData: LiveData<Boolean>
        get() { return _enableButtonLiveData }

    private val _navigateToPropertyListingSectionsLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val navigateToPropertyListingSectionsLiveData: LiveData<Boolean>
        get() { return _navigateToPropertyListingSectionsLiveData }

    /**
     * Set to an empty string when an upload run ends, but set to null by
     * resetUpdateProgressLiveData, so observers see two different "no text" values.
     */
    private val _updateProgressLiveData = MutableLiveData<String>()
    val updateProgressLiveData: LiveData<String>
        get() { return _updateProgressLiveData }

    private val _showProgressBarLiveData = MutableLiveData<Boolean>()
    val showProgressBarLiveData: LiveData<Boolean>
        get() { return _showProgressBarLiveData }

    /**
     * Public and mutable, and its whole list is replaced on each change rather than edited through
     * the LiveData.
     */
    val propertyPicsLiveData: MutableLiveData<List<PropertyPicKotlin>?> = MutableLiveData()

    val appendPicsLiveData: MutableLiveData<List<PropertyPicKotlin>?> = MutableLiveData()

    init {
        Timber.d("view model init")
    }

    /**
     * Reads the pictures from the bundle on every call rather than caching them, so the result can
     * be null.
     */
    fun getPropertyPics(): ArrayList<PropertyPicKotlin>? = mainViewModel.listPropertyBundle.propertyPics(context)

    /**
     * Does not delete anything: it only posts the position and picture so the UI can ask for
     * confirmation first. The backing LiveData is declared further down, but that is fine because
     * the lambda body runs only when the bottom sheet invokes it, after construction has finished.
     */
    private val onDeletePic = {
            position: Int, propertyPic: PropertyPicKotlin ->
        _showDeletePictureConfirmationDialogLiveData.value = (position to propertyPic)
    }

    /**
     * Editing reopens the gallery selector for that position with a limit of 1, so the single
     * picture can be replaced.
     */
    private val onEditPic = {
            position: Int, propertyPic: PropertyPicKotlin ->
                    navigateToGalleryPicturesSelector(Pair(position, 1))
    }

    private val _showDeletePictureConfirmationDialogLiveData =
        MutableLiveData<Pair<Int, PropertyPicKotlin>>()
    val showDeletePictureConfirmationDialogLiveData: LiveData<Pair<Int, PropertyPicKotlin>>
        get() { return _showDeletePictureConfirmationDialogLiveData }

    /**
     * Update pictures remotely.
     *
     * @param propertyPics
     * the property pics
     */
    fun updatePicturesRemotely(propertyPics: List<PropertyPicKotlin>) {
        // The pictures are processed one after another in list order inside a single coroutine, so
        // progress messages and results stay in sequence.
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                enableButton(false)
                // For example, with 5 pictures of which 1 is default and 2 are not local, only 2
                // are uploaded, and the progress text reads "of 2".
                val updatablePics = propertyPics.filter { picture ->
                            //only pictures that are not default and are stored locally
                        !picture.isDefault && FileUtils.isLocal(
                            picture.picUrl
                        )}
                    .toList()
                val updateCount = updatablePics.size
                var resultCount = 0
                // picIndex is zero-based and is used only in logs, while updateIndex is one-based
                // for the text shown to the user.
                for ((picIndex, propertyPic) in updatablePics.withIndex()) {
                    val updateIndex = picIndex + 1

                    _updateProgressLiveData.value = "Uploading picture $updateIndex of $updateCount"
                    // An id of zero or below marks a picture the server does not know yet, so it
                    // is attached to the property; any positive id is updated in place.
                    val result = if (propertyPic.id <= 0)
                        propertyPicRepository.attachPicturesToProperty(
                            mainViewModel.listPropertyBundle.propertyId(context),
                            propertyPic
                        )
                    else
                        propertyPicRepository.updatePic(
                            mainViewModel.listPropertyBundle.propertyId(context),
                            propertyPic)

                    when (result) {
                        is RetrofitResult.Success -> {
                            _updateProgressLiveData.value = "Picture $updateIndex of $updateCount updated successfully"
                            Timber.d("Pic at $picIndex uploaded successfully ${result.message}")
                            // On success the server's message, when present, replaces the stored
                            // URL of the picture.
                            result.message?.let {
                                propertyPic.picUrl = it
                            }
                            // An id of zero or below takes the server's code, so the next save of this
                            // picture goes through updatePic instead of attaching it again.
                            if (propertyPic.id <= 0) propertyPic.id = result.code
                            // Only successes are counted; cancelled and failed uploads leave
                            // resultCount unchanged.
                            resultCount += 1
                        }
                        is RetrofitResult.Cancelled -> {
                            Timber.d("Pic at $picIndex cancelled")
                            _updateProgressLiveData.value = "Picture $updateIndex of $updateCount cancelled"
                        }
                        is RetrofitResult.Error -> {
                            Timber.d(
                                "Pic at $picIndex error ${
                                    result.getAvailableMessage(context)
                                }"
                            )
                            _updateProgressLiveData.value = "Picture $updateIndex of $updateCount update failed"
                        }
                    }
                }
                // Posts the full original list, including default and skipped pictures. Successful
                // items were changed in place, because filter kept the same object references.
                propertyPicsLiveData.value = propertyPics
                _updateProgressLiveData.value = ""
                // A Success is posted whatever the outcome, and the counts are carried in its
                // message, for example "1 out of 2 pictures updated".
                _updatePicturesResultLiveData.value = RetrofitResult.Success(message = "$resultCount out of $updateCount pictures updated")
            }
        }
    }

    fun deletePropertyPicture(
        currentPictures: MutableList<PropertyPicKotlin>,
        propertyPicture: PropertyPicKotlin,
        position: Int
    ) {
        // List mode is checked first; if the bundle is in neither list mode nor edit mode, nothing
        // is removed.
        when {
            mainViewModel.listPropertyBundle.isListMode(context) -> {
                deleteLocalPicture(currentPictures, position)
            }
            mainViewModel.listPropertyBundle.isEditMode(context) -> {
                // In edit mode the picture is always removed from the list; only pictures not
                // stored locally are then deleted on the server.
                deleteLocalPicture(currentPictures, position)
                if (!propertyPicture.isLocal) {
                    viewModelScope.launch {
                        withContext(Dispatchers.Main) {
                            enableButton(false)
                            // The server delete uses the property id from the bundle and the
                            // picture's own id.
                            showProgressBar()
                            val result = propertyPicRepository.deletePropertyPicture(
                                mainViewModel.listPropertyBundle.propertyId(context), propertyPicture.id
                            )
                            if (result is RetrofitResult.Success) {
                                // the picture was already removed from the list above
                                propertyPicsLiveData.value = currentPictures
                            }
                            // Both success and error results are posted, so the observer can
                            // report either outcome.
                            _deletePropertyPicturesResultLiveData.value =
                                result
                        }
                    }
                }
            }
        }
    }

    private fun deleteLocalPicture(
        currentPictures: MutableList<PropertyPicKotlin>,
        position: Int
    ) {
        // Removes the item from the caller's list in place and posts that same instance; a
        // position outside the list throws IndexOutOfBoundsException.
        propertyPicsLiveData.value = currentPictures.apply { removeAt(position) }
    }

    fun navigateToReadyToUpload() {
        _navigateToReadyToUploadLiveData.value = true
    }

    fun resetNavigateToReadyToUploadLiveData() {
        _navigateToReadyToUploadLiveData.value = null
    }

    fun navigateToGalleryPicturesSelector(positionToLimitPair: Pair<Int, Int>) {
        _navigateToGalleryPicturesSelectorLiveData.value = positionToLimitPair
    }

    fun resetNavigateToGalleryPicturesSelector() {
        _navigateToGalleryPicturesSelectorLiveData.value = null
    }

    fun updatePictures(pictures: List<PropertyPicKotlin>) {
        propertyPicsLiveData.value = pictures
    }

    fun appendPictures(pictures: List<PropertyPicKotlin>) {
        appendPicsLiveData.value = pictures
    }

    /**
     * Stores the given list in the shared bundle, where getPropertyPics and later listing steps
     * read it back.
     */
    fun addPicturesToBundle(pictures: List<PropertyPicKotlin>) {
        for (pic in pictures) {
            Timber.d("Id: ${pic.id} Url: ${pic.picUrl}")
        }
        mainViewModel.listPropertyBundle.putPropertyPics(context, pictures)
    }

    fun validatePictures(pictures: List<PropertyPicKotlin>) {
        // The pictures count as valid exactly when at least one is present.
        _arePicturesValidLiveData.value = pictures.isNotEmpty()
    }

    fun resetArePicturesValid() {
        _arePicturesValidLiveData.value = null
    }

    fun showEditPictureBottomSheet(position: Int, propertyPic: PropertyPicKotlin, childFragmentManager: FragmentManager) {
        // Hands both callbacks to the bottom sheet, so choosing edit or delete there goes back
        // through onEditPic or onDeletePic; the tag comes from a string resource.
        EditPicActionsBottomSheet.newInstance(onEditPic, onDeletePic, propertyPic, position).show(childFragmentManager, context.getString(R.string.edited_picture))
    }

    fun resetUpdatePicturesResultLiveData() {
        _updatePicturesResultLiveData.value = null
    }

    fun enableButton(enable: Boolean) {
        _enableButtonLiveData.value = enable
    }

    fun resetEnableButtonLiveData() {
        _enableButtonLiveData.value = null
    }

    fun navigateToPropertyListingSections() {
        _navigateToPropertyListingSectionsLiveData.value = true
    }

    fun resetNavigateToPropertyListingSections() {
        _navigateToPropertyListingSectionsLiveData.value = null
    }

    fun resetUpdateProgressLiveData() {
        _updateProgressLiveData.value = null
    }

    fun resetDeletePropertyPicturesResultLiveData() {
        _deletePropertyPicturesResultLiveData.value = null
    }

    fun resetShowDeletePictureConfirmationDialogLiveData() {
        _showDeletePictureConfirmationDialogLiveData.value = null
    }

    /**
     * The empty state is shown only when both sources have no pictures. For example, if the bundle
     * holds 2 pictures but propertyPicsLiveData is empty, the result is GONE.
     */
    fun getEmptyStateVisibility(): Int {
        Timber.d("bundle property pics null or empty? ${getPropertyPics().isNullOrEmpty()} live data null or empty? ${propertyPicsLiveData.value.isNullOrEmpty()}")
        return if (getPropertyPics().isNullOrEmpty() && propertyPicsLiveData.value.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    fun showProgressBar() {
        // Only true is ever posted here; resetShowProgressBar clears it to null rather than false.
        _showProgressBarLiveData.value = true
    }

    fun resetShowProgressBar() {
        _showProgressBarLiveData.value = null
    }

    fun resetAppendPicturesLiveData() {
        appendPicsLiveData.value = null
    }

}
