/*
 * Declares four form-encoded POST calls, for login, social sign-in, registration and token
 * refresh, each decoding the reply into an AccessToken. Retrofit builds the implementation from
 * these annotations, with each path resolved relative to the base URL.
 */
package alex.mkeja.retrofit;

import alex.mkeja.accessttoken.AccessToken;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {

    @FormUrlEncoded
    @POST("login")
    Call<AccessToken> login(@Field("username") String username, @Field("password") String password);


    @FormUrlEncoded
    @POST("social_auth")
    Call<AccessToken> socialAuth(@Field("name") String name, @Field("email") String email, @Field("provider") String provider,
                                 @Field("provider_user_id") String provider_user_id);


    @FormUrlEncoded
    @POST("register")
    Call<AccessToken> register(@Field("name") String name, @Field("email") String email, @Field("password") String password);

    @FormUrlEncoded
    @POST("refresh_token")
    Call<AccessToken> refresh(@Field("refresh_token") String refresh_token);

}
