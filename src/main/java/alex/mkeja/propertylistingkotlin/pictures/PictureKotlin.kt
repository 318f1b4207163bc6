/*
 * Describes one gallery picture by its file path and two selection numbers, and is Parcelable so
 * it can be put into a Bundle.
 */
package alex.mkeja.propertylistingkotlin.pictures

import android.os.Parcel
import android.os.Parcelable

data class PictureKotlin (
     var path: String = "",
     var selectPosition: Int = 0,
     var position: Int = 0
): Parcelable {

     /**
      * A picture counts as selected when [selectPosition] is greater than 0
      */
     val isSelected: Boolean
     get() = selectPosition > 0

     /**
      * Fields go out as path, selectPosition, position, and createFromParcel must read them back
      * in exactly this order.
      */
     override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
          writeString(path)
          writeInt(selectPosition)
          writeInt(position)
     }

     override fun describeContents() = 0

     companion object CREATOR : Parcelable.Creator<PictureKotlin> {
          /**
           * The !! holds because path is a non-null String and so is never written as null.
           */
          override fun createFromParcel(parcel: Parcel) = PictureKotlin(
               parcel.readString()!!,
               parcel.readInt(),
               parcel.readInt()
          )

          override fun newArray(size: Int) = arrayOfNulls<PictureKotlin>(size)
     }
}
