/*
 * Feeds a RecyclerView a short preview of a property's comments, with the row type chosen by
 * position. Every row but the last shows a comment, and the last row becomes a see-all entry. Both
 * row types open the full comments screen for the propertyId given at construction through
 * Utility.startPropertyCommentsActivity. The list passed in is stored as is and read on each bind,
 * so its current size decides both the row count and which row is the see-all one.
 */
package alex.mkeja.comments;

import alex.mkeja.R;
import alex.mkeja.utility.Utility;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class PropertyCommentPreviewAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<CommentKotlin> comments;
    private int propertyId;

    private final int SEE_ALL_ITEM_TYPE = 1;
    private final int NORMAL_ITEM_TYPE = 2;

    public PropertyCommentPreviewAdapter(Context context, ArrayList<CommentKotlin> comments, int propertyId) {
        this.context = context;
        this.comments = comments;
        this.propertyId = propertyId;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns only the two codes tested below, so one of the branches always
        // assigns holder.
        RecyclerView.ViewHolder holder = null;

        if (viewType == NORMAL_ITEM_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.property_comments_preview_recycler_view_layout, parent, false);
            holder = new PropertyCommentViewHolder(view);
        } else if (viewType == SEE_ALL_ITEM_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.see_all_property_comments_preview_recycler_view_layout, parent, false);
            holder = new SeeAllViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        CommentKotlin comment = comments.get(position);

        if (getItemViewType(position) == NORMAL_ITEM_TYPE) {
            PropertyCommentViewHolder viewHolder = (PropertyCommentViewHolder) holder;

            String commentBody = comment.getBody();
            // Bodies over 80 characters are cut to their first 80 and given an ellipsis. A
            // 100-character body shows as 83 characters, while an 80-character one is left whole.
            if (commentBody.length() > 80) {
                commentBody = commentBody.substring(0, 80);
                commentBody = commentBody.concat("...");
            }
            viewHolder.tvComment.setText(commentBody);
            viewHolder.tvUsername.setText(comment.getSenderName());

            //set different colors so that it's easier to differentiate commenters from one another
            int color = Utility.getColorFromLetter(context, comment.getSenderName().charAt(0));
            viewHolder.tvUsername.setTextColor(color);

            // Tapping anywhere on the comment's layout opens the full comments screen for this
            // property.
            viewHolder.constraintLayout.setOnClickListener(v -> {
                Utility.startPropertyCommentsActivity(context, propertyId);
            });

        } else if (getItemViewType(position) == SEE_ALL_ITEM_TYPE) {
            SeeAllViewHolder seeAllViewHolder = (SeeAllViewHolder) holder;
            seeAllViewHolder.seeAllConstraintLayout.setVisibility(View.GONE);
            seeAllViewHolder.seeAllConstraintLayout.setVisibility(View.VISIBLE);


            seeAllViewHolder.seeAllConstraintLayout.setOnClickListener(view -> {
                Utility.startPropertyCommentsActivity(context, propertyId);
            });
        }

    }

    /**
     * With 4 comments, positions 0 to 2 are comment rows and position 3 is the see-all row, so the
     * fourth comment's text is not shown. With 1 comment the only row is the see-all row.
     */
    @Override
    public int getItemViewType(int position) {
        //show see more button if its the last position so that it can show that there are more comments to load
        if (position == (comments.size() - 1)) {
            return SEE_ALL_ITEM_TYPE;
            //otherwise show the everyday comment
        } else {

            return NORMAL_ITEM_TYPE;
        }
    }

    /**
     * The see-all row takes the last comment's slot rather than adding a row.
     */
    @Override
    public int getItemCount() {
        return comments.size();
    }

    /**
     * Keeps the see-all layout found by id so that onBindViewHolder can attach the click that
     * opens the comments screen.
     */
    class SeeAllViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout seeAllConstraintLayout;

        public SeeAllViewHolder(@NonNull View itemView) {
            super(itemView);
            seeAllConstraintLayout = itemView.findViewById(R.id.property_comments_preview_recycler_view_layout_see_all_constraint_layout);
            itemView.setOnClickListener(view -> {
                //TODO go to fullscreen comment
            });
        }

    }

    /**
     * Caches the body and name TextViews and the clickable layout, so each bind reuses them
     * instead of repeating the lookups.
     */
    class PropertyCommentViewHolder extends RecyclerView.ViewHolder {

        private TextView tvComment, tvUsername;
        private ConstraintLayout constraintLayout;

        PropertyCommentViewHolder(View itemView) {
            super(itemView);
            tvComment = itemView.findViewById(R.id.tv_property_comment_preview_body);
            tvUsername = itemView.findViewById(R.id.tv_property_comment_preview_username);
            itemView.setOnClickListener(view -> {
                //TODO go to fullscreen comments
            });
            constraintLayout = itemView.findViewById(R.id.property_comments_preview_recycler_view_layout_constraint_layout);
        }

    }
}
