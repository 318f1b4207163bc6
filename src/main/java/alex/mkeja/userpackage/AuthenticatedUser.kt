package alex.mkeja.userpackage

import alex.mkeja.R
import alex.mkeja.accessttoken.AccessToken
import alex.mkeja.accessttoken.TokenManager
import android.content.Context
import com.google.gson.annotations.SerializedName

/**
 * The social_auth answer: the stored user and the bearer token pair issued for them. Fields map to
 * the JSON keys in the SerializedName annotations.
 */
data class AuthenticatedUser(
    @SerializedName("user") val user: User,
    @SerializedName("token_type") val tokenType: String?,
    @SerializedName("expires_in") val expiresIn: Long,
    @SerializedName("access_token") val accessToken: String?,
    @SerializedName("refresh_token") val refreshToken: String?,
    @SerializedName("date") val date: String?
) {
    /**
     * Stores the tokens where RetrofitBuilder's authenticated clients read them.
     */
    fun saveToken(context: Context) {
        TokenManager.getInstance(
            context.getSharedPreferences(context.getString(R.string.shared_preferences), Context.MODE_PRIVATE)
        ).saveToken(context, AccessToken(tokenType, expiresIn, accessToken, refreshToken))
    }
}
