/*
 * Builds the navigation action from the gallery selector to the pictures screen. It packs the
 * chosen picture position and picture array into that action's arguments Bundle.
 */
package alex.mkeja.propertylistingkotlin.pictures.gallerypicturesselector

import alex.mkeja.R
import alex.mkeja.propertypicture.PropertyPicKotlin
import android.os.Bundle
import androidx.navigation.NavDirections

class GalleryPictureSelectorDirections private constructor() {
  private data class ActionGalleryPictureSelectorToPicturesKotlin(
    val picturePosition: Int = -1,
    val pictures: Array<PropertyPicKotlin>? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_galleryPictureSelector_to_picturesKotlin

    override fun getArguments(): Bundle
      {
        val __outBundle = Bundle()
        __outBundle.putInt("picturePosition", this.picturePosition)
        __outBundle.putParcelableArray("pictures", this.pictures)
        return __outBundle
      }
  }

  companion object {
    /**
     * The defaults give position -1 and no pictures; the returned object carries only the action
     * id and these two values.
     */
    fun actionGalleryPictureSelectorToPicturesKotlin(picturePosition: Int = -1,
        pictures: Array<PropertyPicKotlin>? = null): NavDirections =
        ActionGalleryPictureSelectorToPicturesKotlin(picturePosition, pictures)
  }
}
