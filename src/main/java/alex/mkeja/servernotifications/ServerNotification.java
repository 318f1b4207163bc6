/*
 * Gson-mapped model of a notification sent by the server, holding its id, read time and timestamps
 * as strings, plus a string-to-string payload map. The context-taking getters pull title, message,
 * identifier, image URL and target property id out of that payload using keys read from string
 * resources, which is why they need a Context. getOnClickIntent uses the identifier to choose
 * between opening a property's details and opening its comments screen.
 */
package alex.mkeja.servernotifications;

import alex.mkeja.R;
import alex.mkeja.property.Property;
import alex.mkeja.utility.Utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class ServerNotification {

    @SerializedName("id")
    private String id;
    @SerializedName("read_time")
    private String readTime;
    /**
     * Every context-taking getter below reads from this map, so those getters need it to be
     * non-null.
     */
    @SerializedName("data")
    private Map<String, String> data;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;


    /**
     * Package-private, so code outside this package can only get instances through Gson or the
     * setters.
     */
    ServerNotification(String id, String readTime, Map<String, String> data, String createdAt, String updatedAt) {
        this.id = id;
        this.readTime = readTime;
        this.data = data;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReadTime() {
        return readTime;
    }

    public void setReadTime(String readTime) {
        this.readTime = readTime;
    }

    public Map<String, String> getData() {
        return data;
    }

    public void setData(Map<String, String> data) {
        this.data = data;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getTitle(Context context) {
        // The lookup key is the resource value in lower case, so a resource value of "Title" looks
        // up "title". Map.get returns null when the key is absent.
        return data.get(context.getString(R.string.title).toLowerCase());


    }

    public String getMessage(Context context) {
        return data.get(context.getString(R.string.message).toLowerCase());
    }

    public String getIdentifier(Context context) {
        return  data.get(context.getString(R.string.identifier_code).toLowerCase());
    }

    public String getImageUrl(Context context) {
        return data.get(context.getString(R.string.image_url_code).toLowerCase());
    }

    /**
     * Unlike the getters above, this key is not lower-cased. It returns -1 when the key is absent;
     * a value of "42" gives 42, and a non-numeric value makes Integer.parseInt throw
     * NumberFormatException.
     */
    public int getTargetPropertyId(Context context) {
        if (data.containsKey(context.getString(R.string.target_property_id_code))) {
            return Integer.parseInt(data.get(context.getString(R.string.target_property_id_code)));
        } else {
            return -1;
        }
    }

    /**
     * The identifier is compared with four resource strings. The two property-request-match
     * identifiers open the details of relatedProperty, and the two comment identifiers start the
     * comments activity for its id. Any other identifier does nothing. Navigation happens as a
     * side effect, and the method returns null on every path, so relatedProperty must be non-null
     * whenever a match occurs.
     */
    public Intent getOnClickIntent(Activity activity, Property relatedProperty) {

        // Checking validity first keeps equals from being called on a null or invalid identifier.
        if (Utility.isStringValid(getIdentifier(activity))) {
            if (getIdentifier(activity).equals(activity.getString(R.string.property_request_match_notification))
                    || getIdentifier(activity)
                    .equals(activity.getString(R.string.property_request_match_for_an_actuaL_property_notification_identifier))) {
                relatedProperty.showPropertyDetails(activity);
            } else if (getIdentifier(activity).equals(activity.getString(R.string.new_property_comment_notification_for_property_owner_identifier))
                    || getIdentifier(activity).equals(activity.getString(R.string.new_property_comment_reply_notification_for_commenter_identifier))) {
                Utility.startPropertyCommentsActivity(activity, relatedProperty.getId());
            }
        }
        return null;
    }
}
