package alex.mkeja.servernotifications;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Records that the user opened a server notification, and when (seconds since the epoch). Keyed
 * by the notification id, so a notification has at most one read row. Serializable so a list of
 * them can travel in an Intent to the service that reports them to the server.
 */
@Entity(tableName = "ReadServerNotification")
public class ReadServerNotification implements Serializable {

    @PrimaryKey
    @NonNull
    private String serverNotificationId;

    private long readTime;

    public ReadServerNotification(@NonNull String serverNotificationId, long readTime) {
        this.serverNotificationId = serverNotificationId;
        this.readTime = readTime;
    }

    @NonNull
    public String getServerNotificationId() {
        return serverNotificationId;
    }

    public void setServerNotificationId(@NonNull String serverNotificationId) {
        this.serverNotificationId = serverNotificationId;
    }

    public long getReadTime() {
        return readTime;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }
}
