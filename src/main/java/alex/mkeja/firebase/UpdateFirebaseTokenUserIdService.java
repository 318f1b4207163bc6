/*
 * A started service that sends the locally stored Firebase token to the server for the logged-in
 * user and then stops itself. onStartCommand reads the saved token. With no token, or with no
 * logged-in user, the service stops at once. Otherwise an asynchronous Retrofit call is queued,
 * and either callback logs the outcome and calls stopSelf.
 */
package alex.mkeja.firebase;

import alex.mkeja.retrofit.RetrofitBuilder;
import alex.mkeja.retrofit.ServerResponse;
import alex.mkeja.userpackage.CurrentUser;
import alex.mkeja.utility.Utility;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateFirebaseTokenUserIdService extends Service {
    private final String TAG = getClass().getSimpleName();
    public UpdateFirebaseTokenUserIdService() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String firebaseToken = Utility.getFirebaseToken(this);
        if(firebaseToken != null)
            updateFirebaseTokenUserId(firebaseToken);
        else
            stopSelf();
        // START_STICKY asks the system to recreate the service after it is killed. onStartCommand
        // ignores the intent, which may then be null, and simply reads the stored token again.
        return START_STICKY;
    }

    private void updateFirebaseTokenUserId(String token) {
        if(CurrentUser.isLoggedIn(this)) {
            Log.d(this.TAG, "send firebase token to server");
            // enqueue runs the request off the main thread, and Retrofit on Android delivers the
            // callbacks on the main thread, which is where stopSelf is called.
            RetrofitBuilder.getAuthApiInterface(this)
                           .sendFirebaseTokenToServer(token)
                           .enqueue(new Callback<ServerResponse>() {
                               @Override
                               public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                                   if (response.isSuccessful()) {
                                       Log.d(TAG, "firebase token user id updated successfully");
                                   } else {
                                       try {
                                           // errorBody().string() reads the error body and can
                                           // throw IOException, which is only printed.
                                           Log.d(TAG, "Firebase token could not be updated because : " + response.errorBody().string());
                                       } catch (IOException e) {
                                           e.printStackTrace();
                                       }
                                   }
                                   stopSelf();//terminate service
                               }

                               @Override
                               public void onFailure(Call<ServerResponse> call, Throwable t) {
                                   Log.e(TAG, "Firebase token send to server error :" + t.getMessage());
                                   t.printStackTrace();
                                   stopSelf();//terminate service
                               }
                           });
        } else {
            stopSelf();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound, only started.
        return null;
    }
}
