/*
 * Shows a bottom-sheet form for reporting a comment or a property, picked by the `mode` and `id`
 * arguments. It loads the report options through `ReportRepository`, shows them in a
 * `ReportOptionRecyclerViewAdapter`, and sends the chosen option and the description back through
 * the same repository. The repository reports results by calling this fragment's
 * `onActivityResult` with the request code it was given, so every asynchronous reply comes back to
 * one method. The request code tells which call finished. `onCreateView` must read the arguments
 * before the fetch starts, because the fetch branches on `mode`.
 */
package alex.mkeja.reports;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import timber.log.Timber;

public class ReportBottomSheetDialogFragment extends BottomSheetDialogFragment implements OnActivityResultListener, View.OnClickListener {

    private RecyclerView recyclerView;
    private ReportOptionRecyclerViewAdapter adapter;
    private TextInputLayout tilDescription;
    private Button btSubmit;
    private ReportRepository reportRepository;
    private ImageView ivClose;


    /**
     * Request codes tag which repository call a result belongs to: the two fetch codes share one
     * branch in `onActivityResult` and the save code has its own, so the three values must stay
     * distinct.
     */
    private static final int SAVE_REPORT_REQUEST_CODE = 101;

    private static final int GET_COMMENT_REPORT_OPTIONS = 102;
    private static final int GET_PROPERTY_REPORT_OPTIONS = 103;


    /**
     * Holds `COMMENT_REPORT_OPTIONS` or `PROPERTY_REPORT_OPTIONS`, read from the arguments with -1
     * as the default; any other value means no options are fetched and no report is saved.
     */
    private int mode;

    public static final int COMMENT_REPORT_OPTIONS = 1;


    public static final int PROPERTY_REPORT_OPTIONS = 2;

    /**
     * Id of the comment or property being reported, defaulting to -1; a report is sent only when
     * this is above zero.
     */
    private int id;


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;

        // The sheet's container view is only reachable once the dialog is shown, so the behavior
        // is set here: it opens fully expanded, and with collapsed skipped a downward swipe hides
        // the sheet instead of stopping at peek height.
        bottomSheetDialog.setOnShowListener(dialogInterface -> {

            BottomSheetDialog bottomSheetDialog1 = (BottomSheetDialog) dialogInterface;

            FrameLayout frameLayout = bottomSheetDialog1.findViewById(R.id.design_bottom_sheet);

            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(frameLayout);

            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            bottomSheetBehavior.setSkipCollapsed(true);
            bottomSheetBehavior.setHideable(true);

        });

