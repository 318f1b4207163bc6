/*
 * Handles an inline reply typed into a property request chat notification. onReceive reads the
 * reply text, builds a RequestReaction for the logged-in user and saves it through
 * updateRequestReactionToDatabase. On success the reaction is appended to the shared
 * RequestReaction.notificationRequestMessages list, and the messaging notification is posted
 * again. When the user has a profile picture URL but no loaded icon, GetLoggedInUserBitmap first
 * downloads the picture in the background and caches it on the current user. It then does the
 * append and post itself.
 */
package alex.mkeja.propertyrequest;

import alex.mkeja.R;
import alex.mkeja.listeners.OnCompleteListener;
import alex.mkeja.mpesa.NotificationUtils;
import alex.mkeja.userpackage.CurrentUser;
import alex.mkeja.utility.Utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.core.app.Person;
import androidx.core.app.RemoteInput;
import androidx.core.graphics.drawable.IconCompat;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

import timber.log.Timber;

public class DirectReplyIntentReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(final Context context, Intent intent) {

        Bundle remoteInput = RemoteInput.getResultsFromIntent(intent);

        // Nothing happens without reply results or a logged-in user.
        if (remoteInput == null
                || !CurrentUser.isLoggedIn(context)) return;

        // A missing request id extra yields -1.
        final int requestId = intent.getIntExtra(context.getString(R.string.request_id_code), -1);
        CharSequence charSequence = remoteInput.getCharSequence(RequestReaction.KEY_REPLY);

        // The reaction is authored by the logged-in user and carries the typed text with the
        // active status.
        final RequestReaction reaction = new RequestReaction(requestId,
                CurrentUser.getLoggedInUserId(context), null, null,
                charSequence.toString(), RequestReaction.getActiveStatus(), -1L);

        reaction.updateRequestReactionToDatabase(
                context,
                RequestReaction.getActiveStatus(),
                String.valueOf(CurrentUser.getLoggedInUserId(context)), new OnCompleteListener() {
            @Override
            public void onSuccess() {
                if(Utility.isStringValid(CurrentUser.getCurrentUser(context).getProfilePic())
                        //the icon hasn't yet loaded to the user
                        && CurrentUser.getCurrentUser(context).getProfileIconCompat() == null){
                    new GetLoggedInUserBitmap(context).execute(reaction);
                }
                else {
                    RequestReaction.notificationRequestMessages.add(reaction);
                    Timber.d("messages size after addition : %s", RequestReaction.notificationRequestMessages.size());
                    NotificationUtils.sendMessagingStyleNotification(context, reaction);
                }
            }

            // On failure the reply is neither added to the message list nor shown.
            @Override
            public void onFailure(Exception exc) {

            }
        });

    }

    /**
     * Holds the context only through a WeakReference, so the pending download does not keep the
     * receiver's context strongly reachable.
     */
    private static class GetLoggedInUserBitmap extends AsyncTask<RequestReaction, Void, RequestReaction>{

        private WeakReference<Context> contextWeakReference;

        GetLoggedInUserBitmap(Context context){
            contextWeakReference = new WeakReference<>(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Cancels when no picture can be used: the user is logged out or has no valid picture
            // URL, and no icon is cached either.
            if((!CurrentUser.isLoggedIn(contextWeakReference.get())
                    || !Utility.isStringValid(CurrentUser.getCurrentUser(contextWeakReference.get()).getProfilePic()))
                    && CurrentUser.getCurrentUser(contextWeakReference.get()).getProfileIconCompat() == null){
                this.cancel(true);
            }

        }

        @Override
        protected RequestReaction doInBackground(RequestReaction... reactions) {

            try {
                RequestReaction chat = reactions[0];
                String imageUrl = CurrentUser.getCurrentUser(contextWeakReference.get()).getProfilePic();
                if(Utility.isStringValid(imageUrl)){
                    URL url = new URL(imageUrl);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    Bitmap icon;
                    // The nested finally blocks close the stream and disconnect even when reading
                    // or decoding throws; an IOException then reaches the outer catch.
                    try {
                        connection.setDoInput(true);
                        connection.connect();
                        InputStream inputStream = connection.getInputStream();
                        try {
                            icon = BitmapFactory.decodeStream(inputStream);
                        } finally {
                            inputStream.close();
                        }
                    } finally {
                        connection.disconnect();
                    }
                    // decodeStream returns null for data it cannot decode, and in that case
                    // nothing is cached or posted.
                    if (icon == null) return null;

                    // With the icon cached on the current user, the check in onReceive sends later
                    // replies straight to the notification without a new download.
                    CurrentUser.getCurrentUser(contextWeakReference.get()).setProfileIconCompat(icon);
                    chat.setUser(CurrentUser.getCurrentUser(contextWeakReference.get()));
                    NotificationUtils.owner = new Person.Builder()
                            .setName("Me")
                            .setIcon(IconCompat.createWithBitmap(icon))
                            .build();
                    return chat;
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

            // Reached on an IOException, an invalid URL or an undecodable image; onPostExecute
            // then posts nothing.
            return null;
        }

        @Override
        protected void onPostExecute(RequestReaction chat) {
            super.onPostExecute(chat);

            Timber.d("owner profile pic set");

            if(chat != null){
                // Appends and posts like the direct path in onReceive, but through a
                // NotificationUtils instance.
                RequestReaction.notificationRequestMessages.add(chat);
                new NotificationUtils(contextWeakReference.get(), 9).sendOnMessagingStyleNotification(chat);
            }

        }
    }
}
