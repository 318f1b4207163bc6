/*
 * Lets the user attach, replace or remove a property video link and hands it back to the calling
 * screen inside the extras it was started with. onCreate keeps the incoming extras in bundle, and
 * setup shows the stored link. The add button either opens EditPropertyVideoBottomSheet or goes
 * straight to YouTubeActivity, depending on the mode extra. The bottom sheet's choices come back
 * through removePropertyVideoListener and editInsertPropertyVideoListener. The chosen link lives
 * only in videoUrl until loadBundle copies it into bundle, which Next, the back key and the home
 * button all do before returning RESULT_OK.
 */
package alex.mkeja.propertylisting;

import alex.mkeja.R;
import alex.mkeja.youtube.YouTubeActivity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.google.android.material.snackbar.Snackbar;

public class AddPropertyVideo extends AppCompatActivity implements View.OnClickListener, EditPropertyVideoBottomSheet.EditPropertyVideoBottomSheetListener {
    private final String TAG = getClass().getSimpleName();
    /**
     * Request code matched in onActivityResult to recognise the reply from YouTubeActivity.
     */
    private static final int VIDEO_REQUEST_CODE = 100;

    private ConstraintLayout constraintLayout;
    private CoordinatorLayout coordinatorLayout;
    private Button btAddPropertyVideo;
    private TextView tvVideoStatus;
    private Button btNext;
    private ProgressBar progressBar;
    /**
     * Current link, where null means no video; setup, the YouTube reply and the removal dialog set
     * it, and only loadBundle writes it to the extras.
     */
    private String videoUrl = null;

