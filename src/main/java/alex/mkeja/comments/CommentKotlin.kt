/*
 * Models a property comment parsed by Gson from the JSON field names in the annotations, with
 * helpers for a shortened preview, reply detection and an initial-letter color. It is Parcelable,
 * with writeToParcel and Creator kept in the same field order. Its companion supplies the CREATOR
 * that Android looks up and a DiffUtil callback for list adapters.
 */
package alex.mkeja.comments

import alex.mkeja.utility.Utility

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import androidx.recyclerview.widget.DiffUtil

import com.google.gson.annotations.SerializedName

data class CommentKotlin(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("body")
    val body: String? = null,
    @SerializedName("sender_id")
    val senderId: Int = 0,
    @SerializedName("sender_name")
    val senderName: String? = null,
    @SerializedName("sender_profile_pic")
    val senderProfilePicture: String? = null,
    @SerializedName("parent_comment_id")
    val parentCommentId: Int? = null,
    @SerializedName("replies_no")
    val noOfReplies: Int = 0,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null
): Parcelable {
    /**
     * Bodies over 80 characters are cut to the first 80 plus an ellipsis, so a 100-character body
     * gives 83 characters; a body of 80 or fewer characters, or null, is returned as is.
     */
    fun getPreviewBody(): String? {
        return if((body?.length ?: 0) > 80) {
            "${body?.substring(0, 80)}..."
        } else {
            body
        }
    }

    /**
     * A comment counts as a reply only with a positive parent id; null or 0 means a top-level
     * comment.
     */
    fun isReply(): Boolean {
        return (parentCommentId != null && parentCommentId > 0)
    }

    /**
     * Colors by the first character of the sender name; returns null when there is no sender name.
     */
    fun getLetterColor(context: Context): Int? {
        return senderName?.let { Utility.getColorFromLetter(context, it[0]) }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match the argument order in createFromParcel, since a Parcel holds
     * no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(id)
            writeString(body)
            writeInt(senderId)
            writeString(senderName)
            writeString(senderProfilePicture)
            // Writes a 1 or 0 marker first so a null parent id can be told apart from a real one
            // on read.
            if(parentCommentId != null) {
                writeInt(1)
                writeInt(parentCommentId)
            } else {
                writeInt(0)
            }
            writeInt(noOfReplies)
            writeString(createdAt)
            writeString(updatedAt)
        }
    }

    class Creator: Parcelable.Creator<CommentKotlin> {
        override fun createFromParcel(parcel: Parcel): CommentKotlin {
            // Kotlin evaluates arguments left to right, so the reads follow the write order,
            // including the marker before the optional parent id.
            return CommentKotlin(
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CommentKotlin?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentKotlin> = Creator()

        val commentDiffUtil = object : DiffUtil.ItemCallback<CommentKotlin>() {
            override fun areItemsTheSame(
                oldItem: CommentKotlin,
                newItem: CommentKotlin
            ): Boolean {
                // Matches by comment id, so the same comment from a new load counts as the same
                // item.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: CommentKotlin,
                newItem: CommentKotlin
            ): Boolean {
                // Data class equality compares all nine constructor fields, so any change, such as
                // a new reply count, redraws the row.
                return oldItem == newItem
            }
        }
    }
}
