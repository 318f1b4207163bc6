/*
 * Builds a Retrofit for the given base URL on each call, over a new OkHttpClient with
 * ConnectivityInterceptor and five-minute connect and read timeouts. This is separate from the
 * shared client in RetrofitBuilder. Gson decodes the bodies, and the RxJava2 adapter lets service
 * methods return RxJava types as well as Call.
 */
package alex.mkeja.retrofit;

import android.content.Context;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {


    public static Retrofit getApiClient(Context context, String base_url){

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new ConnectivityInterceptor(context))
                .connectTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES)
                .build();


        // base_url must end in a slash, or Retrofit.Builder.baseUrl throws
        // IllegalArgumentException.
        return new Retrofit.Builder()
                .baseUrl(base_url)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();


    }


}
