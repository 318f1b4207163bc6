/*
 * Lets the user enter a YouTube URL, preview it in an embedded player, and return it to the
 * calling screen as the activity result. Returning costs credits in list mode, and in edit mode
 * when the URL differs from the preset. A preset URL from the launching intent is cued once the
 * player reports ready, and the play button re-validates the field and cues again. Submitting runs
 * returnResult, which either returns at once or fetches credits; the request codes then chain
 * through onActivityResult: check the balance, redeem or offer a top-up, refetch after a purchase,
 * and finish with the URL once redemption succeeds.
 */
package alex.mkeja.youtube;

import alex.mkeja.R;
import alex.mkeja.listeners.OnActivityResultListener;
import alex.mkeja.mpesa.MPesaApiClient;
import alex.mkeja.propertylisteners.DialogListener;
import alex.mkeja.purchasecredits.PurchaseCreditsListener;
import alex.mkeja.subscriptionplans.Plan;
import alex.mkeja.utility.Utility;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.playerUtils.FullScreenHelper;
import com.pierfrancescosoffritti.androidyoutubeplayer.ui.PlayerUIController;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class YouTubeActivity extends AppCompatActivity implements OnActivityResultListener {

    static final String TAG = "YouTubeActivity";
    Button btSet;
    TextInputLayout tilYoutubeUrl;
    private CoordinatorLayout coordinatorLayout;
    private MenuItem submitMenuItem;
    private MPesaApiClient mApiClient;
    private ProgressBar progressBar;
    /**
     * Mode string from the intent; returnResult asks Utility whether it is edit or list mode to
     * decide whether a charge applies, and it stays null when the extra is absent.
     */
    private String mode;
    private YouTubePlayerView youTubePlayerView;
    /**
     * When a result arrives with this code, onActivityResult runs the player initialisation again.
     */
    private final int RECOVERY_REQUEST = 1;
    /**
     * URL the activity currently treats as selected; it is set from the intent preset, the play
     * button or a cued state, cleared by the warning dialog, and is what gets returned as the
     * result.
     */
    String videoUrl = null;

    /**
     * Result of the credit-balance fetch; both the submit path and the post-purchase path end
     * here.
     */
    private static final int VIDEO_USER_CREDITS_REQUEST_CODE = 100;
    /**
     * Result of redeeming credits; success finishes the activity with videoUrl.
     */
    private static final int REDEEM_USER_CREDITS_FOR_VIDEO = 101;
    /**
     * Result of the top-up purchase flow; on success the balance is fetched again so redemption
     * can be retried.
     */
    private static final int PURCHASE_CREDITS_REQUEST_CODE = 102;


    /**
     * Applies the view changes when the player enters or leaves full screen; the orientation is
     * switched separately in the full-screen listener.
     */
    private FullScreenHelper fullScreenHelper = new FullScreenHelper();
    /**
     * Stays null until the player's onReady fires, so cueVideo does nothing before then.
     */
    YouTubePlayer youTubePlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle(getString(R.string.video));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        coordinatorLayout = findViewById(R.id.coordinator_layout);
        tilYoutubeUrl = findViewById(R.id.til_youtube_url);

        // The extra is read under the key given by the R.string.video resource; a blank or
        // whitespace-only value is ignored, so no preset is kept.
        if ((getIntent().getStringExtra(getString(R.string.video)) != null) && (!getIntent().getStringExtra(getString(R.string.video)).trim().isEmpty())) {
            videoUrl = getIntent().getStringExtra(getString(R.string.video));
            tilYoutubeUrl.getEditText().setText(videoUrl);
        }

        if (getIntent().getStringExtra(getString(R.string.mode)) != null) {
            mode = getIntent().getStringExtra(getString(R.string.mode));
        }

        youTubePlayerView = findViewById(R.id.youtube_player_view);
        initYouTubePlayerView();
        btSet = findViewById(R.id.bt_play);
        btSet.setOnClickListener(view -> {
            String url = tilYoutubeUrl.getEditText().getText().toString();
            // An emptied field while a preset exists asks whether to drop the preset instead of
            // failing URL validation.
            if (url.trim().isEmpty() && (videoUrl != null && !videoUrl.trim().isEmpty())) {
                showClearPresetVideoWarning();
            } else {
                if (!validate()) {
                    return;
                }
                // Only a URL that matches the web-URL pattern replaces videoUrl before cueing.
                videoUrl = url;
                cueVideo();
            }
        });
        // Playing is blocked until the player is ready; onReady hides the bar and re-enables the
        // button, and at this point the options menu may not exist yet, so the submit item cannot
        // be disabled here.
        showProgressBar();
        btSet.setEnabled(false);

        // Both purchase callbacks are empty; the outcome of a purchase is acted on in the
        // PURCHASE_CREDITS_REQUEST_CODE branch of onActivityResult.
        mApiClient = Utility.initializeMPesaApiClient(this, new PurchaseCreditsListener() {
            @Override
            public void onPurchaseCreditsSuccess() {

            }

            @Override
            public void onPurchaseCreditsFail(String errorMessage) {

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registration here is paired with unregistration in onPause, so the receiver is active
        // only while the activity is in the foreground.
        Utility.registerBroadcastReceiverOnResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Utility.unregisterBroadcastReceiverOnPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Utility.hideAwaitStkDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is hidden in both onStop and onDestroy, and the pending credit fetch and
        // redeem calls are released when the activity goes away.
        Utility.hideAwaitStkDialog();
        Utility.releaseUserCreditsCall();
        Utility.releaseRedeemUserCreditsCall();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        youTubePlayerView.getPlayerUIController().getMenu().dismiss();  // dismiss the custom menu when screen orientation changes
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full screen and only closes the activity when the player is already in
        // normal view.
        if (youTubePlayerView.isFullScreen())
            youTubePlayerView.exitFullScreen();
        else
            super.onBackPressed();
    }

    private void initYouTubePlayerView() {
        initPlayerMenu();  // initialize in app YouTube player menu

        // Registering the player view as a lifecycle observer lets it react to this activity's
        // lifecycle events.
        getLifecycle().addObserver(youTubePlayerView);
        youTubePlayerView.initialize(youTubePlayer -> {
            youTubePlayer.addListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady() {
                    hideProgressBar();
                    Log.d(TAG, "youtube player is ready");
                    // The player is kept in a field so cueVideo and the play button can use it
                    // after initialisation.
                    YouTubeActivity.this.youTubePlayer = youTubePlayer;
                    // Cues the preset URL from the intent, if any, now that a player exists.
                    cueVideo();
                    btSet.setEnabled(true);
                }

                @Override
                public void onStateChange(@NonNull PlayerConstants.PlayerState state) {
                    switch (state) {
                        case VIDEO_CUED: {
                            hideProgressBar();
                            // Once a video is cued, videoUrl is taken from the field only if the
                            // field still holds a valid URL, so a cleared or invalid field leaves
                            // the previous value in place.
                            if (validate()) {
                                videoUrl = tilYoutubeUrl.getEditText().getText().toString();
                            }
                            break;
                        }
                        case PLAYING: {
                            hideProgressBar();
                            break;
                        }
                        case BUFFERING: {
                            hideProgressBar();
                            break;
                        }
                        case UNSTARTED: {
                            hideProgressBar();
                            break;
                        }
                    }
                }

                @Override
                public void onError(@NonNull PlayerConstants.PlayerError error) {
                    String errorMessage = String.format("player error: %s", error.toString());
                    Toast.makeText(YouTubeActivity.this, errorMessage, Toast.LENGTH_LONG).show();
                    // Errors are shown to the user and logged, and the progress bar is left as it
                    // is.
                    Log.d(TAG, "you tube player initialization error");
                }
            });
            // The full-screen listener receives this player so its custom pause action can act on
            // it.
            addFullScreenListenerToPlayer(youTubePlayer);
        }, true);
    }

    // initialize in app YouTube player menu
    private void initPlayerMenu() {
        youTubePlayerView.getPlayerUIController().showMenuButton(true);
    }

    final void cueVideo() {
        // Does nothing without a usable URL, a ready player, or a resumed activity; a call made
        // while any is missing is not retried later.
        if (!Utility.isStringValid(videoUrl)) {
            Log.d(TAG, "invalid video url");
            return;
        }

        // The id is extracted before the player check, but it is used only when the activity is
        // resumed and the id is valid.
        String videoId = Utility.extractYouTubeVideoIdFrmUrl(videoUrl);
        if (youTubePlayer != null) {
            Log.d(TAG, "YOUTUBE PLAYER not null");
            if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                // The bar shown here is hidden again by the VIDEO_CUED, PLAYING, BUFFERING or
                // UNSTARTED state callbacks.
                showProgressBar();
                if (Utility.isStringValid(videoId)) {
                    youTubePlayer.cueVideo(videoId, 0);
                    setVideoTitle(youTubePlayerView.getPlayerUIController(), videoId);
                }
            }
        } else {
            Log.d(TAG, "YOUTUBE PLAYER NULL");
        }
    }

    private void addFullScreenListenerToPlayer(YouTubePlayer youTubePlayer) {
        youTubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);  // go to fullscreen in landscape orientation
                fullScreenHelper.enterFullScreen(youTubePlayerView);
                // The pause action exists only in full screen: it is added on entry and hidden on
                // exit.
                addCustomActionToPlayer(youTubePlayer);
            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);  // go back to normal portrait orientation
                fullScreenHelper.exitFullScreen(youTubePlayerView);
                removeCustomActionFromPlayer();
            }
        });
    }

    private void addCustomActionToPlayer(YouTubePlayer youTubePlayer) {  // the YouTubePlayer instance is passed by argument to the custom action
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_pause_36dp);

        youTubePlayerView.getPlayerUIController().setCustomAction1(drawable, v -> {
            if (youTubePlayer != null)
                youTubePlayer.pause();
        });
    }

    private void removeCustomActionFromPlayer() {
        youTubePlayerView.getPlayerUIController().showCustomAction1(false);
    }

    private void setVideoTitle(PlayerUIController playerUIController, @Nullable String videoId) {  // this method retrieves the video title from YouTube Data API
        // The lookup runs on the io scheduler and its result arrives on the main thread, so the
        // title is set on the UI thread; a failure is only logged and the title stays unset.
        YouTubeDataEndpoint.getVideoInfoFromYouTubeDataAPIs(this, videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        videoInfo -> playerUIController.setVideoTitle(videoInfo.getVideoTitle()),
                        error -> Log.e(getClass().getSimpleName(), "Can't retrieve video title, are you connected to the internet?")
                );
    }

    final boolean validate() {
        String url = tilYoutubeUrl.getEditText().getText().toString();

        // Any string matching Android's web-URL pattern passes, so a URL that is not a YouTube
        // link is accepted here; on failure the error text is shown on the input layout.
        if (!Patterns.WEB_URL.matcher(url).matches()) {
            tilYoutubeUrl.setError(getString(R.string.invalid_youtube_url_error_message));
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == RECOVERY_REQUEST) { initYouTubePlayerView(); }

        if (requestCode == PURCHASE_CREDITS_REQUEST_CODE && resultCode == RESULT_OK) {
            showProgressBar();
            // The activity passes itself as the result listener, so the balance fetch comes back
            // through the VIDEO_USER_CREDITS_REQUEST_CODE branch below.
            Utility.getUserCreditFromServer(this, this, VIDEO_USER_CREDITS_REQUEST_CODE);
        }

        if (requestCode == VIDEO_USER_CREDITS_REQUEST_CODE) {
            hideProgressBar();
            if (resultCode == RESULT_OK) {
                // The balance is read as a long, with -1 when the extra is missing, and widened to
                // double to compare with the price.
                double userCredits = intent.getLongExtra(getString(R.string.credit), -1);
                if (userCredits >= Plan.PaymentConstants.VIDEO_PRICING) {
                    showProgressBar();
                    // The amount redeemed is the price rounded up, so a fractional price costs the
                    // next whole credit.
                    Utility.redeemUserCredits(this, this, REDEEM_USER_CREDITS_FOR_VIDEO, (long) Math.ceil(Plan.PaymentConstants.VIDEO_PRICING));
                } else {
                    showProgressBar();
                    // The shortfall is truncated to an int; for example, a price of 5 and a
                    // balance of 3 give 2, and the message reads "Purchase 2 credits".
                    int balance = (int) (Plan.PaymentConstants.VIDEO_PRICING - userCredits);
                    DialogListener updateVideoCreditsDialog = new DialogListener() {
                        @Override
                        public void onPositiveButtonTouched() {
                            Bundle bundle = new Bundle();
                            bundle.putLong(getString(R.string.amount), balance);
                            // Sends the shortfall as the purchase amount; a successful purchase
                            // comes back under PURCHASE_CREDITS_REQUEST_CODE and triggers a new
                            // balance check.
                            Utility.startPurchaseCreditsProcess(YouTubeActivity.this, PURCHASE_CREDITS_REQUEST_CODE, bundle);
                            hideProgressBar();
                        }

                        @Override
                        public void onNegativeButtonTouched() {
                            hideProgressBar();
                            enableSubmitMenuItem();
                        }

                        @Override
                        public void onNeutralButtonTouched() {

                        }
                    };
                    Utility.showInsufficientCreditsToPerformThisOperationDialog(getString(R.string.top_up_credits),
                            "Purchase " + balance + " " + (balance == 1 ? "credit" : "credits") + " to update the video", this, updateVideoCreditsDialog);
                }
            } else {
                Utility.showCouldntReachServerErrorSnackbar(coordinatorLayout);
            }
        } else if (requestCode == REDEEM_USER_CREDITS_FOR_VIDEO) {
            hideProgressBar();
            if (resultCode == RESULT_OK) {
                // Once credits are redeemed, the cued video, the one paid for, is returned as the
                // result and the activity closes.
                Intent data = new Intent();
                data.putExtra(getString(R.string.youtube_video_url), videoUrl);
                setResult(RESULT_OK, data);
                finish();
            } else {
                Utility.showCouldntReachServerErrorSnackbar(coordinatorLayout);
            }
        }
    }

    // action bar menu method
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Keeps the submit item so the progress-bar helpers can grey it out and disable it during
        // work.
        getMenuInflater().inflate(R.menu.property_video_menu, menu);
        submitMenuItem = menu.findItem(R.id.submit_menu);
        return true;
    }

    // action bar menu method
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.submit_menu) {
            // With no selected video, a warning appears first; choosing to proceed still calls
            // returnResult.
            if (videoUrl == null || videoUrl.trim().isEmpty()) {
                showNoVideoSelectedWarningDialog();
            } else {
                // The field is checked again, so submit is refused when the text was edited into a
                // non-URL even though videoUrl is set.
                if (validate()) {
                    returnResult();
                }
            }
        }
        return true;
    }

    private void showProgressBar() {
        // The bar is looked up and tinted only on first use; later calls reuse it.
        if (progressBar == null) {
            progressBar = findViewById(R.id.progress_bar);
            progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        }

        // Before the menu is inflated the item is null, so only the bar is shown.
        if (submitMenuItem != null) {
            Log.d(TAG, "(showprogressbar) submit menu item is not null");
            disableSubmitMenuItem();
        } else {
            Log.d(TAG, "(showprogressbar) submit menu item is null");
        }
        progressBar.setVisibility(View.VISIBLE);
    }

    final void hideProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (submitMenuItem != null) {
            enableSubmitMenuItem();
        }
    }

    private void enableSubmitMenuItem() {
        Log.d(TAG, "enable submit menu item method called");
        if (submitMenuItem != null) {
            submitMenuItem.setIcon(R.mipmap.send);
            submitMenuItem.setEnabled(true);
        }
    }

    private void disableSubmitMenuItem() {
        Log.d(TAG, "disable submit menu item method called");
        if (submitMenuItem != null) {
            submitMenuItem.setIcon(R.mipmap.send_gray);
            submitMenuItem.setEnabled(false);
        }
    }

    private void returnResult() {
        // In edit mode an unchanged URL or an empty one returns at once without charge, and a
        // changed URL goes through the credit check; in list mode every submit is charged; in any
        // other mode nothing happens.
        if (Utility.isEditMode(this, mode)) {
            if (Utility.isStringValid(getIntent().getStringExtra(getString(R.string.video))) && Utility.isStringValid(videoUrl) && videoUrl.equals(getIntent().getStringExtra(getString(R.string.video)))) {
                Log.d(TAG, "similar url found");
                videoUrl = getIntent().getStringExtra(getString(R.string.video));
                Intent intent = new Intent();
                intent.putExtra(getString(R.string.youtube_video_url), videoUrl);
                setResult(RESULT_OK, intent);
                finish();
            } else if (videoUrl == null || videoUrl.trim().isEmpty()) {
                Log.d(TAG, "null | empty url found");
                // An empty selection is normalised to null, so the caller receives a null URL
                // extra, which clears the video.
                videoUrl = null;
                Intent intent = new Intent();
                intent.putExtra(getString(R.string.youtube_video_url), videoUrl);
                setResult(RESULT_OK, intent);
                finish();
            } else if (videoUrl != null && !videoUrl.trim().isEmpty() && !videoUrl.trim().equals(getIntent().getStringExtra(getString(R.string.video)))) {
                Log.d(TAG, "changed block called");
                showProgressBar();
                Utility.getUserCreditFromServer(this, this, VIDEO_USER_CREDITS_REQUEST_CODE);
            }
        } else if (Utility.isListMode(this, mode)) {
            showProgressBar();
            Utility.getUserCreditFromServer(this, this, VIDEO_USER_CREDITS_REQUEST_CODE);
        }
    }

    private void showClearPresetVideoWarning() {
        String message = getString(R.string.clear_preset_video_warning);
        new MaterialStyledDialog.Builder(YouTubeActivity.this)
                .setTitle(getString(R.string.warning))
                .setDescription(message)
                .setIcon(R.mipmap.warning)
                .setHeaderDrawable(R.drawable.book_confirmation_dialog_header)
                .setPositiveText(R.string.delete_url)
                .onPositive((materialDialog, dialogAction) -> {
                    // Dropping the preset clears videoUrl, so a later submit sees no video and
                    // shows the no-video warning.
                    videoUrl = null;
                    hideProgressBar();
                })
                .setNegativeText(R.string.retain_current_url)
                .onNegative((materialDialog, dialogAction) -> {
                    // Keeping the preset puts it back in the field and cues it again.
                    tilYoutubeUrl.getEditText().setText(videoUrl);
                    cueVideo();
                })
                .show();
    }

    private void showNoVideoSelectedWarningDialog() {
        String message = getString(R.string.no_video_selected_warning);
        new MaterialStyledDialog.Builder(YouTubeActivity.this)
                .setTitle(getString(R.string.warning))
                .setDescription(message)
                .setIcon(R.mipmap.warning)
                .setHeaderDrawable(R.drawable.book_confirmation_dialog_header)
                .setPositiveText(R.string.proceed)
                .onPositive((materialDialog, dialogAction) -> {
                    // Proceeding without a video in edit mode returns a null URL; in list mode it
                    // still starts the credit check.
                    returnResult();
                })
                .setNegativeText(R.string.cancel)
                .onNegative((materialDialog, dialogAction) -> {

                })
                .show();
    }

}
