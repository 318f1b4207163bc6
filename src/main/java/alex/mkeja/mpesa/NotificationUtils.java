/*
 * Posts the app's notifications of three kinds: single messages with big text or a downloaded
 * picture, one grouped chat notification per property request, and one upload progress
 * notification. Each instance remembers a channel index, and every notification it builds reads
 * the channel id from that index at build time. Instances share the static owner and the static id
 * counter. The chat notification also reads the static message list in RequestReaction. Upload
 * updates reuse the one builder kept in uploadProgressBuilder, so they belong to the instance that
 * started the upload.
 */
package alex.mkeja.mpesa;

import alex.mkeja.R;
import alex.mkeja.listeners.ProgressUpdateListener;
import alex.mkeja.propertyrequest.DirectReplyIntentReceiver;
import alex.mkeja.propertyrequest.OnDeleteRequestChatNotificationBroadcastReceiver;
import alex.mkeja.propertyrequest.RequestDetails;
import alex.mkeja.propertyrequest.RequestReaction;
import alex.mkeja.userpackage.User;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Looper;
import android.util.Patterns;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.Person;
import androidx.core.app.RemoteInput;
import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

/**
 * Posts the app's system notifications. Each instance posts on one channel, chosen by index
 * (see CHANNEL_NAMES) and changeable with setNotificationChannelIndex. Channels are created on
 * first use.
 */
public class NotificationUtils extends ContextWrapper {

    /**
     * The local user as shown in request chat notifications. DirectReplyIntentReceiver replaces it
     * once the user's profile picture has been downloaded.
     */
    public static Person owner = new Person.Builder().setName("Me").build();

    /**
     * Channel names by index; the index is part of the channel id.
     */
    private static final String[] CHANNEL_NAMES = {
            "General",                         // 0
            "Property updates",                // 1
            "Property requests",               // 2
            "Property request notifications",  // 3
            "Payments",                        // 4
            "General notifications",           // 5
            "Property request matches",        // 6
            "List property prompts",           // 7
            "New listings",                    // 8
            "Property request chats",          // 9
            "Properties matching a request",   // 10
            "Comments on your properties",     // 11
            "Replies to your comments",        // 12
            "Uploads",                         // 13
    };

    /**
     * A channel id is this prefix followed by the index, so index 13 gives the channel id ending
     * in _13.
     */
    private static final String CHANNEL_ID_PREFIX = "alex.mkeja.NOTIFICATION_CHANNEL_";
    /**
     * Chat notifications are posted with this tag and the request id as their id. The tag keeps
     * them apart from untagged notifications, even when the numbers are the same.
     */
    private static final String REQUEST_CHAT_NOTIFICATION_TAG = "alex.mkeja.REQUEST_CHAT";
    /**
     * Fixed id, so every progress update replaces the same notification instead of adding a new
     * one.
     */
    private static final int UPLOAD_PROGRESS_NOTIFICATION_ID = 13013;

    /**
     * Ids for notifications that must not replace one another.
     */
    private static final AtomicInteger NEXT_NOTIFICATION_ID = new AtomicInteger((int) (System.currentTimeMillis() % 100000));

    private final Context context;
    private final NotificationManagerCompat notificationManager;
    private int notificationChannelIndex;
    /**
     * Null until an upload notification is shown. After that each progress update changes this
     * builder and posts it again.
     */
    private NotificationCompat.Builder uploadProgressBuilder;

    /**
     * The wrapped context is also kept in a field, because every builder, pending intent and
     * system service call below uses it.
     */
    public NotificationUtils(Context context, int notificationChannelIndex) {
        super(context);
        this.context = context;
        this.notificationManager = NotificationManagerCompat.from(context);
        setNotificationChannelIndex(notificationChannelIndex);
    }

    /**
     * The channel is created whenever the index changes, before anything is posted on it, so later
     * notifications never name a channel that does not exist on Android O and later.
     */
    public void setNotificationChannelIndex(int notificationChannelIndex) {
        this.notificationChannelIndex = notificationChannelIndex;
        createChannel(notificationChannelIndex);
    }

    /**
     * Read each time a builder is made, so changing the index affects only notifications built
     * afterwards.
     */
    private String getChannelId() {
        return CHANNEL_ID_PREFIX + notificationChannelIndex;
    }

