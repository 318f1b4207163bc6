/*
 * Demonstrates local notifications from an activity: onCreate registers two channels, wires three
 * buttons to senders and appends sample entries to the shared MESSAGES list that the chat sender
 * reads. One sender posts the same notification under ids 0 to 4, another posts two grouped
 * children and an InboxStyle summary under ids 2 to 4, and the third posts a messaging-style chat
 * with an inline Reply action under id 2. Id 2 is shared, so onResume, the broadcast receiver and
 * the group sender can each remove or replace the chat notification.
 */
package alex.mkeja.trial;

import alex.mkeja.R;
import alex.mkeja.propertyrequest.DirectReplyIntentReceiver;
import alex.mkeja.propertyrequest.RequestReaction;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.Person;
import androidx.core.app.RemoteInput;

import java.util.ArrayList;
import java.util.List;

public class NotificationTrial extends AppCompatActivity {
    /**
     * Builders refer to channels by these ids, while the names are what users see in the system
     * notification settings.
     */
    private static String CHANNEL_ONE_ID = "channel_one_id";
    private static String CHANNEL_ONE_NAME = "channel_one_name";
    private static String CHANNEL_TWO_ID = "channel_two_id";
    private static String CHANNEL_TWO_NAME = "channel_two_name";
    /**
     * Set in onResume and reset to null after unregistering, so onStop can tell whether an
     * unregister is still pending.
     */
    private BroadcastReceiver cancelRequestChatNotificationReceiver;

    NotificationManager notificationManager;

    public static String REQUEST_REACTION_KEY_TEXT_REPLY = "request_reaction_key_text_reply";

