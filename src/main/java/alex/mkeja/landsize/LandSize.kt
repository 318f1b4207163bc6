/*
 * Holds one land size read from JSON under the Gson field names, and builds a display string from
 * it. It implements Parcelable by hand and is also Serializable. The parcel constructor must read
 * the fields in exactly the order writeToParcel writes them. Each nullable number is preceded by a
 * 1/0 presence flag, while strings are written directly.
 */
package alex.mkeja.landsize

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LandSize(
    @SerializedName("id")
    val id: Int ?= null,

    @SerializedName("length_in_square_feet")
    var lengthInSquareFeet: Double? = null,

    @SerializedName("width_in_square_feet")
    var widthInSquareFeet: Double? = null,

    @SerializedName("acres_string")
    var acresString: String? = null,

    @SerializedName("acres_numerical_value")
    val acresNumericalValue: Double? = null,

    @SerializedName("readable_string")
    val readableString: String? = null,

    @SerializedName("created_at")
    val createdAt: String? = null,

    @SerializedName("updated_at")
    val updatedAt: String? = null

): Parcelable, Serializable{

    /**
     * Prefers readableString when it is non-empty; otherwise it joins the dimensions and the
     * acres. For example, length 50.0, width 100.0 and acres "1/8" give "50.0 X 100.0 sqft (1/8)".
     * Acres alone give "1/8", and nothing set gives an empty string. acresNumericalValue is not
     * used here.
     */
    fun getLocalReadableString() : String{
        val finalString = StringBuilder()

        if ( !readableString.isNullOrEmpty() ) {

            finalString.append(readableString)

        } else{

            // Dimensions are printed only when both are present; a single dimension is skipped.
            if ( lengthInSquareFeet != null && widthInSquareFeet != null )
                finalString.append("$lengthInSquareFeet X $widthInSquareFeet" + " sqft ")

            if ( acresString != null ) {
                // acres are wrapped in brackets only when the dimensions were printed before them
                val hasDimensions = lengthInSquareFeet != null && widthInSquareFeet != null

                if (hasDimensions) finalString.append("(")
                finalString.append(acresString)
                if (hasDimensions) finalString.append(")")
            }
        }

        return finalString.toString()
    }


    /**
     * Each flag int is read before its value, so a 0 flag skips the value and gives null, matching
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 1 flag written before a present number, or a lone 0 for null, lets the reader tell
        // null apart from zero.
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        lengthInSquareFeet?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)

        widthInSquareFeet?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)

        // Strings need no flag because Parcel.writeString already records null.
        parcel.writeString(acresString)

        acresNumericalValue?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)

        parcel.writeString(readableString)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
    }

    /**
     * Parcelable lookup requires the name CREATOR; it delegates to the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<LandSize> {
        override fun createFromParcel(parcel: Parcel): LandSize {
            return LandSize(parcel)
        }

        override fun newArray(size: Int): Array<LandSize?> {
            return arrayOfNulls(size)
        }
    }
}
