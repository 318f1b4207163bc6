/*
 * Keeps one shared OkHttpClient and Retrofit, built once when the class loads. Unauthenticated
 * services are created from them directly. Authenticated services come from copies of both that
 * add a bearer-token interceptor and CustomAuthenticator. The server address comes from a system
 * property when set, otherwise from a fixed default. Static fields initialise in source order, so
 * the URL and the client exist before the Retrofit that uses them.
 */
package alex.mkeja.retrofit;

import alex.mkeja.R;
import alex.mkeja.accessttoken.TokenManager;
import alex.mkeja.signup.KotlinRetrofitInterface;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitBuilder {

    /** System property naming the server's address; the tests and the start point it at the stand-in server. */
    public static final String SERVER_SETTING = "mkeja.server.url";

    /**
     * Read once at class load, so setting the property afterwards does not change the shared
     * Retrofit.
     */
    public static final String BASE_URL = serverUrl("https://www.rentals.example/api/");

    /** The address SERVER_SETTING names, else the given one. */
    public static String serverUrl(String defaultUrl) {
        return System.getProperty(SERVER_SETTING, defaultUrl);
    }

    /**
     * Must stay declared above retrofit: buildRetrofit reads this field, and moving it below would
     * pass null to Retrofit.Builder.client, which throws.
     */
    private static final OkHttpClient client = buildClient();

    public static final Retrofit retrofit = buildRetrofit();

    private static OkHttpClient buildClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // addHeader appends rather than replaces, so a request that already sets
                    // Accept carries both values. Connection: close asks for the connection not to
                    // be kept open.
                    Request newRequest = chain.request().newBuilder()
                            .addHeader("Accept", "application/json")
                            .addHeader("Connection","close")
                            .build();
                    return chain.proceed(newRequest);
                })
                .retryOnConnectionFailure(true)
                .connectTimeout(5, TimeUnit.MINUTES)
                .writeTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES)
                .build();
    }

    private static  Retrofit buildRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                // Callbacks on the main thread, as Retrofit gives them on Android (it does not take this host's JVM for one).
                .callbackExecutor(command -> new android.os.Handler(android.os.Looper.getMainLooper()).post(command))
                .build();
    }

    public  static <T> T createService(Class<T> serviceClass) {
        return retrofit.create(serviceClass);
    }


    public  static Retrofit getRetrofit(){
        return retrofit;
    }

    public static <T> T createServiceWithAuth(Context context,
                                                     Class<T> serviceClass, TokenManager tokenManager) {
        // newBuilder keeps the shared client's settings and its header interceptor and shares its
        // connection pool. Accept and Connection are therefore added first, then the token. Each
        // call builds a new client and Retrofit.
        OkHttpClient newClient = client.newBuilder()
                .addInterceptor(chain -> {
                    Request.Builder builder = chain.request().newBuilder();
                    // The token is read on every request, not when the service is made, so a token
                    // saved after a refresh is used by the next request. With no token or no
                    // access token, the request goes out without Authorization.
                    if(tokenManager.getToken(context) != null && tokenManager.getToken(context).getAccessToken() != null){
                        builder.addHeader("Authorization", "Bearer " + tokenManager.getToken(context).getAccessToken());
                    }
                    return chain.proceed(builder.build());
                })
                .authenticator(CustomAuthenticator.getInstance(context, tokenManager))
                .build();
        // The copy keeps the base URL, the Gson converter and the main-thread callback executor,
        // and swaps only the client.
        Retrofit newRetrofit = retrofit.newBuilder()
                .client(newClient)
                .build();
        return newRetrofit.create(serviceClass);
    }


    /**
     * The TokenManager reads from the private shared-preferences file named by the
     * shared_preferences string resource.
     */
    public static LocationApiInterface getAuthApiInterface(Context context){
         return createServiceWithAuth(context, LocationApiInterface.class,
                 TokenManager.getInstance(context.getSharedPreferences(context.getString(R.string.shared_preferences), Context.MODE_PRIVATE)));

    }


    public static KotlinRetrofitInterface getAuthKotlinRetrofitInterface(Context context){
        return createServiceWithAuth(context, KotlinRetrofitInterface.class, TokenManager.getInstance(context.getSharedPreferences(
                context.getString(R.string.shared_preferences), Context.MODE_PRIVATE)));
    }

    public static KotlinRetrofitInterface getUnAuthenticatedKotlinInterface(){
         return createService(KotlinRetrofitInterface.class);
    }

    public static LocationApiInterface getUnAuthenticatedInterface(){
        return createService(LocationApiInterface.class);
    }



}
