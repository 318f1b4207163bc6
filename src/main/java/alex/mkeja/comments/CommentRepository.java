/*
 * Wraps the comment endpoints: loading a preview batch of a property's comments, posting a
 * comment, posting a reply and deleting a comment. Each method enqueues one Retrofit call and
 * reports to OnActivityResultListener.onActivityResult with the caller's requestCode. Success
 * gives RESULT_OK. Error responses go to one Utility helper, and exceptions go to another, both
 * when an error body cannot be read and when the call fails outright. Only the preview uses the
 * unauthenticated interface; the other three go through getAuthApiInterface(context). No state is
 * kept between calls, so one instance can serve any number of requests.
 */
package alex.mkeja.comments;

import alex.mkeja.R;
import alex.mkeja.listeners.OnActivityResultListener;
import alex.mkeja.retrofit.NetworkUtil;
import alex.mkeja.retrofit.RetrofitBuilder;
import alex.mkeja.retrofit.ServerResponse;
import alex.mkeja.subscriptionplans.Plan;
import alex.mkeja.utility.Utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class CommentRepository {


     /**
      * Loads the first preview batch of a property's comments without authentication and reports
      * to the listener under requestCode.
      */
     public void fetchPreviewPropertyComments(Context context, final int propertyId, final int requestCode, OnActivityResultListener onActivityResultListener) {

        // Always asks from start 0, so only the first batch of comments can appear in the preview.
        Call<List<Comment>> call = RetrofitBuilder.getUnAuthenticatedInterface().getPropertyComments(propertyId,0, (int) Plan.PaymentConstants.PROPERTY_COMMENTS_PREVIEW_BATCH_SIZE);
        call.enqueue(new Callback<List<Comment>>() {

            @Override
            public void onResponse(Call<List<Comment>> call, Response<List<Comment>> response) {
                Timber.d("on response. property id: %s",propertyId);
                if (response.isSuccessful()){
                    List<Comment> comments = response.body();
                    Timber.d("on response successful. Size: %s",comments.size());
                    // The Intent is built even for an empty result, so success always reports
                    // RESULT_OK. With no comments the extra is simply absent, and the receiver
                    // must treat a missing extra as an empty list.
                    Intent data = new Intent();

                    if (comments.size() > 0) {
                        Timber.d("comments of size: %s fetched",comments.size());
                        // The List is copied into an ArrayList, a concrete Serializable type that
                        // putExtra accepts, stored under the comments string resource as key.
                        data.putExtra(context.getString(R.string.comments), new ArrayList<>(comments));
                    }
                    onActivityResultListener.onActivityResult(requestCode, Activity.RESULT_OK,data);

                } else {
                    try {
                        // If reading the error body throws, control moves to the exception helper
                        // instead of the response helper, so the failure is still handed to one of
                        // the two helpers.
                        Timber.d("could not get property comments because : %s",response.errorBody().string());
                        Utility.callRemoteCallListenerErrorOnResponseError(context,response,requestCode,onActivityResultListener);
                    } catch (IOException e) {
                        Utility.callRemoteCallListenerErrorOnResponseException(context,e,requestCode,onActivityResultListener);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<Comment>> call, Throwable t) {
                // handleNoInternet gets the Throwable before the listener's error helper runs;
                // every onFailure in this class keeps that order.
                Utility.handleNoInternet(context,t);
                Timber.d("get all properties error: %s", t.getMessage());
                t.printStackTrace();
                Utility.callRemoteCallListenerErrorOnResponseException(context,t,requestCode,onActivityResultListener);
            }
        });
    }

    /**
     * Checks connectivity before sending. Offline, only a Toast is shown and the listener is never
     * called, so callers waiting on requestCode get no result.
     */
    public void submitPropertyComment(Context context, final int propertyId, String comment, final int requestCode, OnActivityResultListener onActivityResultListener) {
        if (!NetworkUtil.isOnline(context)) {
            Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
            return;
        }

        Call<ServerResponse> call = RetrofitBuilder.getAuthApiInterface(context).sendPropertyComment(propertyId,comment);
        call.enqueue(new Callback<ServerResponse>() {

            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {

                if (response.isSuccessful()) {
                    // No data Intent is sent; RESULT_OK alone tells the caller the comment was
                    // accepted.
                    onActivityResultListener.onActivityResult(requestCode,Activity.RESULT_OK,null);
                } else {
                    try {
                        Timber.d("could not send property comment because : %s",response.errorBody().string());
                        Utility.callRemoteCallListenerErrorOnResponseError(context,response,requestCode,onActivityResultListener);
                    } catch (IOException e) {
                        Utility.callRemoteCallListenerErrorOnResponseException(context,e,requestCode,onActivityResultListener);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                Utility.handleNoInternet(context,t);
                Timber.d("could not send property comment because: %s ",t.getMessage());
                t.printStackTrace();
                Utility.callRemoteCallListenerErrorOnResponseException(context,t,requestCode,onActivityResultListener);
            }
        });
    }

    /**
     * Unlike submitPropertyComment there is no connectivity check here, so an offline attempt is
     * enqueued anyway and ends in onFailure.
     */
    public void sendCommentReply(Context context, final int commentId, String reply, final int requestCode, OnActivityResultListener onActivityResultListener){
        Call<ServerResponse> call = RetrofitBuilder.getAuthApiInterface(context).sendCommentReply(commentId,reply);
        call.enqueue(new Callback<ServerResponse>() {

            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {

                if (response.isSuccessful()) {
                    onActivityResultListener.onActivityResult(requestCode,Activity.RESULT_OK,null);
                } else {
                    try {
                        Timber.d("could not send comment reply because : %s",response.errorBody().string());
                        Utility.callRemoteCallListenerErrorOnResponseError(context,response,requestCode,onActivityResultListener);
                    } catch (IOException e) {
                        Utility.callRemoteCallListenerErrorOnResponseException(context,e,requestCode,onActivityResultListener);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                Utility.handleNoInternet(context,t);
                Timber.d("could not send comment reply because: %s ",t.getMessage());
                t.printStackTrace();
                Utility.callRemoteCallListenerErrorOnResponseException(context,t,requestCode,onActivityResultListener);
            }
        });
    }

    /**
     * On success the caller's data Intent is passed back unchanged, so whatever the caller stored
     * in it arrives with the result; the failure paths do not pass it on.
     */
    public void deleteComment(    Context context,
                        final Intent data,
                        final int commentId,
                        final int requestCode,
                       OnActivityResultListener onActivityResultListener) {
        Call<ServerResponse> call = RetrofitBuilder.getAuthApiInterface(context).deleteComment(commentId);
        call.enqueue(new Callback<ServerResponse>() {

            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {

                if (response.isSuccessful()) {
                    onActivityResultListener.onActivityResult(requestCode,Activity.RESULT_OK, data);
                } else {
                    try {
                        Timber.d("could not delete comment reply because : %s",response.errorBody().string());
                        Utility.callRemoteCallListenerErrorOnResponseError(context,response,requestCode,onActivityResultListener);
                    } catch (IOException e) {
                        Utility.callRemoteCallListenerErrorOnResponseException(context,e,requestCode,onActivityResultListener);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                Utility.handleNoInternet(context,t);
                Timber.d("could not delete comment reply because: %s ",t.getMessage());
                t.printStackTrace();
                Utility.callRemoteCallListenerErrorOnResponseException(context,t,requestCode,onActivityResultListener);
            }
        });
    }

}
