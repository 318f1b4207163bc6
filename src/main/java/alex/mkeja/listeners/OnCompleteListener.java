/*
 * Completion callback with a success method and a failure method that carries an exception.
 */
package alex.mkeja.listeners;

public interface OnCompleteListener {

    void onSuccess();

    void onFailure(Exception e);
}
