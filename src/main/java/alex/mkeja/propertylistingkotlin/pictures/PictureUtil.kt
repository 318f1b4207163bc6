/*
 * Queries MediaStore for every external image and returns it as a PictureKotlin with only path
 * filled in, ordered from highest image id to lowest.
 */
package alex.mkeja.propertylistingkotlin.pictures

import android.content.Context
import android.provider.MediaStore

suspend fun getGalleryPhotos(context: Context): List<PictureKotlin> {
    val pictures = ArrayList<PictureKotlin>()
    val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    val projection = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID)
    // The sort order is _ID ascending, so the reverse below puts the newest ids first.
    val cursor = context.contentResolver.query(uri, projection, null, null, MediaStore.Images.Media._ID)

    // A null cursor yields an empty list; use closes the cursor even if reading throws.
    cursor?.use {
        if (it.count > 0) {
            while (it.moveToNext()) {
                val picture = PictureKotlin()
                picture.path = it.getString(it.getColumnIndex(MediaStore.Images.Media.DATA))
                pictures.add(picture)
            }
        }
    }

    pictures.reverse()

    return pictures
}
