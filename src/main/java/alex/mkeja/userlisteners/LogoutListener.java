/*
 * Callback pair reporting a finished logout or a failure message.
 */
package alex.mkeja.userlisteners;

public interface LogoutListener {
    void onLogoutSuccess();

    void onLogoutFail(String message);
}
