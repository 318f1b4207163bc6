/*
 * Builds GalleryPictureSelectorViewModel for a ViewModelProvider and refuses every other view
 * model class.
 */
package alex.mkeja.propertylistingkotlin.pictures.gallerypicturesselector

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class GalleryPicturesSelectorViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        if (modelClass.isAssignableFrom(GalleryPictureSelectorViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return GalleryPictureSelectorViewModel() as T
        }

        // Reached for any unrelated class, so a wrongly typed view model is never returned.
        throw IllegalArgumentException("unknown view model")
    }
}
