/*
 * Names the two authentication modes, signing up or signing in.
 */
package alex.mkeja.signup

enum class SignType{
    SIGN_UP,
    SIGN_IN
}
