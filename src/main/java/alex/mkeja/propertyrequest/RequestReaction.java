package alex.mkeja.propertyrequest;

import alex.mkeja.R;
import alex.mkeja.listeners.OnCompleteListener;
import alex.mkeja.property.Property;
import alex.mkeja.userpackage.CurrentUser;
import alex.mkeja.userpackage.User;
import alex.mkeja.utility.Utility;

import android.content.Context;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * One chat message on a property request, together with the code that writes it and its index
 * entries to the Firebase realtime database.
 */
public class RequestReaction implements Serializable {

    /**
     * These strings are path segments in the Firebase database. Renaming one points reads and
     * writes at a different node.
     */
    public static final String REQUEST_REACTION_DATABASE_REFERENCE = "request_reactions";
    public static final String MESSAGES_REFERENCE = "messages";
    public static final String REQUEST_MESSAGES_REFERENCE = "request_messages";
    public static final String USERS_DATABASE_REFERENCE = "users";
    public static final String USER_STATUS_DATABASE_REFERENCE = "status";
    protected static final String LAST_READ_REQUEST_MESSAGE_DATABASE_REFERENCE = "last_read_request_message";
    private static final String ACTIVE_STATUS_REFERENCE = "active";
    private static final String INACTIVE_STATUS_REFERENCE = "inactive";
    private static final String DELETED_STATUS_REFERENCE = "deleted";
    private static final int SEND_PROPERTY_REQUEST_CHAT_MESSAGE_REQUEST_CODE = 100;
    public static final String USER_PROFILE_DATABASE_REFERENCE = "profile";
    public static final String KEY_REPLY = "REQUEST_CHAT_KEY_REPLY";
    private static final String UNKNOWN_STATUS_REFERENCE = "unknown";
    private static final String REQUEST_STATUS_REFERENCE = "request_status";
    public static final String REQUEST_META_DATA_REFERENCE = "request_meta_data";
    public static final String REQUEST_MESSAGE_STATUS_REFERENCE = "request_message_status";
    private transient DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();

    private DatabaseReference getDatabaseReference() {
        if (databaseReference == null) databaseReference = FirebaseDatabase.getInstance().getReference();
        return databaseReference;
    }

    private int requestId;
    private int senderId;
    private String parentMessageID;
    //Will hold the ids of the properties in the current property request that are being referenced in a message
    private String referencePropertyIds;
    private String messageId;
    private String message;
    private String status;
    private long timeStamp;
    private Property property;
    private User user;
    private ArrayList<Property> referencedProperties = new ArrayList<>();

    public RequestReaction() {
    }

    public RequestReaction(int requestId, int senderId, String parentMessageID, String referencePropertyIds, String message, String status, long timeStamp) {
        this.requestId = requestId;
        this.senderId = senderId;
        this.parentMessageID = parentMessageID;
        this.referencePropertyIds = referencePropertyIds;
        this.message = message;
        this.status = status;
        this.timeStamp = timeStamp;
    }

