/*
 * A property picture record whose fields are filled from JSON keys through Gson annotations and
 * carried between Android components as a Parcelable. A picture is one of two resource
 * placeholders, or a URL that FileUtils may report as local. getMultipartBodyPart resolves the
 * file through getFile and wraps it as an image upload part. The parcel constructor and
 * writeToParcel must handle the five fields in the same order.
 */
package alex.mkeja.propertypicture

import alex.mkeja.R
import alex.mkeja.file.FileUtils
import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.File
import java.io.Serializable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

data class PropertyPicKotlin (
        @SerializedName("id") var id: Int =  0,

        @SerializedName("url") var picUrl: String? = null,
        @SerializedName("date") var date: String? = null,
        @SerializedName("created_at") var createdAt: String? = null,
        @SerializedName("updated_at") var updatedAt: String? = null): Serializable, Parcelable {

    companion object {
        const val DEFAULT_IMAGE_PLACEHOLDER_URI = "res:/2131231011"
        const val DEFAULT_BLACK_IMAGE_PLACE_HOLDER_URI = "res:/2131689480"

        /**
         * A new instance is built on each access, so changing one returned picture does not affect
         * another.
         */
        val defaultPic: PropertyPicKotlin
            get() = PropertyPicKotlin(DEFAULT_IMAGE_PLACEHOLDER_URI)

        val defaultBlackPic: PropertyPicKotlin
            get() =  PropertyPicKotlin(DEFAULT_BLACK_IMAGE_PLACE_HOLDER_URI)

        /**
         * Android uses this creator to rebuild pictures from a Parcel, through the parcel
         * constructor below.
         */
        @JvmField val CREATOR = object : Parcelable.Creator<PropertyPicKotlin> {
            override fun createFromParcel(parcel: Parcel): PropertyPicKotlin {
                return PropertyPicKotlin(parcel)
            }

            override fun newArray(size: Int): Array<PropertyPicKotlin?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Only the URL is set; id stays 0 and the date fields stay null.
     */
    constructor(picUrl: String): this() {
        this.picUrl = picUrl
    }

    /**
     * Reads id, url, date, createdAt and updatedAt in exactly the order writeToParcel writes them;
     * reordering either side puts values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
            parcel.readString(),
            parcel.readString())

    /**
     * isDefault is checked first, so the placeholder resource strings never reach
     * FileUtils.isLocal.
     */
    val isLocal: Boolean
        get() = !isDefault && FileUtils.isLocal(picUrl)

    val isDefault: Boolean
        get() = picUrl == DEFAULT_IMAGE_PLACEHOLDER_URI ||
                picUrl == DEFAULT_BLACK_IMAGE_PLACE_HOLDER_URI

    fun getFile(context: Context): File? {
        // If FileUtils cannot resolve the parsed URI, picUrl is used directly as a file path.
        return FileUtils.getFile(context, Uri.parse(picUrl)) ?: File(picUrl)
    }

    fun getMultipartBodyPart(context: Context, propertyId: Int): MultipartBody.Part {
        // The non-null assertion throws if getFile returns null; the repository's catch blocks
        // turn that into an Error result.
        val requestFile = RequestBody.create("image/*".toMediaType(), getFile(context)!!)
        // The form field name comes from the image_code string resource, and the property id is
        // sent as the part's filename.
        return MultipartBody.Part.createFormData(context.getString(R.string.image_code), propertyId.toString(), requestFile)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must stay in the same order as the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(picUrl)
        parcel.writeString(date)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
    }
}