    //extras
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_property_video);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        //initialise ui components
        coordinatorLayout = findViewById(R.id.coordinator_layout);
        constraintLayout = findViewById(R.id.constraint_layout);
        btAddPropertyVideo = findViewById(R.id.bt_add_a_property_video);
        tvVideoStatus = findViewById(R.id.tv_video_status);
        tvVideoStatus.setOnClickListener(v -> {

        });
        ImageView ivVideoIcon = findViewById(R.id.iv_video_icon);
        ivVideoIcon.setOnClickListener(v -> {

        });
        btNext = findViewById(R.id.bt_next);
        btNext.setOnClickListener(this);

        // The incoming extras are held for the whole screen and returned with the result, so other
        // values the caller sent go back with only the video key updated.
        if(getIntent().getExtras()!= null)
            bundle = getIntent().getExtras();

        constraintLayout.setOnClickListener(v -> {

        });
        btAddPropertyVideo.setOnClickListener(this);

        setup();
    }


    @Override
    public void onClick(View view) {
        // Next and the add button share this handler; Next returns the extras the same way the
        // back key does.
        if(view.equals(btNext)){
            loadBundle();
            Intent intent = new Intent();
            if(bundle !=null)
                intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
        else if(view.equals(btAddPropertyVideo)){
            // Mode edit shows the bottom sheet offering edit or removal, while mode list opens the
            // YouTube picker directly; with no extras the button does nothing.
            if(bundle !=null){
                String mode = bundle.getString(getString(R.string.mode));
                if(mode.equals(getString(R.string.edit))){
                    (new EditPropertyVideoBottomSheet()).show(getSupportFragmentManager(), getString(R.string.edit_or_insert_a_property_video));
                }
                else if(mode.equals(getString(R.string.list)))
                    selectVideoRequest();
            }

        }

    }

    /**
     * videoUrl takes any non-blank stored value, but the status text changes to the added message
     * only when the value matches Patterns.WEB_URL, so a stored text such as "not a link" leaves
     * the status as the layout set it yet is still returned by loadBundle.
     */
    private void setup() {
        //set up from intent extra
        if(bundle !=null && bundle.getString(getString(R.string.video)) !=null &&
                !bundle.getString(getString(R.string.video)).trim().isEmpty()) {
            videoUrl = bundle.getString(getString(R.string.video));
            if (Patterns.WEB_URL.matcher(videoUrl = bundle.getString(getString(R.string.video))).matches())
                tvVideoStatus.setText(getString(R.string.video_added));

        }
    }

    //load so that easily the user can navigate back
    @Override
    public void onBackPressed() {
        // Writes the current video, possibly null, into the extras before they are handed back to
        // the starting screen, so the chosen video is kept.
        loadBundle();
        Intent intent = new Intent();
        if(bundle !=null)
            intent.putExtras(bundle);

        setResult(RESULT_OK, intent);
        finish();
    }

    //load extras if not null
    private void loadBundle() {
        // When videoUrl is null this stores null under the video key, so a link removed here no
        // longer comes back in the returned extras.
        if(bundle!=null)
            bundle.putString(getString(R.string.video), videoUrl);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes through onBackPressed so the up arrow also returns the video; true is returned
        // for every menu item.
        if(item.getItemId()== android.R.id.home )
            onBackPressed();

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful reply to VIDEO_REQUEST_CODE is handled; a cancelled picker leaves
        // videoUrl as it was.
        if(requestCode == VIDEO_REQUEST_CODE && resultCode == RESULT_OK){
            //property video response
            Bundle extras = data.getExtras();
            if(extras !=null){
                videoUrl = extras.getString(getString(R.string.youtube_video_url));
                // A blank link counts as none, so loadBundle stores null rather than whitespace.
                if(videoUrl ==null || videoUrl.trim().isEmpty()){
                    tvVideoStatus.setText(getString(R.string.no_video_added));
                    videoUrl = null;
                }
                else
                    tvVideoStatus.setText(getString(R.string.video_added));
            }
        }
    }

    private void selectVideoRequest() {
        String mode = null;
        if (bundle != null) {
            mode = bundle.getString(getString(R.string.mode));
        }

        // Sends the current link, possibly null, and the mode under the same keys this screen
        // reads them from.
        Intent intent = new Intent(this, YouTubeActivity.class);
        intent.putExtra(getString(R.string.video), videoUrl);
        intent.putExtra(getString(R.string.mode), mode);

        startActivityForResult(intent, VIDEO_REQUEST_CODE);

    }

    /**
     * Called by the bottom sheet before it closes; the removal waits for the confirmation dialog.
     */
    @Override
    public void removePropertyVideoListener() {
        removePropertyVideoConfirmationDialog();
    }

    @Override
    public void editInsertPropertyVideoListener() {
        selectVideoRequest();
    }

    /**
     * Clears only videoUrl and the status text; the extras change when loadBundle runs on Next or
     * back.
     */
    private void removePropertyVideoConfirmationDialog(){
        String message = getString(R.string.remove_property_video_confirmation_message);
        MaterialStyledDialog.Builder builder = new MaterialStyledDialog.Builder(this)
                .setTitle(getString(R.string.warning))
                .setDescription(message)
                .setIcon(R.mipmap.warning)
                .setHeaderDrawable(R.drawable.book_confirmation_dialog_header)
                .setPositiveText(R.string.yes)
                .onPositive((dialog, which) -> {
                    // Yes clears the link and confirms with a snackbar; the negative handlers
                    // leave everything unchanged.
                    videoUrl = null;
                    tvVideoStatus.setText(getString(R.string.no_video_added));
                    final Snackbar snackbar = Snackbar.make(coordinatorLayout, getString(R.string.removal_property_video_success_message), Snackbar.LENGTH_SHORT);
                    snackbar.show();
                });
        builder.setNegativeText(R.string.no)
                .onNegative((materialDialog, dialogAction) -> {
                });
        builder.onNegative((materialDialog, dialogAction) -> {
        });
        builder.show();
    }

    private void showProgressBar() {
        // The bar is looked up and tinted white once, on its first show.
        if (progressBar == null) {
            progressBar = findViewById(R.id.progress_bar);
            progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        }

        progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgressBar(){
        if(progressBar !=null)
            progressBar.setVisibility(View.GONE);

    }
}
