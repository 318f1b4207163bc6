/*
 * Shows one indefinite Snackbar while a comment is being sent or deleted, then turns that same
 * Snackbar into a short sent or error notice. A show method must run first, since the two outcome
 * methods only act on the stored Snackbar.
 */
package alex.mkeja.comments;

import alex.mkeja.R;

import android.app.Activity;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

public class CommentUtility {

    private Activity activity;
    /**
     * Holds the latest Snackbar from either show method, the deleting one included; null until one
     * of them runs.
     */
    private Snackbar sendingCommentSnackbar;

    public CommentUtility(Activity activity) {
        this.activity = activity;
    }

    public void showDeletingCommentSnackbar(CoordinatorLayout rootLayout) {
        // Always replaces the shared Snackbar, as showSendingCommentSnackbar does.
        sendingCommentSnackbar = Snackbar.make(rootLayout, R.string.deleting, Snackbar.LENGTH_INDEFINITE);

        sendingCommentSnackbar.show();
    }

    public void showSendingCommentSnackbar(CoordinatorLayout rootLayout) {
        // A new instance each time, so no earlier sent, error or deleting text carries over.
        sendingCommentSnackbar = Snackbar.make(rootLayout, R.string.sending, Snackbar.LENGTH_INDEFINITE);
        sendingCommentSnackbar.show();
    }

    /**
     * Does nothing if no Snackbar exists or it was dismissed. Otherwise it swaps the text to sent
     * and switches from indefinite to short, so the Snackbar closes by itself.
     */
    public void showSuccessSendingCommentSnackbar() {
        if (sendingCommentSnackbar != null) {
            if (sendingCommentSnackbar.isShown()) {
                sendingCommentSnackbar.setText(R.string.sent)
                        .setDuration(Snackbar.LENGTH_SHORT)
                        .show();
            }
        }
    }

    /**
     * Same checks as the success case, with the error text.
     */
    public void showErrorSendingCommentSnackbar() {
        if (sendingCommentSnackbar != null) {
            if (sendingCommentSnackbar.isShown()) {
                sendingCommentSnackbar.setText(R.string.error)
                        .setDuration(Snackbar.LENGTH_SHORT)
                        .show();
            }
        }
    }
}
