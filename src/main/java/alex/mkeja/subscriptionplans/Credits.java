/*
 * Shows the signed-in user's credit balance and lets them buy more. onCreate shows the progress
 * bar and asks Utility to fetch the balance under FETCH_USER_CREDITS_REQUEST_CODE, passing this
 * activity as the listener. Results for both the fetch and the purchase flow
 * (PURCHASE_CREDITS_REQUEST_CODE) come back through onActivityResult, which sorts them by request
 * code. A successful purchase starts a fresh fetch, and a fetch result hides the progress bar and
 * either renders the count through setupUI or shows a server error snackbar. Lifecycle hooks pair
 * broadcast receiver registration in onResume with removal in onPause, hide the STK await dialog,
 * and release the credits call on destroy.
 */
package alex.mkeja.subscriptionplans;

import alex.mkeja.R;
import alex.mkeja.listeners.OnActivityResultListener;
import alex.mkeja.mpesa.MPesaApiClient;
import alex.mkeja.purchasecredits.PurchaseCreditsListener;
import alex.mkeja.utility.Utility;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class Credits extends AppCompatActivity implements View.OnClickListener, OnActivityResultListener {

    private final String TAG = getClass().getSimpleName();
    private TextView tvCreditValue;
    private Button btPurchase;
    /**
     * Request codes tell onActivityResult which flow a result belongs to, so the two values must
     * stay distinct.
     */
    private static final int FETCH_USER_CREDITS_REQUEST_CODE = 100;
    private static final int PURCHASE_CREDITS_REQUEST_CODE= 101;
    private ProgressBar progressBar;
    private CoordinatorLayout coordinatorLayout;
    private MPesaApiClient mPesaApiClient;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_credits);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        coordinatorLayout = findViewById(R.id.coordinator_layout);

        btPurchase = findViewById(R.id.bt_purchase);
        btPurchase.setOnClickListener(this);

        tvCreditValue = findViewById(R.id.tv_credits_value);

        // The progress bar is shown before the fetch and hidden only when a result with
        // FETCH_USER_CREDITS_REQUEST_CODE arrives.
        showProgressBar();
        Utility.getUserCreditFromServer(this,this,FETCH_USER_CREDITS_REQUEST_CODE);

        // The balance refresh after a purchase is driven by onActivityResult with
        // PURCHASE_CREDITS_REQUEST_CODE, not by this listener's callbacks.
        mPesaApiClient = Utility.initializeMPesaApiClient(this,
                new PurchaseCreditsListener() {
            @Override
            public void onPurchaseCreditsSuccess() {

            }

            @Override
            public void onPurchaseCreditsFail(String error) {

            }
        });

    }

    /**
     * Appends the singular or plural resource string to the number; for example 1 gives "1 " plus
     * R.string.credit, while 0 or 5 take R.string.credits. A missing extra arrives as -1 and uses
     * the plural form.
     */
    private void setupUI(long credits) {

        String value = credits+ " ";
        value += credits == 1 ? getString(R.string.credit) : getString(R.string.credits) ;

        tvCreditValue.setText(value);

    }

    @Override
    public void onClick(View view) {

        if(view.equals(btPurchase)) {
            // The purchase outcome returns through onActivityResult under
            // PURCHASE_CREDITS_REQUEST_CODE.
            Utility.startPurchaseCreditsProcess(this,PURCHASE_CREDITS_REQUEST_CODE,null);
        }

    }

    @Override
    protected void onResume() {

        super.onResume();

        // The STK await dialog is hidden on resume, stop and destroy so it does not stay on screen
        // after the activity leaves the foreground or returns to it.
        Utility.hideAwaitStkDialog();
        // Registered here and unregistered in onPause, so the receiver is active only while the
        // activity is in the foreground.
        Utility.registerBroadcastReceiverOnResume(this);

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        Utility.hideAwaitStkDialog();
        // Ends the credits request started in onCreate or after a purchase, tying it to this
        // activity's lifetime.
        Utility.releaseUserCreditsCall();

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
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:

                finish();
                return true;

        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a successful purchase triggers a refetch; a cancelled or failed purchase leaves the
        // displayed balance unchanged.
        if(requestCode == PURCHASE_CREDITS_REQUEST_CODE && resultCode == RESULT_OK) {

            showProgressBar();
            Utility.getUserCreditFromServer(this,this,FETCH_USER_CREDITS_REQUEST_CODE);

        }
        else if(requestCode == FETCH_USER_CREDITS_REQUEST_CODE) {

            // Hidden before checking the result so the spinner stops on both success and failure.
            hideProgressBar();

            if(resultCode == RESULT_OK) {

                // The extra key is the text of R.string.credit, which must match the key used by
                // the code that sets the result; -1 is the fallback when it is absent.
                long credits = data.getLongExtra(getString(R.string.credit),-1);
                setupUI(credits);

            }
            else {
                Utility.showCouldntReachServerErrorSnackbar(coordinatorLayout);
            }

        }

    }

    /**
     * Looks up and tints the bar only on first use; later calls just make it visible again.
     */
    private void showProgressBar() {

        if(progressBar == null) {

            progressBar = findViewById(R.id.progress_bar);

            progressBar.getIndeterminateDrawable().setColorFilter(
                    Color.WHITE,
                    PorterDuff.Mode.MULTIPLY);

        }

        progressBar.setVisibility(View.VISIBLE);

    }

    private void hideProgressBar() {

        // Guards against hiding before showProgressBar has ever looked up the view.
        if(progressBar !=null) {
            progressBar.setVisibility(View.GONE);
        }

    }

}
