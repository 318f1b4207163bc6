/*
 * Outcome of a network call: success with optional code and message, an error wrapping a
 * Throwable, or cancellation.
 */
package alex.mkeja.retrofit

sealed class RetrofitResult {
    class Success(val code: Int = 0, val message: String? = null): RetrofitResult()
    data class Error(val e: Throwable,val message: String? = null): RetrofitResult()
    class Cancelled : RetrofitResult()
}
