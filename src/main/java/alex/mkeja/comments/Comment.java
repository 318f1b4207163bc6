package alex.mkeja.comments;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A property comment or reply as the server sends it (the same JSON as CommentKotlin). It is
 * Serializable so it can travel in intents and bundles.
 */
public class Comment implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("body")
    private String body;
    @SerializedName("sender_id")
    private int senderId;
    @SerializedName("sender_name")
    private String senderName;
    @SerializedName("sender_profile_pic")
    private String senderProfilePicture;
    /**
     * Null or not positive for a top-level comment.
     */
    @SerializedName("parent_comment_id")
    private Integer parentCommentId;
    @SerializedName("replies_no")
    private int noOfReplies;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;

    public int getId() {
        return id;
    }

    public String getBody() {
        return body;
    }

    public int getSenderId() {
        return senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderProfilePicture() {
        return senderProfilePicture;
    }

    public int getNoOfReplies() {
        return noOfReplies;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
