/*
 * Lets the user enter an optional minimum and a required maximum land size, each in acres, square
 * metres or square feet, and returns both to the calling screen in acres. onCreate prefills the
 * fields from the launching intent's extras through setupBundle. The unit radio buttons rewrite a
 * typed value whenever its unit changes. Next runs validate and then loadBundle, which writes the
 * converted sizes into that same bundle before it goes back with RESULT_OK. Back, from the key or
 * the toolbar's up arrow, sends the bundle back untouched with RESULT_CANCELED.
 */
package alex.mkeja.land;

import alex.mkeja.R;
import alex.mkeja.utility.Utility;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

public class MinMaxLandSize extends AppCompatActivity implements View.OnClickListener{

    private CoordinatorLayout coordinatorLayout;
    private TextInputLayout tilMinLandSize;
    private TextInputLayout tilMaxLandSize;
    private RadioButton rbMinLandSizeAcres;
    private RadioButton rbMinLandSizeSquareMetres;
    private RadioButton rbMinLandSizeSquareFeet;
    private RadioButton rbMaxLandSizeAcres;
    private RadioButton rbMaxLandSizeSquareMetres;
    private RadioButton rbMaxLandSizeSquareFeet;
    private Button btNext;
    /**
     * Extras of the launching intent, or null when it had none. setupBundle reads it, loadBundle
     * writes into it, and both exits hand it back, so any keys the caller put in that this screen
     * does not touch are returned as they came.
     */
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_min_max_land_size);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow enabled here arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        coordinatorLayout = findViewById(R.id.coordinator_layout);
        tilMinLandSize = findViewById(R.id.til_min_land_size);
        tilMaxLandSize = findViewById(R.id.til_max_land_size);
        rbMinLandSizeAcres = findViewById(R.id.rb_min_land_size_acres);
        rbMinLandSizeSquareMetres = findViewById(R.id.rb_min_land_size_square_metres);
        rbMinLandSizeSquareFeet = findViewById(R.id.rb_min_land_size_square_feet);
        rbMaxLandSizeAcres = findViewById(R.id.rb_max_land_size_acres);
        rbMaxLandSizeSquareMetres = findViewById(R.id.rb_max_land_size_square_metres);
        rbMaxLandSizeSquareFeet = findViewById(R.id.rb_max_land_size_square_feet);

        /*
        The below methods change the min land size value based on the selected measurement unit.
         */
        rbMinLandSizeSquareMetres.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Switching units fires two listeners, one for the button losing its check and one for
            // the button gaining it. Returning on isChecked lets only the losing one act, so the
            // value is converted once and the text is still in that button's unit. The button now
            // checked picks the conversion: for example, moving from square metres to square feet
            // sends the typed number through metresSquaredToSquareFeet.
            if (isChecked) return;

            String minLandSizeText = tilMinLandSize.getEditText().getText().toString();

            if (Utility.isStringValid(minLandSizeText)) {

                Double minLandSize = Double.parseDouble(minLandSizeText);
                double minLandSizeDouble = 0.0;
                if (rbMinLandSizeAcres.isChecked()) {

                    minLandSizeDouble = Utility.metresSquaredToAcres(minLandSize);
                } else if (rbMinLandSizeSquareFeet.isChecked()) {

                    minLandSizeDouble = Utility.metresSquaredToSquareFeet(minLandSize);
                }
                // String.valueOf writes the double's full Java form, so after a conversion the
                // field can show many decimal places, or an exponent such as 1.0E-4 for very small
                // values.
                tilMinLandSize.getEditText().setText(String.valueOf(minLandSizeDouble));
            }
        });
        rbMinLandSizeSquareFeet.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Same rule for square feet: it runs only on losing the check, and converts out of
            // square feet into whichever of acres or square metres is now checked.
            if (isChecked) return;

            String minLandSizeText = tilMinLandSize.getEditText().getText().toString();

            // A blank field is skipped, so switching units with nothing typed leaves the field
            // blank.
            if (!TextUtils.isEmpty(minLandSizeText)) {

                Double minLandSize = Double.parseDouble(minLandSizeText);
                double minLandSizeDouble = 0.0;
                if (rbMinLandSizeAcres.isChecked()) {

                    minLandSizeDouble = Utility.squareFeetToAcres(minLandSize);
                } else if (rbMinLandSizeSquareMetres.isChecked()) {

                    minLandSizeDouble = Utility.squareFeetToMetresSquared(minLandSize);
                }
                tilMinLandSize.getEditText().setText(String.valueOf(minLandSizeDouble));
            }
        });
        rbMinLandSizeAcres.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Runs when acres loses its check, while the text still holds acres, and converts it
            // to square metres or square feet.
            if (isChecked) return;

            String minLandSizeText = tilMinLandSize.getEditText().getText().toString();

            if (!TextUtils.isEmpty(minLandSizeText)) {

                Double minLandSize = Double.parseDouble(minLandSizeText);
                double minLandSizeDouble = 0.0;
                if (rbMinLandSizeSquareMetres.isChecked()) {

                    minLandSizeDouble = Utility.acresToMetresSquared(minLandSize);
                } else if (rbMinLandSizeSquareFeet.isChecked()) {

                    minLandSizeDouble = Utility.acresToSquareFeet(minLandSize);
                }
                tilMinLandSize.getEditText().setText(String.valueOf(minLandSizeDouble));
            }
        });

        /*
        The below methods change the max land size value based on the selected measurement unit.
         */
        rbMaxLandSizeSquareMetres.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The maximum field's three listeners mirror the minimum's one for one, reading and
            // writing tilMaxLandSize instead; this one converts out of square metres.
            if (isChecked) return;

            String maxLandSizeText = tilMaxLandSize.getEditText().getText().toString();

            if (Utility.isStringValid(maxLandSizeText)) {

                Double maxLandSize = Double.parseDouble(maxLandSizeText);
                double maxLandSizeDouble = 0.0;
                if (rbMaxLandSizeAcres.isChecked()) {

                    maxLandSizeDouble = Utility.metresSquaredToAcres(maxLandSize);
                } else if (rbMaxLandSizeSquareFeet.isChecked()) {

                    maxLandSizeDouble = Utility.metresSquaredToSquareFeet(maxLandSize);
                }
                tilMaxLandSize.getEditText().setText(String.valueOf(maxLandSizeDouble));
            }
        });
        rbMaxLandSizeSquareFeet.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Converts the maximum out of square feet when that button loses its check.
            if (isChecked) return;

            String maxLandSizeText = tilMaxLandSize.getEditText().getText().toString();

            if (!TextUtils.isEmpty(maxLandSizeText)) {

                Double maxLandSize = Double.parseDouble(maxLandSizeText);
                double maxLandSizeDouble = 0.0;
                if (rbMaxLandSizeAcres.isChecked()) {

                    maxLandSizeDouble = Utility.squareFeetToAcres(maxLandSize);
                } else if (rbMaxLandSizeSquareMetres.isChecked()) {

                    maxLandSizeDouble = Utility.squareFeetToMetresSquared(maxLandSize);
                }
                tilMaxLandSize.getEditText().setText(String.valueOf(maxLandSizeDouble));
            }
        });
        rbMaxLandSizeAcres.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Converts the maximum out of acres when that button loses its check.
            if (isChecked) return;

            String maxLandSizeText = tilMaxLandSize.getEditText().getText().toString();

            if (!TextUtils.isEmpty(maxLandSizeText)) {

                Double maxLandSize = Double.parseDouble(maxLandSizeText);
                double maxLandSizeDouble = 0.0;
                if (rbMaxLandSizeSquareMetres.isChecked()) {

                    maxLandSizeDouble = Utility.acresToMetresSquared(maxLandSize);
                } else if (rbMaxLandSizeSquareFeet.isChecked()) {

                    maxLandSizeDouble = Utility.acresToSquareFeet(maxLandSize);
                }
                tilMaxLandSize.getEditText().setText(String.valueOf(maxLandSizeDouble));
            }
        });

        btNext = findViewById(R.id.bt_next);
        btNext.setOnClickListener(this);

        // Extras are read only after the text fields have been looked up, because setupBundle
        // writes into them.
        this.bundle = this.getIntent().getExtras();
        setupBundle();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow takes the same path as the back key, so it also returns a cancelled result.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // Sizes reach the bundle only after validation passes, and go back to the starting screen
        // as this screen's result.
        if (v.equals(btNext)) {
            // When validate fails it has already shown its message, so the screen stays open.
            if (validate()) {
                loadBundle();
                Intent intent = new Intent()
                        .putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back returns the extras as they were received, as a cancelled result. Edits made on this
        // screen are dropped because loadBundle is not called.
        Intent intent = new Intent()
                .putExtras(bundle);
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    private void setupBundle() {
        if (bundle != null) {
            // getDouble gives 0.0 for a missing key, and only sizes above zero are shown, so an
            // absent or zero size leaves its field empty. loadBundle writes acres under these
            // keys; the text is set here without changing which unit button is checked.
            double minLandSize = bundle.getDouble(getString(R.string.min_land_size_title));
            double maxLandSize = bundle.getDouble(getString(R.string.max_land_size_title));
            if (minLandSize > 0.0) {
                tilMinLandSize.getEditText().setText(String.valueOf(minLandSize));
            }
            if (maxLandSize > 0.0) {
                tilMaxLandSize.getEditText().setText(String.valueOf(maxLandSize));
            }
        }
    }

    // Stores both land sizes in the bundle converted to acres.
    private void loadBundle() {
        // Does nothing when there are no extras. An empty minimum is stored as 0.0, which
        // setupBundle later treats as unset.
        if (bundle != null) {
            String minLandSizeText = tilMinLandSize.getEditText().getText().toString();
            String maxLandSizeText = tilMaxLandSize.getEditText().getText().toString();
            double minLandSize = 0.0;
            double maxLandSize = 0.0;
            if (Utility.isStringValid(minLandSizeText)) {
                // A number typed in square metres or square feet is converted to acres. With acres
                // checked, or no unit checked, it is stored as typed.
                minLandSize = Double.parseDouble(tilMinLandSize.getEditText().getText().toString());
                if (rbMinLandSizeSquareMetres.isChecked()) {
                    minLandSize = Utility.metresSquaredToAcres(minLandSize);
                } else if (rbMinLandSizeSquareFeet.isChecked()) {
                    minLandSize = Utility.squareFeetToAcres(minLandSize);
                }
            }
            if (Utility.isStringValid(maxLandSizeText)) {
                maxLandSize = Double.parseDouble(tilMaxLandSize.getEditText().getText().toString());
                if (rbMaxLandSizeSquareMetres.isChecked()) {
                    maxLandSize = Utility.metresSquaredToAcres(maxLandSize);
                } else if (rbMaxLandSizeSquareFeet.isChecked()) {
                    maxLandSize = Utility.squareFeetToAcres(maxLandSize);
                }
            }
            // Both keys are overwritten on every call, so after RESULT_OK the caller sees the
            // sizes from this visit.
            bundle.putDouble(getString(R.string.min_land_size_title), minLandSize);
            bundle.putDouble(getString(R.string.max_land_size_title), maxLandSize);
        }
    }

    /** A size in the checked unit, in acres (unchanged when acres or no unit is checked), as loadBundle stores it. */
    private static double toAcres(double size, RadioButton squareMetres, RadioButton squareFeet) {
        if (squareMetres.isChecked()) return Utility.metresSquaredToAcres(size);
        if (squareFeet.isChecked()) return Utility.squareFeetToAcres(size);
        return size;
    }

    /**
     * Returns true only when the maximum is present and the minimum, taken as 0.0 if blank, does
     * not exceed it. A missing maximum puts an error on its field. A minimum above the maximum
     * shows a short snackbar instead.
     */
    private boolean validate() {
        String minLandSizeText = tilMinLandSize.getEditText().getText().toString();
        String maxLandSizeText = tilMaxLandSize.getEditText().getText().toString();
        // The minimum is optional and counts as 0.0 when empty. The maximum is required. Both are
        // compared in acres, whatever unit each was typed in.
        double minLandSize = 0.0;
        if (Utility.isStringValid(minLandSizeText)) {
            minLandSize = toAcres(Double.parseDouble(tilMinLandSize.getEditText().getText().toString()), rbMinLandSizeSquareMetres, rbMinLandSizeSquareFeet);
        }
        if (Utility.isStringValid(maxLandSizeText)) {
            double maxLandSize = toAcres(Double.parseDouble(tilMaxLandSize.getEditText().getText().toString()), rbMaxLandSizeSquareMetres, rbMaxLandSizeSquareFeet);
            // Equal sizes pass. For example, a minimum of 6 and a maximum of 5, both in acres,
            // fails here. An empty minimum with a maximum of 5 compares 0.0 with 5.0 and passes.
            if (minLandSize > maxLandSize) {
                Snackbar snackbar = Snackbar.make(coordinatorLayout, R.string.min_land_size_greater_than_max_land_size_error_message, Snackbar.LENGTH_SHORT);
                snackbar.show();
                return false;
            } else {
                return true;
            }
        } else {
            tilMaxLandSize.setError(getString(R.string.max_land_size_missing_error_message));
            return false;
        }
    }
}
