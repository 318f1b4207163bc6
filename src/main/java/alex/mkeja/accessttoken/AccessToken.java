package alex.mkeja.accessttoken;

import com.google.gson.annotations.SerializedName;

/**
 * The server's token answer (login, register, social_auth through ApiService, and refresh_token):
 * an OAuth2 bearer token pair. Fields map to the JSON keys in the SerializedName annotations.
 */
public class AccessToken {
    @SerializedName("token_type")
    private String tokenType;
    /**
     * Lifetime of the access token in seconds, as sent by the server.
     */
    @SerializedName("expires_in")
    private long expiresIn;
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;

    public AccessToken() {
    }

    public AccessToken(String tokenType, long expiresIn, String accessToken, String refreshToken) {
        this.tokenType = tokenType;
        this.expiresIn = expiresIn;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
