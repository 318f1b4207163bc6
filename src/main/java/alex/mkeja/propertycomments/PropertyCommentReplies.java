package alex.mkeja.propertycomments;

import alex.mkeja.R;
import alex.mkeja.commentpaging.CommentDataSourceFactory;
import alex.mkeja.commentpaging.CommentPagedAdapter;
import alex.mkeja.commentpaging.CommentViewModel;
import alex.mkeja.commentpaging.CommentViewModelFactory;
import alex.mkeja.comments.Comment;
import alex.mkeja.comments.CommentRepository;
import alex.mkeja.comments.CommentUtility;
import alex.mkeja.propertypaging.PropertyDataSourceInterface;
import alex.mkeja.subscriptionplans.Plan;
import alex.mkeja.userpackage.CurrentUser;
import alex.mkeja.utility.Utility;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.material.textfield.TextInputLayout;

import timber.log.Timber;
import alex.mkeja.reports.ReportBottomSheetDialogFragment;

/**
 * Shows one comment in the top card and its replies as a paged list below. It expects the comment
 * as a Serializable extra and the property owner id as an int extra. Paging and reporting read the
 * comment's id, so the comment extra must be present.
 */
public class PropertyCommentReplies extends AppCompatActivity {
    private int propertyOwnerId;
    private NewReplyNotificationBroadcastReceiver broadcastReceiver ;
    private LocalBroadcastManager localBroadcastManager;
    private IntentFilter intentFilter;
    private CoordinatorLayout coordinatorLayout;
    private CardView cardView;
    private LinearLayout linearLayout;
    private TextView tvCommentUsername;
    private TextView tvCommentDate;
    private ImageView ivVerifiedRealtor;
    private TextView tvCommentBody;
    private ImageView ivCommentReply;
    private TextView tvNoOfReplies;
    private RecyclerView recyclerView;
    private CommentPagedAdapter adapter;
    private CommentViewModel commentsViewModel;
    private ImageView ivCommentProfilePic;
    private static int SEND_COMMENT_REPLY_REQUEST_CODE = 100;
    private PropertyDataSourceInterface propertyDataSourceInterface;
    private CommentUtility commentUtility;
    private Comment comment ;
    private FrameLayout horizontalProgressBarFrameLayout;
    private FrameLayout loadMoreProgressBarFrameLayout;








    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_comment_replies);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // load Remote Config defaults
        Utility.setupDefaultRemoteConfigValues();

        coordinatorLayout = findViewById(R.id.coordinator_layout);

        // get data from the intent
        propertyOwnerId = getIntent().getIntExtra(getString(R.string.owner_id_code), -1);
        // If the owner id extra is absent it stays -1, and the verified realtor badge then shows
        // only for a sender whose id is also -1.
        comment = (Comment) getIntent().getSerializableExtra(getString(R.string.comment));

        // initialize variables
        cardView = findViewById(R.id.property_comment_card_view);
        linearLayout = findViewById(R.id.linear_layout);
        tvCommentUsername = findViewById(R.id.tv_username);
        tvCommentDate = findViewById(R.id.tv_date);
        tvCommentBody = findViewById(R.id.tv_body);
        ivCommentProfilePic = findViewById(R.id.iv_profile_pic);
        ivCommentReply = findViewById(R.id.iv_reply);
        tvNoOfReplies = findViewById(R.id.tv_no_of_replies);
        ivVerifiedRealtor = findViewById(R.id.iv_verified_realtor);
        commentUtility = new CommentUtility(PropertyCommentReplies.this);

        // Order matters. The recycler view and adapter must exist before fetchAllComments, whose
        // paged-list observer calls adapter.submitList. The view model must exist before the
        // receiver is set up, because the receiver reaches it through changeFetchMode.
        setupCommentDetails();
        initializeRecyclerView();
        fetchAllComments();
        initializeNewReplyTemporaryNotificationBroadcast();

        // register as an active activity
        Utility.setActiveActivity(this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.property_comment_replies_menu, menu);

        return true;
    }

    @Override
    public void onBackPressed() {
        // Result code 3 is returned to the calling activity.
        setResult(3);
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.

        switch (item.getItemId()) {
            case android.R.id.home:
                // up button in action bar clicked; go back
                onBackPressed();
                break;
            case R.id.report_menu:
                // Reports the comment shown in the card, not any of its replies.
                Utility.showReportBottomSheetDialogFragment(PropertyCommentReplies.this, ReportBottomSheetDialogFragment.COMMENT_REPORT_OPTIONS, comment.getId());
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Acts only on broadcasts with the new-reply action that carry this comment's id. An empty
     * list (state 5) is reloaded at once. Otherwise the loaded list is left as it is and a
     * tappable toast offers the reload.
     */
    class NewReplyNotificationBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            Timber.d("on receive called");

            // check that intent is of the correct action type
            if (intent.getAction() != null && intent.getAction().equals("NEW_PROPERTY_COMMENT_REPLY_NOTIFICATION_BROADCAST")) {

                Timber.d("on receive called with correct data");

                // check that the intent is about this activity's comment
                if (intent.getIntExtra(getString(R.string.comment_id_code), -1) == comment.getId()) {

                    // check if the list is in the empty state
                    if (PropertyDataSourceInterface.loadingStateMutableLiveData.getValue() != null && PropertyDataSourceInterface.loadingStateMutableLiveData.getValue() == 5) {

                        // list is empty => update list to get latest reply
                        changeFetchMode(CommentDataSourceFactory.GET_PROPERTY_COMMENT_REPLIES);

                    } else {

                        // show alert so we can direct user to the bottom
                        showNewRepliesTopToast();
                    }

                }


            }
        }


    }

    @Override
    protected void onStart() {
        super.onStart();

        // start listening for broadcasts when this activity is visible
        localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // stop listening for broadcasts when activity is stopped
        localBroadcastManager.unregisterReceiver(broadcastReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // un-register as an active activity
        Utility.removeActiveActivity(this);
    }


    // setup details of the current comment
    private void setupCommentDetails() {

        // ensure that the comment is not null
        if (comment != null) {
            // user profile pic
            Glide.with(PropertyCommentReplies.this)
                    .load(comment.getSenderProfilePicture())
                    .placeholder(R.mipmap.account)
                    .centerCrop()
                    .dontAnimate()
                    .signature(new ObjectKey(comment.getUpdatedAt()))
                    .into(ivCommentProfilePic);

            // comment body
            tvCommentBody.setText(comment.getBody());

            // comment date
            tvCommentDate.setText(comment.getCreatedAt());

            // comment username
            tvCommentUsername.setText(comment.getSenderName());

            // comment reply
            ivCommentReply.setOnClickListener(view -> {
                // add a pop sound effect
                Utility.playPopSound(PropertyCommentReplies.this);

                // Logged-out users get a login prompt instead of the dialog. The prompt's extras
                // carry this comment's id, and its request code is 102.
                if (CurrentUser.isLoggedIn(PropertyCommentReplies.this)) {
                    showReplyDialog();
                } else {
                    // user not logged in and thus cannot reply
                    Bundle extra = new Bundle();
                    extra.putInt(getString(R.string.comment_id_code), comment.getId());
                    Utility.showLoginPromptDialog(PropertyCommentReplies.this, getString(R.string.login), getString(R.string.reply_to_property_comment_login_prompt), extra, 102);
                }
            });

            // comment number of replies
            tvNoOfReplies.setText(String.valueOf(comment.getNoOfReplies()));

            // always show number of items if there are replies to the comment
            tvNoOfReplies.setVisibility(Utility.getVisibility(comment.getNoOfReplies() > 0));

            // comment sender is verified realtor if their id is the same as the property owner id
            ivVerifiedRealtor.setVisibility(Utility.getVisibility(comment.getSenderId() == propertyOwnerId));

        }
    }

    /**
     * Reply dialog. Input is capped at COMMENT_MAX_LENGTH, and Submit stays disabled until the
     * text has a non-blank character.
     */
    private void showReplyDialog() {

        // create a dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(PropertyCommentReplies.this);
        builder.setTitle(R.string.reply);

        View inputDialogView = getLayoutInflater().inflate(R.layout.property_comment_reply_bottom_sheet_layout, null);

        final TextInputLayout textInputLayout = inputDialogView.findViewById(R.id.til_comment);
        textInputLayout.setHint(getString(R.string.type_reply_here));
        // The counter only displays the limit. The LengthFilter on the next line is what stops
        // typing or pasting past it.
        textInputLayout.setCounterMaxLength((int) Plan.PaymentConstants.COMMENT_MAX_LENGTH);
        textInputLayout.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter((int) Plan.PaymentConstants.COMMENT_MAX_LENGTH)});

        builder.setView(inputDialogView);
        // Tapping outside or pressing back does not close the dialog, so only Submit or Cancel end
        // it.
        builder.setCancelable(false);

        builder.setPositiveButton(R.string.submit, (dialog, which) -> {

            String commentReply = textInputLayout.getEditText().getText().toString();
            CommentRepository repository = new CommentRepository();
            // The callback reports the outcome as a success or error snackbar. The "sending"
            // snackbar below is shown right after the request is started.
            repository.sendCommentReply(PropertyCommentReplies.this, comment.getId(), commentReply, SEND_COMMENT_REPLY_REQUEST_CODE, (requestCode, response, additionalInfo) -> {
                if (response == RESULT_OK) {
                    // show comment reply sent successfully snackbar
                    commentUtility.showSuccessSendingCommentSnackbar();
                } else {
                    // error sending comment
                    commentUtility.showErrorSendingCommentSnackbar();
                }
            });

            // show sending comment reply snackbar
            commentUtility.showSendingCommentSnackbar(coordinatorLayout);

        });

        // The listener is empty because AlertDialog buttons dismiss the dialog on their own.
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {

        });

        final AlertDialog dialog = builder.create();
        dialog.show(); // needed because buttons dont exist before the dialog is shown and they are needed to disable the submit btm later

        final Button btPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // Submit starts disabled, so an untouched dialog cannot send an empty reply.
        btPositive.setEnabled(false);

        // text watcher logic
        textInputLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Trimming keeps whitespace-only input blocked; for example, "   " trims to length
                // 0.
                btPositive.setEnabled(charSequence.toString().trim().length() > 0);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void initializeRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PropertyCommentReplies.this);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The callback handed to the adapter reloads replies in GET_PROPERTY_COMMENT_REPLIES mode,
        // the same mode used for the first load and for new-reply refreshes.
        adapter = new CommentPagedAdapter(this, coordinatorLayout, propertyOwnerId, CommentPagedAdapter.PROPERTY_COMMENT_MODE, () -> {
            // fetch replies again
            changeFetchMode(CommentDataSourceFactory.GET_PROPERTY_COMMENT_REPLIES);
        });

        recyclerView.setAdapter(adapter);

        recyclerView.setHasFixedSize(true);
        // Keeps up to 30 off-screen item views bound, so scrolling back to them skips rebinding.
        recyclerView.setItemViewCacheSize(30);
    }

    private void fetchAllComments() {

        // The first load uses GET_PROPERTY_COMMENT_REPLIES, the same mode changeFetchMode later
        // uses to refresh.
        final Bundle fetchBundle = getBundle(CommentDataSourceFactory.GET_PROPERTY_COMMENT_REPLIES);

        // create the viewModel which is giving off the LiveData
        // this viewModel takes as arguments the application and also a bundle of data
        final CommentViewModelFactory viewModelFactory = new CommentViewModelFactory(getApplication(), fetchBundle);

        // The provider is scoped to this activity, so the same view model survives configuration
        // changes. The factory, and so its bundle, is only used when the view model is first
        // created.
        final CommentViewModel viewModel = new ViewModelProvider(PropertyCommentReplies.this, viewModelFactory).get(CommentViewModel.class);
        this.commentsViewModel = viewModel;
        propertyDataSourceInterface = (PropertyDataSourceInterface) viewModel.commentDataSourceFactory.getItemKeyedDataSource();

        // The loading state lives in a static LiveData shared through the interface. Observing it
        // with this activity as owner drops the observer when the activity is destroyed. Values: 1
        // initial load, 2 next page, 3 loaded, 4 error, 5 empty.
        PropertyDataSourceInterface.loadingStateMutableLiveData.observe(PropertyCommentReplies.this, loadingState -> {

            if (loadingState == null) return;

            switch (loadingState) {
                case 3: // loaded
                    Timber.d("Loaded");
                    hideAllProgressBars();
                    break;
                case 1: // init loading
                    Timber.d("Initial Loading");
                    showProgressBar();
                    break;
                case 2: // loading
                    Timber.d("Loading");
                    showLoadMoreProgressBar();
                    break;
                case 4: // error
                    Timber.d("Error");
                    hideAllProgressBars();
                    break;
                case 5: // empty state
                    Timber.d("Empty State");
                    hideAllProgressBars();
                    break;
                // Unknown states hide only the initial-load bar and leave the load-more bar as it
                // is.
                default: hideProgressBar();
            }
        });

        viewModel.commentPagedList.observe(PropertyCommentReplies.this, commentPagedList -> {
            adapter.submitList(commentPagedList);
        });


    }

    private void changeFetchMode(int commentMode) {
        // Swaps the data source mode instead of building a new view model, so the commentPagedList
        // observer stays attached and receives the new list.
        commentsViewModel.commentDataSourceFactory.changeMode(getBundle(commentMode));
    }

    // enable the horizontal progress bar
    private void showProgressBar() {

        // Views are looked up lazily on first show. Each show method hides the other bar, so at
        // most one bar is visible.
        if (horizontalProgressBarFrameLayout == null) {
            horizontalProgressBarFrameLayout = findViewById(R.id.horizontal_progress_bar_frame_layout);
        }

        // ensure that the load more progress bar is not showing
        hideLoadMoreProgressBar();

        horizontalProgressBarFrameLayout.setVisibility(View.VISIBLE); // show the progress bar
    }

    // hide the horizontal progress bar
    private void hideProgressBar() {
        // Hiding before the first show does nothing, because the view has not been looked up yet.
        if (horizontalProgressBarFrameLayout != null) {
            horizontalProgressBarFrameLayout.setVisibility(View.GONE); // hide progress
        }
    }

    // enable the load more progress bar
    // this is shown when the next page of comments is being fetched
    private void showLoadMoreProgressBar() {

        if (loadMoreProgressBarFrameLayout == null) {
            loadMoreProgressBarFrameLayout = findViewById(R.id.load_more_progress_bar);
        }

        // ensure that the initial load progress bar is not showing
        hideProgressBar();

        loadMoreProgressBarFrameLayout.setVisibility(View.VISIBLE); // show progress
    }

    // hide the load more progress bar
    private void hideLoadMoreProgressBar() {

        if (loadMoreProgressBarFrameLayout != null) {
            loadMoreProgressBarFrameLayout.setVisibility(View.GONE); //  hide progress
        }
    }

    // hide all progress bars
    private void hideAllProgressBars() {
        hideProgressBar();
        hideLoadMoreProgressBar();
    }

    /**
     * Builds the data source arguments: the fetch mode plus this comment's id, which ties every
     * page request to this comment.
     */
    private Bundle getBundle(int fetchMode) {
        final Bundle fetchBundle = new Bundle();
        fetchBundle.putInt(getString(R.string.mode), fetchMode);
        fetchBundle.putInt(getString(R.string.comment_id_code), comment.getId());
        return fetchBundle;
    }

    private void initializeNewReplyTemporaryNotificationBroadcast() {
        localBroadcastManager = LocalBroadcastManager.getInstance(this);

        // Uses the same action string the receiver checks. Local broadcasts stay inside this app's
        // process.
        intentFilter = new IntentFilter("NEW_PROPERTY_COMMENT_REPLY_NOTIFICATION_BROADCAST");
        broadcastReceiver = new NewReplyNotificationBroadcastReceiver();
    }

    private void showNewRepliesTopToast() {
        final Toast toast = Utility.makeTextToastWithView(PropertyCommentReplies.this, R.string.new_property_comment_replies_toast_alert, Toast.LENGTH_SHORT);
        // The offset places the toast just under the action bar. For example, a 168 px action bar
        // puts it 218 px from the top.
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, getSupportActionBar().getHeight() + 50);
        final View view = toast.getView();

        // SRC_IN recolors the toast background teal while keeping its shape.
        view.getBackground().setColorFilter(ContextCompat.getColor(PropertyCommentReplies.this, R.color.teal), PorterDuff.Mode.SRC_IN);

        // Tapping the toast reloads replies the same way the empty-state path does.
        view.setOnClickListener(view1 -> {

            // update list
            changeFetchMode(CommentDataSourceFactory.GET_PROPERTY_COMMENT_REPLIES);
        });

        final TextView tvToastMessage = view.findViewById(android.R.id.message);
        tvToastMessage.setTextColor(ContextCompat.getColor(PropertyCommentReplies.this, R.color.white));

        toast.show();
    }
}
