/*
 * Holds a user's profile fields, filled by Gson from snake_case JSON keys, plus a profile icon
 * built from a bitmap and left out of serialization. Users are ordered by numeric user id. A
 * static helper asks the server to record the logged-in user's status and reports the outcome
 * through an activity-result style callback.
 */
package alex.mkeja.userpackage;

import alex.mkeja.listeners.OnActivityResultListener;
import alex.mkeja.retrofit.RetrofitBuilder;
import alex.mkeja.retrofit.ServerResponse;
import alex.mkeja.utility.Utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.IconCompat;

import com.google.gson.annotations.SerializedName;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import alex.mkeja.propertylisteners.RemoteCallListener;

public class User implements Comparable {
    private static final String TAG = "User";
    @SerializedName("username")
    private String username;
    @SerializedName("user_id")
    private int userId;
    @SerializedName("phone_number")
    private String phoneNumber;
    @SerializedName("email")
    private String email;
    @SerializedName("profile_picture")
    private String profilePic;
    @SerializedName("date")
    private String date;
    @SerializedName("owner_id")
    private int ownerId;

    public static String DEFAULT_ACCOUNT_PICTURE_BLACK = "res:/2131689472";

    /**
     * ownerId is not set here and stays 0.
     */
    public User(int userId, String phoneNumber, String username, String email, String profilePic, String date) {
        this.username = username;
        this.userId = userId;
        this.phoneNumber = phoneNumber;
        this.email = email;
        this.profilePic = profilePic;
        this.date = date;
    }

    private static Call<User> enrollUserCall;

    /**
     * Gson skips transient fields, so the icon is never read from or written to JSON; the getter
     * returns null until the setter runs.
     */
    private transient IconCompat profileIconCompat;

    /**
     * Leaves ints at 0 and strings at null until setters or Gson fill them.
     */
    public User() {
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public IconCompat getProfileIconCompat() {
        return profileIconCompat;
    }

    /**
     * Builds a new icon from the bitmap on each call, replacing the previous one.
     */
    public void setProfileIconCompat(Bitmap profilePicBitmap) {
        this.profileIconCompat = IconCompat.createWithBitmap(profilePicBitmap);
    }

    @NonNull
    @Override
    public String toString() {
        // Multi-line summary for logs covering every serialized field but not the icon.
        return "\nUser Id: " + getUserId() +
                "\n Username: " + getUsername() +
                "\n Phone Number: " + getPhoneNumber() +
                "\n Email: " + getEmail() +
                "\n Profile Pic: " + getProfilePic() +
                "\n Date: " + getDate() +
                "\n Owner Id: " + getOwnerId();
    }

    /**
     * Casts without checking, so comparing against anything but a User throws ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        User u = (User) o;
        // Explicit comparisons instead of subtraction keep extreme ids ordered correctly; ids 3
        // and 7 give -1.
        if (getUserId() > u.getUserId())
            return 1;
        else if (u.getUserId() == getUserId())
            return 0;
        else
            return -1;
    }

    /**
     * Sends getLoggedInUserId, which is -1 when nobody is logged in, so the request still goes out
     * in that case.
     */
    public static void writeUserStatusToFirebaseDatabase(Context context, int requestCode,
                                                         OnActivityResultListener onActivityResultListener){
        RetrofitBuilder.getAuthApiInterface(context)
                .writeUserStatusToFirebaseDatabase(CurrentUser.getLoggedInUserId(context))
                .enqueue(new Callback<ServerResponse>() {
                    @Override
                    public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                        // Any HTTP 2xx counts as success; the response body is not inspected.
                        if (response.isSuccessful()){
                            // An empty Intent gives the listener non-null data on success.
                            Intent data = new Intent();
                            onActivityResultListener.onActivityResult(requestCode, Activity.RESULT_OK, data);
                        }else {
                            // REMOTE_RESULT_ERROR differs from RESULT_OK (-1), RESULT_CANCELED (0) and
                            // RESULT_FIRST_USER (1). It comes with null data for both HTTP errors
                            // and network failures.
                            onActivityResultListener.onActivityResult(requestCode, RemoteCallListener.REMOTE_RESULT_ERROR, null);
                        }
                    }

                    @Override
                    public void onFailure(Call<ServerResponse> call, Throwable t) {
                        // The listener hears of the failure before the no-internet handling and
                        // logging run.
                        onActivityResultListener.onActivityResult(requestCode, RemoteCallListener.REMOTE_RESULT_ERROR, null);
                        Utility.handleNoInternet(context, t);
                        t.printStackTrace();
                    }
                });
    }
}
