/*
 * Holds the notification level a user chose for one property request, and stores it in or removes
 * it from the local SQLite database through DatabaseHandler. The level is one of the ALL, MENTIONS
 * or MUTE ids, and getLevelName turns it into a display string. saveToDB and deleteFromDB do
 * nothing unless both the request id and the level id are positive.
 */
package alex.mkeja.propertyrequest;

import alex.mkeja.R;
import alex.mkeja.sqlite.DatabaseHandler;

import android.content.Context;

import timber.log.Timber;

public class RequestNotificationLevel {

    //The various levels a user can set
    public static final int ALL = 1;
    public static final int MENTIONS = 2;
    public static final int MUTE = 3;

    private int requestId;
    private int notificationLevelId;

    public RequestNotificationLevel() {
    }

    public RequestNotificationLevel(int requestId, int notificationLevelId) {
        this.requestId = requestId;
        this.notificationLevelId = notificationLevelId;
    }

    public int getRequestId() {
        return requestId;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public int getNotificationLevelId() {
        return notificationLevelId;
    }

    public void setNotificationLevelId(int notificationLevelId) {
        this.notificationLevelId = notificationLevelId;
    }

    /**
     * Ids start at 1, so an object built with the no-argument constructor stays invalid until both
     * setters are given positive values.
     */
    private boolean isValid() {
        return getRequestId() > 0 && getNotificationLevelId() > 0;
    }

    /**
     * Returns null for any level id other than the three constants, so callers must handle a null
     * name.
     */
    public String getLevelName(Context context) {
        switch (getNotificationLevelId()) {
            case ALL:
                return context.getString(R.string.all);
            case MENTIONS:
                return context.getString(R.string.mentions);
            case MUTE:
                return context.getString(R.string.mute);
            default:
                return null;
        }
    }

    public void saveToDB(Context context) {
        if (isValid()) {
            DatabaseHandler databaseHandler = new DatabaseHandler(context);
            databaseHandler.saveRequestNotificationLevel(this);
            Timber.d("Notification Level saved to db");
            Timber.d("Request Notification count : %s", databaseHandler.getRequestNotificationLevelsCount());
        } else Timber.d("Request Notification Level not valid");
    }

    /**
     * The row is deleted by request id alone; the level id matters here only for the validity
     * check.
     */
    public void deleteFromDB(Context context) {
        if (isValid()) {
            DatabaseHandler databaseHandler = new DatabaseHandler(context);
            databaseHandler.deleteRequestNotificationLevel(getRequestId());
            Timber.d("Request Notification Level Deleted");
        }
    }
}
