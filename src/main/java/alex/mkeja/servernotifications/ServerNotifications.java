/*
 * Shows the signed-in user's server notifications. Setup wires the views, prepares the empty-state
 * panel, starts a fetch and begins syncing read notifications to the server. A fetch needs a
 * logged-in user, otherwise a login prompt runs, and the results of both the fetch and the login
 * return through onActivityResult under separate request codes. That method switches between
 * progress bar, list and empty state. The adapter is created once and later refreshed through
 * setFilter, and its selection callback drives the toolbar title and the delete menu item.
 */
package alex.mkeja.servernotifications;

import alex.mkeja.R;
import alex.mkeja.listeners.OnActivityResultListener;
import alex.mkeja.userpackage.CurrentUser;
import alex.mkeja.utility.Utility;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

public class ServerNotifications extends AppCompatActivity implements OnActivityResultListener
{
    /**
     * These two request codes let onActivityResult tell a notification fetch result from a login
     * result.
     */
    private static final int GET_ALL_SERVER_NOTIFICATIONS_REQUEST_CODE = 100;
    private static final int SHOW_IN_APP_NOTIFICATIONS_LOGIN_REQUEST_CODE = 101;

    private CoordinatorLayout coordinatorLayout;
    private ConstraintLayout emptyStateConstraintLayout;
    private FrameLayout progressBarFrameLayout;
    private RecyclerView recyclerView;

    /**
     * Starts empty so the adapter built right after a fetch starts gets a non-null list. Each
     * fetch result replaces the field rather than filling it.
     */
    private ArrayList<ServerNotification> serverNotifications = new ArrayList<>();
    private ServerNotificationAdapter adapter;

