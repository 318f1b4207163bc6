package alex.mkeja.trial;

import androidx.annotation.Nullable;
import androidx.core.app.Person;

/**
 * One chat line for NotificationTrial's messaging-style notification. The timestamp is the time
 * the message was created; a null sender means the device's own user.
 */
public class Message {
    private final CharSequence text;
    private final long timestamp;
    @Nullable
    private final Person sender;

    public Message(CharSequence text, @Nullable Person sender) {
        this.text = text;
        this.sender = sender;
        this.timestamp = System.currentTimeMillis();
    }

    public CharSequence getText() {
        return text;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Nullable
    public Person getSender() {
        return sender;
    }
}
