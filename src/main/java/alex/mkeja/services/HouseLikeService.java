/*
 * Started service that registers a property like on the server. Each start stores the property id
 * and start id in fields, then enqueues an authenticated Retrofit call that captures both. On
 * success the device subscribes to that property's Firebase topic. Every outcome stops the service
 * for that start id, so it stops once the most recent start's call completes, and onDestroy
 * cancels the call still held.
 */
package alex.mkeja.services;

import alex.mkeja.R;
import alex.mkeja.retrofit.RetrofitBuilder;
import alex.mkeja.retrofit.ServerResponse;
import alex.mkeja.utility.Utility;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class HouseLikeService extends Service
{
    private final String TAG = getClass().getSimpleName();
    private int propertyId;
    private Call<ServerResponse> call;
    private int currentStartId;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // With no intent this start stops and returns START_NOT_STICKY, so the system will not
        // recreate the service for it; normal starts return START_STICKY.
        if (intent == null)
        {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // Without the extra the id is -1 and is still sent to the server.
        propertyId = intent.getIntExtra(getString(R.string.property_id), -1);
        currentStartId = startId;
        registerPropertyLike();
        return START_STICKY;
    }

    private void registerPropertyLike()
    {
        Timber.d("register property like");
        // The locals freeze this start's property and start id for the callback, since a later
        // start rewrites both fields before this call finishes.
        final int likedPropertyId = propertyId;
        final int likeStartId = currentStartId;
        // The field is read directly here, but it matches likedPropertyId because nothing runs in
        // between.
        call = RetrofitBuilder.getAuthApiInterface(this).registerPropertyLike(propertyId);
        call.enqueue(new Callback<ServerResponse>()
        {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response)
            {
                if (response.isSuccessful())
                {
                    Log.d(TAG, "Property liked. Property Id: " + likedPropertyId);
                    Utility.subscribeToFirebasePropertyTopic(likedPropertyId);
                }
                else
                {

                    // A 401 only logs; like other failures, it neither subscribes to the topic nor
                    // retries.
                    if (response.code() == 401)
                    {
                        Log.d(TAG, "Sorry you are not authorized to perform this action");
                    }
                    else
                    {
                        try
                        {
                            // If reading the error body fails, the catch stops the service and
                            // stopSelf below runs too, both with the same start id.
                            Log.d(TAG, "Property could not be liked because : " + response.errorBody().string());
                        } catch (IOException e1)
                        {
                            stopSelf(likeStartId);
                            e1.printStackTrace();
                        }
                    }//end else block
                }

                stopSelf(likeStartId);
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t)
            {
                // Network errors and cancellation by onDestroy both arrive here, and both end with
                // stopSelf for this start.
                Utility.handleNoInternet(HouseLikeService.this, t);
                Log.d(TAG, "Property like error : " + t.getMessage());
                t.printStackTrace();
                stopSelf(likeStartId);
            }
        });
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (call != null)
        {
            // Only the latest call is held, so only that one is cancelled when the service is
            // destroyed.
            call.cancel();
            call = null;
        }
    }
    @Nullable
    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }
}
