/*
 * Models one property feature whose fields Gson fills from JSON keys, and which Android can pass
 * between components as a Parcelable.
 */
package alex.mkeja.propertyfeatures

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PropertyFeatureKotlin (
    @SerializedName("id")
    var id : Int = 0,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null
) : Parcelable
