/*
 * Started service that reports a property view to the server. Each start reads the property id
 * from the intent, attaches the logged-in user's id or -1 for a guest, and enqueues an
 * authenticated Retrofit call. Unlike the like services, it passes the start id as a parameter,
 * not through a field. Every response or failure ends with stopSelf for that start, and onDestroy
 * cancels the call still held.
 */
package alex.mkeja.services;

import alex.mkeja.R;
import alex.mkeja.retrofit.RetrofitBuilder;
import alex.mkeja.retrofit.ServerResponse;
import alex.mkeja.userpackage.CurrentUser;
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

public class PropertyViewService extends Service
{
    private final String TAG = getClass().getSimpleName();
    private int propertyId;
    private Call<ServerResponse> call;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        if (intent == null)
        {
            // A null intent stops this start and returns START_NOT_STICKY so the system does not
            // recreate the service for it.
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        propertyId = intent.getIntExtra(getString(R.string.property_id), -1);
        // The start id goes straight to the method, so each callback stops the start that created
        // it.
        registerPropertyView(startId);
        return START_STICKY;
    }

    private void registerPropertyView(final int startId)
    {
        // -1 stands in for a guest, so views are reported whether or not anyone is logged in.
        int userId = -1;
        if (CurrentUser.isLoggedIn(this))
        {
            userId = CurrentUser.getLoggedInUserId(this);
        }

        // Only the newest call stays in the field, so onDestroy cancels that one.
        call = RetrofitBuilder.getAuthApiInterface(this).registerPropertyView(propertyId,userId);
        call.enqueue(new Callback<ServerResponse>()
        {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response)
            {
                if (response.isSuccessful())
                {
                    Log.d(TAG, "Property view registered");
                }
                else
                {
                    try
                    {
                        // A 401 is logged, then the error body is logged as well, since both sit
                        // in the same try block.
                        if (response.code() == 401)
                        {
                            Log.d(TAG, "Sorry you are not authorized to perform this action");
                        }
                        Log.d(TAG, "Property could not be liked because : " + response.errorBody().string());
                    } catch (IOException e1)
                    {
                        // A failed body read stops the service here, and stopSelf below runs again
                        // with the same start id.
                        stopSelf(startId);
                        e1.printStackTrace();
                    }
                }

                stopSelf(startId);
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t)
            {
                // onFailure handles network errors and cancellations by onDestroy, ending with
                // stopSelf for this start.
                Utility.handleNoInternet(PropertyViewService.this, t);
                Log.d(TAG, "Property like error : " + t.getMessage());
                t.printStackTrace();
                stopSelf(startId);
            }
        });
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (call != null)
        {
            call.cancel();
            call = null;
        }
    }
    @Nullable
    @Override
    public IBinder onBind(Intent intent)
    {
        // Binding is not supported; the service runs only through startService.
        return null;
    }

}
