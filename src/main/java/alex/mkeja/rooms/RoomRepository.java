/*
 * Fetches the full room list over Retrofit and reports it through an OnActivityResultListener as
 * if it were an activity result, tagged with the caller's request code. Success delivers RESULT_OK
 * with the rooms as a serializable extra. An error response or a network failure is handed to
 * Utility's error helpers instead.
 */
package alex.mkeja.rooms;

import alex.mkeja.R;
import alex.mkeja.listeners.OnActivityResultListener;
import alex.mkeja.retrofit.RetrofitBuilder;
import alex.mkeja.utility.Utility;

import android.app.Activity;
import android.content.Intent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class RoomRepository {

    public void getAllRooms(Activity activity , int requestCode , OnActivityResultListener onActivityResultListener){
        Call<List<RoomKotlin>> call = RetrofitBuilder.getAuthApiInterface(activity).getAllRooms(0,0);
        call.enqueue(new Callback<List<RoomKotlin>>() {
            @Override
            public void onResponse(Call<List<RoomKotlin>> call, Response<List<RoomKotlin>> response) {
                if(response.isSuccessful()){
                    // Copied into an ArrayList because the list is put into the intent as a
                    // Serializable extra.
                    ArrayList<RoomKotlin> rooms = new ArrayList<>(response.body());
                    Timber.d("Rooms size: %s",rooms.size());

                    Intent intent = new Intent();
                    intent.putExtra(activity.getString(R.string.rooms),rooms);
                    onActivityResultListener.onActivityResult(requestCode, Activity.RESULT_OK,intent);
                }else {
                    try {
                        // Reading the error body can throw IOException; in that case the exception
                        // path reports the failure instead of the response path.
                        Timber.d("could not get all rooms because : %s",response.errorBody().string());
                        Utility.callRemoteCallListenerErrorOnResponseError(activity,response,requestCode,onActivityResultListener);

                    } catch (IOException e) {
                        Utility.callRemoteCallListenerErrorOnResponseException(activity,e,requestCode,onActivityResultListener);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<RoomKotlin>> call, Throwable t) {
                // Runs on transport failures such as a lost connection. Non-2xx responses arrive
                // in onResponse instead.
                Utility.handleNoInternet(activity,t);
                Timber.d("get all properties error: %s",t.getMessage());
                t.printStackTrace();
                Utility.callRemoteCallListenerErrorOnResponseException(activity,t,requestCode,onActivityResultListener);
            }
        });
    }
}
