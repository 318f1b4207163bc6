/*
 * Collects feedback text in a bottom sheet and hands it to FeedbackRepository for sending. The
 * sheet opens expanded at full screen height. The close icon dismisses it, while the submit button
 * first checks the text and then starts an asynchronous send with this fragment as the result
 * listener. The outcome comes back through onActivityResult under a fixed request code, which
 * dismisses the sheet and shows a success or error toast.
 */
package alex.mkeja.feedback;

import alex.mkeja.R;
import alex.mkeja.listeners.OnActivityResultListener;
import alex.mkeja.utility.Utility;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputLayout;

public class FeedbackBottomSheetDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener, OnActivityResultListener {
    /**
     * Passed to the repository and matched in onActivityResult, so results arriving under any
     * other request code are ignored.
     */
    private static final int SEND_FEEDBACK_REQUEST_CODE = 100;
    private ImageView ivClose;
    private Button btSubmit;
    private TextInputLayout tilFeedback;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {
        final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        //Opens the sheet fully expanded and lets it be hidden directly
        dialog.setOnShowListener(shownDialog -> {
            // The lookup runs inside the show listener because the Material container that wraps
            // this fragment's view exists only once the dialog is shown.
            FrameLayout bottomSheetInternal = ((BottomSheetDialog) shownDialog).findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheetInternal).setState(BottomSheetBehavior.STATE_EXPANDED);
            // this line is important to skip collapsed state
            BottomSheetBehavior.from(bottomSheetInternal).setSkipCollapsed(true);
            // Together with skipCollapsed, being hideable means a drag down goes straight from
            // expanded to hidden.
            BottomSheetBehavior.from(bottomSheetInternal).setHideable(true);
        });
        return dialog;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.feedback_bottom_sheet_layout, container, false);

        ConstraintLayout constraintLayout = root.findViewById(R.id.feedback_bottom_sheet_constraint_layout);
        // The minimum height of a full screen makes the expanded sheet cover the screen even when
        // its content is short.
        constraintLayout.setMinHeight(Utility.getScreenHeight(getActivity()));

        tilFeedback = root.findViewById(R.id.til_feedback);


        ivClose = root.findViewById(R.id.iv_close_feedback_bottom_sheet_dialog);
        ivClose.setOnClickListener(this);

        btSubmit = root.findViewById(R.id.bt_submit);
        btSubmit.setOnClickListener(this);

        return root;
    }

    @Override
    public void onClick(View view) {
        // Only the two stored views are matched; a click from any other view does nothing.
        if (view.equals(ivClose)) {
            dismiss();
        } else if (view.equals(btSubmit)) {
            if (validate()) {

                String feedback = tilFeedback.getEditText().getText().toString();

                FeedbackRepository feedbackRepository = new FeedbackRepository();
                // The send is asynchronous and the sheet stays open meanwhile; the result arrives
                // later in onActivityResult, possibly after the fragment has been detached.
                feedbackRepository.sendFeedback(getContext(), feedback, SEND_FEEDBACK_REQUEST_CODE, this);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SEND_FEEDBACK_REQUEST_CODE) {
            // A detached fragment has no context, so returning here skips the dismiss and the
            // toasts, which would need one.
            if (getContext() == null) {
                return;
            }
            // Dismissed on both outcomes before the toast is shown.
            dismiss();

            if (resultCode == Activity.RESULT_OK) {
                //success
                Toast.makeText(getContext(), R.string.save_feedback_success_message, Toast.LENGTH_SHORT).show();
            } else {
                //failed
                Toast.makeText(getContext(), R.string.save_feedback_error_message, Toast.LENGTH_SHORT).show();
            }

        }
    }

    private boolean validate() {
        // Text that Utility.isStringValid rejects shows an error on the input layout and stops the
        // submit; nothing is sent.
        if (!Utility.isStringValid(tilFeedback.getEditText().getText().toString())) {
            tilFeedback.setError(getString(R.string.empty_feedback_error));
            return false;
        } else {
            return true;
        }
    }
}
