package alex.mkeja.retrofit;

import java.io.IOException;

/**
 * Extends IOException so it can be thrown from an OkHttp interceptor. It then reaches callers
 * through Retrofit's onFailure or execute like any network error.
 */
public class NoConnectivityException extends IOException {
    // You can send any message whatever you want from here.
    @Override
    public String getMessage() {
        // The same text is returned whatever message was passed in.
        return "No connectivity exception";
    }
}
