package alex.mkeja.propertycomments;

import alex.mkeja.R;
import alex.mkeja.commentpaging.CommentDataSourceFactory;
import alex.mkeja.commentpaging.CommentPagedAdapter;
import alex.mkeja.commentpaging.CommentViewModel;
import alex.mkeja.commentpaging.CommentViewModelFactory;
import alex.mkeja.comments.CommentRepository;
import alex.mkeja.listeners.OnActivityResultListener;
import alex.mkeja.propertypaging.PropertyDataSourceInterface;
import alex.mkeja.subscriptionplans.Plan;
import alex.mkeja.utility.Utility;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import timber.log.Timber;

public class PropertyComments extends AppCompatActivity implements OnActivityResultListener {

    //Request code used when submitting a new property comment.
    private static final int SEND_PROPERTY_COMMENT_REQUEST_CODE = 100;

    //Request code used when logging in to reply to a comment.
    public static final int REPLY_TO_COMMENT_LOGIN_REQUEST_CODE = 102;

    private SwipeRefreshLayout swipeRefreshLayout;

    private CoordinatorLayout coordinatorLayout;

    private CommentPagedAdapter adapter;

    private RecyclerView recyclerView;

    private CommentViewModel commentsViewModel;

    private IntentFilter intentFilter;

    private BroadcastReceiver notificationBroadcastReceiver;

    private LocalBroadcastManager localBroadcastManager;

    //The current Property being seen's ID.
    private int propertyId;

    //The property's owner id.
    private int propertyOwnerId;

    //Snackbar for comment send notification.
    private Snackbar sendingCommentSnackbar;

    //The empty state
    private ConstraintLayout emptyStateConstraintLayout;

    // Initial and search loading horizontal progress bar
    private FrameLayout horizontalProgressBarFrameLayout;

    // Load more progress bar
    private FrameLayout loadMoreProgressBarFrameLayout;

    private PropertyDataSourceInterface propertyDataSourceInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_comments);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //       Enable backbutton functionality.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Timber.d("on create");

        Utility.setupDefaultRemoteConfigValues();

        coordinatorLayout = findViewById(R.id.coordinator_layout);

        emptyStateConstraintLayout = findViewById(R.id.empty_state_constraint_layout_id);

//        Retrieve property and ownerId.
        propertyId = getIntent().getIntExtra(getString(R.string.property_id), 0);
        // Both ids default to 0 when the extra is missing. The owner id has to be read before
        // initializeRecyclerView, which passes it to the adapter, and propertyId before
        // fetchAllComments, which puts it in the fetch bundle.
        propertyOwnerId = getIntent().getIntExtra(getString(R.string.owner_id_code), 0);

//        Setup SwipeRefreshLayout.
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        // GET_ALL_PROPERTY_COMMENTS_MODE is the refresh fetch. The swipe gesture, the adapter
        // callback and the new-comments toast all request it through changeFetchMode.
        swipeRefreshLayout.setOnRefreshListener(() -> changeFetchMode(CommentDataSourceFactory.GET_ALL_PROPERTY_COMMENTS_MODE));

//        Initialize sendingCommentSnackbar for the snackbar that shows when comment is been sent.
        sendingCommentSnackbar = Snackbar.make(coordinatorLayout, R.string.sending, Snackbar.LENGTH_INDEFINITE);

//        Setup Recyclerview and adapter.
        initializeRecyclerView();

//        Set up empty state before comments are fetched.
        setupEmptyState();

//        Fetch comments.
        fetchAllComments();

//        Set up "new property comments" broadcast to listen for new comments while user is seeing current comments.
        initializeNewPropertyCommentTemporaryNotificationBroadcast();