    public int getRequestId() {
        return requestId;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public int getSenderId() {
        return senderId;
    }

    public void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    public String getParentMessageID() {
        return parentMessageID;
    }

    public void setParentMessageID(String parentMessageID) {
        this.parentMessageID = parentMessageID;
    }

    public String getReferencePropertyIds() {
        return referencePropertyIds;
    }

    public void setReferencePropertyIds(String referencePropertyIds) {
        this.referencePropertyIds = referencePropertyIds;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Property getProperty() {
        return property;
    }

    public void setProperty(Property property) {
        this.property = property;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public ArrayList<Property> getReferencedProperties() {
        return referencedProperties;
    }

    public void setReferencedProperties(ArrayList<Property> referencedProperties) {
        this.referencedProperties = referencedProperties;
    }

    public boolean isActive() {
        // Status must be set; a null status throws here and in isDeleted and isInactive.
        return getStatus().equals(getActiveStatus());
    }

    public boolean isDeleted() {
        return getStatus().equals(getDeletedStatus());
    }

    public boolean isInactive() {
        return getStatus().equals(getInactiveStatus());
    }

    public boolean isMine(Context context) {
        // False whenever nobody is logged in, whatever the sender id is.
        return CurrentUser.isLoggedIn(context) && CurrentUser.getLoggedInUserId(context) == getSenderId();
    }

    public String getFormattedTime() {
        if (getTimeStamp() > 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(getTimeStamp());
            // Shows the time of day only, in the device's time zone and locale; for example, 13:05
            // shows as "1:05 PM". A timestamp of 0 or less gives null.
            return new SimpleDateFormat("h:mm a", Locale.getDefault()).format(calendar.getTime());
        }
        return null;
    }

    /**
     * Static, so this list is shared by every instance.
     */
    public static ArrayList<RequestReaction> notificationRequestMessages = new ArrayList<>();


    @Override
    public boolean equals(Object obj) {
        //check if the object being compared is missing or not from this class
        if (obj == null || obj.getClass() != RequestReaction.class) {
            return false;
        }
        RequestReaction requestReactionOther = (RequestReaction) obj;
        //check if any of the ids of the messages is not valid
        if (!Utility.isStringValid(getMessageId()) || !Utility.isStringValid(requestReactionOther.getMessageId())) {
            return false;
        }
        //compare the 2 uids of messages to see if they're equal
        return getMessageId().equals(requestReactionOther.getMessageId());
    }

    @Override
    public int hashCode() {
        return Utility.isStringValid(getMessageId()) ? getMessageId().hashCode() : super.hashCode();
    }

    @Override
    public String toString() {
        return "Request Id : " + getRequestId() + "\n" +
                "Sender id : " + getSenderId() + "\n" +
                "Parent Message Id : " + getParentMessageID() + "\n" +
                "Ref Property Id : " + getReferencePropertyIds() + "\n" +
                "Message Id : " + getMessageId() + "\n" +
                "Message : " + getMessage() + "\n" +
                "Status : " + getStatus() + "\n" +
                "Time : " + getTimeStamp();
    }

    /**
     * Returns the values of the reaction message with the given status
     */
    private Map<String, Object> getReactionMessageMap(Context context, String status) {
        Map<String, Object> reactionMessageMap = new HashMap<>();
        // Field names come from string resources, so editing those strings changes the keys stored
        // in the database.
        reactionMessageMap.put(context.getString(R.string.request_id_code), getRequestId());
        reactionMessageMap.put(context.getString(R.string.sender_id_code), getSenderId());
        reactionMessageMap.put(context.getString(R.string.message), getMessage());
        reactionMessageMap.put(context.getString(R.string.reference_property_id_code), getReferencePropertyIds());
        reactionMessageMap.put(context.getString(R.string.parent_message_id_code), getParentMessageID());
        reactionMessageMap.put(context.getString(R.string.status), status);
        // The server replaces this placeholder with its own time when writing. The local timeStamp
        // field is not stored.
        reactionMessageMap.put(context.getString(R.string.timestamp), ServerValue.TIMESTAMP);
        return reactionMessageMap;
    }

    /**
     * Returns a map marking the request id as true
     */
    private Map<String, Object> getRequestStatusMap() {
        Map<String, Object> requestStatusMap = new HashMap<>();
        // Keyed by the id as text; for example, request 42 gives {"42": true}.
        requestStatusMap.put(String.valueOf(getRequestId()), true);
        return requestStatusMap;
    }


    /**
     * Returns the profile values of the current user
     */
    private Map<String, Object> getUserProfileMap(Context context) {
        User user = CurrentUser.getCurrentUser(context);
        Map<String, Object> userProfileMap = new HashMap<>();
        userProfileMap.put(context.getString(R.string.username), user.getUsername());
        userProfileMap.put(context.getString(R.string.phone_number), user.getPhoneNumber());
        userProfileMap.put(context.getString(R.string.email), user.getEmail());
        userProfileMap.put(context.getString(R.string.profile_picture), user.getProfilePic());
        userProfileMap.put(context.getString(R.string.date), user.getDate());
        // The status is written as active every time the profile is uploaded.
        userProfileMap.put(context.getString(R.string.status), getActiveStatus());
        return userProfileMap;
    }

    /**
     * Returns a map marking the sender id as true
     */
    private Map<String, Object> getUserStatusMap() {
        Map<String, Object> userStatus = new HashMap<>();
        userStatus.put(String.valueOf(getSenderId()), true);
        return userStatus;
    }


    /**
     * Returns the values stored at /request_reactions/last_read_request_message/user_id
     */
    private Map<String, Object> getLastReadMessageMap(Context context) {
        Map<String, Object> lastReadMessageMap = new HashMap<>();
        lastReadMessageMap.put(context.getString(R.string.message_id_code), getMessageId());
        lastReadMessageMap.put(context.getString(R.string.timestamp), ServerValue.TIMESTAMP);
        return lastReadMessageMap;
    }


    /**
     * Saves this message as the last read message of the logged in user
     */
    public void saveAsLastReadMessage(Context context) {
        if (context == null) return;         //no context
        if (!CurrentUser.isLoggedIn(context)) return;   //we have no user
        int currentUserId = CurrentUser.getLoggedInUserId(context);
        // setValue replaces the whole node, so each user keeps only the latest message id and its
        // server time.
        getDatabaseReference().child(REQUEST_REACTION_DATABASE_REFERENCE)
                .child(LAST_READ_REQUEST_MESSAGE_DATABASE_REFERENCE)
                .child(String.valueOf(currentUserId))
                .setValue(getLastReadMessageMap(context));
    }

    private String getStatusUsingRef(String messageRequestStatus) {
        // The argument must not be null, because a switch on a null string throws. Unrecognized
        // values map to "unknown".
        switch (messageRequestStatus) {
            case ACTIVE_STATUS_REFERENCE:
                return ACTIVE_STATUS_REFERENCE;
            case INACTIVE_STATUS_REFERENCE:
                return INACTIVE_STATUS_REFERENCE;
            case DELETED_STATUS_REFERENCE:
                return DELETED_STATUS_REFERENCE;
            default:
                return UNKNOWN_STATUS_REFERENCE;
        }
    }

    /**
     * Uploads this request reaction to firebase in a single update, together with its message status,
     * its reference under the request and the profile of the logged in user
     *
     * @param context      Context of the application
     * @param statusUserId The user id under which the message status is recorded
     * @param listener     Notified when the upload succeeds or fails
     */
    public void updateRequestReactionToDatabase(Context context, String status, String statusUserId, OnCompleteListener listener) {

        Map<String, Object> childUpdates = new HashMap<>();

        //ADD THE REACTION MESSAGE AS A CHILD OF THE REQUEST IN THE REQUEST REACTIONS UNDER MESSAGES REFERENCE
        //push a new key under the request's messages
        String requestReactionPushIdPath = new StringBuilder()
                .append("/").append(REQUEST_REACTION_DATABASE_REFERENCE) //add request reactions database ref
                .append("/").append(MESSAGES_REFERENCE) //add the messages database ref
                .append("/").append(getRequestId()) //add request id
                .toString();
        // push() creates the key on the client without a round trip to the server. The same key
        // links the three message entries below.
        String reactionMessagePushId = getDatabaseReference().child(requestReactionPushIdPath).push().getKey();
        //add the request reaction push id to the database child path
        String requestReactionDatabasePath = requestReactionPushIdPath + "/" + reactionMessagePushId;
        // Example for request 42: /request_reactions/messages/42/<key>. New messages are always
        // stored as active.
        childUpdates.put(requestReactionDatabasePath, getReactionMessageMap(context, getActiveStatus()));

        //we add the reaction message as a child under the given user id
        String senderUidRequestPath = new StringBuilder()
                .append("/").append(REQUEST_REACTION_DATABASE_REFERENCE) //add request reactions database ref
                .append("/").append(REQUEST_MESSAGE_STATUS_REFERENCE) //add request message status database ref
                .append("/").append(statusUserId) //add the user id
                .append("/").append(getRequestId()) //add the request id
                .append("/").append(reactionMessagePushId) //add the message push id
                .toString();
        // Example: /request_reactions/request_message_status/<statusUserId>/42/<key> = true.
        childUpdates.put(senderUidRequestPath, true);


        //we add the message as a child under the request that it belongs to
        String requestStatusPath = new StringBuilder()
                .append("/").append(REQUEST_REACTION_DATABASE_REFERENCE) //add request reactions database ref
                .append("/").append(REQUEST_MESSAGES_REFERENCE) //add request messages database ref
                .append("/").append(getRequestId()) //add the request id
                .append("/").append(reactionMessagePushId) //add the message push id
                .toString();
        childUpdates.put(requestStatusPath, true);
        //ADD THE PROFILE OF THE CURRENT LOGGED IN USER TO THE USER TABLE
        String currentUserProfilePath = new StringBuilder()
                .append("/").append(USERS_DATABASE_REFERENCE) //add the user database ref
                .append("/").append(USER_PROFILE_DATABASE_REFERENCE) //add the profile ref
                .append("/").append(CurrentUser.getLoggedInUserId(context)) //add the current logged in user id
                .toString();
        childUpdates.put(currentUserProfilePath, getUserProfileMap(context));

        // A single multi-path update, so all four entries are written together or none of them is.
        getDatabaseReference().updateChildren(childUpdates)
                .addOnSuccessListener(aVoid -> {
                    //successful upload of the message and other records, now we send messages to the clients in the group chat
                    Utility.subscribeToFirebasePropertyTopic(getRequestId());
                    // The notification carries the local timeStamp, not the server time stored
                    // above. It is 0 if the field was never set.
                    Property.sendPropertyRequestChatMessageNotification(context, getRequestId(), reactionMessagePushId, getMessage(), getTimeStamp(), SEND_PROPERTY_REQUEST_CHAT_MESSAGE_REQUEST_CODE, (requestCode, resultCode, data) -> {
                    });
                    if (listener != null) listener.onSuccess();
                })
                .addOnFailureListener(e -> {
                    // The listener may be null. A failure is also printed.
                    if (listener != null) listener.onFailure(e);
                    e.printStackTrace();
                });
    }

    public static String getDeletedStatus() {
        return DELETED_STATUS_REFERENCE;
    }

    public static String getInactiveStatus() {
        return INACTIVE_STATUS_REFERENCE;
    }

    public static String getActiveStatus() {
        return ACTIVE_STATUS_REFERENCE;
    }
}