    /**
     * Assigned when the menu is inflated, then compared in onOptionsItemSelected and shown or
     * hidden by the adapter's selection callback.
     */
    private MenuItem miDeleteNotification;
    private ServerNotificationRepository serverNotificationRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_notifications);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The action bar is non-null here because the toolbar was installed as the support action
        // bar just above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        coordinatorLayout = findViewById(R.id.coordinator_layout);
        emptyStateConstraintLayout = findViewById(R.id.empty_state_constraint_layout_id);
        progressBarFrameLayout = findViewById(R.id.horizontal_progress_bar_frame_layout);
        recyclerView = findViewById(R.id.server_notifications_recycler_view);

        serverNotificationRepository = new ServerNotificationRepository(getApplication());

        setupEmptyState();
        fetchServerNotifications();
        // The activity is passed as both Activity and LifecycleOwner, so the read-notification
        // observer stops when this screen is destroyed.
        ServerNotificationUtility.listenAndMarkServerNotificationsAsReadOnTheServer(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            onBackPressed();
        }//end if statement
        else if (item.equals(miDeleteNotification))
        {
            Toast.makeText(this, "Delete Notification Menu", Toast.LENGTH_SHORT).show();
        }//end else if statement

        // The superclass handler still runs for every item, including the two handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.in_app_notifications_menu, menu);
        miDeleteNotification = menu.findItem(R.id.delete_in_app_notification_menu);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // The progress bar is hidden before the result is checked, so it disappears on success and
        // on failure alike.
        if (requestCode == GET_ALL_SERVER_NOTIFICATIONS_REQUEST_CODE)
        {
            hideProgressBar();
            if (resultCode == Activity.RESULT_OK)
            {
                // The list arrives as a Serializable extra keyed by a string resource. Because the
                // adapter was already built with the earlier list during fetchServerNotifications,
                // this new list reaches it through setFilter in initializeRecyclerView.
                serverNotifications = (ArrayList<ServerNotification>) data.getSerializableExtra(getString(R.string.notifications));

                if (Utility.isListValid(serverNotifications))
                {
                    initializeRecyclerView();
                }
                else
                {
                    showEmptyState();
                }//end else block

            }//end if statement
            else
            {
                // Any result other than RESULT_OK, including a cancelled one, shows a toast and
                // falls back to the empty state.
                Toast.makeText(this, "An error occurred, Please refresh the page", Toast.LENGTH_SHORT).show();
                showEmptyState();
            }
        }//end if statement
        else if (requestCode == SHOW_IN_APP_NOTIFICATIONS_LOGIN_REQUEST_CODE)
        {
            hideProgressBar();
            // After a successful login the fetch is repeated, and it now takes the logged-in
            // branch.
            if (resultCode == Activity.RESULT_OK)
            {
                //Login successful. Retry the call
                fetchServerNotifications();
            }//end if statement
            else
            {
                //Login unsuccessful. Give option for user to retry
                Snackbar snackbar = Snackbar.make(coordinatorLayout, R.string.login_unsuccessful_try_again_message, Snackbar.LENGTH_SHORT);
                snackbar.addCallback(new Snackbar.Callback()
                {
                    @Override
                    public void onDismissed(Snackbar transientBottomBar, int event)
                    {
                        super.onDismissed(transientBottomBar, event);

                        //Leave this screen unless the user chose to retry
                        if (event != Snackbar.Callback.DISMISS_EVENT_ACTION)
                        {
                            onBackPressed();
                        }
                    }
                })
                        .setAction(R.string.retry, v ->
                        {
                            // Retry reuses the same request code, so this login's result returns
                            // to this same branch, and a further failure offers Retry again.
                            CurrentUser.login(ServerNotifications.this, SHOW_IN_APP_NOTIFICATIONS_LOGIN_REQUEST_CODE, null);

                        })
                        .show();
            }//end else block
        }
    }

    /**
     * The first call creates the adapter and layout manager. Later calls only pass the current
     * list to setFilter, so the RecyclerView keeps one adapter for the activity's lifetime.
     */
    private void initializeRecyclerView()
    {
        showRecyclerView();
        if (adapter == null)
        {
            // The callback gets the current selection count. For example, 3 selected sets the
            // title to "3" and shows delete, while 0 restores the screen title and hides delete.
            adapter = new ServerNotificationAdapter(this, serverNotifications, (selected, numberOfSelections) ->
            {
                if (numberOfSelections > 0)
                {
                    getSupportActionBar().setTitle(String.valueOf(numberOfSelections));
                    miDeleteNotification.setVisible(true);
                }
                else
                {
                    getSupportActionBar().setTitle(R.string.title_activity_in_app_notifications);
                    miDeleteNotification.setVisible(false);
                }
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(layoutManager);
        }//end if statement
        else
        {
            adapter.setFilter(serverNotifications);
        }//end else block
    }

    private void fetchServerNotifications()
    {
        // The progress bar goes up before the login check. When the user is not logged in, it
        // stays visible until the login result hides it.
        showProgressBar();

        if (CurrentUser.isLoggedIn(this))
        {
            showProgressBar();
            serverNotificationRepository.getServerNotifications(this, GET_ALL_SERVER_NOTIFICATIONS_REQUEST_CODE, this);
            // The list is shown as soon as the request starts, with the empty state hidden, before
            // any result arrives. It then holds whatever list the field currently has, empty on
            // first launch.
            initializeRecyclerView();
        }//end if statement
        else
        {
            //User not logged in
            Utility.showLoginPromptDialog(this, getString(R.string.login), getString(R.string.show_in_app_notifications_login_prompt), null, SHOW_IN_APP_NOTIFICATIONS_LOGIN_REQUEST_CODE);
        }//end else block
    }

    private void showProgressBar()
    {
        progressBarFrameLayout.setVisibility(View.VISIBLE);
    }
    private void hideProgressBar()
    {
        progressBarFrameLayout.setVisibility(View.GONE);
    }

    private void setupEmptyState()
    {
        emptyStateConstraintLayout.setOnClickListener(listener -> {

        });

        LottieAnimationView lottieAnimationView = findViewById(R.id.iv_empty_state);
        lottieAnimationView.setAnimation("empty.json");
        lottieAnimationView.setVisibility(View.VISIBLE);
        // A view keeps a single click listener, so this assignment replaces the one set above;
        // tapping the empty panel replays the animation.
        emptyStateConstraintLayout.setOnClickListener(listener -> lottieAnimationView.playAnimation());

        TextView tvEmptyStateMessage = findViewById(R.id.tv_empty_state_message);
        tvEmptyStateMessage.setText(getString(R.string.notifications_empty_state_message));
        tvEmptyStateMessage.setVisibility(View.VISIBLE);

        Button btEmptyState = findViewById(R.id.bt_empty_state);
        // The empty state here has no action, so its button is hidden.
        btEmptyState.setVisibility(View.GONE);
    }

    private void hideEmptyState()
    {
        emptyStateConstraintLayout.setVisibility(View.GONE);
    }

    private void showEmptyState()
    {
        hideProgressBar();
        emptyStateConstraintLayout.setVisibility(View.VISIBLE);

        // Guards against a null recycler view, which happens if the layout lacks that id.
        if (recyclerView != null)
        {
            recyclerView.setVisibility(View.GONE);
        }
    }

    private void showRecyclerView()
    {
        // Showing the list always hides the empty state first, so the two never appear together
        // through this path.
        hideEmptyState();
        recyclerView.setVisibility(View.VISIBLE);
    }
}
