/*
 * Callback that reports progress as a single integer position.
 */
package alex.mkeja.listeners;

public interface ProgressUpdateListener {

    void onProgressUpdate(int position);
}