    /**
     * Static, so it outlives activity recreation; each onCreate run appends three more entries,
     * and the chat notification renders every entry in list order.
     */
    static List<Message> MESSAGES = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_trial);
        // Must be assigned before createChannels runs, because that method dereferences this
        // field.
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist before any button can post to them.
        createChannels();
        //send notification
        findViewById(R.id.btSendToChannelTwo).setOnClickListener(view -> sendOnChannelTwo());
        //send group notification
        findViewById(R.id.btGroupNotification).setOnClickListener(view -> sendGroupNotification());
        //send messaging style group notification
        findViewById(R.id.btMessagingNotificationStyle).setOnClickListener(view -> sendOnMessagingStyleNotification());

        // A null sender is attributed to the style's own user, so the chat reads Jimmy, Me, Jimmy.
        MESSAGES.add(new Message("Good morning ?",new Person.Builder().setIcon(null).setName("Jimmy").build()));
        MESSAGES.add(new Message("Hello",null));
        MESSAGES.add(new Message("Hi!",new Person.Builder().setIcon(null).setName("Jimmy").build()));
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(cancelRequestChatNotificationReceiver);
        cancelRequestChatNotificationReceiver = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the id 2 notification each time the activity returns to the foreground.
        dismissRequestChatNotifications();

        // The action string comes from resources; sendBroadcast() builds its Intent from the same
        // string, so that broadcast matches this filter.
        IntentFilter cancel_request_chat_filter = new IntentFilter(getString(R.string.cancel_request_chat_notification_intent_filter));
        cancelRequestChatNotificationReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The Handler binds to the main looper, where this receiver's onReceive runs;
                // 12000 ms later it cancels whatever holds id 2 then, either the chat or the first
                // group child.
                new Handler().postDelayed(() -> {
                    NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
                    notificationManagerCompat.cancel(2);
                }, 12000);
            }
        };
        // The receiver exists only between onResume and onPause, so the broadcast is acted on only
        // while the activity is in the foreground.
        registerReceiver(cancelRequestChatNotificationReceiver, cancel_request_chat_filter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // the receiver is normally already unregistered in onPause
        if (cancelRequestChatNotificationReceiver != null) {
            unregisterReceiver(cancelRequestChatNotificationReceiver);
            cancelRequestChatNotificationReceiver = null;
        }
    }

    private void createChannels() {
        // NotificationChannel exists only from API 26; calling this again with the same ids, as
        // the senders do, does not create duplicate channels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channelOne = new NotificationChannel(
                    CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT
            );

            notificationManager.createNotificationChannel(channelOne);

            NotificationChannel channelTwo = new NotificationChannel(
                    CHANNEL_TWO_ID,
                    CHANNEL_TWO_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT
            );

            notificationManager.createNotificationChannel(channelTwo);
        }
    }

    private void sendOnChannelTwo() {
        // This local shadows the field and is what the delayed lambdas capture.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        createChannels();

        Notification notification = new NotificationCompat.Builder(this, CHANNEL_TWO_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle("title")
                .setContentText("message")
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();

        // The one Notification is posted five times: i = 0 gives id 0 after 2000 ms, and i = 4
        // gives id 4 after 10000 ms.
        for (int i = 0; i < 5; i++) {
            // The lambda needs an effectively final copy because i keeps changing.
            final int id = i;
            new Handler().postDelayed(() -> notificationManager.notify(id, notification), 2000L * (i + 1));
        }
    }

    private void sendGroupNotification() {
        createChannels();
        // Both children share the key "example_group", which ties them to the summary posted
        // later.
        Notification firstChildNotification = new NotificationCompat.Builder(this, CHANNEL_TWO_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle("Title one")
                .setContentText("Message One")
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setGroup("example_group")
                .build();

        Notification secondChildNotification = new NotificationCompat.Builder(this, CHANNEL_TWO_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle("Title Two")
                .setContentText("Message Two")
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setGroup("example_group")
                .build();

        // The summary stands in for the group when it is collapsed; GROUP_ALERT_CHILDREN means
        // only the children make sound, not the summary.
        Notification summaryNotification =
                new NotificationCompat.Builder(this, CHANNEL_TWO_ID)
                        .setSmallIcon(android.R.drawable.stat_notify_chat)
                        //build summary info into InboxStyle template
                        .setStyle(new NotificationCompat.InboxStyle()
                                .addLine("Title Two" + " " + "Message Two")
                                .addLine("Title one" + " " + "Message One")
                                .setBigContentTitle("2 new messages")
                                .setSummaryText("test group notifications"))
                        .setPriority(NotificationCompat.PRIORITY_LOW)
                        //specify which group this notification belongs to
                        .setGroup("example_group")
                        .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
                        .setGroupSummary(true)
                        .build();

        // Posts at 2, 4 and 6 seconds, with the summary last; id 2 is the same id the chat
        // notification uses.
        Handler handler = new Handler();
        handler.postDelayed(() -> notificationManager.notify(2, firstChildNotification), 2000);
        handler.postDelayed(() -> notificationManager.notify(3, secondChildNotification), 4000);
        handler.postDelayed(() -> notificationManager.notify(4, summaryNotification), 6000);
    }

    /**
     * Button entry point that passes this activity as the context.
     */
    public void sendOnMessagingStyleNotification() {
        sendMessagingStyleNotification(NotificationTrial.this);
    }

    public void sendMessagingStyleNotification(Context context) {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        // A fixed id makes each post replace the previous chat instead of stacking, and
        // setOnlyAlertOnce keeps those updates silent.
        int notificationId = 2;
        int requestCode = 0;
        String replyLabel = "Your Reply...";

        // Tapping the notification body reopens this activity, and setAutoCancel removes the
        // notification on that tap.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(context, requestCode, new Intent(context, NotificationTrial.class), 0);

        // The system stores the typed text in the results bundle under RequestReaction.KEY_REPLY,
        // so the receiving side must read it with that key.
        RemoteInput remoteInput = new RemoteInput.Builder(RequestReaction.KEY_REPLY)
                .setLabel(replyLabel)
                .build();

        PendingIntent directReplyPendingIntent;

        // Both branches build the same broadcast to DirectReplyIntentReceiver; only below API 24
        // is the current id 2 notification cancelled before the new post.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            directReplyPendingIntent = PendingIntent.getBroadcast(context, requestCode,
                    new Intent(context, DirectReplyIntentReceiver.class), 0);
        } else {
            directReplyPendingIntent = PendingIntent.getBroadcast(context, requestCode,
                    new Intent(context, DirectReplyIntentReceiver.class), 0);
            notificationManagerCompat.cancel(notificationId);
        }

        // Attaching the RemoteInput makes the system show a text field for this action and fire
        // the broadcast when the user sends.
        final NotificationCompat.Action action = new NotificationCompat.Action.Builder(android.R.drawable.sym_action_chat, "Reply", directReplyPendingIntent)
                .addRemoteInput(remoteInput)
                .build();

        // Represents the device user, who owns messages whose sender is null.
        Person me = new Person.Builder().setIcon(null).setName("Me").build();

        NotificationCompat.MessagingStyle style = new NotificationCompat.MessagingStyle(me);
        style.setConversationTitle("House Request Chat");

        for (Message m : MESSAGES) {
            style.addMessage(new NotificationCompat.MessagingStyle.Message(m.getText(), m.getTimestamp(), m.getSender()));
        }

        // On API 26+ channel one's default importance governs alerting, and PRIORITY_HIGH only
        // affects older versions.
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ONE_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setStyle(style)
                .addAction(action)
                .setColor(Color.GREEN)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .build();

        notificationManagerCompat.notify(notificationId, notification);
    }

    /**
     * Sends the cancel action that the resumed activity's receiver turns into a delayed cancel of
     * id 2.
     */
    private void sendBroadcast() {
        sendBroadcast(new Intent((getString(R.string.cancel_request_chat_notification_intent_filter))));
    }

    /**
     * Targets id 2, the same id the chat notification is posted under.
     */
    private void dismissRequestChatNotifications() {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        notificationManager.cancel(2);
    }
}
