/*
 * Handles 401 replies on any client this authenticator is attached to. After two responses in one
 * chain it logs the user out and gives up. Otherwise it posts the stored refresh token through the
 * plain service, saves the new token and retries the request with it. A failed refresh also logs
 * out through CurrentUser with empty listeners. A single shared instance is created by the first
 * getInstance call.
 */
package alex.mkeja.retrofit;

import alex.mkeja.accessttoken.AccessToken;
import alex.mkeja.accessttoken.TokenManager;
import alex.mkeja.userlisteners.LogoutListener;
import alex.mkeja.userpackage.CurrentUser;

import android.content.Context;

import java.io.IOException;

import javax.annotation.Nullable;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import timber.log.Timber;

public class CustomAuthenticator implements Authenticator {
    private TokenManager tokenManager;
    private Context context;
    private static CustomAuthenticator INSTANCE = null;


    private CustomAuthenticator(Context context, TokenManager tokenManager){
        this.tokenManager = tokenManager;
        this.context = context;
    }


    /**
     * Later calls return the first instance and ignore the context and token manager they pass in.
     */
    public static synchronized CustomAuthenticator getInstance(Context context, TokenManager tokenManager){
        if (INSTANCE == null) INSTANCE = new CustomAuthenticator(context, tokenManager);
        return INSTANCE;
    }




    @Nullable
    @Override
    public Request authenticate(Route route, Response response) throws IOException {
         Timber.d("Custom authenticator called");
         // The first 401 has no prior response, so the count is 1 and a refresh is tried. If the
         // retried request also gets a 401, its prior response is the first one, so the count is 2
         // and this branch stops retrying.
         if (responseCount(response) >= 2) {
             Timber.d("Max response count reached");

             CurrentUser.logout(context, new LogoutListener() {
                 @Override
                 public void onLogoutSuccess() {

                 }

                 @Override
                 public void onLogoutFail(String error) {

                 }
             });
             return null; // If we've failed 2 times, give up.
         }

        AccessToken accessToken = tokenManager.getToken(context);

        // The plain service has no authenticator, so a 401 on the refresh call itself comes back
        // as an unsuccessful response instead of re-entering this method.
        LocationApiInterface apiService = RetrofitBuilder.createService(LocationApiInterface.class);



        if(accessToken != null){

            //call the refresh token request here directly
            retrofit2.Response<AccessToken> tokenResponse = apiService.refresh(accessToken.getRefreshToken()).execute();

            if(tokenResponse.isSuccessful()){

                //if successful, retry with the new token
                 Timber.d("response was successful");
                 // The token is saved before the retry so that the bearer interceptor reads the
                 // new token on every later request.
                 tokenManager.saveToken(context, tokenResponse.body());

                // header replaces the old Authorization value instead of adding a second one
                // beside it.
                return response.request().newBuilder()
                        .header("Authorization", "Bearer " + tokenResponse.body().getAccessToken())
                        .build();

            }else{
                 Timber.d("response was not successful");
                 CurrentUser.logout(context, new LogoutListener() {
                     @Override
                     public void onLogoutSuccess() {

                     }

                     @Override
                     public void onLogoutFail(String error) {

                     }
                 });
                 return null;
            }

        }else{

            return null;
        }

    }



    private int responseCount(Response response) {
        int result = 1;
        while ((response = response.priorResponse()) != null) {
            result++;
        }
        return result;
    }


}
