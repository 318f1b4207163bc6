/*
 * Collects a minimum and maximum price for a property request and passes them on inside the
 * incoming extras. setupBundle fills the two fields from stored longs, and validate checks the
 * typed text. Only after validation passes does loadBundle write both values back as longs and the
 * next screen start with the extras. The back key returns the extras with RESULT_CANCELED without
 * running loadBundle, so edits made here are not written to them.
 */
package alex.mkeja.propertylisting;

import alex.mkeja.R;
import alex.mkeja.houseupload.HouseTypes;
import alex.mkeja.utility.Utility;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import timber.log.Timber;

public class MinMaxPrice extends AppCompatActivity implements View.OnClickListener {
    private CoordinatorLayout coordinatorLayout;
    private TextInputLayout tilMinPrice;
    private TextInputLayout tilMaxPrice;
    private Button btNext;

    //extras
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_min_max_price);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        coordinatorLayout = findViewById(R.id.coordinator_layout);
        tilMinPrice = findViewById(R.id.til_min_price);
        tilMaxPrice = findViewById(R.id.til_max_price);
        btNext = findViewById(R.id.bt_next);
        btNext.setOnClickListener(this);

        // Held for the whole screen; the stored prices and the request type are read from it.
        bundle = getIntent().getExtras();

        setupBundle();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()== android.R.id.home){
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        if(view.equals(btNext)){
            // validate must run first, because loadBundle calls parseLong without catching and
            // validate rejects any text that would make it throw.
            if(validate()){
                loadBundle();
                // Stays null when no branch assigns it, and then nothing is started.
                Intent intent = null;
                if(Utility.isRequestHouseFromBundle(this, bundle))
                    intent = new Intent(this, HouseTypes.class);
                else if(Utility.isRequestLandFromBundle(this, bundle)){

                }

                if(intent != null){
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Returns the extras as they arrived, with RESULT_CANCELED.
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    /**
     * An invalid field becomes 0, the same 0 validate uses, so an empty min with a max of 20000
     * stores 0 and 20000.
     */
    private void loadBundle() {
        if(bundle != null){
            String minPrice = tilMinPrice.getEditText().getText().toString();
            String maxPrice = tilMaxPrice.getEditText().getText().toString();
            //convert the prices into longs
            long minPriceLong = 0;
            long maxPriceLong = 0;
            if(Utility.isStringValid(minPrice))
                minPriceLong = Long.parseLong(minPrice);
            if(Utility.isStringValid(maxPrice))
                maxPriceLong = Long.parseLong(maxPrice);
            Timber.d("min price: %s", minPriceLong);
            Timber.d("max price: %s", maxPriceLong);

            bundle.putLong(getString(R.string.min_price_code), minPriceLong);
            bundle.putLong(getString(R.string.max_price_code), maxPriceLong);

        }
    }

    private void setupBundle() {
        if(bundle !=null){
            // Bundle.getLong gives 0 for a missing key, so only positive stored prices are shown
            // and a first visit leaves both fields empty.
            long minPrice = bundle.getLong(getString(R.string.min_price_code));
            long maxPrice = bundle.getLong(getString(R.string.max_price_code));
            if(minPrice >0)
                tilMinPrice.getEditText().setText(String.valueOf(minPrice));
            if(maxPrice > 0)
                tilMaxPrice.getEditText().setText(String.valueOf(maxPrice));
        }

    }

    /**
     * Fields that fail Utility.isStringValid count as 0. Text parseLong cannot read, such as a
     * value beyond 9223372036854775807, fails validation.
     */
    private boolean validate() {
        String minPriceStr = tilMinPrice.getEditText().getText().toString();
        String maxPriceStr = tilMaxPrice.getEditText().getText().toString();
        //convert the prices into longs
        long minPrice = 0;
        long maxPrice = 0;
        try {
            if(Utility.isStringValid(minPriceStr))
                minPrice = Long.parseLong(minPriceStr);
            if(Utility.isStringValid(maxPriceStr))
                maxPrice = Long.parseLong(maxPriceStr);
        } catch (NumberFormatException e) {
            Timber.w(e, "price could not be parsed");
            // Unparseable text rejects the form without showing an error on either field.
            return false;
        }

        //make sure max price is set
        if(maxPrice <= 0){
            // A max of 0 or a negative number stops here, with the error shown on the max field.
            tilMaxPrice.setError(getString(R.string.max_price_required_error_message));
            return false;
        }
        //make sure min price is not more than max price
        if(minPrice > maxPrice){
            // For example, min 5000 with max 3000 shows this message and moves focus to the min
            // field; equal values pass.
            Snackbar snackbar = Snackbar.make(coordinatorLayout, getString(R.string.min_price_greater_than_max_price_error_message), Snackbar.LENGTH_SHORT);
            snackbar.show();
            tilMinPrice.getEditText().requestFocus();
            return false;
        }

        return true;
    }
}
