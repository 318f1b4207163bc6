package alex.mkeja.accessttoken;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the signed-in user's tokens in the app's shared preferences. A single instance is kept,
 * bound to the preferences passed first (RetrofitBuilder passes the app's shared preferences file).
 * Writes use commit() so a token saved by CustomAuthenticator on a network thread is read back by
 * the next request at once.
 */
public class TokenManager {
    private static final String KEY_TOKEN_TYPE = "TOKEN_TYPE";
    private static final String KEY_EXPIRES_IN = "EXPIRES_IN";
    private static final String KEY_ACCESS_TOKEN = "ACCESS_TOKEN";
    private static final String KEY_REFRESH_TOKEN = "REFRESH_TOKEN";

    private static TokenManager INSTANCE = null;

    private final SharedPreferences prefs;

    private TokenManager(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static synchronized TokenManager getInstance(SharedPreferences prefs) {
        if (INSTANCE == null) INSTANCE = new TokenManager(prefs);
        return INSTANCE;
    }

    /**
     * A null token leaves the stored one untouched.
     */
    public void saveToken(Context context, AccessToken token) {
        if (token == null) return;
        prefs.edit()
                .putString(KEY_TOKEN_TYPE, token.getTokenType())
                .putLong(KEY_EXPIRES_IN, token.getExpiresIn())
                .putString(KEY_ACCESS_TOKEN, token.getAccessToken())
                .putString(KEY_REFRESH_TOKEN, token.getRefreshToken())
                .commit();
    }

    public void deleteToken(Context context) {
        prefs.edit()
                .remove(KEY_TOKEN_TYPE)
                .remove(KEY_EXPIRES_IN)
                .remove(KEY_ACCESS_TOKEN)
                .remove(KEY_REFRESH_TOKEN)
                .commit();
    }

    /**
     * Returns null when no access token is stored.
     */
    public AccessToken getToken(Context context) {
        String accessToken = prefs.getString(KEY_ACCESS_TOKEN, null);
        if (accessToken == null) return null;
        return new AccessToken(prefs.getString(KEY_TOKEN_TYPE, null),
                prefs.getLong(KEY_EXPIRES_IN, 0),
                accessToken,
                prefs.getString(KEY_REFRESH_TOKEN, null));
    }
}
