/*
 * Receives Firebase Cloud Messaging pushes and turns them into local notifications or in-app
 * broadcasts, and stores and forwards refreshed device tokens. A message with no data pairs is
 * shown as a plain notification built from its notification block. A message with data is routed
 * by its identifier value, compared against string resources: to a notification with a channel
 * index and tap intent, to a LocalBroadcastManager broadcast, or to a chat notification. Chat
 * messages that carry a sender picture go through GetProfilePicAsyncTask, which downloads the
 * picture off the main thread and then posts the notification. After routing, payment result
 * fields are rebroadcast while the app is in the foreground.
 */
package alex.mkeja.firebase;

import alex.mkeja.R;
import alex.mkeja.main.MainActivity;
import alex.mkeja.mpesa.NotificationUtils;
import alex.mkeja.property.Property;
import alex.mkeja.propertycomments.PropertyComments;
import alex.mkeja.propertyrequest.PropertyRequest;
import alex.mkeja.propertyrequest.PropertyRequests;
import alex.mkeja.propertyrequest.RequestDetails;
import alex.mkeja.propertyrequest.RequestReaction;
import alex.mkeja.userpackage.User;
import alex.mkeja.utility.Utility;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.Map;

import timber.log.Timber;

/**
 * The Firebase messaging library calls into this class when messages or new tokens arrive. Both
 * fields are rebuilt at the start of every onMessageReceived call, so they carry no state from one
 * message to the next.
 */
