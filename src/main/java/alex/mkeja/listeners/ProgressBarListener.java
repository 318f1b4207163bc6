/*
 * Callback pair asking its implementer to show or hide a progress bar.
 */
package alex.mkeja.listeners;

public interface ProgressBarListener {

    void showProgressBar();
    void hideProgressBar();
}