//        Track active activity.
        Utility.setActiveActivity(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Timber.d("on start");
//        Listen for new property comment notifications while activity is visible.
        localBroadcastManager.registerReceiver(notificationBroadcastReceiver, intentFilter);
    }

    @Override
    protected void onStop() {
        super.onStop();
//        Unregister broadcast.
        localBroadcastManager.unregisterReceiver(notificationBroadcastReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //        Remove active activity
        Utility.removeActiveActivity(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.property_comments_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        //Any action bar click must be handled by switch case.
        switch (item.getItemId()) {
            case android.R.id.home: {
                //Navigate back on back button click.
                onBackPressed();
            }
            break;

            case R.id.comment_menu: {
                //Open comment dialog.
                showCommentDialog();
            }
            break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The login result for a reply is handed to the adapter, which started that flow.
        if (requestCode == REPLY_TO_COMMENT_LOGIN_REQUEST_CODE) {
//        Get result for reply to comment.
            adapter.onActivityResult(requestCode, resultCode, data);

        } else if (requestCode == SEND_PROPERTY_COMMENT_REQUEST_CODE) {
//        Get result for new comment.
            if (resultCode == RESULT_OK) {
                //Show sent message on snackbar.
                if (sendingCommentSnackbar.isShown()) {
                    sendingCommentSnackbar.setText(R.string.sent).setDuration(Snackbar.LENGTH_SHORT).show();
                }

            } else {
                //Show error message on snackbar.
                if (sendingCommentSnackbar.isShown()) {
                    sendingCommentSnackbar.setText(R.string.error).setDuration(Snackbar.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == CommentPagedAdapter.START_REPLIES_ACTIVITY_REQUEST_CODE) {
//            Mark the comments as loaded.
            PropertyDataSourceInterface.loadingStateMutableLiveData.postValue(3);
        }
    }

    private void initializeRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);

//        Setup layout manager for recyclerview.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

//        Create comment paged adapter.
        adapter = new CommentPagedAdapter(this, coordinatorLayout, propertyOwnerId, CommentPagedAdapter.PROPERTY_COMMENT_MODE, () -> changeFetchMode(CommentDataSourceFactory.GET_ALL_PROPERTY_COMMENTS_MODE));

//        Add adapter to recyclerview.
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);

//         change cache settings
        recyclerView.setItemViewCacheSize(30);
    }

    private void fetchAllComments() {
//        Get property comment pagination view model from view model provider.
        commentsViewModel = new ViewModelProvider(this, new CommentViewModelFactory(this.getApplication(), getBundle(CommentDataSourceFactory.GET_ALL_PROPERTY_COMMENTS_MODE))).get(CommentViewModel.class);

//        Get the data source for the recyclerview.
        propertyDataSourceInterface = (PropertyDataSourceInterface) commentsViewModel.commentDataSourceFactory.getItemKeyedDataSource();

        // The loading state lives in a static field on the interface rather than on this data
        // source instance. Values are 1 initial load, 2 loading more, 3 loaded, 4 error and 5
        // empty; null is ignored.
        PropertyDataSourceInterface.loadingStateMutableLiveData.observe(this, loadingState -> {
//             Check loading state and accordingly evaluate layout elements.
            if (loadingState == null) {
                return;
            }
            switch (loadingState) {
                case 1: {
//                    Initial loading.
                    Timber.d("Initial Loading");
                    hideEmptyState();
                    showProgressBar();
                }
                break;

                case 2: {
//                    Adds progresbar at the end of recyclerview
//                    All previous items are still visible including the protruding part.
                    Timber.d("Loading");
                    showLoadMoreProgressBar();
                }
                break;

                case 3: {
//                    Some comments have been loaded.
                    Timber.d("Loaded");
                    hideAllProgressBars();
                    showRecyclerView();
                }
                break;

                case 4: {
                    // Error
                    Timber.d("Error");
                    hideAllProgressBars();
                }
                break;

                case 5: {
                    // Show empty state
                    Timber.d("Empty State");
                    showEmptyState();
                    hideAllProgressBars();
                }
                break;
                // Any value outside 1 to 5 only hides the top progress bar and leaves the
                // load-more bar and the empty state as they are.
                default: {
//                    Any other state only hides the initial loading progress bar.
                    hideProgressBar();
                }
            }
        });

        // We then observe the generated PageList that results from this
        commentsViewModel.commentPagedList.observe(this, comments -> {
            adapter.submitList(comments);
        });
    }

    /**
     * Each mode change builds a fresh bundle, so the current propertyId is always sent along with
     * the mode.
     */
    private void changeFetchMode(int mode) {
        commentsViewModel.commentDataSourceFactory.changeMode(getBundle(mode));
    }

    private void stopSwipeAdapterRefreshing() {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Only one progress indicator is visible at a time: showing the top bar stops the swipe
     * spinner and hides the load-more bar. The view is looked up on first use.
     */
    private void showProgressBar() {
        stopSwipeAdapterRefreshing();
        if (horizontalProgressBarFrameLayout == null) {
            horizontalProgressBarFrameLayout = findViewById(R.id.horizontal_progress_bar_frame_layout);
        }
        hideLoadMoreProgressBar();
        horizontalProgressBarFrameLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The null check covers calls that arrive before the bar has ever been shown and looked up.
     */
    private void hideProgressBar() {
        if (horizontalProgressBarFrameLayout != null) {
            horizontalProgressBarFrameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * This mirrors showProgressBar: it stops the swipe spinner, hides the top bar and shows only
     * the load-more bar.
     */
    private void showLoadMoreProgressBar() {
        stopSwipeAdapterRefreshing();
        if (loadMoreProgressBarFrameLayout == null) {
            loadMoreProgressBarFrameLayout = findViewById(R.id.load_more_progress_bar);
        }
        hideProgressBar();
        loadMoreProgressBarFrameLayout.setVisibility(View.VISIBLE);
    }

    private void hideLoadMoreProgressBar() {
        if (loadMoreProgressBarFrameLayout != null) {
            loadMoreProgressBarFrameLayout.setVisibility(View.GONE);
        }
    }

    private void hideAllProgressBars() {
        hideProgressBar();
        hideLoadMoreProgressBar();
        // The swipe spinner is stopped on every terminal state (loaded, error, empty), so a
        // pull-to-refresh never leaves it spinning.
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * The mode key and the property id key are what the data source factory reads to decide what
     * to fetch.
     */
    private Bundle getBundle(int mode) {
        Bundle bundle = new Bundle();
        bundle.putInt(getString(R.string.mode), mode);
        bundle.putInt(getString(R.string.property_id), propertyId);
        return bundle;
    }

    private void showCommentDialog() {
//        Get dialog setup.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.comment);

//        Get the inflater from context and inflate layout into dialog.
        View view = getLayoutInflater().inflate(R.layout.property_comment_reply_bottom_sheet_layout, null);

//        Get the comment text input layout.
        TextInputLayout tilComment = view.findViewById(R.id.til_comment);

//        Set maximum number of characters in text field.
        tilComment.setCounterMaxLength((int) Plan.PaymentConstants.COMMENT_MAX_LENGTH);
        //noinspection ConstantConditions
        tilComment.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter((int) Plan.PaymentConstants.COMMENT_MAX_LENGTH)});

        builder.setView(view);
        // The dialog can't be dismissed by tapping outside; only Submit or Cancel close it.
        builder.setCancelable(false);

//        Completed filling in dialog setup. Initialize, show and get positive button to disable when text field is empty.
        builder.setPositiveButton(R.string.submit, (dialog, which) -> {
            String commentText = tilComment.getEditText().getText().toString();
//                Send comment.
            new CommentRepository().submitPropertyComment(this, propertyId, commentText, SEND_PROPERTY_COMMENT_REQUEST_CODE, this);
//                Show snack bar.
            showSendingCommentSnackbar();
        });
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {

        });

        AlertDialog alertDialog = builder.create();

//          Show dialog.
        alertDialog.show();

//      Get the positive button.
        Button btPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
//      Set initial positive button state to disabled.
        btPositive.setEnabled(false);

        tilComment.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only text counts as empty, so the submit button stays disabled until
                // there is at least one non-space character.
                btPositive.setEnabled(!s.toString().trim().isEmpty());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void showSendingCommentSnackbar() {
//        Notify the user that the comment is being sent. An earlier send left its sent or error text and short duration.
        sendingCommentSnackbar.setText(R.string.sending).setDuration(Snackbar.LENGTH_INDEFINITE).show();
    }

    private void hideSendingCommentSnackbar() {
//        Dismiss the sending comment notification.
        sendingCommentSnackbar.dismiss();
    }

    private void initializeNewPropertyCommentTemporaryNotificationBroadcast() {

//        Create local broadcast manager instance.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);

//        Create intent filter associated with broadcast.
        intentFilter = new IntentFilter("NEW_PROPERTY_COMMENT_NOTIFICATION_BROADCAST");

//        Create notification broadcast receiver; it is registered in onStart.
        notificationBroadcastReceiver = new NewPropertyCommentNotificationBroadcastReceiver();
    }

    private void showNewPropertyCommentsTopToast() {
//        Show new comments have arrived.
        Toast toast = Utility.makeTextToastWithView(this, R.string.new_property_comments_alert_message, Toast.LENGTH_SHORT);
//        Place at the top, below the action bar.
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, getSupportActionBar().getHeight() + 50);
//        Set teal background color.
        View view = toast.getView();
        view.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.teal), PorterDuff.Mode.SRC_IN);

//            On toast click, refresh comments.
        view.setOnClickListener(v -> changeFetchMode(CommentDataSourceFactory.GET_ALL_PROPERTY_COMMENTS_MODE));

//        Set toast text color to be white.
        TextView textView = view.findViewById(android.R.id.message);
        textView.setTextColor(ContextCompat.getColor(this, R.color.white));

        toast.show();
    }

    class NewPropertyCommentNotificationBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

//            check that the action corresponds to the one received.
            if (intent.getAction() != null) {
                // This action string must stay identical to the one used for intentFilter, or
                // matching broadcasts are dropped here.
                if (intent.getAction().equals("NEW_PROPERTY_COMMENT_NOTIFICATION_BROADCAST")) {

//            Fetch the extras and confirm that it is not null.
                    Bundle bundle = intent.getExtras();
                    if (bundle != null) {
//            Fetch the property id.
                        int propertyId = bundle.getInt(getString(R.string.property_id), -1);
//                Confirm received property id corresponds to this current property.
                        if (propertyId == PropertyComments.this.propertyId) {
//                    check current state and if showing empty state, trigger refresh.
                            if (PropertyDataSourceInterface.loadingStateMutableLiveData.getValue() != null && PropertyDataSourceInterface.loadingStateMutableLiveData.getValue() == 5) {
                                changeFetchMode(CommentDataSourceFactory.GET_ALL_PROPERTY_COMMENTS_MODE);
                                return;
                            }
                            showNewPropertyCommentsTopToast();
                        }
                    }
                }
            }
        }
    }

    public interface RefreshListener {

        void refresh();
    }

    private void setupEmptyState() {
        // The empty-state layout consumes clicks so they don't reach views underneath. The
        // listener set further down replaces this one to replay the animation instead.
        emptyStateConstraintLayout.setOnClickListener(view -> {
//            Do nothing.
        });

        LottieAnimationView emptyStateImageView = findViewById(R.id.iv_empty_state);
        emptyStateImageView.setAnimation("be_the_first_to_comment.json");
        emptyStateImageView.setRepeatCount(LottieDrawable.INFINITE);
        emptyStateImageView.setVisibility(View.VISIBLE);
        emptyStateConstraintLayout.setOnClickListener(view -> emptyStateImageView.playAnimation());

        TextView emptyStateTextView = findViewById(R.id.tv_empty_state_message);
        emptyStateTextView.setText(getString(R.string.property_comments_empty_state_message));
        // Only the animation and the comment button are shown in the empty state; the message text
        // stays hidden.
        emptyStateTextView.setVisibility(View.GONE);

        Button emptyStateButton = findViewById(R.id.bt_empty_state);
        emptyStateButton.setText(R.string.comment);
        emptyStateButton.setOnClickListener(v -> showCommentDialog());
        emptyStateButton.setVisibility(View.VISIBLE);
    }

    private void hideEmptyState() {
        emptyStateConstraintLayout.setVisibility(View.GONE);
    }

    /**
     * The list is hidden while the empty state is visible, and showRecyclerView reverses this when
     * comments load.
     */
    private void showEmptyState() {
        hideAllProgressBars();
        emptyStateConstraintLayout.setVisibility(View.VISIBLE);
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
    }

    private void showRecyclerView() {
        emptyStateConstraintLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }
}
