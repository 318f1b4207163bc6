/*
 * Collects the purchase amount and phone number, prefilling them from the launching intent, and
 * passes both on to the purchase screen once they validate. receiveData runs at the end of
 * onCreate, after the two input fields are looked up, because it writes into them. The Next click
 * runs validate, then copies the text into extras and moves forward while forwarding the result
 * target; back navigation instead starts a new method-choice screen carrying no extras.
 */
package alex.mkeja.purchasecredits;

import alex.mkeja.R;
import alex.mkeja.subscriptionplans.Credit;
import alex.mkeja.utility.Utility;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;

public class PaymentDetails extends AppCompatActivity implements View.OnClickListener {

    private Button btNext;

    private TextInputLayout tilAmount;

    private TextInputLayout tilPhoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_payment_details);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.title_activity_payment_details));

        btNext = findViewById(R.id.bt_next);
        tilAmount = findViewById(R.id.til_purchase_credits_amount);
        tilPhoneNumber = findViewById(R.id.til_phone_number);

        btNext.setOnClickListener(this);

        receiveData();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {

            onBackPressed();

        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onBackPressed() {

        Intent intent = new Intent(PaymentDetails.this, ChoosePaymentMethod.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);

        startActivity(intent);

        finish();

    }

    @Override
    public void onClick(View view) {

        // The short-circuit means validate() runs only for the Next button, and the amount text is
        // parsed only after validate() has accepted it.
        if (view.equals(btNext) && validate()) {

            Intent intent = new Intent(PaymentDetails.this, PurchaseCredits.class);

            String phoneNumber = tilPhoneNumber.getEditText().getText().toString();

            long amount = Long.parseLong(tilAmount.getEditText().getText().toString());

            intent.putExtra(getString(R.string.phone_number), phoneNumber);

            intent.putExtra(getString(R.string.amount), amount);

            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);

            startActivity(intent);

            finish();

        }

    }

    /**
     * Checks the amount before the phone number and returns at the first failure, so a click sets
     * an error on at most one field.
     */
    private boolean validate() {

        String phone_number = tilPhoneNumber.getEditText().getText().toString();

        if (!Utility.validateAmount(tilAmount.getEditText().getText().toString())) {

            tilAmount.setError(getString(R.string.purchase_credits_invalid_amount_error_message));

            return false;

        }

        if (!Utility.validatePhoneNo(phone_number)) {

            tilPhoneNumber.setError(getString(R.string.invalid_phone_number_error_message));

            return false;

        }

        return true;

    }

    private void receiveData() {

        // Present when PurchaseCredits navigates back with the phone number entered earlier.
        String phoneNumber = getIntent().getStringExtra(getString(R.string.phone_number));

        if (Utility.isStringValid(phoneNumber)) {

            tilPhoneNumber.getEditText().setText(phoneNumber);

        }

        // A missing extra reads as 0 and leaves the field empty; a positive amount above
        // Credit.MAX_AMOUNT_PAYABLE is lowered to that cap before display, so the field never
        // starts above the allowed maximum.
        long amount = getIntent().getLongExtra(getString(R.string.amount), 0);

        if (amount > 0) {

            if (amount > Credit.MAX_AMOUNT_PAYABLE) {

                amount = Credit.MAX_AMOUNT_PAYABLE;

            }

            tilAmount.getEditText().setText(String.valueOf(amount));

        }

    }

}
