package alex.mkeja.termsandconditions;

import alex.mkeja.R;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

public class TermsAndConditions extends AppCompatActivity implements View.OnClickListener, FetchTermsAndConditionsListener {

    private final String TAG = getClass().getSimpleName();
    private CoordinatorLayout coordinatorLayout;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private TermsAndConditionsAdapter adapter;
    private Button btIAgree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_conditions);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.terms_and_conditions));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.terms_and_conditions));
        coordinatorLayout = findViewById(R.id.coordinator_layout);
        recyclerView = findViewById(R.id.recycler_view);
        btIAgree = findViewById(R.id.bt_i_agree);
        btIAgree.setOnClickListener(this);
        // The button is disabled before the fetch so the user cannot agree to terms that have not
        // been shown yet.
        disableSubmitButton();
        showProgressBar();
        // The outcome is delivered to onFetchTermsAndConditionsSuccess or
        // onFetchTermsAndConditionsFailure below.
        TermAndCondition.fetchTermsAndConditions(this,this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onFetchTermsAndConditionsSuccess(ArrayList<TermAndCondition> termAndConditions) {
        hideProgressBar();
        setupRecyclerViewAndAdapter(termAndConditions);
    }

    @Override
    public void onFetchTermsAndConditionsFailure(int code, String error) {
        hideProgressBar();
        // The error string is shown as given, and the submit button stays disabled because
        // enableSubmitButton is never reached on this path.
        Snackbar.make(coordinatorLayout,error,Snackbar.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TermAndCondition.destroyFetchTermsAndConditionsCall();
    }

    /**
     * The first call creates the adapter and attaches a vertical LinearLayoutManager; later calls
     * reuse the adapter and swap in the new list through setFilter.
     */
    private void setupRecyclerViewAndAdapter(ArrayList<TermAndCondition> termAndConditions) {

        if(adapter == null) {

            adapter = new TermsAndConditionsAdapter(this,termAndConditions);
            recyclerView.setAdapter(adapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);

        }
        else {
            adapter.setFilter(termAndConditions);
        }

        // This is the only place the button is enabled, so agreement needs at least one successful
        // fetch.
        enableSubmitButton();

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

    private void showProgressBar() {

        if(progressBar == null) {

            progressBar = findViewById(R.id.progress_bar);

            // The bar is tinted with the app's primary color only once, on the first lookup.
            progressBar.getIndeterminateDrawable().setColorFilter(
                    ContextCompat.getColor(this,R.color.colorPrimary),
                    PorterDuff.Mode.MULTIPLY);

        }

        progressBar.setVisibility(View.VISIBLE);

    }

    private void hideProgressBar() {
        // There is no null check here, so this relies on showProgressBar having run first, which
        // onCreate ensures before the fetch starts.
        progressBar.setVisibility(View.GONE);
    }

    /**
     * The disabled look uses a transparent background with accent-colored text; enableSubmitButton
     * restores the button drawable and white text.
     */
    private void disableSubmitButton() {
        btIAgree.setBackgroundColor(ContextCompat.getColor(this,android.R.color.transparent));
        btIAgree.setTextColor(ContextCompat.getColor(this,R.color.com_accountkit_primary_color));
        btIAgree.setEnabled(false);
    }

    private void enableSubmitButton() {
        btIAgree.setBackground(ContextCompat.getDrawable(this,R.drawable.next_button_background));
        btIAgree.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        btIAgree.setEnabled(true);
    }

}
