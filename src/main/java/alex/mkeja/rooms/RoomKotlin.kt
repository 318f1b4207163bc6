/*
 * Gson-mapped room type with a mutable count that the selection UI raises and lowers. The name
 * checks compare singularName, lowercased, against fixed words, and a living room's count never
 * drops below one when decremented. Selection modes are singleton objects compared by identity and
 * named by their class name.
 */
package alex.mkeja.rooms

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RoomKotlin(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("singular_name")
    val singularName: String? = null,
    @SerializedName("plural_name")
    val pluralName: String? = null,
    @SerializedName("room_quantity")
    var quantity: Int = 0,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null,
) : Serializable {
    /**
     * A null singularName gives false, because the nullable equals compares null with the text.
     */
    fun isLivingRoom() = singularName?.toLowerCase().equals("living room")
    fun isBedroom() = singularName?.toLowerCase().equals("bedroom")
    fun isBathroom() = singularName?.toLowerCase().equals("bathroom")
    fun isToilet() = singularName?.toLowerCase().equals("toilet")

    fun incrementQuantity() {
        quantity += 1
    }

    fun decrementQuantity() {
        val defaultQuantity = if (isLivingRoom()) 1 else 0
        // Example: a living room at 1 stays at 1, a bedroom at 3 becomes 2, and a bedroom at 0
        // stays at 0.
        quantity = if (quantity > defaultQuantity) quantity - 1
        else defaultQuantity
    }

    fun getQuantityString(): String {
        // Only a count of exactly 1 uses the singular name, so 0 and 2 both take the plural.
        return if (quantity == 1) "$quantity ${singularName}" else "$quantity $pluralName"
    }

    sealed class RoomSelectionMode : Serializable {
        private val serialVersionUID: Long = 1L

        /**
         * Yields the object's simple class name, for example "Single".
         */
        val name: String
            get() = this.javaClass.simpleName

        fun isSingle() = this == Single
        fun isBedsitter() = this == BedSitter
        fun isOther() = this == Other

        object Single : RoomSelectionMode()
        object BedSitter : RoomSelectionMode()
        object Other : RoomSelectionMode()
    }

    private val serialVersionUID: Long = 1L
}
