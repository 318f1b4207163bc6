/*
 * RecyclerView adapter that fills one row per TermAndCondition, putting its title and content into
 * two TextViews. It keeps the list reference handed in by the activity, and setFilter replaces
 * that reference and redraws every row. The item count always follows the size of the current
 * list, and each view holder looks up its row views once when it is created.
 */
package alex.mkeja.termsandconditions;

import alex.mkeja.R;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class TermsAndConditionsAdapter extends RecyclerView.Adapter<TermsAndConditionsAdapter.TermsAndConditionsViewHolder> {

    /**
     * The list is held by reference, so changes the caller makes to it show up the next time rows
     * are bound.
     */
    private ArrayList<TermAndCondition> termAndConditions;
    private Activity activity;

    public TermsAndConditionsAdapter(Activity activity,ArrayList<TermAndCondition> termAndConditions) {

        this.activity = activity;
        this.termAndConditions = termAndConditions;

    }

    /**
     * Replaces the whole list; notifyDataSetChanged rebinds every visible row, because no per-item
     * change is computed.
     */
    public void setFilter(ArrayList<TermAndCondition> termAndConditions) {

        this.termAndConditions = termAndConditions;
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public TermsAndConditionsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.terms_and_conditions_recycler_view_layout,parent,false);
        return new TermsAndConditionsViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull TermsAndConditionsViewHolder holder, int position) {

        // The position indexes the list most recently given to the constructor or setFilter.
        TermAndCondition termAndCondition = termAndConditions.get(position);
        holder.tvTitle.setText(termAndCondition.getTitle());
        holder.tvContent.setText(termAndCondition.getContent());

    }

    @Override
    public int getItemCount() {
        return termAndConditions.size();
    }

    class  TermsAndConditionsViewHolder extends RecyclerView.ViewHolder {

        private TextView tvContent,tvTitle;
        private ConstraintLayout constraintLayout;

        /**
         * The child views are looked up once here, so binding a row only sets text and does no
         * further view lookups.
         */
        TermsAndConditionsViewHolder(View itemView) {

            super(itemView);

            tvContent = itemView.findViewById(R.id.tv_content);
            tvTitle = itemView.findViewById(R.id.tv_title);
            constraintLayout = itemView.findViewById(R.id.constraint_layout);

            constraintLayout.setOnClickListener(view -> {

            });

        }
    }
}
