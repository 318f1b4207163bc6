/*
 * Lists report options with a checkbox each and keeps at most one option selected. The selection
 * is stored on the `ReportOption` objects in the list the adapter was given, not in the views.
 * Tapping a row toggles that state, and the fragment asks for the result through
 * `getSelectedOption`.
 */
package alex.mkeja.reports;

import alex.mkeja.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ReportOptionRecyclerViewAdapter extends RecyclerView.Adapter<ReportOptionRecyclerViewAdapter.ReportOptionViewHolder> {


    private Context context;
    private ArrayList<ReportOption> reportOptions;

    public ReportOptionRecyclerViewAdapter(Context context, ArrayList<ReportOption> reportOptions) {
        this.context = context;
        this.reportOptions = reportOptions;
    }


    @Override
    public ReportOptionViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.report_option_recycler_view_layout, parent, false);

        return new ReportOptionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ReportOptionViewHolder viewHolder, int position) {
        ReportOption reportOption = reportOptions.get(position);

        viewHolder.tvReportOption.setText(reportOption.getDescription());
        viewHolder.cbReportOption.setChecked(reportOption.isSelected());
        // The checkbox only shows the model state; if it took clicks itself, its tick could change
        // without updating `ReportOption`, so the whole row handles the tap instead.
        viewHolder.cbReportOption.setClickable(false);

        viewHolder.linearLayout.setOnClickListener(view -> highlight(position));


    }

    /**
     * Tapping the selected row clears it and redraws only that row. Tapping another row clears
     * every flag, sets this one, and redraws all rows, because the previously ticked row's
     * position is not tracked. For example, with row 1 selected, a tap on row 3 leaves only row 3
     * set.
     */
    private void highlight(int position) {
        if (reportOptions.get(position).isSelected()) {
            reportOptions.get(position).setSelected(false);
            notifyItemChanged(position);
        } else {
            for (int i = 0; i < reportOptions.size(); i++) {
                reportOptions.get(i).setSelected(false);
            }

            reportOptions.get(position).setSelected(true);

            notifyDataSetChanged();
        }
    }

    /**
     * Returns the first selected option, or null if none is; `highlight` keeps at most one flag
     * set, so the first is the only one.
     */
    public ReportOption getSelectedOption() {
        for (ReportOption reportOption : reportOptions) {
            if (reportOption.isSelected()) {
                return reportOption;
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return reportOptions.size();
    }

    class ReportOptionViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearLayout;
        private TextView tvReportOption;

        private CheckBox cbReportOption;

        public ReportOptionViewHolder(View itemView) {
            super(itemView);

            linearLayout = itemView.findViewById(R.id.report_option_linear_layout);
            tvReportOption = itemView.findViewById(R.id.tv_report_option);
            cbReportOption = itemView.findViewById(R.id.cb_report_option);

        }
    }
}
