/*
 * Asks the user to confirm an M-Pesa STK push for the amount and phone number received from
 * PaymentDetails, then tracks the request until the purchase succeeds or fails. Two listeners
 * drive the screen: this activity receives the push-sent outcome as SendSTKPushListener, while the
 * PurchaseCreditsListener given to the API client reports the final purchase result. The progress
 * bar, status message and purchase button switch together, and the button stays disabled from
 * confirmation until a failure callback re-enables it. Lifecycle hooks pair the broadcast receiver
 * with onResume and onPause and close the waiting dialog whenever the screen resumes, stops or is
 * destroyed.
 */
package alex.mkeja.purchasecredits;

import alex.mkeja.R;
import alex.mkeja.mpesa.MPesaApiClient;
import alex.mkeja.utility.Utility;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

public class PurchaseCredits extends AppCompatActivity implements View.OnClickListener, SendSTKPushListener {

    private ConstraintLayout constraintLayout;

    private MPesaApiClient mPesaApiClient;

    private ProgressBar progressBar;

    private TextView tvMessage;

    private Button btPurchase;

    private long amount;

    private String phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_purchase_credits);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.title_activity_purchase_credits));

        // Amount defaults to 0 and the phone number to null when the extras are missing; both are
        // kept so back navigation can return them to PaymentDetails.
        amount = getIntent().getLongExtra(getString(R.string.amount), 0);
        phoneNumber = getIntent().getStringExtra(getString(R.string.phone_number));

        tvMessage = findViewById(R.id.tv_purchase_credits_message);
        btPurchase = findViewById(R.id.bt_purchase);
        constraintLayout = findViewById(R.id.purchase_credits_constraint_layout);

        btPurchase.setOnClickListener(this);
        constraintLayout.setOnClickListener(this);

        // On success the result is set to RESULT_OK and the screen finishes; through the forwarded
        // result target this reply goes to whatever started the purchase chain for a result. On
        // failure the button is re-enabled so the user can retry.
        mPesaApiClient = Utility.initializeMPesaApiClient(this, new PurchaseCreditsListener() {
            @Override
            public void onPurchaseCreditsSuccess() {

                hideProgressBar();
                setResult(RESULT_OK);
                finish();

            }

            @Override
            public void onPurchaseCreditsFail(String errorMessage) {

                hideProgressBar();
                enablePurchaseButton();

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {

            onBackPressed();

        }

        // Consumes every menu item; the home arrow goes through onBackPressed so it carries the
        // same extras back.
        return true;

    }

    @Override
    public void onClick(View view) {

        if (view.equals(btPurchase)) {

            showPurchaseCreditsConfirmationDialog();

        } else if (view.equals(constraintLayout)) {

        }

    }

    @Override
    public void onBackPressed() {

        // Returns to the details screen with the current amount and phone number, which its
        // receiveData uses to refill the fields.
        Intent intent = new Intent(PurchaseCredits.this, PaymentDetails.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);

        intent.putExtra(getString(R.string.amount), amount);
        intent.putExtra(getString(R.string.phone_number), phoneNumber);

        startActivity(intent);

        finish();

    }

    @Override
    protected void onResume() {
        super.onResume();

        Utility.hideAwaitStkDialog();

        // Registered in onResume and unregistered in onPause, so the receiver is active only while
        // the screen is in the foreground.
        Utility.registerBroadcastReceiverOnResume(this);

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        Utility.hideAwaitStkDialog();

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

    /**
     * Looks up and tints the progress bar lazily on first use; hideProgressBar relies on this
     * having run first, since progressBar stays null until then.
     */
    private void showProgressBar() {

        if (progressBar == null) {

            progressBar = findViewById(R.id.progress_bar);

            progressBar.setIndeterminate(true);

            progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.MULTIPLY);

        }

        progressBar.setVisibility(View.VISIBLE);

    }

    private void hideProgressBar() {

        progressBar.setVisibility(View.GONE);

    }

    private void disablePurchaseButton() {

        btPurchase.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));

        btPurchase.setTextColor(ContextCompat.getColor(this, R.color.com_accountkit_primary_color));

        btPurchase.setEnabled(false);

    }

    private void enablePurchaseButton() {

        btPurchase.setBackground(ContextCompat.getDrawable(this, R.drawable.next_button_background));

        btPurchase.setTextColor(ContextCompat.getColor(this, android.R.color.white));

        btPurchase.setEnabled(true);

    }

    private void showNormalStateMessage() {

        tvMessage.setText(R.string.purchase_credits_normal_state_message);

        tvMessage.setTextColor(ContextCompat.getColor(this, android.R.color.black));

    }

    private void showWaitForStkMessage() {

        tvMessage.setTextColor(ContextCompat.getColor(this, R.color.google_green));

        tvMessage.setText(R.string.purchase_credits_wait_for_stk_message);

    }

    private void showPleaseWaitMessage() {

        tvMessage.setText(R.string.please_wait_ellipsis);

        tvMessage.setTextColor(ContextCompat.getColor(this, android.R.color.holo_red_light));

    }

    @Override
    public void onSendSTKPushSuccess() {

        // Only the message changes here: the progress bar and disabled button remain until the
        // PurchaseCreditsListener reports the final outcome.
        showWaitForStkMessage();

    }

    @Override
    public void onSendSTKPushFail(String errorMessage) {

        // The push was not sent, so the screen returns to its idle state and the user can try
        // again.
        enablePurchaseButton();
        showNormalStateMessage();
        hideProgressBar();

        Snackbar.make(findViewById(R.id.coordinator_layout), R.string.purchase_credits_error_message, Snackbar.LENGTH_SHORT).show();

    }

    private void showPurchaseCreditsConfirmationDialog() {

        // Example: an amount of 1 gives "Purchase 1 credit ? ", and 5 gives "Purchase 5 credits ?
        // ".
        String message = "Purchase " + this.amount + " " + ((this.amount == 1) ? "credit" : "credits") + " ? ";

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(R.string.confirmation);

        builder.setMessage(message);

        builder.setPositiveButton(R.string.confirm, (dialog, which) -> {

            // The screen enters its busy state before the push starts, so the button is already
            // disabled when either listener calls back.
            showProgressBar();

            showPleaseWaitMessage();

            disablePurchaseButton();

            Utility.performSTKPush(PurchaseCredits.this, mPesaApiClient, phoneNumber, amount, PurchaseCredits.this);

        });

        // Cancel only closes the dialog, leaving the screen unchanged.
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {

        });

        builder.show();

    }

}
