/*
 * Navigation arguments for the pictures screen: a starting picture position and an optional array
 * of PropertyPicKotlin. toBundle writes them under the keys "picturePosition" and "pictures", and
 * fromBundle reads them back. A missing key falls back to -1 or null, the same as the constructor
 * defaults.
 */
package alex.mkeja.propertylistingkotlin.pictures

import alex.mkeja.propertypicture.PropertyPicKotlin

import android.os.Bundle

import androidx.navigation.NavArgs

data class PicturesKotlinArgs (
    val picturePosition: Int = -1,
    val pictures: Array<PropertyPicKotlin>? = null
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("picturePosition", this.picturePosition)
        result.putParcelableArray("pictures", this.pictures)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PicturesKotlinArgs {
            // Setting the class loader lets the Bundle rebuild PropertyPicKotlin objects from its
            // parcelled data.
            bundle.setClassLoader(PicturesKotlinArgs::class.java.classLoader)
            val __picturePosition : Int
            if (bundle.containsKey("picturePosition")) {
                __picturePosition = bundle.getInt("picturePosition")
            } else {
                __picturePosition = -1
            }
            val __pictures : Array<PropertyPicKotlin>?
            if (bundle.containsKey("pictures")) {
                // getParcelableArray returns an Array of Parcelable, which cannot be cast to an
                // Array of PropertyPicKotlin as a whole, so each element is cast and copied into a
                // new typed array; an element of another type throws ClassCastException.
                val _arg = bundle.getParcelableArray("pictures")
                if (_arg != null) {
                    __pictures = _arg.map { it as PropertyPicKotlin }.toTypedArray()
                } else {
                    __pictures = null
                }
            } else {
                __pictures = null
            }
            return PicturesKotlinArgs(__picturePosition, __pictures)
        }
    }
}
