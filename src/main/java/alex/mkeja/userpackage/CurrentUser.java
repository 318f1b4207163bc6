package alex.mkeja.userpackage;

import alex.mkeja.R;
import alex.mkeja.accessttoken.TokenManager;
import alex.mkeja.signup.SignIn;
import alex.mkeja.userlisteners.LogoutListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.google.firebase.auth.FirebaseAuth;

import timber.log.Timber;

/**
 * Static helpers around the signed-in user. Every call builds a new UserRepository and reads the
 * stored user again.
 */
public class CurrentUser {
    private static final String TAG = "CurrentUser";

    /**
     * Calls the repo, gets the logged in user or null if no one is logged
     * in and returns the user.
     *
     * @return the currently logged in user
     * or null if no user is logged in
     */
    public static User getCurrentUser(Context context) {
        return new UserRepository(context).getUserDaoKotlin().getUser();
    }

    public static boolean isLoggedIn(Context context) {
        return new UserRepository(context).getUserDaoKotlin().getUser() != null;
    }

    /**
     * Returns -1 when nobody is logged in. Otherwise the stored user is read twice: once for the
     * check and once for the id.
     */
    public static int getLoggedInUserId(Context context) {
        if (isLoggedIn(context))
            return getCurrentUser(context).getUserId();
        return -1;
    }

    /**
     * Signs out of Firebase, deletes local users, then logs out of Facebook if a token exists. The
     * listener may be null, and when present it always receives onLogoutSuccess.
     */
    public static void logout(Context context, LogoutListener LogoutListener) {
        FirebaseAuth.getInstance().signOut();

        // clear all user details and session information
        new UserRepository(context).deleteAllUsers();
        TokenManager.getInstance(context.getSharedPreferences(context.getString(R.string.shared_preferences), Context.MODE_PRIVATE))
                .deleteToken(context);

        // clear unwanted facebook login details
        if (AccessToken.getCurrentAccessToken() != null)
            LoginManager.getInstance().logOut();

        if (LogoutListener != null)
            LogoutListener.onLogoutSuccess();
    }

    /**
     * This helper method removes all access tokens and data permissions from the current user account
     *
     * @param logoutListener callback to alert the user that process was successful or not
     */
    private static void disconnectFromFacebook(LogoutListener logoutListener) {
        // With no Facebook token there is nothing to revoke, so success is reported at once. The
        // listener must be non-null here.
        if (AccessToken.getCurrentAccessToken() == null) {
            logoutListener.onLogoutSuccess();
            return;
        }

        // DELETE on /me/permissions revokes the app's permissions before the local Facebook logout
        // in the callback.
        new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                "/me/permissions/",
                null,
                HttpMethod.DELETE,
                response -> {
                    Timber.d("Successfully logged out from the user using graph request");
                    if (LoginManager.getInstance() != null) LoginManager.getInstance().logOut();
                    logoutListener.onLogoutSuccess();
                }
        ).executeAsync();
    }

    /**
     * The result returns to the activity's onActivityResult with requestCode. Extras are optional.
     */
    public static void login(Activity activity, int requestCode, Bundle extras) {
        Intent loginIntent = new Intent(activity, SignIn.class);

        if (extras != null) {
            loginIntent.putExtras(extras);
        }

        activity.startActivityForResult(loginIntent, requestCode);
    }

    /**
     * Same as the activity variant, but the result is delivered to the fragment.
     */
    public static void login(Fragment fragment, int requestCode, Bundle extras) {
        Intent loginIntent = new Intent(fragment.getContext(), SignIn.class);

        if (extras != null) {
            loginIntent.putExtras(extras);
        }

        fragment.startActivityForResult(loginIntent, requestCode);
    }
}
