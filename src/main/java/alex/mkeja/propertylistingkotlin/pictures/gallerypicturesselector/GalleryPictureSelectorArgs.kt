/*
 * Carries a selection limit, a position and an optional picture array into the gallery selector
 * screen. It packs them into a Bundle under fixed keys and reads them back. Any key missing from
 * the Bundle falls back to the same default the constructor uses.
 */
package alex.mkeja.propertylistingkotlin.pictures.gallerypicturesselector

import alex.mkeja.propertypicture.PropertyPicKotlin
import android.os.Bundle
import androidx.navigation.NavArgs

data class GalleryPictureSelectorArgs(
    val selectionLimit: Int = 7,
    val position: Int = -1,
    val pictures: Array<PropertyPicKotlin>? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putInt("selectionLimit", this.selectionLimit)
        __outBundle.putInt("position", this.position)
        __outBundle.putParcelableArray("pictures", this.pictures)
        return __outBundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GalleryPictureSelectorArgs {
            // Set so that the Parcelable pictures can be rebuilt with this app's classes.
            bundle.classLoader = GalleryPictureSelectorArgs::class.java.classLoader
            val __selectionLimit : Int
            if (bundle.containsKey("selectionLimit")) {
                __selectionLimit = bundle.getInt("selectionLimit")
            } else {
                __selectionLimit = 7
            }
            val __position : Int
            if (bundle.containsKey("position")) {
                __position = bundle.getInt("position")
            } else {
                __position = -1
            }
            val __pictures : Array<PropertyPicKotlin>?
            if (bundle.containsKey("pictures")) {
                // Each element is cast to PropertyPicKotlin, so any other Parcelable type throws
                // ClassCastException; a stored null array stays null.
                __pictures = bundle.getParcelableArray("pictures")?.map { it as PropertyPicKotlin }?.toTypedArray()
            } else {
                __pictures = null
            }
            return GalleryPictureSelectorArgs(__selectionLimit, __position, __pictures)
        }
    }
}
