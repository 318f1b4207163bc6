/*
 * Shows the payment options as a two-column grid of logo-and-title cards and, on Next, moves to
 * the payment details screen. onCreate sets up the toolbar, fills the grid through
 * initializeRecyclerView and wires the Next button, which copies a positive amount extra from this
 * screen's own intent onto the next intent. The inner adapter binds each PaymentMethod to a card
 * and sizes every card from the screen dimensions through setViewDimen. The forward step hands on
 * the result target and finishes this screen, so the purchase screens after it can report back to
 * whatever started the chain for a result.
 */
package alex.mkeja.purchasecredits;

import alex.mkeja.R;
import alex.mkeja.utility.SpaceItemDecoration;
import alex.mkeja.utility.Utility;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ChoosePaymentMethod extends AppCompatActivity {

    private static final String TAG = ChoosePaymentMethod.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_choose_payment_method);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar() is non-null here only because setSupportActionBar was called just
        // before; the up arrow it enables is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.title_activity_choose_payment_method));

        initializeRecyclerView();

        Button btNext = findViewById(R.id.bt_next);

        btNext.setOnClickListener(view -> {

            Intent intent = new Intent(ChoosePaymentMethod.this, PaymentDetails.class);

            Bundle bundle = getIntent().getExtras();

            // The amount is forwarded only when this screen was started with extras holding a
            // positive amount; a missing bundle or a value of zero or below leaves the next intent
            // without it, and PaymentDetails then leaves its amount field empty.
            if (bundle != null) {

                long amount = bundle.getLong(getString(R.string.amount), 0);

                if (amount > 0) {

                    Log.d(TAG, "initial amount : " + amount);

                    intent.putExtra(getString(R.string.amount), amount);

                } else {

                    Log.d(TAG, "initial amount is less than zero");

                }

            } else {

                Log.d(TAG, "bundle is null");

            }

            // FLAG_ACTIVITY_FORWARD_RESULT passes this activity's result target on to
            // PaymentDetails, so a result set further down the chain still reaches the original
            // caller even though this screen finishes right after.
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);

            startActivity(intent);

            finish();

        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {

            finish();

        }

        // Returns true for every item, so all menu selections are treated as consumed; only the
        // home arrow does anything, closing the screen.
        return true;

    }

    private void initializeRecyclerView() {

        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        ArrayList<PaymentMethod> paymentMethods = new ArrayList<>();

        // Only one method is listed, built from a string resource for its title and a mipmap for
        // its logo; further methods added here appear in list order.
        paymentMethods.add(new PaymentMethod(getString(R.string.mpesa), R.mipmap.mpesa_logo));

        RecyclerView.Adapter adapter = new ChoosePaymentMethodRecyclerViewAdapter(paymentMethods);

        recyclerView.setAdapter(adapter);

        // Two columns scrolling vertically; setViewDimen makes each card half the screen width to
        // match.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);

        recyclerView.addItemDecoration(new SpaceItemDecoration(5));

        recyclerView.setLayoutManager(gridLayoutManager);

    }

    class ChoosePaymentMethodRecyclerViewAdapter extends RecyclerView.Adapter<ChoosePaymentMethodRecyclerViewAdapter.ChoosePaymentMethodViewHolder> {

        private ArrayList<PaymentMethod> paymentMethods;

        private int selectedPosition = 0;

        /**
         * Keeps the caller's list reference, so getItemCount and onBindViewHolder read whatever
         * that list holds.
         */
        ChoosePaymentMethodRecyclerViewAdapter(ArrayList<PaymentMethod> paymentMethods) {

            this.paymentMethods = paymentMethods;

        }

        @Override
        public ChoosePaymentMethodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            LayoutInflater layoutInflater = LayoutInflater.from(ChoosePaymentMethod.this);

            View view = layoutInflater.inflate(R.layout.choose_payment_method_recycler_view_layout, parent, false);

            return new ChoosePaymentMethodViewHolder(view);

        }

        @Override
        public void onBindViewHolder(@NonNull ChoosePaymentMethodViewHolder holder, int position) {

            PaymentMethod paymentMethod = paymentMethods.get(position);

            holder.ivPaymentMethodLogo.setImageResource(paymentMethod.getLogo());

            holder.tvPaymentMethodTitle.setText(paymentMethod.getTitle());

            // Runs on every bind, including rebinds of recycled holders, so each card's size
            // always comes from the current screen width and height.
            setViewDimen(holder);

        }

        class ChoosePaymentMethodViewHolder extends RecyclerView.ViewHolder {

            private View view;

            private LinearLayout linearLayout;

            private ImageView ivPaymentMethodLogo;

            private ConstraintLayout paymentMethodTitleConstraintLayout;

            private TextView tvPaymentMethodTitle;

            /**
             * Looks up the card's child views once, so binding only sets image, text and layout
             * parameters on these cached references.
             */
            ChoosePaymentMethodViewHolder(@NonNull View itemView) {

                super(itemView);

                this.view = itemView;

                linearLayout = itemView.findViewById(R.id.choose_payment_method_linear_layout);

                ivPaymentMethodLogo = itemView.findViewById(R.id.iv_payment_method_logo);

                paymentMethodTitleConstraintLayout = itemView.findViewById(R.id.payment_method_title_constraint_layout);

                tvPaymentMethodTitle = itemView.findViewById(R.id.tv_payment_method_title);

                linearLayout.setOnClickListener(view -> {

                });

            }

        }

        private void highlight(ChoosePaymentMethodViewHolder choosePaymentMethodViewHolder) {

            choosePaymentMethodViewHolder.tvPaymentMethodTitle.setTextColor(android.R.color.white);

            choosePaymentMethodViewHolder.paymentMethodTitleConstraintLayout.setBackgroundColor(R.color.colorAccent);

        }

        private void unhighlight(ChoosePaymentMethodViewHolder choosePaymentMethodViewHolder) {

            choosePaymentMethodViewHolder.tvPaymentMethodTitle.setTextColor(R.color.default_text_color);

            choosePaymentMethodViewHolder.paymentMethodTitleConstraintLayout.setBackgroundColor(android.R.color.white);

        }

        @Override
        public int getItemCount() {

            return paymentMethods.size();

        }

        /**
         * Sizes the card at half the screen width and 30% of its height, then splits that height
         * 3:1 between the logo and the title band. Example: on a 1080×1920 screen the card is
         * 540×576, the logo 540×432 and the title band 144 high. The title height is the remainder
         * rather than a second 25% product, so truncation loses no pixel: a 575-pixel card gives
         * 431 and 144.
         */
        private void setViewDimen(ChoosePaymentMethodViewHolder choosePaymentMethodViewHolder) {

            int linearLayoutWidth = (int) (Utility.getScreenWidth(ChoosePaymentMethod.this) * .50);
            int linearLayoutHeight = (int) (Utility.getScreenHeight(ChoosePaymentMethod.this) * .30);

            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(linearLayoutWidth, linearLayoutHeight);

            choosePaymentMethodViewHolder.view.setLayoutParams(linearLayoutParams);

            int firstChildHeight = (int) (linearLayoutHeight * .75);
            int firstChildHeightSecond = linearLayoutHeight - firstChildHeight;

            LinearLayout.LayoutParams imageViewLayoutParams = new LinearLayout.LayoutParams(linearLayoutWidth, firstChildHeight);

            choosePaymentMethodViewHolder.ivPaymentMethodLogo.setLayoutParams(imageViewLayoutParams);

            // MATCH_PARENT width lets the title band follow the card width, while the logo gets
            // the computed width directly.
            LinearLayout.LayoutParams constraintLayoutLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, firstChildHeightSecond);

            choosePaymentMethodViewHolder.paymentMethodTitleConstraintLayout.setLayoutParams(constraintLayoutLayoutParams);

        }

    }

}