public class MFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Each branch below changes this object's channel index with setNotificationChannelIndex
     * before showing, so the index set last decides which channel is used.
     */
    private NotificationUtils notificationUtils;
    private LocalBroadcastManager localBroadcastManager;

    public MFirebaseMessagingService() {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if(remoteMessage == null)
            return;

        // Each message gets a fresh NotificationUtils that starts at channel index 5.
        notificationUtils = new NotificationUtils(this, 5);
        localBroadcastManager = LocalBroadcastManager.getInstance(this);

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() == 0) {
            Timber.d("data size is zero. Normal notification shown");
            notificationUtils.showNotificationMessage(remoteMessage.getNotification().getTitle(),
                                                      remoteMessage.getNotification().getBody(),
                                                      new Date().toString(),
                                                      new Intent(this, MainActivity.class),
                                                      remoteMessage.getData().get("image_url"));
        }else if(remoteMessage.getData().size() > 0) {
            // Any message that reaches this point has at least one data pair, so this branch runs
            // whenever the first one does not.
            Timber.d("data size is greater than zero");
            handleDataMessage(remoteMessage, remoteMessage.getData());
        }
    }

    @Override
    public void onNewToken(String token) {
        // The new token is saved locally and then handed to Utility for sending; both steps run on
        // every token refresh.
        Utility.saveFirebaseToken(this, token);
        Utility.sendFirebaseTokenToAllDestinations(this, token);
        Timber.d("new Token received");
    }

    /**
     * Routes a data message by its identifier value, with key names taken from string resources,
     * so the sender and the app must agree on them. Every branch and the payment forwarding sit
     * inside one try block. A missing or non-numeric field, or any other exception, is therefore
     * logged, and the rest of the handling for that message is skipped, including the payment
     * broadcast.
     */
    private void handleDataMessage(RemoteMessage remoteMessage, Map<String, String> data) {
        try {
            String title = data.get("title");
            String message = data.get("message");
            String imageUrl = null;
            // Image URL and summary text are optional and stay null when their keys are absent;
            // every notification below receives them.
            if (data.containsKey(getString(R.string.image_url_code)))
                imageUrl = data.get(getString(R.string.image_url_code));
            String summaryText = null;
            if (data.containsKey(getString(R.string.summary_text_code)))
                summaryText = data.get(getString(R.string.summary_text_code));
            // Each branch checks the identifier key again. A message without it, or with a value
            // no branch lists, falls through to the final else and is shown as a normal
            // notification.
            if(data.containsKey(getString(R.string.identifier_code))
                    && data.get(getString(R.string.identifier_code)).equals(getString(R.string.property_update_identifier))) {
                // Integer.parseInt throws on a missing or non-numeric value, which sends control
                // to the catch block and shows no notification.
                int propertyTypeId = Integer.parseInt(data.get(getString(R.string.property_type_id_code)));
                int propertyId = Integer.parseInt(data.get(getString(R.string.property_id)));
                Intent intent = null;
                // HOUSE and LAND both open MainActivity with the property id extra. Any other type
                // leaves intent null, and the null is still passed to the show call.
                if(propertyTypeId == Property.PropertyType.HOUSE) {
                    //open property details
                    intent = new Intent(this, MainActivity.class);
                    intent.putExtra(getString(R.string.property_id), propertyId);
                }else if(propertyTypeId == Property.PropertyType.LAND) {
                    intent = new Intent(this, MainActivity.class);
                    intent.putExtra(getString(R.string.property_id), propertyId);
                }
                notificationUtils.setNotificationChannelIndex(1);
                // The title and body here come from the message's notification block, not from the
                // data title and message read above.
                notificationUtils.showNotificationMessage(remoteMessage.getNotification().getTitle(),
                        remoteMessage.getNotification().getBody(), null, intent, imageUrl, summaryText);
            }else if(data.containsKey(getString(R.string.identifier_code))
                    && data.get(getString(R.string.identifier_code)).equals(getString(R.string.make_property_request_identifier))) {
                title = data.get("title");
                message = data.get("message");
                Intent intent = new Intent(this, PropertyRequest.class);
                notificationUtils.setNotificationChannelIndex(2);
                notificationUtils.showNotificationMessage(title,
                        message, null, intent, imageUrl, summaryText);
            }else if(data.containsKey(getString(R.string.identifier_code))
                    && data.get(getString(R.string.identifier_code)).equals(getString(R.string.property_request_notification))) {
                // In this branch the property_id key carries a request id. Without that key,
                // PropertyRequests opens with no extra.
                Intent intent = new Intent(this, PropertyRequests.class);
                if(data.containsKey(getString(R.string.property_id))) {
                   int requestId = Integer.parseInt(data.get(getString(R.string.property_id)));
                    intent.putExtra(getString(R.string.property_id), requestId);
                }
                notificationUtils.setNotificationChannelIndex(3);
                notificationUtils.showNotificationMessage(title, message, null, intent, imageUrl, summaryText);
            }else if(data.containsKey(getString(R.string.identifier_code))
                    && data.get(getString(R.string.identifier_code)).equals(getString(R.string.property_request_match_notification))) {
                // Same shape as the request branch above, but it opens RequestDetails and uses
                // channel index 6.
                Intent intent = new Intent(this, RequestDetails.class);
                if(data.containsKey(getString(R.string.property_id))) {
                    int requestId = Integer.parseInt(data.get(getString(R.string.property_id)));
                    intent.putExtra(getString(R.string.property_id), requestId);
                }
                notificationUtils.setNotificationChannelIndex(6);
                notificationUtils.showNotificationMessage(title, message, null, intent, imageUrl, summaryText);
            }else if(data.containsKey(getString(R.string.identifier_code))
                    && data.get(getString(R.string.identifier_code)).equals(getString(R.string.test_notification_topic))) {
                // Opens PropertyRequest on channel index 2, the same target and index as the
                // make-request branch.
                Intent intent = new Intent(this, PropertyRequest.class);
                notificationUtils.setNotificationChannelIndex(2);
                notificationUtils.showNotificationMessage(title, message, null, intent, imageUrl, summaryText);
            }else if(data.containsKey(getString(R.string.identifier_code))
                    && data.get(getString(R.string.identifier_code)).equals(getString(R.string.list_property_notification))) {
                Intent intent = new Intent(this, MainActivity.class);
                notificationUtils.setNotificationChannelIndex(7);
                notificationUtils.showNotificationMessage(title, message, null, intent, imageUrl, summaryText);
            }else if(data.containsKey(getString(R.string.identifier_code))
                    && data.get(getString(R.string.identifier_code)).equals(getString(R.string.new_listing_notification))) {
                Intent intent = new Intent(this, MainActivity.class);
                notificationUtils.setNotificationChannelIndex(8);
                notificationUtils.showNotificationMessage(title, message, null, intent, imageUrl, summaryText);
            }else if(data.containsKey(getString(R.string.identifier_code))
                    && data.get(getString(R.string.identifier_code)).equals(getString(R.string.property_request_chat_notification))) {
                Timber.d("property request chat notification received");
                int requestId = Integer.parseInt(data.get(getString(R.string.request_id_code)));
                int senderId = Integer.parseInt(data.get(getString(R.string.sender_id_code)));
                String senderName = data.get(getString(R.string.sender_name_code));
                String senderProfilePic = data.get(getString(R.string.sender_profile_picture_code));
                // The sender fields from the payload build the User shown in the chat
                // notification; the other User fields are null.
                User user = new User(senderId, null, senderName, null, senderProfilePic, null);
                long sendTime = Long.parseLong(data.get(getString(R.string.timestamp_code)));
                RequestReaction requestReaction = new RequestReaction();
                requestReaction.setTimeStamp(sendTime);
                requestReaction.setMessage(message);
                requestReaction.setUser(user);
                requestReaction.setSenderId(senderId);
                requestReaction.setRequestId(requestId);
                // Reactions that isMine reports as the current user's own are dropped without a
                // notification.
                if(!requestReaction.isMine(this)) {
                    // With a usable picture URL, the download runs on GetProfilePicAsyncTask and
                    // the notification is posted from its onPostExecute; otherwise the reaction is
                    // queued and shown at once. Both paths add the reaction to the static
                    // RequestReaction.notificationRequestMessages list before sending, and both
                    // use channel index 9. Nothing in this class removes entries from that list.
                    if(Utility.isStringValid(senderProfilePic)) {
                        new GetProfilePicAsyncTask(this).execute(requestReaction);
                    }else{
                        RequestReaction.notificationRequestMessages.add(requestReaction);
                        notificationUtils.setNotificationChannelIndex(9);
                        notificationUtils.sendOnMessagingStyleNotification(requestReaction);
                    }
                }
            }else if(data.containsKey(getString(R.string.identifier_code))
                     && data.get(getString(R.string.identifier_code)).equals(getString(R.string.property_match_for_a_request_identifier))) {
                // The id is read from request_id_code but is passed to RequestDetails under the
                // property_id extra. An id of zero or below shows nothing.
                int requestId = Integer.parseInt(data.get(getString(R.string.request_id_code)));
                if(requestId > 0) {
                    Intent intent = new Intent(this, RequestDetails.class);
                    intent.putExtra(getString(R.string.property_id), requestId);
                    notificationUtils.setNotificationChannelIndex(10);
                    notificationUtils.showNotificationMessage(title, message, null, intent, imageUrl, summaryText);
                }
            }else if(data.containsKey(getString(R.string.identifier_code))
                    && data.get(getString(R.string.identifier_code)).equals(getString(R.string.new_property_comment_temporary_notification_identifier))) {
                Timber.d("new property comment temporary notification received");
                //send local broadcast
                if(data.containsKey(getString(R.string.property_id))) {
                    Timber.d("new property comment temporary notification received");
                    Intent filterIntent = new Intent("NEW_PROPERTY_COMMENT_NOTIFICATION_BROADCAST");
                    int propertyId = Integer.parseInt(data.get(getString(R.string.property_id)));
                    filterIntent.putExtra(getString(R.string.property_id), propertyId);
                    localBroadcastManager.sendBroadcast(filterIntent);
                }
            }else if(data.containsKey(getString(R.string.identifier_code))
                    && data.get(getString(R.string.identifier_code)).equals(getString(R.string.new_property_comment_reply_temporary_notification_identifier))) {
                // Both the property id and the comment id must be present, or no broadcast goes
                // out.
                if(data.containsKey(getString(R.string.property_id)) && data.containsKey(getString(R.string.comment_id_code))) {
                    Timber.d("new reply temporary notification received");
                    Intent filterIntent = new Intent("NEW_PROPERTY_COMMENT_REPLY_NOTIFICATION_BROADCAST");
                    int propertyId = Integer.parseInt(data.get(getString(R.string.property_id)));
                    int commentId = Integer.parseInt(data.get(getString(R.string.comment_id_code)));
                    filterIntent.putExtra(getString(R.string.property_id), propertyId);
                    filterIntent.putExtra(getString(R.string.comment_id_code), commentId);
                    // The same comment id value is put under both the comment id key and the
                    // parent comment id key.
                    filterIntent.putExtra(getString(R.string.parent_comment_id_code), commentId);
                    localBroadcastManager.sendBroadcast(filterIntent);
                }
            }else if(data.containsKey(getString(R.string.identifier_code))
                    && data.get(getString(R.string.identifier_code)).equals(getString(R.string.new_property_comment_notification_for_property_owner_identifier))) {
                Timber.d("property owner comment notification");
                //open the property comments page when notification is clicked
                int propertyId = Integer.parseInt(data.get(getString(R.string.property_id)));
                int ownerId = Integer.parseInt(data.get(getString(R.string.owner_id_code)));
                Intent intent = new Intent(this, PropertyComments.class);
                intent.putExtra(getString(R.string.property_id), propertyId);
                intent.putExtra(getString(R.string.owner_id_code), ownerId);
                notificationUtils.setNotificationChannelIndex(11);
                notificationUtils.showNotificationMessage(title, message, null, intent, imageUrl, summaryText);
            }else if(data.containsKey(getString(R.string.identifier_code))
                    && data.get(getString(R.string.identifier_code)).equals(getString(R.string.new_property_comment_reply_notification_for_commenter_identifier))) {
                Timber.d("new reply notification for commenter");
                // Like the owner branch, but it also puts the comment id extra and uses channel
                // index 12.
                int commentId = Integer.parseInt(data.get(getString(R.string.comment_id_code)));
                int propertyId = Integer.parseInt(data.get(getString(R.string.property_id)));
                int ownerId = Integer.parseInt(data.get(getString(R.string.owner_id_code)));
                Intent intent = new Intent(this, PropertyComments.class);
                intent.putExtra(getString(R.string.property_id), propertyId);
                intent.putExtra(getString(R.string.comment_id_code), commentId);
                intent.putExtra(getString(R.string.owner_id_code), ownerId);
                notificationUtils.setNotificationChannelIndex(12);
                notificationUtils.showNotificationMessage(title, message, null, intent, imageUrl, summaryText);
            }else{
                Timber.d("show normal notification. Identifier: %s", data.get(getString(R.string.identifier_code)));
                showNormalNotification(title, message, imageUrl, summaryText);
            }
            // while the app is in the foreground, forward payment results as a local broadcast
            if (!NotificationUtils.isAppIsInBackground(getApplicationContext())
                    && data.containsKey("result_code")
                    && data.containsKey("check_out_request_id")) {
                // result_code must be numeric, or the catch block ends handling. Amount and credit
                // stay as strings, and credit is sent under the credits extra.
                int resultCode = Integer.parseInt(data.get("result_code"));
                String checkOutRequestId = data.get("check_out_request_id");
                String amount = data.get("amount");
                String credits = data.get("credit");
                String filter = data.get("identifier");

                // The broadcast action is the payload's own identifier value, read under a literal
                // key rather than a resource key, so listeners must filter by whatever value the
                // server sent.
                Intent pushNotification = new Intent(filter);
                pushNotification.putExtra("message", message);
                pushNotification.putExtra("title", title);
                pushNotification.putExtra("result_code", resultCode);
                pushNotification.putExtra("amount", amount);
                pushNotification.putExtra("credits", credits);
                pushNotification.putExtra("check_out_request_id", checkOutRequestId);
                // LocalBroadcastManager delivers the intent only to receivers registered inside
                // this app's process.
                LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
            }
        }catch (Exception e) {
            Timber.e("Exception in handle data message: %s",e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Fallback for identifiers that are missing or unrecognised. It opens MainActivity on channel
     * index 5, the same index each per-message NotificationUtils starts with.
     */
    private void showNormalNotification(String title, String message, String imageUrl, String summaryText) {
        Intent intent = new Intent(this, MainActivity.class);
        notificationUtils.setNotificationChannelIndex(5);
        notificationUtils.showNotificationMessage(title,
                message, null, intent, imageUrl, summaryText);
    }

    /**
     * Showing notification with text only
     */
    private void showNotificationMessage(Context context, String title,
                                         String message, String timeStamp, Intent intent) {
        // Replaces the shared field with a new NotificationUtils at channel index 5, so any index
        // set earlier on the field is lost.
        notificationUtils = new NotificationUtils(context, 5);
        // FLAG_ACTIVITY_NEW_TASK together with FLAG_ACTIVITY_CLEAR_TASK makes the tapped activity
        // start in a fresh task, clearing any activities already in that task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationUtils.showNotificationMessage(title, message, timeStamp, intent, null);
    }

    /**
     * Showing notification with text and image
     */
    private void showNotificationMessageWithBigImage(Context context, String title, String message,
                                                     String timeStamp, Intent intent, String imageUrl) {
        // Same as the text-only helper above, except that the image URL is passed through to the
        // notification.
        notificationUtils = new NotificationUtils(context, 5);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationUtils.showNotificationMessage(title, message, timeStamp, intent, imageUrl);
    }

    /**
     * Downloads a chat sender's profile picture off the main thread, then posts the chat
     * notification from the main thread.
     */
    private static class GetProfilePicAsyncTask extends AsyncTask<RequestReaction, Void, RequestReaction> {
        /**
         * Holds the application context through a WeakReference, so the pending task keeps no
         * strong reference to it while the download runs.
         */
        private final WeakReference<Context> contextWeakReference;
        GetProfilePicAsyncTask(Context context) {
            this.contextWeakReference = new WeakReference<>(context.getApplicationContext());
        }

        @Override
        protected RequestReaction doInBackground(RequestReaction... requestReactions) {
            // Only the first reaction passed to execute is handled.
            RequestReaction requestReaction = requestReactions[0];
            try {
                URL url;
                HttpURLConnection urlConnection;
                String profilePic = requestReaction.getUser().getProfilePic();
                // The URL is checked again here before a connection is opened.
                if(Utility.isStringValid(profilePic)) {
                    url = new URL(profilePic);
                    urlConnection = (HttpURLConnection) url.openConnection();
                    try {
                        urlConnection.setDoInput(true);
                        urlConnection.connect();
                        // BitmapFactory returns null when the stream cannot be decoded; the
                        // reaction then shows without a picture.
                        InputStream inputStream = urlConnection.getInputStream();
                        try {
                            Bitmap bmp = BitmapFactory.decodeStream(inputStream);
                            // On success, the bitmap is stored on the reaction's user through
                            // setProfileIconCompat.
                            if (bmp != null) requestReaction.getUser().setProfileIconCompat(bmp);
                        } finally {
                            // The stream is closed before the connection is disconnected, and both
                            // steps run even when decoding throws.
                            inputStream.close();
                        }
                    } finally {
                        urlConnection.disconnect();
                    }
                    return requestReaction;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The reaction is returned without a picture when the picture URL is blank or the
            // connection or read throws an IOException.
            return requestReaction;
        }

        @Override
        protected void onPostExecute(RequestReaction requestReaction) {
            super.onPostExecute(requestReaction);
            Timber.d("Request reaction bitmap set");
            RequestReaction.notificationRequestMessages.add(requestReaction);
            NotificationUtils notificationUtils = new NotificationUtils(contextWeakReference.get(), 9);
            notificationUtils.sendOnMessagingStyleNotification(requestReaction);
        }
    }
}
