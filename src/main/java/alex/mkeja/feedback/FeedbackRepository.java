/*
 * Sends feedback text to the server through the Retrofit client and reports the outcome to a
 * caller-supplied listener using an activity-result style callback. The request is queued
 * asynchronously with the logged-in user's id. Each outcome is passed on with the caller's request
 * code: directly as RESULT_OK on success, and through Utility helpers on a server error or a
 * failure.
 */
package alex.mkeja.feedback;

import alex.mkeja.listeners.OnActivityResultListener;
import alex.mkeja.retrofit.RetrofitBuilder;
import alex.mkeja.retrofit.ServerResponse;
import alex.mkeja.userpackage.CurrentUser;
import alex.mkeja.utility.Utility;

import android.app.Activity;
import android.content.Context;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class FeedbackRepository {
    public FeedbackRepository() {
    }

    public void sendFeedback(Context context, String feedback, int requestCode, OnActivityResultListener remoteCallListener) {

        // The unauthenticated interface is used, yet the user id is still read from CurrentUser
        // with the given context.
        RetrofitBuilder.getUnAuthenticatedInterface().saveFeedback(CurrentUser.getLoggedInUserId(context), feedback).enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                if (response.isSuccessful()) {
                    // No Intent data is passed, so the listener learns only the request code and
                    // the result code.
                    remoteCallListener.onActivityResult(requestCode, Activity.RESULT_OK, null);
                } else {
                    try {
                        Timber.d("could not send feedback reply because : %s", response.errorBody().string());
                        Utility.callRemoteCallListenerErrorOnResponseError(context, response, requestCode, remoteCallListener);
                    } catch (IOException e) {
                        Utility.callRemoteCallListenerErrorOnResponseException(context, e, requestCode, remoteCallListener);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                // Runs on transport failures such as no network, where no HTTP response exists.
                // The throwable goes to the no-internet handler first and is then reported to the
                // listener.
                Utility.handleNoInternet(context, t);
                Timber.d("could not send feedback reply because: %s ", t.getMessage());
                t.printStackTrace();
                Utility.callRemoteCallListenerErrorOnResponseException(context, t, requestCode, remoteCallListener);
            }
        });
    }
}
