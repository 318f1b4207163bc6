/*
 * Binds each paged Comment into a card row and wires that row's actions. The reply icon opens a
 * reply dialog. When the user is logged out, it opens a login prompt instead, carrying the row
 * position and comment id, which come back through onActivityResult. Tapping a row opens the
 * replies screen, and a long press opens one shared action bottom sheet whose delete and report
 * callbacks are set up in the constructor. A successful delete calls refreshListener.refresh() so
 * the owner can reload the list. Row identity uses comment ids for both stable ids and
 * DIFF_CALLBACK.
 */
package alex.mkeja.commentpaging;

import alex.mkeja.R;
import alex.mkeja.comments.Comment;
import alex.mkeja.comments.CommentRepository;
import alex.mkeja.comments.CommentUtility;
import alex.mkeja.listeners.OnActivityResultListener;
import alex.mkeja.propertycomments.PropertyCommentActionBottomSheet;
import alex.mkeja.propertycomments.PropertyCommentReplies;
import alex.mkeja.propertycomments.PropertyComments;
import alex.mkeja.subscriptionplans.Plan;
import alex.mkeja.userpackage.CurrentUser;
import alex.mkeja.utility.Utility;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.material.textfield.TextInputLayout;

import timber.log.Timber;
import alex.mkeja.reports.ReportBottomSheetDialogFragment;

/**
 * This class extends the PagedListAdapter. It handles the displaying of the comments loaded using
 * a paged list.
 * */
public class CommentPagedAdapter extends PagedListAdapter<Comment,CommentPagedAdapter.PropertyCommentViewHolder> implements OnActivityResultListener {

    private AppCompatActivity activity;
    private int propertyOwnerId;
    /**
     * One sheet instance serves every row. Its arguments are replaced on each long press with that
     * row's position and comment.
     */
    private PropertyCommentActionBottomSheet bottomSheetFragment;
    private CommentRepository commentRepository;
    private PropertyComments.RefreshListener refreshListener;
    private CommentUtility commentUtility;
    private CoordinatorLayout coordinatorLayout;
    /**
     * PROPERTY_COMMENT_MODE or COMMENTS_MODE. Only the first evaluates the verified-owner badge in
     * onBindViewHolder.
     */
    private int mode;

    public CommentPagedAdapter(AppCompatActivity activity , CoordinatorLayout coordinatorLayout,
                               int propertyOwnerId, int mode , PropertyComments.RefreshListener refreshListener) {
        // DIFF_CALLBACK is a static field, so it is already initialised when this constructor
        // runs.
        super(DIFF_CALLBACK);
        this.activity = activity;
        this.propertyOwnerId = propertyOwnerId;
        this.coordinatorLayout = coordinatorLayout;
        commentUtility = new CommentUtility(activity);
        commentRepository = new CommentRepository();
        this.refreshListener = refreshListener;
        this.mode = mode;
        PropertyCommentActionBottomSheet.PropertyCommentActionListener bottomSheetListener = new PropertyCommentActionBottomSheet.PropertyCommentActionListener() {

            @Override
            public void onDelete(int position, int id) {
                    // Negative positions or ids are ignored, so no dialog appears for them.
                    if (position >= 0 && id >= 0) {
                                Timber.d("Comment id: %s", id);
                                new AlertDialog.Builder(activity)
                                .setTitle(R.string.delete)
                                .setMessage(R.string.delete_property_comment_confirmation_message)
                                .setPositiveButton(R.string.yes_delete, (dialogInterface, i) -> {
                                        // The intent carries the position into deleteComment. The
                                        // callback below checks only the request code and result
                                        // code.
                                        Intent intent = new Intent();
                                        intent.putExtra(activity.getString(R.string.position),position);
                                        commentRepository.deleteComment(
                                                activity, intent, id, DELETE_COMMENT_REQUEST_CODE,
                                                (requestCode, resultCode, data) -> {
                                                    // Only a successful delete with the matching request
                                                    // code refreshes and shows the toast. Other results
                                                    // do nothing here.
                                                    if (requestCode == DELETE_COMMENT_REQUEST_CODE && resultCode == AppCompatActivity.RESULT_OK) {
                                                        refreshListener.refresh();
                                                        Toast.makeText(
                                                                activity,R.string.comment_deleted,Toast.LENGTH_SHORT
                                                        ).show();
                                                    }
                                                });
                                        })
                                 .setNegativeButton(R.string.dont_delete, (dialogInterface, i) -> {})
                                 .show();
                    }
            }
            @Override
            public void onReport(int position, int commentId) {
                // The position is not used for reporting. Only the comment id reaches the report
                // sheet.
                Utility.showReportBottomSheetDialogFragment(activity, ReportBottomSheetDialogFragment.COMMENT_REPORT_OPTIONS,commentId);
            }
        };
        bottomSheetFragment = new PropertyCommentActionBottomSheet(bottomSheetListener);
        // This pairs with getItemId returning the comment id, so ids must be unique within the
        // list.
        setHasStableIds(true);
    }

