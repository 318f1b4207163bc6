/*
 * Shows the terms and conditions during sign-up as a scrolling list, with a progress bar while
 * they load. onCreate sets up the toolbar and views, shows the progress bar and starts the fetch
 * through TermAndCondition, passing this activity as the listener. The success callback hides the
 * progress bar and fills the RecyclerView. The failure callback hides it and shows the error text
 * in a Snackbar. onDestroy calls TermAndCondition's destroy method for the fetch call, and the
 * toolbar's home button closes the screen.
 */
package alex.mkeja.signup;

import alex.mkeja.R;
import alex.mkeja.termsandconditions.FetchTermsAndConditionsListener;
import alex.mkeja.termsandconditions.TermAndCondition;
import alex.mkeja.termsandconditions.TermsAndConditionsAdapter;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

public class SignUpTermsAndConditions extends AppCompatActivity implements FetchTermsAndConditionsListener {


    /* PRIVATE CLASS MEMBERS */


    private CoordinatorLayout coordinatorLayout;
    private RecyclerView recyclerView;
    private TermsAndConditionsAdapter adapter;
    private ProgressBar progressBar;



    /* ACTIVITY LIFECYCLE METHODS */


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_terms_and_conditions);

        // Setup the toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.terms_and_conditions));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.terms_and_conditions));

        coordinatorLayout = findViewById(R.id.coordinator_layout);
        recyclerView = findViewById(R.id.recycler_view);

        // Show progress bar and fetch the terms and conditions
        showProgressBar();
        // The activity is passed twice: once as the context and once as the listener whose success
        // or failure method receives the result.
        TermAndCondition.fetchTermsAndConditions(this, this);
    }



    /* IMPLEMENTATION METHODS */


    @Override
    public void onFetchTermsAndConditionsSuccess(ArrayList<TermAndCondition> termsAndConditions) {
        // hideProgressBar depends on showProgressBar having already looked up progressBar in
        // onCreate; otherwise the field would still be null here.
        hideProgressBar();
        setupRecyclerViewAndAdapter(termsAndConditions);
    }

    @Override
    public void onFetchTermsAndConditionsFailure(int errorCode, String errorMessage) {
        hideProgressBar();
        // coordinatorLayout is assigned in onCreate before the fetch starts, so the Snackbar has a
        // parent view by the time a failure arrives.
        Snackbar.make(coordinatorLayout, errorMessage, Snackbar.LENGTH_SHORT).show();
    }



    /* RECYCLER VIEW AND ADAPTER SETUP */


    private void setupRecyclerViewAndAdapter(ArrayList<TermAndCondition> termsAndConditions) {

        // The first result creates the adapter and a vertical LinearLayoutManager. Any later
        // result is handed to the existing adapter's setFilter instead of building a new adapter.
        if (adapter == null) {

            adapter = new TermsAndConditionsAdapter(this, termsAndConditions);
            recyclerView.setAdapter(adapter);

            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
        }

        else {
            adapter.setFilter(termsAndConditions);
        }
    }



    /* TOOLBAR METHODS */


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home: {

                // Home/up only finishes this activity, returning to whatever screen started it,
                // and reports the event as handled.
                SignUpTermsAndConditions.this.finish();
                return true;
            }

            default: {
                return super.onOptionsItemSelected(item);
            }
        }
    }



    /* OTHER ACTIVITY LIFECYCLE METHODS */


    @Override
    protected void onDestroy() {

        super.onDestroy();
        TermAndCondition.destroyFetchTermsAndConditionsCall();
    }



    /* HELPER METHODS */


    private void showProgressBar() {

        // The view lookup and tint run only on the first call; later calls only change visibility.
        if (progressBar == null) {

            progressBar = findViewById(R.id.progress_bar);
            // MULTIPLY blends the spinner's drawable with colorPrimary so the indeterminate
            // animation takes the app's primary colour.
            progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.
                    getColor(SignUpTermsAndConditions.this, R.color.colorPrimary),
                    PorterDuff.Mode.MULTIPLY);
        }

        progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }
}