        return bottomSheetDialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.report_bottom_sheet_dialog_fragment_layout, container, false);

        ConstraintLayout constraintLayout = v.findViewById(R.id.report_bottom_sheet_constraint_layout);

        // Forcing the content to at least the screen height lets the expanded sheet cover the
        // whole screen even with a short option list.
        constraintLayout.setMinHeight(Utility.getScreenHeight(getActivity()));

        recyclerView = v.findViewById(R.id.reports_recycler_view);
        tilDescription = v.findViewById(R.id.til_report_description);

        btSubmit = v.findViewById(R.id.bt_submit);
        btSubmit.setOnClickListener(this);

        reportRepository = new ReportRepository();

        ivClose = v.findViewById(R.id.iv_close_report_bottom_sheet_dialog);
        ivClose.setOnClickListener(this);

        // The caller must supply arguments under these string-resource keys; `getArguments()`
        // returning null would make these calls throw.
        mode = getArguments().getInt(getString(R.string.mode), -1);
        id = getArguments().getInt(getString(R.string.id), -1);

        // Runs last because it needs `mode` and `reportRepository`, both assigned above.
        fetchAppropriateReportOptions();

        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Fetch replies for either mode are handled the same way, since the options list is the
        // same type under the same extra key.
        if (requestCode == GET_COMMENT_REPORT_OPTIONS || requestCode == GET_PROPERTY_REPORT_OPTIONS) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<ReportOption> reportOptions = (ArrayList<ReportOption>) data.getSerializableExtra(getString(R.string.report_options));

                // If no usable list arrives, `adapter` stays null, and `validate` and
                // `saveAppropriateReport` then treat the form as having no selected option.
                if (Utility.isListValid(reportOptions)) {
                    initializeRecyclerView(reportOptions);
                }

            }
        } else if (requestCode == SAVE_REPORT_REQUEST_CODE) {
            // The reply can arrive after the fragment has been detached; without a context,
            // neither the dismiss nor the toast below can go ahead.
            if (getContext() == null) {
                return;
            }
            // The sheet closes whatever the outcome; the toast tells the user whether the save
            // worked.
            dismiss();
            if (resultCode == Activity.RESULT_OK) {
                Timber.d("save report success");
                Toast.makeText(getContext(), R.string.save_report_success_message, Toast.LENGTH_SHORT).show();
            } else {
                Timber.d("save report error");

                Toast.makeText(getContext(), R.string.save_report_error_message, Toast.LENGTH_SHORT).show();

            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.equals(ivClose)) {
            dismiss();
        } else if (view.equals(btSubmit)) {
            if (validate()) {
                saveAppropriateReport();
            }
        }
    }

    /**
     * Sends the report to the endpoint that matches `mode`, with this fragment as the listener, so
     * the reply comes back under `SAVE_REPORT_REQUEST_CODE`.
     */
    private void saveAppropriateReport() {
        String description = tilDescription.getEditText().getText().toString();

        // the adapter only exists once report options have been loaded
        ReportOption reportOption = adapter == null ? null : adapter.getSelectedOption();
        // -1 is sent when no option is chosen, e.g. a typed description with nothing ticked sends
        // optionId -1 along with that text.
        int reportOptionId = reportOption == null ? -1 : reportOption.getId();


        // With the default id of -1 nothing is sent, and because no reply will come, the sheet
        // stays open with no message.
        if (id > 0) {
            if (mode == COMMENT_REPORT_OPTIONS) {
                reportRepository.saveCommentReport(getContext(), SAVE_REPORT_REQUEST_CODE, id, description, reportOptionId, this);
            } else if (mode == PROPERTY_REPORT_OPTIONS) {
                reportRepository.savePropertyReport(getContext(), SAVE_REPORT_REQUEST_CODE, id, description, reportOptionId, this);
            }
        }

    }

    /**
     * A report needs at least one of a description that passes `Utility.isStringValid` or a
     * selected option: empty text with nothing ticked shows an error toast and returns false,
     * while either one alone passes.
     */
    private boolean validate() {
        boolean valid = true;

        String description = tilDescription.getEditText().getText().toString();

        ReportOption reportOption = adapter == null ? null : adapter.getSelectedOption();

        if (!Utility.isStringValid(description) && reportOption == null) {
            valid = false;
            Toast.makeText(getContext(), R.string.select_report_option_error_message, Toast.LENGTH_SHORT).show();
        }

        return valid;
    }

    /**
     * Each successful fetch builds a new adapter over the received list, so any earlier selection
     * is dropped.
     */
    private void initializeRecyclerView(ArrayList<ReportOption> reportOptions) {
        adapter = new ReportOptionRecyclerViewAdapter(getContext(), reportOptions);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

    }

    /**
     * Only the two known modes start a request; the request code chosen here decides which branch
     * of `onActivityResult` handles the reply.
     */
    private void fetchAppropriateReportOptions() {
        if (mode == COMMENT_REPORT_OPTIONS) {
            reportRepository.getCommentReportOptions(getContext(), GET_COMMENT_REPORT_OPTIONS, this);
        } else if (mode == PROPERTY_REPORT_OPTIONS) {
            reportRepository.getPropertyReportOptions(getContext(), GET_PROPERTY_REPORT_OPTIONS, this);
        }
    }


}