    @Override
    public PropertyCommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PropertyCommentViewHolder(LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.property_comments_recycler_view_layout, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull PropertyCommentViewHolder holder, int position) {

        // CommentViewModel builds its lists with placeholders disabled, so getItem returns a
        // loaded comment at bound positions.
        Comment currentComment = getItem(position);

        // The ObjectKey signature adds updatedAt to Glide's cache key. When the timestamp changes,
        // the picture is fetched again even if the URL is the same.
        Glide.with(activity).load(currentComment.getSenderProfilePicture())
                .placeholder(R.mipmap.account)
                .centerCrop()
                .dontAnimate()
                .signature(new ObjectKey(currentComment.getUpdatedAt()))
                .into(holder.ivCommentProfilePic);

        holder.tvCommentBody.setText(currentComment.getBody());
        holder.tvCommentDate.setText(currentComment.getCreatedAt());
        holder.tvCommentUsername.setText(currentComment.getSenderName());


        // position and currentComment are captured at bind time and used when the click happens.
        holder.ivCommentReply.setOnClickListener((view) -> {
            Utility.playPopSound(activity);
            if (CurrentUser.isLoggedIn(activity)) {
                showReplyDialog(currentComment);
            } else {
                // onActivityResult later looks for these same position and comment-id keys in the
                // result data.
                Bundle bundle = new Bundle();
                bundle.putInt(activity.getString(R.string.position), position);
                bundle.putInt(activity.getString(R.string.comment_id_code), currentComment.getId());
                Utility.showLoginPromptDialog(
                        activity, activity.getString(R.string.login),
                        activity.getString(R.string.reply_to_property_comment_login_prompt),
                        bundle,START_REPLY_ACTIVITY_REQUEST_CODE
                );
            }
        });

        // A count of 0 is set as text but hidden by the visibility call below. A count of 3, for
        // example, shows "3".
        holder.tvNoOfReplies.setText(String.valueOf(currentComment.getNoOfReplies()));
        holder.tvNoOfReplies.setVisibility(
                Utility.getVisibility(currentComment.getNoOfReplies() > 0)
        );

        // The badge shows only when the sender is the property owner passed in. In COMMENTS_MODE
        // its visibility is not touched.
        if(mode == PROPERTY_COMMENT_MODE){
            holder.ivVerifiedRealtor.setVisibility(
                    Utility.getVisibility(currentComment.getSenderId() == propertyOwnerId)
            );
        }

        holder.linearLayout.setOnClickListener((viewHolder) -> {

            // The owner id goes along so the replies screen can make the same owner check.
            Intent repliesIntent = new Intent(activity, PropertyCommentReplies.class);
            repliesIntent.putExtra(activity.getString(R.string.comment),currentComment);
            repliesIntent.putExtra(activity.getString(R.string.owner_id_code), propertyOwnerId);
            activity.startActivityForResult(repliesIntent, START_REPLIES_ACTIVITY_REQUEST_CODE);
        });

        // Returning false when logged out leaves the long press unconsumed, so no sheet opens.
        holder.linearLayout.setOnLongClickListener((viewHolder) -> {
            if (CurrentUser.isLoggedIn(activity)) {
                Bundle bundle = new Bundle();
                bundle.putInt(activity.getString(R.string.position), position);
                bundle.putSerializable(activity.getString(R.string.comment), currentComment);
                bottomSheetFragment.setArguments(bundle);
                bottomSheetFragment.show(activity.getSupportFragmentManager(), activity.getString(R.string.listener));
                return true;
            } else {
                return false;
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // The stable id is the comment's server id.
        return getItem(position).getId();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result of the login prompt shown when replying while logged out
        if (requestCode == START_REPLY_ACTIVITY_REQUEST_CODE && resultCode == AppCompatActivity.RESULT_OK && data != null) {
            // Both keys default to -1, and the range check below rejects -1.
            int commentId = data.getIntExtra(activity.getString(R.string.comment_id_code), -1);
            int position = data.getIntExtra(activity.getString(R.string.position), -1);
            Comment comment = position >= 0 && position < getItemCount() ? getItem(position) : null;
            // Matching the id guards against the list having changed while the login prompt was
            // open. If another comment now sits at that position, no dialog opens.
            if (comment != null && comment.getId() == commentId) {
                showReplyDialog(comment);
            }
        }
    }

    /**
     * Shows a modal reply dialog. Submitting sends the text as a reply to the given comment.
     * Submit stays disabled until the text has a non-blank character.
     */
    private void showReplyDialog(Comment comment) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setTitle(R.string.reply);

        View view = activity.getLayoutInflater().inflate(R.layout.property_comment_reply_bottom_sheet_layout, null);
        final TextInputLayout til_comment = view.findViewById(R.id.til_comment);
        til_comment.setHint(activity.getString(R.string.type_reply_here));

        // The counter and the input filter use the same constant, so the visible limit and the
        // hard cap agree.
        til_comment.setCounterMaxLength((int) Plan.PaymentConstants.COMMENT_MAX_LENGTH);
        til_comment.getEditText().setFilters(

                new InputFilter[]{
                        new InputFilter.LengthFilter((int) Plan.PaymentConstants.COMMENT_MAX_LENGTH)
                }
        );

        builder.setView(view);

        builder.setCancelable(false);

        builder.setPositiveButton(R.string.submit, (dialog, which) -> {

            String body = til_comment.getEditText().getText().toString();

            // This local repository shadows the field, and each submit uses a fresh instance.
            CommentRepository commentRepository = new CommentRepository();

            commentRepository.sendCommentReply(
                    activity,comment.getId(),body,SEND_COMMENT_REPLY_REQUEST_CODE,
                    (requestCode, resultCode, data) -> {
                        // The request code is not checked. Any non-OK result shows the error
                        // snackbar.
                        if(resultCode == AppCompatActivity.RESULT_OK){
                            commentUtility.showSuccessSendingCommentSnackbar();
                        }
                        else{
                            commentUtility.showErrorSendingCommentSnackbar();
                        }
                    }
            );

            // The sending snackbar appears as soon as the request has been started. The callback
            // above reports the outcome later.
            commentUtility.showSendingCommentSnackbar(coordinatorLayout);

        });

        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {});

        AlertDialog replyDialog = builder.create();
        replyDialog.show();

        // AlertDialog creates its buttons only once shown, so getButton must follow show().
        final Button positive = replyDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // Initially disable the button
        positive.setEnabled(false);
        til_comment.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming keeps whitespace-only input such as "   " from enabling submit, while "
                // hi " enables it.
                positive.setEnabled(s.toString().trim().length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Deletes the comment after confirmation. A null intent is passed, and
     * refreshListener.refresh() runs only when the OK result carries data. Success and failure
     * each show a snackbar.
     */
    private void showDeleteCommentDialog(Comment comment , int position) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.confirmation);
        builder.setMessage(R.string.delete_comment_confirmation_message);

        builder.setPositiveButton(R.string.delete, (dialog, which) -> {

            commentUtility.showDeletingCommentSnackbar(coordinatorLayout);

            commentRepository.deleteComment(
                    activity, null,comment.getId(), DELETE_COMMENT_REQUEST_CODE,
                    (requestCode, resultCode, data) -> {
                        if(requestCode == DELETE_COMMENT_REQUEST_CODE){
                            if(resultCode == AppCompatActivity.RESULT_OK){
                                if(data != null){
                                    refreshListener.refresh();
                                }
                                commentUtility.showSuccessSendingCommentSnackbar();
                            }
                            else{
                                commentUtility.showErrorSendingCommentSnackbar();
                            }
                        }
                    }
            );
        });
        builder.setNegativeButton(R.string.dont_delete, (dialog, which) -> {});
        builder.show();
    }

    public static final int PROPERTY_COMMENT_MODE = 1;
    public static final int COMMENTS_MODE = 2;
    /**
     * Request codes tell apart results that arrive through the same callback or activity-result
     * path.
     */
    public static final int SEND_COMMENT_REPLY_REQUEST_CODE = 100;
    private static final int START_REPLY_ACTIVITY_REQUEST_CODE = 102;
    private static final int DELETE_COMMENT_REQUEST_CODE = 101;
    public static final int START_REPLIES_ACTIVITY_REQUEST_CODE = 3;
    /**
     * Items are the same when their ids match. Contents also compare body, reply count and
     * updatedAt, so a change to another field goes unnoticed unless updatedAt changes. body and
     * updatedAt are dereferenced, so neither may be null.
     */
    private static DiffUtil.ItemCallback<Comment> DIFF_CALLBACK = new DiffUtil.ItemCallback<Comment>() {
        @Override
        public boolean areItemsTheSame(@NonNull Comment oldItem, @NonNull Comment newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull Comment oldItem, @NonNull Comment newItem) {
            return
                    oldItem.getId() == newItem.getId() &&
                    oldItem.getBody().equals(newItem.getBody()) &&
                    oldItem.getNoOfReplies() == newItem.getNoOfReplies() &&
                    oldItem.getUpdatedAt().equals(newItem.getUpdatedAt());
        }
    };

    /**
     * Looks up each child view once per holder, so binding only sets values and listeners.
     */
    class PropertyCommentViewHolder extends RecyclerView.ViewHolder{

        private CardView cardView;
        private LinearLayout linearLayout;
        private TextView tvCommentUsername , tvCommentDate,tvCommentBody;
        private ImageView ivCommentProfilePic,ivCommentReply,ivVerifiedRealtor;
        private TextView tvNoOfReplies;


        PropertyCommentViewHolder(View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.property_comment_card_view);
            linearLayout  = itemView.findViewById(R.id.linear_layout);
            tvCommentUsername = itemView.findViewById(R.id.tv_username);
            tvCommentDate = itemView.findViewById(R.id.tv_date);
            tvCommentBody = itemView.findViewById(R.id.tv_body);
            ivCommentProfilePic =itemView.findViewById(R.id.iv_profile_pic);
            ivCommentReply =itemView.findViewById(R.id.iv_reply);
            tvNoOfReplies = itemView.findViewById(R.id.tv_no_of_replies);
            ivVerifiedRealtor = itemView.findViewById(R.id.iv_verified_realtor);
        }
    }

}
