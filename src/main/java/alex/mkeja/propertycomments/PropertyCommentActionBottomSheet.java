/*
 * Shows a bottom sheet of actions for one comment and reports the chosen action to a listener.
 * onCreateView reads the list position and the Comment from the fragment arguments and wires the
 * delete and report views. It then shows delete only when the comment's sender is the logged-in
 * user, and report only otherwise. A tap on the icon or the text of either action calls the
 * listener with the position and comment id, then closes the sheet.
 */
package alex.mkeja.propertycomments;

import alex.mkeja.R;
import alex.mkeja.comments.Comment;
import alex.mkeja.userpackage.CurrentUser;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class PropertyCommentActionBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    private PropertyCommentActionListener
            propertyCommentActionListener;
    private TextView
            tvDelete, tvReport;
    private ImageView
            ivDelete, ivReport;

    private int position;
    private Comment comment;

    public PropertyCommentActionBottomSheet() {
    }

    public PropertyCommentActionBottomSheet(PropertyCommentActionListener propertyCommentActionListener) {
        this.propertyCommentActionListener = propertyCommentActionListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.property_comment_action_bottom_sheet_layout, container, false);

        // Arguments must be set before the sheet is shown. A missing position reads as -1. The
        // comment must be present, because setOptionsVisiblity reads its sender id.
        position = getArguments().getInt(getString(R.string.position), -1);
        comment = (Comment) getArguments().get(getString(R.string.comment));

        tvDelete = v.findViewById(R.id.tv_delete);
        ivDelete = v.findViewById(R.id.iv_delete_property_comment);

        ivDelete.setOnClickListener(this);
        tvDelete.setOnClickListener(this);

        tvReport = v.findViewById(R.id.tv_report);
        ivReport = v.findViewById(R.id.iv_report_property_comment);

        ivReport.setOnClickListener(this);
        tvReport.setOnClickListener(this);

        // Runs only after all four views are found, since it sets the visibility of each one.
        setOptionsVisiblity();

        return v;
    }

    @Override
    public void onClick(View view) {

        // A sheet the system restored has no listener, so it only closes.
        if (propertyCommentActionListener == null) {
            dismiss();
            return;
        }
        // Icon and text of one action share a branch. The listener receives the comment's id and
        // the position exactly as read from the arguments.
        if (view.equals(tvDelete) || view.equals(ivDelete)) {
            propertyCommentActionListener.onDelete(position, comment.getId());
            dismiss();
        } else if (view.equals(tvReport) || view.equals(ivReport)) {
            propertyCommentActionListener.onReport(position, comment.getId());
            dismiss();
        }
    }

    public interface PropertyCommentActionListener {
        void onDelete(int position, int commentId);

        void onReport(int position, int commentId);
    }

    private void setOptionsVisiblity() {
        // Sender id is compared with the logged-in user's id, so an author can delete but not
        // report their own comment, and others can only report.
        if (comment.getSenderId() == CurrentUser.getLoggedInUserId(getContext())) {
            tvDelete.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.VISIBLE);
            tvReport.setVisibility(View.GONE);
            ivReport.setVisibility(View.GONE);
        } else {
            tvDelete.setVisibility(View.GONE);
            ivDelete.setVisibility(View.GONE);
            tvReport.setVisibility(View.VISIBLE);
            ivReport.setVisibility(View.VISIBLE);
        }

    }
}