    private void createChannel(int index) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // An index outside the table still gets its own id but the name "General". For
            // example, index 20 gives the id ending in _20, named General.
            String name = index >= 0 && index < CHANNEL_NAMES.length ? CHANNEL_NAMES[index] : CHANNEL_NAMES[0];
            // Uploads report progress and should not make a sound on every update.
            int importance = index == 13 ? NotificationManager.IMPORTANCE_LOW : NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID_PREFIX + index, name, importance);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) manager.createNotificationChannel(channel);
        }
    }

    /**
     * FLAG_IMMUTABLE exists only from API 23, so older devices get no extra flag.
     */
    private static int immutableFlag() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
    }

    public void showNotificationMessage(String title, String message, @Nullable String timeStamp,
                                        @Nullable Intent intent, @Nullable String imageUrl) {
        showNotificationMessage(title, message, timeStamp, intent, imageUrl, null);
    }

    /**
     * Shows a big-text notification, or a big-picture one when imageUrl is a web URL whose image
     * can be downloaded. Nothing is shown without a title or message. A null intent leaves the
     * notification without a tap action. The time shown is timeStamp when it parses, else now.
     */
    public void showNotificationMessage(String title, String message, @Nullable String timeStamp,
                                        @Nullable Intent intent, @Nullable String imageUrl,
                                        @Nullable String summaryText) {
        // The guard runs before an id is taken, so a skipped notification does not use up a
        // number.
        if (title == null || message == null) {
            Timber.d("notification without title or message not shown");
            return;
        }
        // A fresh id for each message keeps earlier messages on screen. It is also the pending
        // intent's request code, so FLAG_UPDATE_CURRENT does not overwrite the extras of another
        // message's intent.
        final int notificationId = NEXT_NOTIFICATION_ID.incrementAndGet();
        PendingIntent pendingIntent = null;
        if (intent != null) {
            pendingIntent = PendingIntent.getActivity(context, notificationId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | immutableFlag());
        }
        // The builder is final because the image path finishes it later, possibly on another
        // thread.
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, getChannelId())
                .setSmallIcon(R.drawable.logo_notification)
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setContentTitle(title)
                .setContentText(message)
                .setTicker(title)
                .setWhen(parseTimeStamp(timeStamp))
                .setShowWhen(true)
                .setAutoCancel(true);
        if (pendingIntent != null) builder.setContentIntent(pendingIntent);

        // Built up front so the image path can fall back to it when the download fails.
        final NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle()
                .setBigContentTitle(title)
                .bigText(message);
        if (summaryText != null) bigTextStyle.setSummaryText(summaryText);

        // Anything that is not a web URL, including null or four characters or fewer, goes
        // straight to the text style without a download.
        if (imageUrl != null && imageUrl.length() > 4 && Patterns.WEB_URL.matcher(imageUrl).matches()) {
            // The image download blocks, so it never runs on the main thread.
            Runnable showWithImage = () -> {
                Bitmap bitmap = getBitmapFromURL(imageUrl);
                if (bitmap != null) {
                    NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle()
                            .setBigContentTitle(title)
                            .bigPicture(bitmap);
                    // Without a summary, the message is shown under the picture as the summary
                    // text.
                    bigPictureStyle.setSummaryText(summaryText != null ? summaryText : message);
                    // The bitmap also becomes the large icon next to the collapsed notification.
                    builder.setLargeIcon(bitmap).setStyle(bigPictureStyle);
                } else {
                    builder.setStyle(bigTextStyle);
                }
                notify(notificationId, builder);
            };
            // On a background thread the download runs in place, and the notification is posted
            // from that same thread.
            if (Looper.myLooper() == Looper.getMainLooper()) new Thread(showWithImage).start();
            else showWithImage.run();
        } else {
            builder.setStyle(bigTextStyle);
            notify(notificationId, builder);
        }
    }

    /**
     * Every plain post goes through here, so a missing permission is only logged and never reaches
     * the caller.
     */
    private void notify(int notificationId, NotificationCompat.Builder builder) {
        try {
            notificationManager.notify(notificationId, builder.build());
        } catch (SecurityException e) {
            // Notification permission not granted (Android 13 and later).
            Timber.d("notification not posted: %s", e.getMessage());
        }
    }

    /**
     * The patterns are tried in order, and the first successful parse wins. A null stamp, or one
     * matching neither pattern, gives the current time.
     */
    private static long parseTimeStamp(@Nullable String timeStamp) {
        if (timeStamp != null) {
            String[] patterns = {"yyyy-MM-dd HH:mm:ss", "EEE MMM dd HH:mm:ss zzz yyyy"};
            for (String pattern : patterns) {
                try {
                    // A new formatter per attempt means no SimpleDateFormat instance is shared
                    // between threads. Locale.ENGLISH lets day and month names parse whatever the
                    // device language is.
                    Date date = new SimpleDateFormat(pattern, Locale.ENGLISH).parse(timeStamp);
                    if (date != null) return date.getTime();
                } catch (ParseException ignored) {
                    // try the next pattern
                }
            }
        }
        return System.currentTimeMillis();
    }

    @Nullable
    private static Bitmap getBitmapFromURL(String src) {
        HttpURLConnection connection = null;
        try {
            // Any IOException, whether in opening, connecting or reading, ends in null, and the
            // caller then falls back to big text.
            connection = (HttpURLConnection) new URL(src).openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                // decodeStream returns null when the data is not an image, and the caller treats
                // that like a failed download.
                return BitmapFactory.decodeStream(input);
            }
        } catch (IOException e) {
            Timber.d("could not download notification image: %s", e.getMessage());
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    /**
     * Index 9 is the "Property request chats" channel.
     */
    public static void sendMessagingStyleNotification(Context context, RequestReaction reaction) {
        new NotificationUtils(context, 9).sendOnMessagingStyleNotification(reaction);
    }

    /**
     * Shows the chat of reaction's request as one messaging-style notification, with every
     * message of that request held in RequestReaction.notificationRequestMessages, an inline
     * reply action (read by DirectReplyIntentReceiver) and a delete action that empties the list.
     * Posting again for the same request updates the same notification silently.
     */
    public void sendOnMessagingStyleNotification(RequestReaction reaction) {
        if (reaction == null) return;
        int requestId = reaction.getRequestId();

        // The owner is the user for this style. Messages whose sender is null are drawn as the
        // user's own.
        NotificationCompat.MessagingStyle style = new NotificationCompat.MessagingStyle(owner);
        List<RequestReaction> messages = RequestReaction.notificationRequestMessages;
        for (RequestReaction message : messages) {
            // Only messages of the same request are shown. Null entries are skipped.
            if (message == null || message.getRequestId() != requestId) continue;
            // A time stamp that is zero or negative is replaced by the current time, so the
            // message still gets a position.
            long time = message.getTimeStamp() > 0 ? message.getTimeStamp() : System.currentTimeMillis();
            style.addMessage(new NotificationCompat.MessagingStyle.Message(
                    message.getMessage() != null ? message.getMessage() : "",
                    time,
                    message.isMine(context) ? null : getSender(message.getUser())));
        }

        Intent replyIntent = new Intent(context, DirectReplyIntentReceiver.class);
        // The receiver learns which request the reply belongs to from this extra.
        replyIntent.putExtra(context.getString(R.string.request_id_code), requestId);
        // The reply text is written into this intent, so it has to stay mutable.
        int replyFlags = PendingIntent.FLAG_UPDATE_CURRENT
                | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
        // The request id is the request code, so each request gets its own reply intent. Two chats
        // never share one, and the reply never lands in the other's thread.
        PendingIntent replyPendingIntent = PendingIntent.getBroadcast(context, requestId, replyIntent, replyFlags);
        RemoteInput remoteInput = new RemoteInput.Builder(RequestReaction.KEY_REPLY)
                .setLabel("Reply")
                .build();
        NotificationCompat.Action replyAction = new NotificationCompat.Action.Builder(
                android.R.drawable.sym_action_chat, "Reply", replyPendingIntent)
                .addRemoteInput(remoteInput)
                .build();

        // The request id is passed under the property id key, and RequestDetails opens with it.
        Intent openIntent = new Intent(context, RequestDetails.class);
        openIntent.putExtra(context.getString(R.string.property_id), requestId);
        PendingIntent contentIntent = PendingIntent.getActivity(context, requestId, openIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | immutableFlag());

        // Same request code as the reply intent but a different receiver, so the two pending
        // intents stay separate.
        PendingIntent deleteIntent = PendingIntent.getBroadcast(context, requestId,
                new Intent(context, OnDeleteRequestChatNotificationBroadcastReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | immutableFlag());

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, getChannelId())
                .setSmallIcon(R.drawable.logo_notification)
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setStyle(style)
                .addAction(replyAction)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(contentIntent)
                .setDeleteIntent(deleteIntent)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true);
        try {
            // Tag and request id together identify the chat. A later post for the same request
            // replaces it, and setOnlyAlertOnce keeps that replacement from sounding again.
            notificationManager.notify(REQUEST_CHAT_NOTIFICATION_TAG, requestId, builder.build());
        } catch (SecurityException e) {
            Timber.d("chat notification not posted: %s", e.getMessage());
        }
    }

    /**
     * A null user gives a Person with no name or key. A user without a profile icon is shown
     * without one.
     */
    private static Person getSender(@Nullable User user) {
        Person.Builder builder = new Person.Builder();
        if (user != null) {
            builder.setName(user.getUsername());
            builder.setKey(String.valueOf(user.getUserId()));
            if (user.getProfileIconCompat() != null) builder.setIcon(user.getProfileIconCompat());
        }
        return builder.build();
    }

    /**
     * Shows an ongoing upload notification with an indeterminate bar. Progress then arrives
     * through getProgressUpdateListener.
     */
    public void showImageUploadProgressNotification() {
        // The bar starts indeterminate (max 100, value 0) and ongoing, so the user cannot swipe it
        // away while the upload runs.
        uploadProgressBuilder = new NotificationCompat.Builder(context, getChannelId())
                .setSmallIcon(android.R.drawable.stat_sys_upload)
                .setContentTitle("Uploading property")
                .setContentText("Upload in progress")
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setProgress(100, 0, true);
        notify(UPLOAD_PROGRESS_NOTIFICATION_ID, uploadProgressBuilder);
    }

    /**
     * Percentages from 0 to 99 move the bar, 100 marks the upload complete and -1 marks it failed;
     * the last two end the ongoing notification.
     */
    public ProgressUpdateListener getProgressUpdateListener() {
        // If progress arrives before the upload notification was shown, the notification is
        // started first, so the builder below is never null.
        return percentage -> {
            if (uploadProgressBuilder == null) showImageUploadProgressNotification();
            // Failure and completion both clear the bar and make the notification dismissible and
            // auto-cancelling.
            if (percentage < 0) {
                uploadProgressBuilder
                        .setSmallIcon(android.R.drawable.stat_notify_error)
                        .setContentText("Upload failed")
                        .setProgress(0, 0, false)
                        .setOngoing(false)
                        .setAutoCancel(true);
            } else if (percentage >= 100) {
                uploadProgressBuilder
                        .setSmallIcon(android.R.drawable.stat_sys_upload_done)
                        .setContentText("Upload complete")
                        .setProgress(0, 0, false)
                        .setOngoing(false)
                        .setAutoCancel(true);
            } else {
                // For example, 42 shows "42%" with the bar at 42 of 100 and no longer
                // indeterminate.
                uploadProgressBuilder
                        .setContentText(percentage + "%")
                        .setProgress(100, percentage, false);
            }
            // Same fixed id every time, so each call updates the one upload notification.
            notify(UPLOAD_PROGRESS_NOTIFICATION_ID, uploadProgressBuilder);
        };
    }

    /**
     * True unless a foreground process of this app is running.
     */
    public static boolean isAppIsInBackground(Context context) {
        // Starts as true and turns false only when a match is found.
        boolean isInBackground = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Without an ActivityManager the app is reported as being in the background.
        if (am == null) return true;
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : processes) {
                // A process counts only at IMPORTANCE_FOREGROUND. Visible or service importance
                // still leaves the app reported as in the background.
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && processInfo.pkgList != null) {
                    for (String activeProcess : processInfo.pkgList) {
                        // Any package name of a foreground process that matches this app's package
                        // is enough.
                        if (activeProcess.equals(context.getPackageName())) {
                            isInBackground = false;
                        }
                    }
                }
            }
        }
        return isInBackground;
    }
}
