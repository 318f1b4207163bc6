/*
 * Outcome of a sign-in: Success carries profile and provider fields, Error an optional exception,
 * Cancelled nothing.
 */
package alex.mkeja.signup

/**
 * Sign Status types.
 */
sealed class SignStatus {
    data class Success(val username:String?, val email:String?, val profilePic:String?, val provider:String, val providerUserId:String): SignStatus()
    data class Error(val exception: Exception?) : SignStatus()
    class Cancelled : SignStatus()
}
